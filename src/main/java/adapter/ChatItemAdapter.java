package adapter;

/**
 * Item callbacks of the chat message list; the chat page implements them.
 */
public interface ChatItemAdapter {

    interface OnItemClickListener {
    }
}

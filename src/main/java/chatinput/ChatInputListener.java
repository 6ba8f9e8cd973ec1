package chatinput;

/**
 * Callbacks of the chat input bar; the chat page implements them.
 */
public interface ChatInputListener {

    interface InputCallback {
    }
}

package app.chat.ui;

/**
 * The emoji keyboard under a text input.
 */
public class EmojiPanel {

    /**
     * Told which emoji was tapped, or that the delete key was tapped.
     */
    public interface SelectListener {

        void onSelect(String emoji);


        void onDelete();
    }
}

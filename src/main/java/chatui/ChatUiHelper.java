package chatui;

/**
 * Helper of the private chat page's views.
 */
public class ChatUiHelper {
}

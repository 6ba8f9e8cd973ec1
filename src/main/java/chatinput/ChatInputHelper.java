package chatinput;

/**
 * Helper of the chat input bar (text box, voice and panel buttons).
 */
public class ChatInputHelper {
}

package payload;

/**
 * An event without data; an open private chat closes itself when it hears one.
 */
public class CloseChatEvent {
}

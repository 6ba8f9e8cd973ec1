package payload;

/**
 * Asks MessagesFragment to count its unread messages again.
 */
public class RefreshUnreadCountEvent {
}

package event;

/**
 * Result of a QQ share, posted by QqManager; message is the text to show.
 */
public class ShareResultEvent {
    public final boolean success;
    public final String message;

    public ShareResultEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}

package event;

/**
 * Result of a QQ login, posted by QqManager; message is the text to show.
 */
public class QqLoginResultEvent {
    public final boolean success;
    public final String message;

    public QqLoginResultEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}

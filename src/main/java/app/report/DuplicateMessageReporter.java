package app.report;

import analytics.PageEvent;
import app.chat.model.AppMonitor;

/**
 * Reports room messages that arrived twice (same uuid), with the message text.
 */
public class DuplicateMessageReporter {

    public static final DuplicateMessageReporter INSTANCE = new DuplicateMessageReporter();

    public static DuplicateMessageReporter getInstance() {
        return INSTANCE;
    }

    public void report(String uuid, String message) {
        AppMonitor.INSTANCE.dispatchEvent(PageEvent.Companion.create("1-4-3-2&ROOM_MESSAGE_DUPLICATE", false,
                "uuid", uuid, "message", message, null, null));
    }
}

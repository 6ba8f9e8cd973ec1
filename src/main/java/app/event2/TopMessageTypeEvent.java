package app.event2;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted after the stored top message type ("top_messagee_type") changed, so the top bar applies it
 * again; it carries no fields.
 */
public class TopMessageTypeEvent {
    public static void post() {
        EventBus.getDefault().post(new TopMessageTypeEvent());
    }
}

package app.event2;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted when the room state has been synchronised again; it carries no fields.
 */
public class RoomSyncEvent {
    public static void post() {
        EventBus.getDefault().post(new RoomSyncEvent());
    }
}

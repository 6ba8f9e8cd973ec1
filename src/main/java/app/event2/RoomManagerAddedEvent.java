/*
 * Field-less event; the static post() builds a new instance and sends it on the default EventBus.
 */
package app.event2;

import org.greenrobot.eventbus.EventBus;

public class RoomManagerAddedEvent {
    public static void post() {
        EventBus.getDefault().post(new RoomManagerAddedEvent());
    }
}

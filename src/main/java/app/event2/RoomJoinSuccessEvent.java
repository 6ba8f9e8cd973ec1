/*
 * Field-less event whose static post() sends a fresh instance on the default EventBus.
 */
package app.event2;

import org.greenrobot.eventbus.EventBus;

public class RoomJoinSuccessEvent {

    public static void post() {
        EventBus.getDefault().post(new RoomJoinSuccessEvent());
    }
}

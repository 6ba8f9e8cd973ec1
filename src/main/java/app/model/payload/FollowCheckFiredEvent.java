package app.model.payload;

import org.greenrobot.eventbus.EventBus;

public class FollowCheckFiredEvent {
    public int value = 0;

    /**
     * A new instance is posted on each call. value defaults to 0.
     */
    public static void post(int value) {
        FollowCheckFiredEvent event = new FollowCheckFiredEvent();
        event.value = value;
        EventBus.getDefault().post(event);
    }
}

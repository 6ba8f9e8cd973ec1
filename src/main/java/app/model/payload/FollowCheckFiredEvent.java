package app.model.payload;

import org.greenrobot.eventbus.EventBus;

public class FollowCheckFiredEvent {
    public int reason = 0;

    /**
     * A new instance is posted on each call. reason defaults to 0.
     */
    public static void post(int reason) {
        FollowCheckFiredEvent event = new FollowCheckFiredEvent();
        event.reason = reason;
        EventBus.getDefault().post(event);
    }
}

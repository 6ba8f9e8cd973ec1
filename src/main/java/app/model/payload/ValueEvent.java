package app.model.payload;

import org.greenrobot.eventbus.EventBus;

public class ValueEvent {
    public int value = 0;

    /**
     * A new instance is posted on each call. value defaults to 0.
     */
    public static void post(int value) {
        ValueEvent event = new ValueEvent();
        event.value = value;
        EventBus.getDefault().post(event);
    }
}

package event;

import org.greenrobot.eventbus.EventBus;

public class ManagerListChangeEvent {

    /**
     * Posts a new event so that the admin lists reload.
     */
    public static void post() {
        EventBus.getDefault().post(new ManagerListChangeEvent());
    }
}

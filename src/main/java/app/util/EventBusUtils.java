package app.util;

import event.EventHub;

public class EventBusUtils {

    public static void register(Object object) {
        // The isRegistered check makes repeated register or unregister calls harmless no-ops.
        if (!EventHub.getDefault().isRegistered(object)) {
            EventHub.getDefault().register(object);
        }
    }

    public static void unregister(Object object) {
        if (EventHub.getDefault().isRegistered(object)) {
            EventHub.getDefault().unregister(object);
        }
    }

}

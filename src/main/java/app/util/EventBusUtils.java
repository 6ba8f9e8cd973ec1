/*
 * Registers or unregisters an object with the default EventBus only when its current state needs
 * it, so repeated calls are ignored.
 */
package app.util;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static void register(Object object) {
        if (!EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().register(object);
        }
    }

    public static void unregister(Object object) {
        if (EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().unregister(object);
        }
    }

}

package app.event2;

import app.util.SpUtils;

/**
 * Has no fields; subscribers must read the stored flag from preferences.
 */
public class PackageReadEvent {

    // Stores the read state under the refresh key as soon as the event is built.
    public PackageReadEvent(boolean isRead) {
        if (isRead) {
            SpUtils.getInstance().putBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT", true);
        } else {
            SpUtils.getInstance().putBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT", false);
        }
    }
}

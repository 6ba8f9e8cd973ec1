// Stand-in for cn.net.shoot.sharetracesdk.ShareTrace (ShareTrace install attribution SDK). Plain:
// there is no ShareTrace service here, so an install trace is never found.
package cn.net.shoot.sharetracesdk;

import android.app.Application;

public final class ShareTrace {
    /** Error code the SDK reports when it was used before init(). */
    public static final int ERROR_NOT_INIT = -1;
    /** Error code for "no trace for this install". */
    public static final int ERROR_NO_TRACE = 404;

    private static Application application;
    private static boolean clipboardEnabled = true;

    private ShareTrace() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void disableClipboard() {
        clipboardEnabled = false;
    }

    public static void getInstallTrace(ShareTraceInstallListener listener) {
        if (listener == null) {
            return;
        }
        if (application == null) {
            listener.onError(ERROR_NOT_INIT, "ShareTrace not initialized");
        } else {
            listener.onError(ERROR_NO_TRACE, "no install trace");
        }
    }
}

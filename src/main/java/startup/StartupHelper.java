package startup;

import android.app.Application;

/**
 * Start-up state of the process. App.onCreate hands its Application here first thing, before
 * anything else is set up.
 */
public class StartupHelper {
    public static Application application;

    public static void init(Application app) {
        application = app;
    }
}

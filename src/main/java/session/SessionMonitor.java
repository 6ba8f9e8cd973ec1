/*
 * Extends SessionBase so that constructing it configures FriendApi with the inherited config and
 * starts a periodic session check. Page-view events are wrapped and passed to FriendApi.post. The
 * scheduler is static, so all instances share one check loop, and only the first instance with
 * checks enabled starts it.
 */
package session;

import app.api.FriendApi;
import app.util.AppUtils;
import analytics.event.PageViewEvent;
import sessioncore.SessionBase;
import sessioncore.SessionChecker;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class SessionMonitor extends SessionBase {

    public static final String TAG = "a";
    public static ScheduledExecutorService scheduler = null;

    public SessionMonitor(SessionBase.Builder builder) {
        super(builder);
        FriendApi.configure(config);
        startSessionChecks();
    }
    
    @Override
    public void handleEvent(final PageViewEvent event, final boolean trackInstallation) {
        FriendApi.post(new Runnable() {
            @Override
            public void run() {
                // SessionMonitor.super is required because a plain super inside the anonymous
                // Runnable would refer to Object, not SessionBase.
                SessionMonitor.super.handleEvent(event, trackInstallation);
            }
        });
    }

    public void startSessionChecks() {
        if (SessionMonitor.scheduler != null || !sessionCheckEnabled) {
            return;
        }
        AppUtils.log(SessionMonitor.TAG, "Session checking has been resumed.");
        final SessionChecker checker = sessionChecker;
        // One shared scheduler runs the session check at a fixed rate
        SessionMonitor.scheduler = Executors.newSingleThreadScheduledExecutor();
        // The first check runs one interval after scheduling. Runs never overlap on the single
        // thread, and if checkSession throws, the executor suppresses all later runs.
        SessionMonitor.scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                checker.checkSession();
            }
        }, sessionCheckInterval, sessionCheckInterval, sessionCheckTimeUnit);
    }
}

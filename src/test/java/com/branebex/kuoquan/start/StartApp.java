package com.branebex.kuoquan.start;

import com.branebex.kuoquan.base.application.App;

/**
 * The Application of the tests and of the start command's walk: it runs, through App's own
 * methods, what App.onCreate runs before and after the signature check, but not the check
 * (com.zl.NativeUtils refuses here, and then AppUtils.exitApp ends the process). The real start
 * keeps the check: App.onCreate is unchanged in that.
 */
public class StartApp extends App {
    static final Thread.UncaughtExceptionHandler JVM_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void onCreate() {
        // the phone is on Wi-Fi (Robolectric's default network has no internet capability)
        android.net.ConnectivityManager cm = getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        org.robolectric.Shadows.shadowOf(wifi).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        initBeforeSignCheck();
        // A test's Application is a new process on a phone: the app's process-wide singletons
        // (made once per JVM here) read this Application's stored settings, not a previous test's.
        app.util.SpUtils.getInstance().preferences = getSharedPreferences("lamma_sp", MODE_PRIVATE);
        app.session.SessionManager.getInstance().loadTokenFromPrefs();
        // ... and no screen of it is started yet (the tracker counted the screens of earlier tests)
        app.core.ActivityLifecycleTracker.getInstance().startedCount = 0;
        app.core.ActivityLifecycleTracker.activities.clear();
        // ... nor a request in flight (one cut off by an earlier test's end kept its loader busy)
        app.gift.FriendManager2.getInstance().loading = false;
        app.gift.GiftPanelManager.getInstance().loading = false;
        // ... nor an earlier test's room state: its online-gift round (as the room screen's onDestroy
        // resets it) and the room-list pages counted towards the task reward
        app.room.ui.RoomOnlineHelper.INSTANCE.reset();
        app.dialog3.TaskRewardDialog.resetShownCount();
        // ... nor an earlier test's queued dialog still counted as showing (the queue would hold every later one)
        app.gift.DialogQueue.getInstance().reset();
        // ... nor an earlier test's shared loading dialog (a layout its window had asked for went with the looper's reset;
        // dismissed in this test, it would remove a sync barrier of this test's numbering, and the next layout pass throws)
        app.dialog2.LoadingDialog.instance = null;
        // ... nor an earlier test's balances (a wait for this test's own first answer would pass at once on them)
        app.goods.GoodsNumManager.getInstance().goodsList = null;
        // ... nor an earlier test's nav list, nor its resource retries (their count sets the next retry's delay)
        app.config2.ConfigUtils.clearConfig();
        app.goods.StaticResourceManager.getInstance().retryCount = 1;
        app.goods.StaticResourceManager.getInstance().pendingUrls.clear();
        // ... nor an earlier test's crash handler (Bugly's, set up by a splash, ends the process on an uncaught exception)
        Thread.setDefaultUncaughtExceptionHandler(JVM_HANDLER);
        try {
            // ... nor an earlier test's screens (gift panels, activities, fragments, views, dialogs) still listening on the
            // event bus (never destroyed here: a later event redrew them, a leftover layout pass ran before the next test began)
            java.lang.reflect.Field subscribers = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object old : new java.util.ArrayList<>(((java.util.Map<?, ?>) subscribers.get(org.greenrobot.eventbus.EventBus.getDefault())).keySet())) {
                if (old instanceof com.branebex.kuoquan.gift.view.GiftPanelView || old instanceof android.app.Activity
                        || old instanceof androidx.fragment.app.Fragment || old instanceof android.view.View || old instanceof android.app.Dialog) {
                    org.greenrobot.eventbus.EventBus.getDefault().unregister(old);
                }
            }
            java.lang.reflect.Field uploading = app.chat.model.AppMonitor2.class.getDeclaredField("uploading");
            uploading.setAccessible(true);
            uploading.setBoolean(app.chat.model.AppMonitor2.INSTANCE, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        initAfterSignCheck();
    }
}

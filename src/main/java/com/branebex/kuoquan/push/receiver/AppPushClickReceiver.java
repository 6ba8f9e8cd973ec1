/*
 * Handles the push-click broadcast and opens either the page the notification names or the splash
 * screen.
 */
package com.branebex.kuoquan.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.login.activity.SplashActivity;

import app.core.ActivityLifecycleTracker;

import app.util.Logger;

public class AppPushClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("AppPushClickReceiver", "Push的点击回调触发");
        if (null != intent && null != intent.getAction()) {
            if (intent.getAction().equals("RECEIVER_APP_PUSH_CLICK")) {
                // While the app is in the foreground or a HomeActivity exists, the target class
                // comes from the ROUTER_PAGE extra, and a missing class ends handling; otherwise
                // the same intent, extras included, starts SplashActivity.
                if (ActivityLifecycleTracker.getInstance().isForeground() || ActivityLifecycleTracker.getInstance().hasHomeActivity()) {
                    Class cls = (Class) intent.getSerializableExtra("ROUTER_PAGE");
                    if (null == cls) return;
                    intent.setClass(App.appContext, cls);
                } else {
                    intent.setClass(App.appContext, SplashActivity.class);
                }
                // NEW_TASK is required because the activity is started from the application
                // context rather than from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.appContext.startActivity(intent);
            }
        }
    }
}

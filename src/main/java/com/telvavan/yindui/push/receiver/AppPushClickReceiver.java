/*
 * Routes "RECEIVER_APP_PUSH_CLICK" broadcasts. With neither main nor login activity on the stack,
 * it opens SplashActivity. Otherwise it opens the class in the "ROUTER_PAGE" extra, and does
 * nothing if that extra is absent. The incoming intent is reused so its extras carry over.
 */
package com.telvavan.yindui.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.login.activity.SplashActivity;

import ne.ActivityStack;

import uj.Logger;

public class AppPushClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("PushRongYun", "Push的点击回调触发");
        if (intent != null && intent.getAction() != null && intent.getAction().equals("RECEIVER_APP_PUSH_CLICK")) {

            if (!ActivityStack.getInstance().hasMainActivity() && !ActivityStack.getInstance().hasLoginActivity()) {
                intent.setClass(App.instance, SplashActivity.class);
            } else {
                Class aClass = (Class) intent.getSerializableExtra("ROUTER_PAGE");
                if (aClass == null) return;
                intent.setClass(App.instance, aClass);
            }

            // Needed because the start goes through the application context, not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.instance.startActivity(intent);
        }
    }
}

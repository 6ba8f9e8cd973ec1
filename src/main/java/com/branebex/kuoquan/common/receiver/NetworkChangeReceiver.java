/*
 * Updates NetworkUtil's shared connection flag on each broadcast that has an action. On
 * connectivity changes, it posts a BooleanBox with the new state to the default EventBus, but only
 * when that state differs from this receiver's last one.
 */
package com.branebex.kuoquan.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import weltatra.BooleanBox;

import org.greenrobot.eventbus.EventBus;

import xv.NetworkUtil;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Starts true, so a first broadcast reporting no network posts an event, while one reporting a
     * network does not.
     */
    public boolean networkConnected = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }

        NetworkUtil.networkConnected = NetworkUtil.checkNetworkConnected();

        switch (intent.getAction()) {
            case ConnectivityManager.CONNECTIVITY_ACTION:  //系统网络连接发生变化时
                boolean connected = NetworkUtil.isNetworkAvailable();
                if (networkConnected != connected) {
                    // The assignment inside the constructor call stores the new state before
                    // posting, so the same state is not posted twice.
                    EventBus.getDefault().post(new BooleanBox(networkConnected = connected));
                }
                break;
            default:
                break;
        }
    }
}

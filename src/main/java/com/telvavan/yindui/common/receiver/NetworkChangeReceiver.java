/*
 * Listens for connectivity broadcasts and refreshes the stored network type on every broadcast. It
 * emits a RoomEvent only when the connected state actually flips.
 */
package com.telvavan.yindui.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.AppStateHolder;

import event.RoomEvent;

import utils.AppStateUtil;
import utils.Logger;

import xp.c_2;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * The last known state starts as true. A first broadcast that finds the network up therefore
     * sends nothing, and only a change from this value builds a RoomEvent.
     */
    private boolean connected = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {
            Logger.debug("AppRongYun", "接受到网络状态改变广播：" + intent.getAction());
            Logger.debug("AppRongYun", "网络是否连接：" + (AppStateUtil.isConnected() ? "TRUE" : "FALSE"));
            // The type is refreshed before the switch, for any action received. AppStateHolder
            // gets it even for actions other than CONNECTIVITY_ACTION.
            AppStateUtil.networkType = AppStateUtil.getNetworkType();
            AppStateHolder.instance.setNetworkType(AppStateUtil.networkType.name());
            switch (intent.getAction()) {
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    // 判断网络连接状态是否变化
                    boolean c = AppStateUtil.isConnected();
                    if (connected != c) {
                        connected = c;
                        // 通知网络状态改变
                        c_2.f().q(new RoomEvent(c));
                    }
                    break;
            }
        }
    }
}

/*
 * Classifies the active network as WiFi, mobile or none, and pushes that value to registered
 * listeners when connectivity changes. A single static instance holds the listener list and an
 * application context. It also holds two event sources: a ConnectivityManager callback for network
 * available and lost events, and a broadcast receiver for the connectivity action. Both call
 * notifyListeners with a freshly computed type.
 */
package net.syrovel;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听网络变化类
 */
public class NetworkMonitor {
    @SuppressLint("StaticFieldLeak")
    public static final NetworkMonitor instance = new NetworkMonitor();
    /**
     * The network callback reads this context; while it is null, getNetworkType hits an exception
     * inside its try and reports 0.
     */
    public Context appContext;
    public List<NetworkListener> listeners = new ArrayList<>();
    public ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            notifyListeners(NetworkMonitor.this, getNetworkType(appContext));
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            // The type is recomputed from the currently active network, so losing WiFi while
            // mobile data is up reports 2, not 0.
            notifyListeners(NetworkMonitor.this, getNetworkType(appContext));
        }
    };

    public boolean registered = false;


    /**
     * 网络状态改变接收器
     */
    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents other than the connectivity action are ignored.
            if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                return;
            }
            notifyListeners(NetworkMonitor.this, getNetworkType(context));
        }
    };

    public static void notifyListeners(NetworkMonitor instance, int networkType) {
        // Listeners are called in the order they were added, on whichever thread delivered the
        // event.
        for (int i = 0; i < instance.listeners.size(); i++) {
            instance.listeners.get(i).onNetworkChanged(networkType);
        }
    }

    /**
     * 获取网络类型：1 为 WiFi，2 为移动网络，0 为无网络或其他
     */
    public int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // From API 23 the active network's capabilities decide. WiFi is checked first, so a
            // network with both transports counts as 1, and other transports such as Ethernet fall
            // through to 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = cm.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
                    if (networkCapabilities != null) {
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            return 1;
                        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            return 2;
                        }
                    }
                }
            } else {
                // Before API 23 the legacy NetworkInfo type gives the same 1 and 2 codes.
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo != null) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        return 2;
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return 1;
                    }
                }
            }
        } catch (Exception ex) {
        }
        return 0;
    }

    /**
     * Receives 0, 1 or 2 as computed by getNetworkType.
     */
    public interface NetworkListener {
        void onNetworkChanged(int networkType);
    }
}

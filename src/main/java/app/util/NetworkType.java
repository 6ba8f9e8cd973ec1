package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.branebex.kuoquan.base.application.App;

/**
 * 当前网络类型；current 在每次 isAvailable() 检查时更新
 */
public enum NetworkType {
    NETWORK_WIFI,
    NETWORK_ETHERNET,
    NETWORK_MOBILE,
    NETWORK_UNKNOWN,
    NETWORK_NO;

    /** The type seen by the last check. */
    public static volatile NetworkType current = NETWORK_UNKNOWN;
    public static volatile NetworkType currentType = NETWORK_UNKNOWN;

    /** Checks the active network, stores its type in current, and says whether it is connected. */
    public static boolean isAvailable() {
        NetworkType type = check(App.appContext);
        current = type;
        currentType = type;
        return type != NETWORK_NO;
    }

    public static NetworkType check(Context context) {
        if (context == null) {
            return NETWORK_UNKNOWN;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return NETWORK_UNKNOWN;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return NETWORK_NO;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NETWORK_WIFI;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NETWORK_ETHERNET;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NETWORK_MOBILE;
        }
        return NETWORK_UNKNOWN;
    }
}

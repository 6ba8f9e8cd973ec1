package xv;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.branebex.kuoquan.base.application.App;

/**
 * The device's network state, as NetworkChangeReceiver reads it on each connectivity broadcast;
 * networkConnected keeps the last answer of checkNetworkConnected for the rest of the app.
 */
public class NetworkUtil {
    public static boolean networkConnected = true;

    /** Whether the active network is connected (data can flow). */
    public static boolean checkNetworkConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /** Whether there is an active network that is available (it may still be connecting). */
    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isAvailable();
    }

    private static NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) App.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}

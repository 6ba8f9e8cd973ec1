package utils;

import android.util.Log;

public class AppLogger {
    public static final String TAG = "AppLogger";

    /**
     * Writes the error with its stack trace to the log; nothing is thrown.
     */
    public static void logError(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}

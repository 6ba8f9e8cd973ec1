package app.report;

import android.util.Log;

/**
 * Log of mic actions: who was taken off or invited to a mic, and the result code (0 = success).
 */
public class MicLogManager {
    public static final String TAG = "MicLog";

    public static MicLogManager instance;

    public static MicLogManager getInstance() {
        if (instance == null) {
            synchronized (MicLogManager.class) {
                if (instance == null) {
                    instance = new MicLogManager();
                }
            }
        }
        return instance;
    }

    public void logLeaveMic(int micState, int userId, int code) {
        Log.i(TAG, "leaveMic micState=" + micState + " userId=" + userId + " code=" + code);
    }

    public void logInviteMic(int micState, int userId, int code) {
        Log.i(TAG, "inviteMic micState=" + micState + " userId=" + userId + " code=" + code);
    }
}

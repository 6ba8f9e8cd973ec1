package app.report;

import android.util.Log;

/**
 * Log of failures of the voice SDK: joining its room failed, or the engine reported an error.
 * sdkType names the RTC engine (3 is Zego); code is the SDK's error code.
 */
public class ReportManager {
    public static final String TAG = "ReportManager";

    public static ReportManager instance;

    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    public void reportJoinRoomFailed(int sdkType, int roomId, int code) {
        Log.w(TAG, "joinRoomFailed sdk=" + sdkType + " roomId=" + roomId + " code=" + code);
    }

    public void reportSdkError(String code) {
        Log.w(TAG, "sdkError code=" + code);
    }
}

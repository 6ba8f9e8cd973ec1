package app.report;

import android.util.Log;

import java.util.List;


/**
 * Log of the voice-room signalling: joining and leaving, keep-alive answers, users joining or
 * banned, leaving a mic. code 0 is success, any other value is the server's error code.
 */
public class LantaRenReporter {
    public static final String TAG = "LantaRen";

    public static LantaRenReporter instance;

    public static LantaRenReporter getInstance() {
        if (instance == null) {
            synchronized (LantaRenReporter.class) {
                if (instance == null) {
                    instance = new LantaRenReporter();
                }
            }
        }
        return instance;
    }

    public void reportJoinStart(int roomId, int code) {
        Log.i(TAG, "joinStart roomId=" + roomId + " code=" + code);
    }

    public void reportJoinResult(int roomId, int code) {
        Log.i(TAG, "joinResult roomId=" + roomId + " code=" + code);
    }

    public void reportKeepAlive(int roomId, int micIndex, int code, String data) {
        Log.i(TAG, "keepAlive roomId=" + roomId + " micIndex=" + micIndex + " code=" + code + " data=" + data);
    }

    public void reportUserJoined(int roomId, int userId) {
        Log.i(TAG, "userJoined roomId=" + roomId + " userId=" + userId);
    }

    public void reportUserBanned(int roomId, int userId) {
        Log.i(TAG, "userBanned roomId=" + roomId + " userId=" + userId);
    }

    public void reportLeave(int roomId, int code) {
        Log.i(TAG, "leave roomId=" + roomId + " code=" + code);
    }

    public void reportLeaveMic(int roomId, int code) {
        Log.i(TAG, "leaveMic roomId=" + roomId + " code=" + code);
    }

    public void reportSelfLeft(int roomId) {
        Log.i(TAG, "selfLeft roomId=" + roomId);
    }

    public void reportMicKicked(int roomId, int micIndex) {
        Log.i(TAG, "micKicked roomId=" + roomId + " micIndex=" + micIndex);
    }

    public void reportMicUser(int roomId, int micIndex, int userId) {
        Log.i(TAG, "micUser roomId=" + roomId + " micIndex=" + micIndex + " userId=" + userId);
    }

    public void reportUserMicChanged(int roomId, int micIndex, int userId) {
        Log.i(TAG, "userMicChanged roomId=" + roomId + " micIndex=" + micIndex + " userId=" + userId);
    }

    public void reportMicList(int roomId, List<?> members) {
        Log.i(TAG, "micList roomId=" + roomId + " members=" + (members == null ? 0 : members.size()));
    }

    public void reportSendGift(int roomId, int micIndex, int code) {
        Log.i(TAG, "sendGift roomId=" + roomId + " micIndex=" + micIndex + " code=" + code);
    }
}

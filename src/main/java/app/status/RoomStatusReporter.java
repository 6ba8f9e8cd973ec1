package app.status;

import android.util.Log;

import com.branebex.kuoquan.lantaren.bean.MicInfo;

import java.util.List;

/**
 * Log of the room state: entering a room, the mic list it loaded, and a room taken up again after
 * the app was away.
 */
public class RoomStatusReporter {
    public static final String TAG = "RoomStatus";

    public static RoomStatusReporter instance;

    public static RoomStatusReporter getInstance() {
        if (instance == null) {
            synchronized (RoomStatusReporter.class) {
                if (instance == null) {
                    instance = new RoomStatusReporter();
                }
            }
        }
        return instance;
    }

    public void reportEnterRoom(int from, int roomId, int code) {
        Log.i(TAG, "enterRoom from=" + from + " roomId=" + roomId + " code=" + code);
    }

    public void reportMicListLoaded(int roomId, List<MicInfo> micList) {
        Log.i(TAG, "micListLoaded roomId=" + roomId + " mics=" + (micList == null ? 0 : micList.size()));
    }

    public void reportRoomRecover(int roomId, int roomType) {
        Log.i(TAG, "roomRecover roomId=" + roomId + " roomType=" + roomType);
    }

    /**
     * The mic list before and after a reload that the keep-alive asked for.
     */
    public void reportMicList(int roomId, int roomType, List<MicInfo> before, List<MicInfo> after) {
        Log.i(TAG, "micList roomId=" + roomId + " roomType=" + roomType + " before=" + before.size() + " after=" + after.size());
    }

    /**
     * The server's state of one's own mic differs from the local one.
     */
    public void reportMicState(int serverState, int localState, int retryCount) {
        Log.i(TAG, "micState server=" + serverState + " local=" + localState + " retry=" + retryCount);
    }
}

/*
 * Receives audio room events for a CylaRaManager. Stream add and delete events keep the manager's
 * streamIdByUser map and pending play retries current. A disconnect starts the reconnect cycle
 * that RetryLoginTask and RetryLoginCallback run, and token expiry warnings go to the manager's
 * callback. reconnectCount, disconnectReason and reconnectTask are shared with those two classes.
 */
package app.cylara;

import android.util.Log;

import com.zego.zegoaudioroom.ZegoAudioRoomDelegate;
import com.zego.zegoaudioroom.ZegoAudioStream;
import com.zego.zegoaudioroom.ZegoAudioStreamType;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoUserState;

public class RoomEventListener implements ZegoAudioRoomDelegate {
    public final CylaRaManager manager;
    public int reconnectCount;
    public String disconnectReason;
    public Runnable reconnectTask;

    public RoomEventListener(CylaRaManager manager) {
        this.manager = manager;
        this.reconnectTask = new RetryLoginTask(this);
    }

    @Override
    public void onDisconnect(int errorCode, String roomId) {
        Log.e("ZegoSdkStrategy_", "onDisconnect errorCode:" + errorCode);
        // Only the engine publish stops; the manager's publishing flag stays set, so a successful
        // reconnect publishes again.
        manager.cylaRa.stopPublish();
        // Three retries after the first attempt, so four logins in all before giving up.
        reconnectCount = 3;
        // Holds the disconnected room ID, which RetryLoginTask logs back into.
        disconnectReason = roomId;
        manager.handler.postDelayed(reconnectTask, 3000);
    }

    @Override
    public void onKickOut(int reason, String roomId, String customReason) {

    }

    @Override
    public void onStreamUpdate(ZegoAudioStreamType streamType, ZegoAudioStream audioStream) {
        // A deleted stream's queued retry is cancelled and its user mapping dropped; any other
        // type adds or replaces the mapping.
        if (streamType == ZegoAudioStreamType.ZEGO_AUDIO_STREAM_DELETE) {
            manager.removePendingPlay(audioStream.getStreamId());
            manager.streamIdByUser.remove(audioStream.getUserId());
        } else {
            manager.streamIdByUser.put(audioStream.getUserId(), audioStream.getStreamId());
        }
    }

    @Override
    public void onStreamExtraInfoUpdated(ZegoAudioStream[] streams, String roomId) {

    }

    @Override
    public void onRecvCustomCommand(String roomId, String fromUserId, String fromUserName, String customCommand) {

    }


    @Override
    public void onRecvRoomMessage(String roomId, ZegoRoomMessage[] messages) {
    }

    @Override
    public void onUpdateOnlineCount(String roomID, int totalUserCount) {
    }

    @Override
    public void onRecvBigRoomMessage(String roomID, ZegoBigRoomMessage[] messages) {
    }

    @Override
    public void onUserUpdate(ZegoUserState[] userList, int updateType) {

    }

    @Override
    public void onFatalError(int errorCode) {

    }

    @Override
    public void onTokenWillExpired(String roomID, int remainTimeInSecond) {
        Log.e("ZegoSdkStrategy_", "onTokenWillExpired Token过期：roomId:"+roomID+"::剩余时间："+remainTimeInSecond);
        if (manager.callback != null) {
            manager.callback.onTokenWillExpire(roomID, remainTimeInSecond);
        }
    }
}

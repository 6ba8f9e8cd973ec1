// Stand-in for com.zego.zegoaudioroom.ZegoAudioRoomDelegate (Zego AudioRoom/LiveRoom SDK; native, not served).
package com.zego.zegoaudioroom;

import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoUserState;

public interface ZegoAudioRoomDelegate {
    void onDisconnect(int errorCode, String roomId);

    void onKickOut(int reason, String roomId, String customReason);

    void onStreamUpdate(ZegoAudioStreamType type, ZegoAudioStream stream);

    void onStreamExtraInfoUpdated(ZegoAudioStream[] streams, String roomId);

    void onRecvCustomCommand(String roomId, String fromUserId, String fromUserName, String content);

    void onRecvRoomMessage(String roomId, ZegoRoomMessage[] messages);

    void onUpdateOnlineCount(String roomId, int onlineCount);

    void onRecvBigRoomMessage(String roomId, ZegoBigRoomMessage[] messages);

    void onUserUpdate(ZegoUserState[] userList, int updateType);

    void onFatalError(int errorCode);

    void onTokenWillExpired(String roomId, int remainTimeInSecond);
}

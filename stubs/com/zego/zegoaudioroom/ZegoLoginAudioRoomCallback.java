// Stand-in for com.zego.zegoaudioroom.ZegoLoginAudioRoomCallback (Zego AudioRoom/LiveRoom SDK; native, not served).
package com.zego.zegoaudioroom;


public interface ZegoLoginAudioRoomCallback {
    void onLoginCompletion(int errorCode);
}

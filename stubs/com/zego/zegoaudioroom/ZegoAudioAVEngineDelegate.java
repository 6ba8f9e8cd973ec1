// Stand-in for com.zego.zegoaudioroom.ZegoAudioAVEngineDelegate (Zego AudioRoom/LiveRoom SDK; native, not served).
package com.zego.zegoaudioroom;


public interface ZegoAudioAVEngineDelegate {
    void onAVEngineStart();

    void onAVEngineStop();
}

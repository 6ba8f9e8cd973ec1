// Stand-in for com.zego.zegoaudioroom.ZegoAudioLiveRecordDelegate (Zego AudioRoom/LiveRoom SDK; native, not served).
package com.zego.zegoaudioroom;


public interface ZegoAudioLiveRecordDelegate {
    void onAudioRecord(byte[] data, int dataLength, int sampleRate, int channel, int bitDepth);
}

// Stand-in for com.zego.zegoaudioroom.ZegoAudioStreamType (Zego AudioRoom/LiveRoom SDK; native, not served).
package com.zego.zegoaudioroom;

public enum ZegoAudioStreamType {
    ZEGO_AUDIO_STREAM_ADD, ZEGO_AUDIO_STREAM_DELETE
}

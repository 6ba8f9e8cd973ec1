// Stand-in for com.zego.zegoaudioroom.ZegoAudioLiveEvent (Zego AudioRoom/LiveRoom SDK; native, not served).
package com.zego.zegoaudioroom;

public enum ZegoAudioLiveEvent {
    Audio_Play_BeginRetry, Audio_Play_RetrySuccess, Audio_Publish_BeginRetry, Audio_Publish_RetrySuccess,
    Audio_Play_TempDisconnected, Audio_Publish_TempDisconnected
}

// Stand-in for com.zego.zegoaudioroom.ZegoAudioLivePlayerDelegate (Zego AudioRoom/LiveRoom SDK; native, not served).
package com.zego.zegoaudioroom;

import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;

public interface ZegoAudioLivePlayerDelegate {
    void onPlayStateUpdate(int stateCode, ZegoAudioStream audioStream);

    void onPlayQualityUpdate(String streamId, ZegoPlayStreamQuality quality);

    void onRemoteMicStatusUpdate(String streamId, int status, int reason);

    void onRemoteSpeakerStatusUpdate(String streamId, int status, int reason);

    void onRecvRemoteAudioFirstFrame(String streamId);
}

// Stand-in for com.zego.zegoaudioroom.ZegoAudioLivePublisherDelegate (Zego AudioRoom/LiveRoom SDK; native, not served).
package com.zego.zegoaudioroom;

import java.util.HashMap;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;

public interface ZegoAudioLivePublisherDelegate {
    void onPublishStateUpdate(int stateCode, String streamId, HashMap<String, Object> info);

    void onPublishQualityUpdate(String streamId, ZegoPublishStreamQuality quality);
}

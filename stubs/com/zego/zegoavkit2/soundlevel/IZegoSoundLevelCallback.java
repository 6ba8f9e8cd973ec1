// Stand-in for com.zego.zegoavkit2.soundlevel.IZegoSoundLevelCallback (Zego SDK; native, not served).
package com.zego.zegoavkit2.soundlevel;

public interface IZegoSoundLevelCallback {
    void onSoundLevelUpdate(ZegoSoundLevelInfo[] infos);

    void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo info);
}

// Stand-in for com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo (Zego SDK; native, not served).
package com.zego.zegoavkit2.soundlevel;

public class ZegoSoundLevelInfo {
    public String streamID;
    public float soundLevel;
}

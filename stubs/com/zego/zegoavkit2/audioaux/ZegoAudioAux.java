// Stand-in for com.zego.zegoavkit2.audioaux.ZegoAudioAux (Zego SDK; native, not served): the
// accompaniment-mix switch and volume, kept as flags (no sound here).
package com.zego.zegoavkit2.audioaux;

public class ZegoAudioAux {
    private boolean enabled;
    private int volume = 100;

    public boolean enableAux(boolean enable) {
        enabled = enable;
        return true;
    }

    public boolean isAuxEnabled() {
        return enabled;
    }

    public void setAuxVolume(int v) {
        volume = Math.max(0, Math.min(200, v));
    }

    public int getAuxVolume() {
        return volume;
    }
}

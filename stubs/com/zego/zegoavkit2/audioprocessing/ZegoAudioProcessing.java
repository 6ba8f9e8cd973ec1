// Stand-in for com.zego.zegoavkit2.audioprocessing.ZegoAudioProcessing (Zego SDK; native, not
// served): voice changer and reverb settings, checked and kept (no sound here).
package com.zego.zegoavkit2.audioprocessing;

public final class ZegoAudioProcessing {
    private static float voiceChangerParam;
    private static ZegoVoiceReverbType reverbPreset = ZegoVoiceReverbType.OFF;

    private ZegoAudioProcessing() {
    }

    /** Pitch shift in semitones, -8 to 8 as the SDK accepts. */
    public static boolean setVoiceChangerParam(float param) {
        if (param < -8f || param > 8f) {
            return false;
        }
        voiceChangerParam = param;
        return true;
    }

    public static float getVoiceChangerParam() {
        return voiceChangerParam;
    }

    public static boolean setReverbPreset(ZegoVoiceReverbType type) {
        if (type == null) {
            return false;
        }
        reverbPreset = type;
        return true;
    }

    public static ZegoVoiceReverbType getReverbPreset() {
        return reverbPreset;
    }
}

// Stand-in for com.zego.zegoavkit2.audioprocessing.ZegoVoiceReverbType (Zego SDK; native, not served).
package com.zego.zegoavkit2.audioprocessing;

public enum ZegoVoiceReverbType {
    OFF, SOFT_ROOM, WARM_CLUB, CONCERT_HALL, LARGE_AUDITORIUM
}

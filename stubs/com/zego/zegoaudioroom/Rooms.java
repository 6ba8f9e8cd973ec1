// Part of the stand-in for the Zego AudioRoom SDK: what the sound-level monitor reads of the rooms
// in this process.
package com.zego.zegoaudioroom;

import java.util.ArrayList;
import java.util.List;

public final class Rooms {
    private Rooms() {
    }

    /** Stream ids this process publishes. */
    public static List<String> publishedStreamIds() {
        List<String> ids = new ArrayList<>();
        for (List<ZegoAudioRoom> members : ZegoAudioRoom.ROOMS.values()) {
            for (ZegoAudioRoom m : members) {
                if (m.getPublishedStream() != null) {
                    ids.add(m.getPublishedStream().getStreamId());
                }
            }
        }
        return ids;
    }

    /** Stream ids this process plays. */
    public static List<String> playingStreamIds() {
        List<String> ids = new ArrayList<>();
        for (List<ZegoAudioRoom> members : ZegoAudioRoom.ROOMS.values()) {
            for (ZegoAudioRoom m : members) {
                for (ZegoAudioStream s : m.getPlayingStreams()) {
                    ids.add(s.getStreamId());
                }
            }
        }
        return ids;
    }
}

// Stand-in for com.zego.zegoaudioroom.ZegoAudioRoom (Zego AudioRoom SDK; native, not served): a
// plain stand-in for the device and the media server, with no sound. Rooms live in this process:
// loginRoom joins one, startPublish adds this user's stream to it and stopPublish / logoutRoom take
// it away; the other members of the room are told through their delegates, and play the stream
// themselves (startPlay) when manual play is on. Every callback answers a call that was made here;
// the mic, speaker, volume and processing settings are kept as flags.
package com.zego.zegoaudioroom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zego.zegoliveroom.entity.ZegoUserState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ZegoAudioRoom {
    /** Error code for a stream that is not (or no longer) in the room. */
    public static final int ERROR_STREAM_NOT_EXIST = 10000105;

    private static String currentUserId;
    private static String currentUserName;
    private static boolean useTestEnv;
    private static boolean verbose;
    private static int audioDeviceMode;
    private static int streamSeq;
    /** roomId to the members logged in to it, in join order. */
    static final Map<String, List<ZegoAudioRoom>> ROOMS = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean inited;
    private String userId;
    private String userName;
    private String roomId;
    private String customToken;
    private ZegoAudioStream publishedStream;
    private final Map<String, ZegoAudioStream> playing = new LinkedHashMap<>();
    private final Map<String, Integer> streamVolumes = new HashMap<>();
    private boolean manualPublish;
    private boolean manualPlay;
    private boolean userStateUpdate;
    private boolean micEnabled = true;
    private boolean speakerEnabled = true;
    private boolean loopbackEnabled;
    private boolean noiseSuppress;
    private boolean aec;
    private boolean dtx;
    private int playVolume = 100;
    private int captureVolume = 100;
    private int loopbackVolume = 100;
    private int latencyMode;

    private ZegoAudioRoomDelegate roomDelegate;
    private ZegoAudioLivePublisherDelegate publisherDelegate;
    private ZegoAudioLivePlayerDelegate playerDelegate;
    private ZegoAudioLiveEventDelegate liveEventDelegate;
    private ZegoAudioLiveRecordDelegate recordDelegate;
    private ZegoAudioDeviceEventDelegate deviceEventDelegate;
    private ZegoAudioAVEngineDelegate avEngineDelegate;

    public static void setUser(String userId, String userName) {
        currentUserId = userId;
        currentUserName = userName;
    }

    public static void setUseTestEnv(boolean testEnv) {
        useTestEnv = testEnv;
    }

    public static void setVerbose(boolean v) {
        verbose = v;
    }

    public static void setAudioDeviceMode(int mode) {
        audioDeviceMode = mode;
    }

    public boolean initWithAppId(long appId, byte[] signKey, Context context) {
        if (currentUserId == null || currentUserId.isEmpty()) {
            return false;
        }
        userId = currentUserId;
        userName = currentUserName;
        inited = true;
        return true;
    }

    public boolean unInit() {
        if (!inited) {
            return false;
        }
        logoutRoom();
        inited = false;
        if (avEngineDelegate != null) {
            handler.post(avEngineDelegate::onAVEngineStop);
        }
        return true;
    }

    public void setCustomToken(String token) {
        customToken = token;
    }

    public void setUserStateUpdate(boolean update) {
        userStateUpdate = update;
    }

    public void setManualPublish(boolean manual) {
        manualPublish = manual;
    }

    public void setManualPlay(boolean manual) {
        manualPlay = manual;
    }

    public void setLatencyMode(int mode) {
        latencyMode = mode;
    }

    public boolean enableMic(boolean enable) {
        micEnabled = enable;
        return inited;
    }

    public boolean isMicEnabled() {
        return micEnabled;
    }

    public boolean enableSpeaker(boolean enable) {
        speakerEnabled = enable;
        return inited;
    }

    public boolean isSpeakerEnabled() {
        return speakerEnabled;
    }

    public boolean enableLoopback(boolean enable) {
        loopbackEnabled = enable;
        return inited;
    }

    public void setLoopbackVolume(int volume) {
        loopbackVolume = volume;
    }

    public boolean setCaptureVolume(int volume) {
        captureVolume = Math.max(0, Math.min(200, volume));
        return inited;
    }

    public boolean setPlayVolume(int volume) {
        playVolume = Math.max(0, Math.min(200, volume));
        return inited;
    }

    /** Volume of one played stream; false when that stream is not being played. */
    public boolean setPlayVolume(int volume, String streamId) {
        if (streamId == null || !playing.containsKey(streamId)) {
            return false;
        }
        streamVolumes.put(streamId, Math.max(0, Math.min(200, volume)));
        return true;
    }

    public int getPlayVolume(String streamId) {
        Integer v = streamVolumes.get(streamId);
        return v != null ? v : playVolume;
    }

    public boolean enableNoiseSuppress(boolean enable) {
        noiseSuppress = enable;
        return inited;
    }

    public boolean enableAEC(boolean enable) {
        aec = enable;
        return inited;
    }

    public boolean enableDTX(boolean enable) {
        dtx = enable;
        return inited;
    }

    public void setAudioRoomDelegate(ZegoAudioRoomDelegate delegate) {
        roomDelegate = delegate;
    }

    public void setAudioPublisherDelegate(ZegoAudioLivePublisherDelegate delegate) {
        publisherDelegate = delegate;
    }

    public void setAudioPlayerDelegate(ZegoAudioLivePlayerDelegate delegate) {
        playerDelegate = delegate;
    }

    public void setAudioLiveEventDelegate(ZegoAudioLiveEventDelegate delegate) {
        liveEventDelegate = delegate;
    }

    public void setAudioRecordDelegate(ZegoAudioLiveRecordDelegate delegate) {
        recordDelegate = delegate;
    }

    public void setAudioDeviceEventDelegate(ZegoAudioDeviceEventDelegate delegate) {
        deviceEventDelegate = delegate;
    }

    public void setAudioAVEngineDelegate(ZegoAudioAVEngineDelegate delegate) {
        avEngineDelegate = delegate;
    }

    String getUserId() {
        return userId;
    }

    String getRoomId() {
        return roomId;
    }

    ZegoAudioStream getPublishedStream() {
        return publishedStream;
    }

    List<ZegoAudioStream> getPlayingStreams() {
        return new ArrayList<>(playing.values());
    }

    /** Joins the room; the result comes to the callback on the main thread. */
    public boolean loginRoom(String room, ZegoLoginAudioRoomCallback callback) {
        if (!inited || room == null || room.isEmpty() || roomId != null) {
            return false;
        }
        roomId = room;
        List<ZegoAudioRoom> members = ROOMS.get(room);
        if (members == null) {
            members = new ArrayList<>();
            ROOMS.put(room, members);
        }
        List<ZegoAudioRoom> others = new ArrayList<>(members);
        members.add(this);
        handler.post(() -> {
            if (!room.equals(roomId)) {
                return;
            }
            if (avEngineDelegate != null) {
                avEngineDelegate.onAVEngineStart();
            }
            if (callback != null) {
                callback.onLoginCompletion(0);
            }
            for (ZegoAudioRoom other : others) {
                if (other.publishedStream != null) {
                    streamAdded(other.publishedStream);
                }
                other.userChanged(this, ZegoUserState.USER_ADDED);
            }
            notifyOnlineCount(room);
        });
        return true;
    }

    public boolean logoutRoom() {
        if (roomId == null) {
            return false;
        }
        String room = roomId;
        if (publishedStream != null) {
            stopPublish();
        }
        playing.clear();
        streamVolumes.clear();
        List<ZegoAudioRoom> members = ROOMS.get(room);
        if (members != null) {
            members.remove(this);
            for (ZegoAudioRoom other : new ArrayList<>(members)) {
                other.handler.post(() -> other.userChanged(this, ZegoUserState.USER_DELETED));
            }
            if (members.isEmpty()) {
                ROOMS.remove(room);
            }
            notifyOnlineCount(room);
        }
        roomId = null;
        return true;
    }

    private void notifyOnlineCount(String room) {
        List<ZegoAudioRoom> members = ROOMS.get(room);
        int count = members == null ? 0 : members.size();
        if (members != null) {
            for (ZegoAudioRoom m : new ArrayList<>(members)) {
                if (m.roomDelegate != null) {
                    m.handler.post(() -> m.roomDelegate.onUpdateOnlineCount(room, count));
                }
            }
        }
    }

    private void userChanged(ZegoAudioRoom who, int flag) {
        if (!userStateUpdate || roomDelegate == null) {
            return;
        }
        ZegoUserState state = new ZegoUserState();
        state.userID = who.userId;
        state.userName = who.userName;
        state.updateFlag = flag;
        roomDelegate.onUserUpdate(new ZegoUserState[]{state}, 2);
    }

    /** Publishes this user's stream to the room. */
    public boolean startPublish() {
        if (roomId == null || publishedStream != null) {
            return false;
        }
        publishedStream = new ZegoAudioStream("s-" + userId + "-" + (++streamSeq), userId, userName);
        ZegoAudioStream stream = publishedStream;
        String room = roomId;
        handler.post(() -> {
            if (publisherDelegate != null) {
                HashMap<String, Object> info = new HashMap<>();
                info.put("streamID", stream.getStreamId());
                publisherDelegate.onPublishStateUpdate(0, stream.getStreamId(), info);
            }
        });
        for (ZegoAudioRoom other : membersExceptMe(room)) {
            other.handler.post(() -> other.streamAdded(stream));
        }
        return true;
    }

    public boolean stopPublish() {
        if (publishedStream == null) {
            return false;
        }
        ZegoAudioStream stream = publishedStream;
        publishedStream = null;
        for (ZegoAudioRoom other : membersExceptMe(roomId)) {
            other.handler.post(() -> other.streamRemoved(stream));
        }
        return true;
    }

    private List<ZegoAudioRoom> membersExceptMe(String room) {
        List<ZegoAudioRoom> list = new ArrayList<>();
        List<ZegoAudioRoom> members = room == null ? null : ROOMS.get(room);
        if (members != null) {
            for (ZegoAudioRoom m : members) {
                if (m != this) {
                    list.add(m);
                }
            }
        }
        return list;
    }

    private void streamAdded(ZegoAudioStream stream) {
        if (roomDelegate != null) {
            roomDelegate.onStreamUpdate(ZegoAudioStreamType.ZEGO_AUDIO_STREAM_ADD, stream);
        }
        if (!manualPlay) {
            startPlay(stream.getStreamId());
        }
    }

    private void streamRemoved(ZegoAudioStream stream) {
        playing.remove(stream.getStreamId());
        streamVolumes.remove(stream.getStreamId());
        if (roomDelegate != null) {
            roomDelegate.onStreamUpdate(ZegoAudioStreamType.ZEGO_AUDIO_STREAM_DELETE, stream);
        }
    }

    /** Plays a stream of the room; a stream that is not there fails through the player delegate. */
    public boolean startPlay(String streamId) {
        if (roomId == null || streamId == null) {
            return false;
        }
        ZegoAudioStream found = null;
        for (ZegoAudioRoom other : membersExceptMe(roomId)) {
            if (other.publishedStream != null && streamId.equals(other.publishedStream.getStreamId())) {
                found = other.publishedStream;
            }
        }
        final ZegoAudioStream stream = found != null ? found : new ZegoAudioStream(streamId, "", "");
        final int code = found != null ? 0 : ERROR_STREAM_NOT_EXIST;
        if (found != null) {
            playing.put(streamId, found);
        }
        handler.post(() -> {
            if (playerDelegate != null) {
                playerDelegate.onPlayStateUpdate(code, stream);
            }
        });
        return true;
    }

    public boolean stopPlay(String streamId) {
        return playing.remove(streamId) != null;
    }
}

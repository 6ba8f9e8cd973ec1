/*
 * Wraps a Zego audio room engine for one user. init stores credentials and builds the engine
 * through setupEngine and bindDelegates; login, publish, mute and effect calls then drive it.
 * Engine events come back through the delegate fields and RoomEventListener, which keep
 * streamIdByUser, mutedStreams and the flags current and report to the CylaRaCallback. Failed
 * remote plays are retried by StreamPlayTask objects that are posted on the shared handler and
 * tracked in pendingPlays. init must run first, as it creates cylaRa, audioAux and the handler
 * that the other calls use.
 */
package app.cylara;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.zego.zegoaudioroom.ZegoAudioAVEngineDelegate;
import com.zego.zegoaudioroom.ZegoAudioDeviceEventDelegate;
import com.zego.zegoaudioroom.ZegoAudioLiveEvent;
import com.zego.zegoaudioroom.ZegoAudioLiveEventDelegate;
import com.zego.zegoaudioroom.ZegoAudioLivePlayerDelegate;
import com.zego.zegoaudioroom.ZegoAudioLivePublisherDelegate;
import com.zego.zegoaudioroom.ZegoAudioLiveRecordDelegate;
import com.zego.zegoaudioroom.ZegoAudioRoom;
import com.zego.zegoaudioroom.ZegoAudioRoomDelegate;
import com.zego.zegoaudioroom.ZegoAudioStream;
import com.zego.zegoaudioroom.ZegoLoginAudioRoomCallback;
import com.zego.zegoavkit2.audioaux.ZegoAudioAux;
import com.zego.zegoavkit2.audioprocessing.ZegoAudioProcessing;
import com.zego.zegoavkit2.audioprocessing.ZegoVoiceReverbType;
import com.zego.zegoavkit2.soundlevel.IZegoSoundLevelCallback;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 语音房封装
 */
public class CylaRaManager {

    public static final int PLAY_STATE_PLAYING = 1;
    public static final int PLAY_STATE_PAUSED = 2;
    public static final int PLAY_STATE_STOPPED = 3;
    /**
     * These four levels select values in both setVoiceChanger and setReverbPreset; both ignore any
     * value outside 0 to 3.
     */
    public static final int VOICE_CHANGER_OFF = 0;
    public static final int VOICE_CHANGER_LOW = 1;
    public static final int VOICE_CHANGER_MEDIUM = 2;
    public static final int VOICE_CHANGER_HIGH = 3;
    /**
     * setAudioDeviceMode acts only on DEVICE_MODE_HEADSET and MODE_COMMUNICATION; MODE_NONE
     * matches no case and changes nothing.
     */
    public static final int DEVICE_MODE_HEADSET = 2;
    public static final int MODE_NONE = 0;
    public static final int MODE_COMMUNICATION = 1;
    public static final int SAMPLE_RATE = 44100;

    /**
     * Turned into its decimal string for the engine login, so 1234 logs into room "1234"; logout
     * and failed reconnects reset it to 0.
     */
    public int roomId;
    /**
     * Holds startPublish's immediate result. Publish errors, stopPublishing, logout and exhausted
     * reconnects clear it, and a successful reconnect reads it to decide whether to publish again.
     */
    public boolean publishing;
    public boolean loggedIn;

    public Context context;

    public CylaRaCallback callback;

    // init vars
    public long appId;
    public byte[] appSignKey;
    public String userId;
    public String userName;

    public int defaultCaptureVolume = 100;

    /**
     * -1 means no publish type; stopPublishing, publish errors, logout and exhausted reconnects
     * reset it.
     */
    public int publishType = -1;


    /**
     * Null before init and after logout; created in setupEngine.
     */
    public ZegoAudioRoom cylaRa;

    /**
     * Starts the shared sound level monitor when the engine starts; logout stops it again.
     */
    public ZegoAudioAVEngineDelegate avEngineDelegate = new ZegoAudioAVEngineDelegate() {
        @Override
        public void onAVEngineStart() {
            ZegoSoundLevelMonitor.getInstance().start();
        }

        @Override
        public void onAVEngineStop() {
        }
    };


    public int getRoomId() {
        return roomId;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isPublishing() {
        return publishing;
    }

    /**
     * 检测是否静音
     */
    public boolean isStreamMuted(String streamId) {
        // Keys are user IDs, as muteStream writes them. An entry whose value is null or empty,
        // e.g. from muting a user with no known stream, counts as not muted.
        return !TextUtils.isEmpty(mutedStreams.get(streamId));
    }

    public int getPublishType() {
        return publishType;
    }



    /**
     * This delegate and the next two are registered with the engine but ignore every event.
     */
    public ZegoAudioDeviceEventDelegate deviceEventDelegate = new ZegoAudioDeviceEventDelegate() {
        @Override
        public void onAudioDevice(String device, int deviceEvent) {
        }
    };
    public ZegoAudioLiveRecordDelegate recordDelegate = new ZegoAudioLiveRecordDelegate() {
        @Override
        public void onAudioRecord(byte[] data, int dataLength, int sampeRate, int channel, int bitDepth) {
        }
    };
    public ZegoAudioLiveEventDelegate liveEventDelegate = new ZegoAudioLiveEventDelegate() {
        @Override
        public void onAudioLiveEvent(ZegoAudioLiveEvent event, HashMap<String, String> info) {
        }
    };
    /**
     * A non-zero code means the play failed. A retry is queued through schedulePlay, which ignores
     * a stream already queued, and the code is passed on as the state.
     */
    public ZegoAudioLivePlayerDelegate playerDelegate = new ZegoAudioLivePlayerDelegate() {
        @Override
        public void onPlayStateUpdate(int errorCode, ZegoAudioStream audioStream) {
            Log.e("ZegoSdkStrategy_", "onPlayStateUpdate stateCode:" + errorCode);
            if (errorCode != 0) {
                schedulePlay(audioStream.getStreamId());
                if (callback != null) {
                    callback.onPlayStateChanged(errorCode, audioStream.getStreamId());
                }
            }
        }

        @Override
        public void onPlayQualityUpdate(String streamId, ZegoPlayStreamQuality quality) {

        }

        @Override
        public void onRemoteMicStatusUpdate(String streamId, int status, int reason) {

        }

        @Override
        public void onRemoteSpeakerStatusUpdate(String streamId, int status, int reason) {

        }

        @Override
        public void onRecvRemoteAudioFirstFrame(String streamId) {

        }

    };
    /**
     * A non-zero code ends publishing locally; the type and flag are reset before the error code
     * reaches the callback.
     */
    public ZegoAudioLivePublisherDelegate publisherDelegate = new ZegoAudioLivePublisherDelegate() {
        @Override
        public void onPublishStateUpdate(int errorCode, String streamId, HashMap<String, Object> info) {
            if (errorCode != 0) {
                publishType = -1;
                publishing = false;
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        }

        @Override
        public void onPublishQualityUpdate(String streamId, ZegoPublishStreamQuality quality) {

        }

    };
    public ZegoAudioRoomDelegate roomDelegate = new RoomEventListener(this);
    /**
     * Maps user ID to stream ID; RoomEventListener.onStreamUpdate fills and prunes it, and
     * muteStream and unmuteStream read it.
     */
    public Map<String, String> streamIdByUser = new HashMap<>();
    /**
     * Maps user ID to the stream ID that muteStream silenced; unmuteStream and logout remove
     * entries.
     */
    public Map<String, String> mutedStreams = new HashMap<>();
    public IZegoSoundLevelCallback soundLevelCallback = new IZegoSoundLevelCallback() {
        @Override
        public void onSoundLevelUpdate(ZegoSoundLevelInfo[] zegoSoundLevelInfo) {
            for (ZegoSoundLevelInfo levelInfo : zegoSoundLevelInfo) {
                if (levelInfo == null) {
                    continue;
                }
                if (levelInfo.streamID == null || levelInfo.streamID.isEmpty()) {
                    continue;
                }
                // The user ID is the second dash-separated part, so stream ID "a-42-b" yields
                // "42"; IDs with fewer than two parts are skipped.
                String[] userIds = levelInfo.streamID.split("-");
                if (userIds.length < 2) {
                    continue;
                }
                if (isStreamMuted(userIds[1])) {
                    continue;
                }
                if (callback != null) {
                    // Speaking means a level strictly above 3.0, so exactly 3.0 reports false.
                    callback.onStreamSpeaking(userIds[1], levelInfo.soundLevel > 3.0f);
                }
            }
        }

        @Override
        public void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo zegoSoundLevelInfo) {
            if (zegoSoundLevelInfo == null) {
                return;
            }
            if (zegoSoundLevelInfo.streamID == null || zegoSoundLevelInfo.streamID.isEmpty()) {
                return;
            }
            String[] userIds = zegoSoundLevelInfo.streamID.split("-");
            if (userIds.length < 2) {
                return;
            }
            if (callback != null) {
                callback.onStreamSpeaking(userIds[1], zegoSoundLevelInfo.soundLevel > 3.0f);
            }
        }
    };
    /**
     * Play retries now posted on handler; schedulePlay keeps at most one per stream ID.
     */
    public List<StreamPlayTask> pendingPlays = new ArrayList<>();
    /**
     * Created by init on the calling thread's Looper, so that thread must have one.
     */
    public Handler handler;

    public void setCallback(CylaRaCallback callback) {
        this.callback = callback;
    }

    public interface LoginResultCallback {
        void onLoginSucceeded();

        void onLoginFailed(int errCode);
    }

    /**
     * roomId is stored first because loginWithToken reads it. A false immediate return fails at
     * once with -1; otherwise the result arrives in onLoginCompletion. Inside that method,
     * callback is the LoginResultCallback parameter, which shadows the CylaRaCallback field.
     */
    public void loginRoom(int roomId, String userSig, final LoginResultCallback callback) {
        this.roomId = roomId;
        boolean success = loginWithToken(userSig, new ZegoLoginAudioRoomCallback() {
            @Override
            public void onLoginCompletion(int errCode) {
                if (errCode == 0) {
                    loggedIn = true;
                    callback.onLoginSucceeded();
                } else {
                    callback.onLoginFailed(errCode);
                }
            }
        });
        if (!success) {
            callback.onLoginFailed(-1);
        }
    }

    public void logout() {
        // Local state is cleared and cylaRa is uninitialised and set to null, so init must run
        // again before the next login.
        ZegoSoundLevelMonitor.getInstance().stop();
        audioAux.enableAux(false);
        loggedIn = false;
        publishing = false;
        // Cancels queued play retries before the engine they would call is torn down.
        clearPendingPlays();
        streamIdByUser.clear();
        mutedStreams.clear();
        if (cylaRa != null) {
            cylaRa.logoutRoom();
            cylaRa.unInit();
            cylaRa = null;
        }
        roomId = 0;
        publishType = -1;
        if (pendingPlays.size() > 0) {
            for (StreamPlayTask pendingPlay : pendingPlays) {
                if (handler != null) {
                    handler.removeCallbacks(pendingPlay);
                }
            }
        }
    }

    /**
     * Resets play volume, mic, speaker and aux to a known state and sets the token before the
     * login request. The return value only tells whether the engine accepted the request.
     */
    public final boolean loginWithToken(String userSig, ZegoLoginAudioRoomCallback callback) {
        clearPendingPlays();
        cylaRa.setPlayVolume(100);
        cylaRa.setUserStateUpdate(true);
        audioAux.enableAux(false);
        cylaRa.enableMic(true);
        cylaRa.enableSpeaker(true);
        cylaRa.setCustomToken(userSig);
        return cylaRa.loginRoom(roomId + "", callback);
    }

    /**
     * The type is kept even if startPublish returns false; a publish error or stopPublishing
     * clears it later.
     */
    public void startPublishWithType(int type) {
        publishType = type;
        startPublishing();
    }

    public void stopPublishingNow() {
        stopPublishing();
    }

    public void unmuteMic() {
        cylaRa.enableMic(true);
    }

    public void muteMic() {
        cylaRa.enableMic(false);
    }

    public void enableSpeaker(boolean enabled) {
        cylaRa.enableSpeaker(enabled);
    }

    /**
     * The levels map to fixed parameters 0, 6, -3 and 4; any other value falls through and keeps
     * the current setting.
     */
    public void setVoiceChanger(int level) {
        switch (level) {
            case VOICE_CHANGER_OFF:
                ZegoAudioProcessing.setVoiceChangerParam(0f);
                break;
            case VOICE_CHANGER_LOW:
                ZegoAudioProcessing.setVoiceChangerParam(6f);
                break;
            case VOICE_CHANGER_MEDIUM:
                ZegoAudioProcessing.setVoiceChangerParam(-3f);
                break;
            case VOICE_CHANGER_HIGH:
                ZegoAudioProcessing.setVoiceChangerParam(4f);
                break;
        }
    }

    public void setReverbPreset(int type) {
        switch (type) {
            case VOICE_CHANGER_OFF:
                ZegoAudioProcessing.setReverbPreset(ZegoVoiceReverbType.OFF);
                break;
            case VOICE_CHANGER_LOW:
                ZegoAudioProcessing.setReverbPreset(ZegoVoiceReverbType.SOFT_ROOM);
                break;
            case VOICE_CHANGER_MEDIUM:
                ZegoAudioProcessing.setReverbPreset(ZegoVoiceReverbType.CONCERT_HALL);
                break;
            case VOICE_CHANGER_HIGH:
                ZegoAudioProcessing.setReverbPreset(ZegoVoiceReverbType.WARM_CLUB);
                break;
        }
    }

    /**
     * Also updates the captureVolume cache that setCaptureVolume compares against.
     */
    public void applyCaptureVolume(int volume) {
        this.defaultCaptureVolume = volume;
        // After applyCaptureVolume(80), setCaptureVolume(80) returns early, while
        // startPublishing's setCaptureVolume(100) still reaches the engine.
        captureVolume = volume;
        cylaRa.setCaptureVolume(volume);
    }

    public void setUser(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
        ZegoAudioRoom.setUser(userId, userName);
    }

    public void setAuxVolume(int value) {
        audioAux.setAuxVolume(value);
    }

    public int getDefaultCaptureVolume() {
        return defaultCaptureVolume;
    }

    public void enableAux(boolean enabled) {
        audioAux.enableAux(enabled);
    }

    public void enableLoopback(boolean enabled) {
        cylaRa.enableLoopback(enabled);
    }

    public void setLoopbackVolume(int value) {
        cylaRa.setLoopbackVolume(value);
    }

    public void init(Context context, long appId, byte[] appSignKey, String userId, String userName) {
        this.appId = appId;
        this.appSignKey = appSignKey;
        this.userId = userId;
        this.userName = userName;
        this.context = context;
        this.handler = new Handler();
        setupEngine();
    }

    public final void setupEngine() {
        ZegoAudioRoom.setUser(userId, userName);
        ZegoAudioRoom.setUseTestEnv(BuildConfig.USE_TEST_ENV);
        ZegoAudioRoom.setVerbose(false);
        ZegoAudioRoom.setAudioDeviceMode(2);
        cylaRa = new ZegoAudioRoom();
        // user manually publishes
        cylaRa.setManualPublish(true);

        // set audio device
        ZegoLiveRoom.setConfig("audio_device_detect_headset=true");

        // get loopback after prep
        ZegoLiveRoom.setConfig("audio_loopback_after_prep=true");

        // max streams
        ZegoLiveRoom.setConfig("max_channels=20");

        // audioAux and the delegates are set up after this call, so logout and loginWithToken need
        // init to have completed.
        cylaRa.initWithAppId(appId, appSignKey, context);
        // latency mode
        cylaRa.setLatencyMode(4);
        // audio aux
        audioAux = new ZegoAudioAux();
        // bind engine callback delegates
        bindDelegates();
    }

    /**
     * Registers each delegate field with the engine and hooks soundLevelCallback to the shared
     * monitor with a cycle of 500; the monitor itself starts in onAVEngineStart.
     */
    public final void bindDelegates() {
        cylaRa.setAudioRoomDelegate(roomDelegate);
        cylaRa.setAudioPublisherDelegate(publisherDelegate);
        cylaRa.setAudioPlayerDelegate(playerDelegate);
        cylaRa.setAudioLiveEventDelegate(liveEventDelegate);
        cylaRa.setAudioRecordDelegate(recordDelegate);
        cylaRa.setAudioDeviceEventDelegate(deviceEventDelegate);
        cylaRa.setAudioAVEngineDelegate(avEngineDelegate);
        ZegoSoundLevelMonitor.getInstance().setCycle(500);
        ZegoSoundLevelMonitor.getInstance().setCallback(soundLevelCallback);
    }

    public ZegoAudioAux audioAux;

    public void setToken(String token) {
        if (cylaRa != null) {
            cylaRa.setCustomToken(token);
        }
    }

    /**
     * onPlayStateChanged gets the engine's non-zero play error code, not a PLAY_STATE value.
     * onError gets publish error codes, or 1 once reconnect attempts run out.
     */
    public interface CylaRaCallback {
        void onStreamSpeaking(String userId, boolean speaking);

        void onPlayStateChanged(int state, String streamId);

        void onError(int errorCode);
        void onTokenWillExpire(String roomId, int remainTimeInSecond);

    }

    public final void clearPendingPlays() {
        for (StreamPlayTask pendingPlay : pendingPlays) {
            handler.removeCallbacks(pendingPlay);
        }
        pendingPlays.clear();
    }

    /**
     * Stops at the first match; the break also ends the for-each right after the removal, which
     * the list iterator requires.
     */
    public final void removePendingPlay(String streamId) {
        for (StreamPlayTask pendingPlay : pendingPlays) {
            if (pendingPlay.streamId.equals(streamId)) {
                handler.removeCallbacks(pendingPlay);
                pendingPlays.remove(pendingPlay);
                break;
            }
        }
    }

    /**
     * Retries one stream's play until it succeeds or until removePendingPlay or clearPendingPlays
     * cancels it.
     */
    public class StreamPlayTask implements Runnable {
        public String streamId;
        public StreamPlayTask(String streamId) {
            this.streamId = streamId;
        }

        @Override
        public void run() {
            // manually play
            cylaRa.setManualPlay(true);
            boolean result = cylaRa.startPlay(streamId);
            cylaRa.setManualPlay(false);
            if (result) {
                pendingPlays.remove(this);
            } else {
                // On failure the same task is reposted 3000 ms later and stays in pendingPlays.
                handler.postDelayed(this, 3000);
            }
        }
    }

    /**
     * The stream comes from streamIdByUser. On success the user ID maps to that stream, so user
     * "42" with stream "a-42" makes isStreamMuted("42") true.
     */
    public boolean muteStream(String userId) {
        boolean result = cylaRa.setPlayVolume(0, streamIdByUser.get(userId));
        if (result) {
            mutedStreams.put(userId, streamIdByUser.get(userId));
        }
        return result;
    }

    public boolean unmuteStream(String userId) {
        // Restores volume 100 and drops the user's mute entry only if the engine call succeeds.
        boolean result = cylaRa.setPlayVolume(100, streamIdByUser.get(userId));
        if (result) {
            mutedStreams.remove(userId);
        }
        return result;
    }

    /**
     * Before publishing, capture volume is set to 100 (skipped when the cache already holds 100)
     * and noise suppression, echo cancellation and DTX are enabled. Later failures arrive in
     * publisherDelegate.
     */
    public final void startPublishing() {
        setCaptureVolume(100);
        cylaRa.enableNoiseSuppress(true);
        cylaRa.enableAEC(true);
        cylaRa.enableDTX(true);
        publishing = cylaRa.startPublish();
    }

    public final void stopPublishing() {
        cylaRa.stopPublish();
        publishing = false;
        publishType = -1;
    }

    public void mutePlayback() {
        cylaRa.setPlayVolume(0);
    }

    public void unmutePlayback() {
        cylaRa.setPlayVolume(100);
    }

    /**
     * A stream already queued is not queued twice; a new task makes its first attempt 3000 ms
     * later.
     */
    public final void schedulePlay(String streamId) {
        boolean scheduleThisTask = true;
        for (StreamPlayTask pendingPlay : pendingPlays) {
            if (pendingPlay.streamId.equals(streamId)) {
                scheduleThisTask = false;
            }
        }
        if (scheduleThisTask) {
            StreamPlayTask task = new StreamPlayTask(streamId);
            pendingPlays.add(task);
            handler.postDelayed(task, 3000);
        }
    }

    public void setAudioDeviceMode(int mode) {
        switch (mode) {
            case MODE_COMMUNICATION:
                ZegoAudioRoom.setAudioDeviceMode(1);
                break;
            case DEVICE_MODE_HEADSET:
                ZegoAudioRoom.setAudioDeviceMode(2);
                break;
        }
    }



    /**
     * Cache of the last capture volume sent. It starts at 0, so setCaptureVolume(0) before any
     * other set returns without calling the engine.
     */
    public int captureVolume;
    public void setCaptureVolume(int volume) {
        if (volume == captureVolume) {
            return;
        }
        captureVolume = volume;
        cylaRa.setCaptureVolume(volume);
    }
}

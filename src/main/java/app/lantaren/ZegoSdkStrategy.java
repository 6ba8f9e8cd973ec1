/*
 * Adapts a room audio sdk and a file player to LantaRenControl. connectRoom logs into a room and
 * posts the entry event, or leaves the room on failure. Publishing, mic mute and voice effect
 * calls go to the sdk, music calls go to the player, and sdk callbacks feed speaking state, token
 * refresh and error handling back into LantaRenManager and the reporters. Token refresh asks the
 * server for a new token and hands it to the sdk, retrying after five seconds unless the error
 * code is 40070. pauseAll and restartStream share savedMode to silence and restore the player
 * volume around a mic mute.
 */
package app.lantaren;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.cylara.AudioFilePlayer;
import app.cylara.CylaRaManager;
import app.constants.AppConstants;
import app.api.LantaRenApi;
import app.event2.MicMuteEvent;
import app.gift.RoomMusicManager;
import app.gift.LantaRenManager;
import app.model.payload.RoomEnterEvent;
import app.report.ReportManager;
import app.session.SessionManager;
import app.stats.MicDownReporter;
import app.stats.RoomJoinReporter;
import app.stats.ZegoStreamReporter;
import app.util.ColorUtils;
import app.util.Logger;

import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import observer.ResultObserver;
import org.greenrobot.eventbus.EventBus;

/**
 * Wraps an CylaRaManager as sdk and an AudioFilePlayer as stream. Both exist only after
 * bindActivity finds a self user, and release clears them, so most methods do nothing while they
 * are null.
 */
public class ZegoSdkStrategy implements LantaRenControl, CylaRaManager.CylaRaCallback, AudioFilePlayer.PlayerCallback {
    public static final String TAG = "ZegoSdkStrategy_";

    /**
     * File player; it exists only after bindActivity finds a self user, and release sets it back
     * to null.
     */
    public AudioFilePlayer stream;
    /**
     * Every bindActivity creates a new instance, even without a self user; release logs it out and
     * sets it to null.
     */
    public CylaRaManager sdk;
    /**
     * Set by the constructor and passed unchanged in the room entry event.
     */
    public RoomInfo roomInfo;
    public AudioDataCallback audioCallback;

    /**
     * Player volume saved by pauseAll before it mutes the player; restartStream restores it only
     * when it is above 0.
     */
    public int savedMode;

    /**
     * Always replaces sdk with a new instance. Only when a self user exists does it initialise the
     * sdk with the app id, the sign and that user's id and nickname, set this as its callback and
     * create a new player. Otherwise it requests the self user and leaves the sdk uninitialised
     * with no player, and this method does not retry.
     */
    @Override
    public void bindActivity(BaseActivity context) {
        Logger.info(TAG, "初始化Zego SDK");
        sdk = new CylaRaManager();
        if (SessionManager.getInstance().getSelfUser() != null) {
            sdk.init(App.appContext, AppConstants.APP_ID, AppConstants.APP_SIGN, String.valueOf(SessionManager.getInstance().getSelfUser().userId), SessionManager.getInstance().getSelfUser().nickName);
            sdk.setCallback(this);
            stream = null;
            stream = new AudioFilePlayer(this);
        } else {
            SessionManager.getInstance().fetchSelfUserInfo(false);
        }
    }

    /**
     * Reads "token" and "firstTips" from bundle, so bundle must be non-null. It uses sdk without a
     * null check, so bindActivity must have run first.
     */
    @Override
    public void connectRoom(int roomId, int organId, Bundle bundle, LantaRenManager.RoomEnterCallback callback) {
        String token = bundle.getString("token");
        boolean tips = bundle.getBoolean("firstTips");
        Logger.info(TAG, "连接Zego房间，roomId： " + roomId);
        sdk.loginRoom(roomId, token, new CylaRaManager.LoginResultCallback() {
            @Override
            public void onLoginSucceeded() {
                Logger.info(TAG, "连接Zego房间成功");
                RoomJoinReporter.INSTANCE.reportJoinZegoRoom(0, roomId);
                // On success the constructor's roomInfo, the firstTips flag and the caller's
                // callback travel on through the event bus; the callback is not called here.
                EventBus.getDefault().post(new RoomEnterEvent(3, roomInfo, tips, callback));
            }

            @Override
            public void onLoginFailed(int code) {
                Logger.info(TAG, "连接Zego房间失败，code：" + code);
                // On failure the code goes to both reporters, the room is left internally with
                // true, and only then is the callback, which may be null, told.
                RoomJoinReporter.INSTANCE.reportJoinZegoRoom(code, roomId);
                ReportManager.getInstance().reportJoinRoomFailed(3, roomId, code);
                LantaRenManager.getInstance().leaveRoomInternal(true);
                if (callback != null) {
                    callback.onFailed(code, null);
                }
            }
        });
    }

    /**
     * Turns the sdk's string user id into an int, finds that user's mic index through
     * LantaRenManager and passes the speaking flag on for that index.
     */
    @Override
    public void onStreamSpeaking(String userId, boolean speaking) {
        int micIndex = LantaRenManager.getInstance().findMicIdByUser(ColorUtils.parseInt(userId));
        LantaRenManager.getInstance().notifyMicSpeaking(micIndex, speaking);
    }

    @Override
    public void onRoomConnected() {

    }

    /**
     * Returns the player's volume value, or 50 when there is no player; pauseAll stores this value
     * in savedMode.
     */
    @Override
    public int getFrameRate() {
        if (stream != null) {
            return stream.getVolumeValue();
        }
        return 50;
    }

    /**
     * Resumes player playback if a player exists; nothing is sent to the sdk.
     */
    @Override
    public void stopPublish() {
        if (stream != null) {
            stream.resumePlayback();
        }
    }

    /**
     * Stops sdk publishing at once and switches loopback off; without an sdk nothing happens.
     */
    @Override
    public void stopAll() {
        if (sdk != null) {
            sdk.stopPublishingNow();
            setLoopbackEnabled(false);
        }
    }

    /**
     * True only when a player exists and reports paused; pauseAll and restartStream change the
     * volume and post the mute event only when this holds.
     */
    @Override
    public boolean isPublishing() {
        if (stream != null && stream.isPaused()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the value straight to the sdk audio device mode, the same call setSpeakerMode makes.
     */
    @Override
    public void setPlayVolume(int audioMode) {
        if (sdk != null) {
            sdk.setAudioDeviceMode(audioMode);
        }
    }

    /**
     * Each finished file toggles playback in RoomMusicManager.
     */
    @Override
    public void onPlayFinished() {
        RoomMusicManager.getInstance().togglePlayback();
    }

    /**
     * Server token refresh, separate from the one-argument refreshToken that plays a file. The
     * room id is read again on every attempt, so a retry after the room id has become 0 ends the
     * chain without a request.
     */
    public final void refreshToken() {
        int roomId = LantaRenManager.getInstance().getRoomId();
        if (roomId == 0) {
            Logger.info(TAG, "用户已不在房间，取消本次更新");
            return;
        }
        LantaRenApi.refreshOrganToken(roomId, LantaRenManager.getInstance().getRoomType(), new ResultObserver<String>() {
            @Override
            public void onApiError(ApiException apiException) {
                Logger.info(TAG, "更新鉴权Token失败:" + apiException.getCode());
                // Any error code except 40070 schedules a new full refresh on the looper of the
                // thread that delivers the error; a success applies the token only if the sdk
                // still exists.
                if (apiException.getCode() != 40070) {
                    // retry after five seconds
                    new Handler(Looper.myLooper()).postDelayed(() -> {
                        refreshToken();
                    }, 5000);
                }
            }

            @Override
            public void onSuccess(String str) {
                Logger.info(TAG, "更新鉴权Token成功");
                if (sdk != null) {
                    sdk.setToken(str);
                }
            }
        });
    }

    @Override
    public void onProgress(long time) {

    }

    /**
     * Reports each state change, with its code as a string and the stream id, through the pull
     * failure reporter.
     */
    @Override
    public void onPlayStateChanged(int stateCode, String streamId) {
        ZegoStreamReporter.INSTANCE.reportPullFailure(String.valueOf(stateCode), streamId);
    }

    /**
     * Logs out and drops the sdk, then stops and drops the player. After this the null-checked
     * methods do nothing until bindActivity runs again; onError calls this for code 1.
     */
    @Override
    public void release() {
        if (sdk != null) {
            sdk.logout();
            sdk = null;
        }
        if (stream != null) {
            stream.stopPlayback();
            stream = null;
        }
    }

    /**
     * Passes the value to the sdk voice changer.
     */
    @Override
    public void setMicMode(int audioMode) {
        if (sdk != null) {
            sdk.setVoiceChanger(audioMode);
        }
    }

    /**
     * Each expiry warning starts a server refresh at once; the interval is only logged.
     */
    @Override
    public void onTokenWillExpire(String roomId, int interval) {
        Logger.info(TAG, "Token即将过期：roomId:" + roomId + ":" + "剩余时间：" + interval);
        refreshToken();
    }

    /**
     * Same sdk call as setPlayVolume.
     */
    @Override
    public void setSpeakerMode(int audioMode) {
        if (sdk != null) {
            sdk.setAudioDeviceMode(audioMode);
        }
    }

    /**
     * Passes the value on as the sdk loopback volume.
     */
    @Override
    public void setCaptureMode(int audioMode) {
        if (sdk != null) {
            sdk.setLoopbackVolume(audioMode);
        }
    }

    /**
     * Unmutes sdk playback; pauseStream mutes it.
     */
    @Override
    public void startPublish() {
        if (sdk != null) {
            sdk.unmutePlayback();
        }
    }

    /**
     * Pauses the player only while it is playing; a paused or missing player is left alone.
     */
    @Override
    public void resumeStream() {
        if (stream != null && stream.isPlaying()) {
            stream.pausePlayback();
        }
    }

    /**
     * Player duration, or 0 without a player; getPublishTime gives the current position.
     */
    @Override
    public long getPlayTime() {
        if (stream != null) {
            return stream.getDuration();
        }
        return 0;
    }

    /**
     * Mutes sdk playback; startPublish undoes this.
     */
    @Override
    public void pauseStream() {
        if (sdk != null) {
            sdk.mutePlayback();
        }
    }

    /**
     * Stops the player but keeps the instance, unlike release.
     */
    @Override
    public void stopStream() {
        if (stream != null) {
            stream.stopPlayback();
        }
    }

    /**
     * Seeks the player to time; without a player nothing happens.
     */
    @Override
    public void seekTo(long time) {
        if (stream != null) {
            stream.seekTo(time);
        }
    }

    /**
     * Sets the sdk capture volume; setRemoteVolume sets the player volume instead.
     */
    @Override
    public void setLocalVolume(int volume) {
        if (sdk != null) {
            sdk.setCaptureVolume(volume);
        }
    }

    /**
     * Both reporters receive every code first. Code 1 tears down the sdk and the player and resets
     * the mics, returning before the mic-down path. Any other code reports a mic-down trigger with
     * LantaRenManager's stat key, leaves the mic and passes the code to notifyGiftCount.
     */
    @Override
    public void onError(int stateCode) {
        ZegoStreamReporter.INSTANCE.reportPushFailure(String.valueOf(stateCode));
        ReportManager.getInstance().reportSdkError(stateCode + "");
        if (stateCode == 1) {
            release();
            LantaRenManager.getInstance().notifyMicReset();
            return;
        }
        MicDownReporter.INSTANCE.reportTrigger(MicDownReporter.MicDownScene.ZEGO_ERROR, String.valueOf(stateCode), LantaRenManager.getInstance().buildStatKey());
        LantaRenManager.getInstance().leaveMic();
        LantaRenManager.getInstance().notifyGiftCount(stateCode);
    }

    /**
     * Stops the current file and plays the one at path on the same player; without a player
     * nothing plays.
     */
    @Override
    public void refreshToken(String path) {
        if (stream == null) {
            return;
        }
        stream.stopPlayback();
        stream.playFile(path);
    }

    /**
     * Sets the player volume; pauseAll passes 0 and restartStream passes savedMode.
     */
    @Override
    public void setRemoteVolume(int volume) {
        if (stream != null) {
            stream.setVolume(volume);
        }
    }

    /**
     * With an sdk, sends voice state true, which reads the self user's id, and unmutes the mic.
     * Then, if the player is paused, it restores savedMode as the volume when that is above 0 and
     * posts an unmuted MicMuteEvent. Example: if pauseAll saved 60, the volume goes back to 60; a
     * saved 0 leaves the volume where it is.
     */
    @Override
    public void restartStream() {
        if (sdk != null) {
            LantaRenApi.setUserVoiceState(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), SessionManager.getInstance().getSelfUser().userId, true);
            sdk.unmuteMic();
        }
        if (isPublishing()) {
            if (savedMode > 0) {
                setRemoteVolume(savedMode);
            }
            EventBus.getDefault().post(new MicMuteEvent(false));
        }
    }

    /**
     * Passes the value to the sdk reverb preset.
     */
    @Override
    public void setMuteMode(int analyzerType) {
        if (sdk != null) {
            sdk.setReverbPreset(analyzerType);
        }
    }

    /**
     * Sends voice state false and mutes the sdk mic, then returns early for the room owner. For
     * anyone else with a paused player, the volume is saved in savedMode, set to 0 and a muted
     * MicMuteEvent is posted. Example: volume 60 gives savedMode 60 and a player volume of 0.
     */
    @Override
    public void pauseAll() {
        if (sdk != null) {
            LantaRenApi.setUserVoiceState(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), SessionManager.getInstance().getSelfUser().userId, false);
            sdk.muteMic();
        }
        if (LantaRenManager.getInstance().isRoomOwner()) {
            return;
        }
        if (isPublishing()) {
            savedMode = getFrameRate();
            setRemoteVolume(0);
            EventBus.getDefault().post(new MicMuteEvent(true));
        }
    }

    /**
     * micId is passed to the sdk as the publish type; without an sdk nothing starts and loopback
     * is untouched.
     */
    @Override
    public void publishOnMic(int micId) {
        if (sdk != null) {
            sdk.startPublishWithType(micId);
            // Loopback, if switched on, is applied again right after publishing starts.
            if (LantaRenManager.getInstance().isMuted()) {
                setLoopbackEnabled(true);
            }
        }
    }

    /**
     * Current player position, or 0 without a player.
     */
    @Override
    public long getPublishTime() {
        if (stream != null) {
            return stream.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Reflects the sdk's publishing state, not the player's; false without an sdk.
     */
    @Override
    public boolean isPlaying() {
        if (sdk != null) {
            return sdk.isPublishing();
        }
        return false;
    }

    /**
     * Forwards to sdk loopback; stopAll passes false and publishOnMic passes true.
     */
    @Override
    public void setLoopbackEnabled(boolean enabled) {
        if (sdk != null) {
            sdk.enableLoopback(enabled);
        }
    }

    /**
     * Replays the current file on the player; without a player nothing happens.
     */
    @Override
    public void toggleCamera() {
        if (stream == null) {
            return;
        }
        stream.replay();
    }

    /**
     * Mutes the stream whose id is the decimal string of streamMode; openUserVoice unmutes an id
     * built the same way.
     */
    @Override
    public void setStreamMode(int streamMode) {
        if (sdk != null) {
            sdk.muteStream(String.valueOf(streamMode));
        }
    }

    @Override
    public void openUserVoice(int userId) {
        if (sdk != null) {
            sdk.unmuteStream(String.valueOf(userId));
        }
    }

    /**
     * Keeps only roomInfo; the sdk and the player come from bindActivity.
     */
    public ZegoSdkStrategy(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public interface AudioDataCallback {
        int processAudio(byte[] data);
    }
}

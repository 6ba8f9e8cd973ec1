/*
 * Declares the room audio engine contract that ZegoSdkStrategy implements: binding to an activity,
 * joining a room through connectRoom with a result callback, publishing and muting on a mic,
 * volume, mode and effect setters, file playback with seek and timing, and release. The constants
 * name join states, media modes and roles.
 */
package app.lantaren;

import android.os.Bundle;

import app.gift.LantaRenManager;

import com.branebex.kuoquan.base.activity.BaseActivity;

public interface LantaRenControl {
    public static final int STATE_IDLE = 0;
    public static final int STATE_JOINING = 1;
    public static final int STATE_JOINED = 2;
    public static final int STATE_LEAVING = 3;

    public static final int MODE_NONE = 0;
    public static final int MODE_AUDIO = 1;
    public static final int MODE_VIDEO = 2;
    public static final int MODE_MIXED = 3;

    /**
     * Role values start at 1, so 0 is not a role.
     */
    public static final int ROLE_AUDIENCE = 1;
    public static final int ROLE_HOST = 2;

    void bindActivity(BaseActivity baseActivity);

    void startPublish();

    void refreshToken(String path);

    boolean isPublishing();

    void stopPublish();

    long getPublishTime();

    int getFrameRate();

    boolean isPlaying();

    long getPlayTime();

    void publishOnMic(int micId);

    void stopAll();

    void setLocalVolume(int volume);

    void setRemoteVolume(int volume);

    void restartStream();

    void pauseStream();

    void setCaptureMode(int i);

    void setPlayVolume(int i);

    void setSpeakerMode(int i);

    void setMicMode(int i);

    void pauseAll();

    void setLoopbackEnabled(boolean enabled);

    void resumeStream();

    void onRoomConnected();

    void stopStream();

    /**
     * The bundle carries extra values for the implementation; ZegoSdkStrategy reads "token" and
     * "firstTips" from it and reports failure through callback.
     */
    void connectRoom(int roomId, int organId, Bundle bundle, LantaRenManager.RoomEnterCallback callback);

    void release();

    void setMuteMode(int muteMode);

    void setStreamMode(int streamMode);

    /**
     * Plays this user's voice again after setStreamMode (which mutes the stream of the user id it
     * is given).
     */
    void openUserVoice(int userId);

    void seekTo(long time);

    void toggleCamera();
}

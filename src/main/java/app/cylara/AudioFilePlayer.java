/*
 * Plays local audio files through one ZegoMediaPlayer and reports completion to a PlayerCallback.
 * playFile checks the path and starts playback. The SDK event object then updates the playing and
 * paused flags, and turns end, error and stop events into listener calls or a restart. A missing
 * file is reported later by posting errorTask. release tears down the player, after which the
 * null-checking getters fall back to zero.
 */
package app.cylara;

import android.graphics.Bitmap;
import android.os.Handler;

import com.zego.zegoavkit2.IZegoMediaPlayerWithIndexCallback;
import com.zego.zegoavkit2.ZegoMediaPlayer;

import java.io.File;

public class AudioFilePlayer {

    public interface PlayerCallback {
        void onPlayFinished();
        void onProgress(long progress);
    }

    /**
     * Gets onPlayFinished after an end, an error or a missing-file report; it may be null, and
     * both uses check for that.
     */
    public PlayerCallback listener;
    public ZegoMediaPlayer mediaPlayer;
    public boolean playing;
    public boolean paused;

    public int volume = 50;
    public String currentPath;
    /**
     * Posted by playFile 500 ms after a null or missing path; it goes through onPlayError, so the
     * listener still gets onPlayFinished.
     */
    public Runnable errorTask = new Runnable() {
        @Override
        public void run() {
            playerCallback.onPlayError(99, 0);
        }
    };

    public IZegoMediaPlayerWithIndexCallback playerCallback = new IZegoMediaPlayerWithIndexCallback() {
        @Override
        public void onVideoBegin(int index) {

        }

        @Override
        public void onAudioBegin(int index) {

        }

        @Override
        public void onPlayEnd(int index) {
            setPlaying(false);
            setPaused(false);
            if (listener != null) {
                listener.onPlayFinished();
            }
        }

        @Override
        public void onPlayError(int index, int errorCode) {
            setPlaying(false);
            setPaused(false);
            if (listener != null) {
                listener.onPlayFinished();
            }
        }

        // Sets both flags to true; pausePlayback calls pause only while paused is true, and
        // onPlayPause clears it again.
        @Override
        public void onPlayStart(int index) {
            setPlaying(true);
            setPaused(true);
        }

        @Override
        public void onPlayPause(int index) {
            setPaused(false);
        }

        @Override
        public void onPlayStop(int index) {
            setPlaying(false);
            setPaused(false);
            // stopPlayback stores this same empty literal before stopping, so its own stop
            // compares equal here and does not restart. A stop with any other path restarts
            // currentPath from the beginning.
            if (currentPath != "") {
                if (mediaPlayer != null) {
                    mediaPlayer.start(currentPath, false);
                }
            }
        }

        @Override
        public void onPlayResume(int index) {
            setPaused(true);
        }

        @Override
        public void onBufferBegin(int index) {

        }

        @Override
        public void onBufferEnd(int index) {

        }

        @Override
        public void onSeekComplete(int index, long l, int i1) {

        }

        @Override
        public void onSnapshot(Bitmap bitmap, int index) {

        }

        @Override
        public void onLoadComplete(int index) {

        }

        @Override
        public void onProcessInterval(long timeStamp, int index) {

        }

        @Override
        public void onMediaPlayerVideoSizeChanged(int index, int videoWidth, int videoHeight) {

        }

        @Override
        public void onReadEOF(int index) {

        }

        @Override
        public void onRenderingProcessInterval(long timeStamp, int index) {

        }
    };
    /**
     * The no-argument constructor binds to the constructing thread's Looper, so the player must be
     * created on a thread that has one.
     */
    public Handler handler = new Handler();

    public AudioFilePlayer(PlayerCallback listener) {
        this.listener = listener;
        mediaPlayer = new ZegoMediaPlayer();
        mediaPlayer.init(1, 0);
        mediaPlayer.setEventWithIndexCallback(playerCallback);
        mediaPlayer.setVolume(volume);
    }

    public long getCurrentPosition() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentDuration();
        }
        return 0L;
    }

    public long getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0L;
    }

    public void seekTo(long newPosition) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(newPosition);
        }
    }

    public void playFile(String inputPlayPath) {
        // Stored before the check, so getFilePath and replay see the path even when the file is
        // missing.
        currentPath = inputPlayPath;
        if (inputPlayPath == null || !(new File(inputPlayPath).exists())) {
            handler.postDelayed(errorTask, 500);
            return;
        }

        // control behavior depending on playing state
        if (!playing) {
            // While already playing, the new path is only recorded; a later SDK stop event starts
            // it through onPlayStop.
            mediaPlayer.start(inputPlayPath, false);
        }
    }

    public void pausePlayback() {
        if (paused) {
            mediaPlayer.pause();
        }
    }

    public void resumePlayback() {
        if (!paused) {
            mediaPlayer.resume();
        }
    }

    public void replay() {
        if (mediaPlayer != null) {
            mediaPlayer.start(currentPath, false);
        }
    }

    public void setVolume(int value) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(value);
        }
        // Stored even after release, so getVolumeValue still reports the last request.
        volume = value;
    }

    public void stopPlayback() {
        currentPath = "";
        mediaPlayer.stop();
    }

    public void release() {
        if (playing) {
            stopPlayback();
        }
        // Cancels a pending missing-file report so errorTask cannot fire once the player is gone.
        handler.removeCallbacks(errorTask);
        if (mediaPlayer != null) {
            mediaPlayer.uninit();
        }
        mediaPlayer = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPaused() {
        return paused;
    }

    public int getVolumeValue() {
        return volume;
    }

    public String getFilePath() {
        return currentPath;
    }

    private void setPlaying(boolean playing) {
        this.playing = playing;
    }

    private void setPaused(boolean paused) {
        this.paused = paused;
    }
}

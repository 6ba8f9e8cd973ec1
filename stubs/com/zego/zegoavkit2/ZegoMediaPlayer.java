// Stand-in for com.zego.zegoavkit2.ZegoMediaPlayer (Zego SDK; native, not served): a media-file
// player with no sound. start() checks the file and reads its duration from the container
// (MediaMetadataRetriever; 0 when it cannot be read), then keeps the play position by the clock:
// pause, resume, seek and stop move it, and the end of the file is reported after the duration.
package com.zego.zegoavkit2;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

public class ZegoMediaPlayer {
    public static final int PLAYER_TYPE_PLAYER = 0;
    public static final int PLAYER_TYPE_AUX = 1;
    public static final int ERROR_FILE = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IZegoMediaPlayerWithIndexCallback callback;
    private int index;
    private int type;
    private int volume = 50;
    private long duration;
    private long positionAtStart;
    private long startedAt;
    private boolean playing;
    private boolean repeat;
    private String path;
    private final Runnable endTask = this::reachEnd;

    public void init(int playerType, int playerIndex) {
        type = playerType;
        index = playerIndex;
    }

    public void uninit() {
        stop();
        callback = null;
    }

    public void setEventWithIndexCallback(IZegoMediaPlayerWithIndexCallback cb) {
        callback = cb;
    }

    public void setVolume(int v) {
        volume = Math.max(0, Math.min(200, v));
    }

    public int getVolume() {
        return volume;
    }

    public void start(String filePath, boolean repeatPlay) {
        handler.removeCallbacks(endTask);
        path = filePath;
        repeat = repeatPlay;
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            playing = false;
            if (callback != null) {
                handler.post(() -> callback.onPlayError(ERROR_FILE, index));
            }
            return;
        }
        duration = readDuration(filePath);
        positionAtStart = 0;
        startedAt = SystemClock.uptimeMillis();
        playing = true;
        if (callback != null) {
            handler.post(() -> {
                callback.onLoadComplete(index);
                callback.onPlayStart(index);
                callback.onAudioBegin(index);
            });
        }
        scheduleEnd();
    }

    private static long readDuration(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endTask);
        if (playing) {
            handler.postDelayed(endTask, Math.max(0, duration - getCurrentDuration()));
        }
    }

    private void reachEnd() {
        if (!playing) {
            return;
        }
        if (callback != null) {
            callback.onReadEOF(index);
            callback.onPlayEnd(index);
        }
        if (repeat && duration > 0) {
            positionAtStart = 0;
            startedAt = SystemClock.uptimeMillis();
            scheduleEnd();
        } else {
            playing = false;
            positionAtStart = duration;
        }
    }

    public long getDuration() {
        return duration;
    }

    public long getCurrentDuration() {
        long pos = playing ? positionAtStart + (SystemClock.uptimeMillis() - startedAt) : positionAtStart;
        return Math.min(pos, duration);
    }

    public void seekTo(long millisecond) {
        long target = Math.max(0, Math.min(duration, millisecond));
        positionAtStart = target;
        startedAt = SystemClock.uptimeMillis();
        scheduleEnd();
        if (callback != null) {
            handler.post(() -> callback.onSeekComplete(0, target, index));
        }
    }

    public void pause() {
        if (!playing) {
            return;
        }
        positionAtStart = getCurrentDuration();
        playing = false;
        handler.removeCallbacks(endTask);
        if (callback != null) {
            handler.post(() -> callback.onPlayPause(index));
        }
    }

    public void resume() {
        if (playing || path == null) {
            return;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        scheduleEnd();
        if (callback != null) {
            handler.post(() -> callback.onPlayResume(index));
        }
    }

    public void stop() {
        handler.removeCallbacks(endTask);
        boolean was = path != null;
        playing = false;
        positionAtStart = 0;
        path = null;
        if (was && callback != null) {
            handler.post(() -> callback.onPlayStop(index));
        }
    }
}

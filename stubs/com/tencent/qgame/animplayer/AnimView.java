// Stand-in for com.tencent.qgame.animplayer.AnimView (Tencent VAP alpha-video player). It does what
// the player does up to the decoder: reads the MP4's boxes, finds the "vapc" config box and parses
// it, asks onVideoConfigReady, then runs the frame timeline at the config's fps (onVideoStart, one
// onVideoRender per frame, onVideoComplete after the last loop, onVideoDestroy). The H.264 frames
// themselves are not decoded here (no media codec on this host), so nothing is drawn.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public class AnimView extends FrameLayout {
    public static final int REPORT_ERROR_TYPE_PARSE_CONFIG = 10005;
    public static final int REPORT_ERROR_TYPE_FILE_ERROR = 10007;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScaleType scaleType = ScaleType.FIT_XY;
    private int loop = 1;
    private IAnimListener animListener;
    private boolean running;
    private int session;

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleType(ScaleType type) {
        scaleType = type;
    }

    public void setLoop(int playLoop) {
        loop = playLoop;
    }

    public void setAnimListener(IAnimListener listener) {
        animListener = listener;
    }

    public boolean isRunning() {
        return running;
    }

    /** Starts asynchronously, as the library does: listener and loop may still be set afterwards. */
    public void startPlay(File file) {
        final int id = ++session;
        running = true;
        handler.post(() -> {
            if (id != session) {
                return;
            }
            AnimConfig config = new AnimConfig();
            String error = null;
            int errorType = 0;
            try {
                String json = readVapc(file);
                if (json == null || !config.parse(new JSONObject(json))) {
                    errorType = REPORT_ERROR_TYPE_PARSE_CONFIG;
                    error = "0x5 parse config fail";
                }
            } catch (IOException e) {
                errorType = REPORT_ERROR_TYPE_FILE_ERROR;
                error = "0x7 file can't read";
            } catch (Exception e) {
                errorType = REPORT_ERROR_TYPE_PARSE_CONFIG;
                error = "0x5 parse config fail " + e;
            }
            if (error != null) {
                running = false;
                if (animListener != null) {
                    animListener.onFailed(errorType, error);
                }
                return;
            }
            if (animListener != null && !animListener.onVideoConfigReady(config)) {
                running = false;
                return;
            }
            if (animListener != null) {
                animListener.onVideoStart();
            }
            renderFrame(id, config, 0, 1);
        });
    }

    private void renderFrame(int id, AnimConfig config, int frame, int pass) {
        if (id != session) {
            return;
        }
        if (animListener != null) {
            animListener.onVideoRender(frame, config);
        }
        long delay = 1000L / Math.max(1, config.fps);
        if (frame + 1 < config.totalFrames) {
            handler.postDelayed(() -> renderFrame(id, config, frame + 1, pass), delay);
        } else if (loop <= 0 || pass < loop) {
            handler.postDelayed(() -> renderFrame(id, config, 0, pass + 1), delay);
        } else {
            running = false;
            if (animListener != null) {
                animListener.onVideoComplete();
                animListener.onVideoDestroy();
            }
        }
    }

    public void stopPlay() {
        session++;
        if (running) {
            running = false;
            if (animListener != null) {
                animListener.onVideoDestroy();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPlay();
    }

    /** Top-level MP4 boxes: returns the payload of "vapc" as text, or null if there is none. */
    private static String readVapc(File file) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            long pos = 0;
            long length = raf.length();
            byte[] header = new byte[8];
            while (pos + 8 <= length) {
                raf.seek(pos);
                raf.readFully(header);
                long size = ((header[0] & 0xffL) << 24) | ((header[1] & 0xffL) << 16) | ((header[2] & 0xffL) << 8) | (header[3] & 0xffL);
                String type = new String(header, 4, 4, StandardCharsets.ISO_8859_1);
                int headerSize = 8;
                if (size == 1) {
                    size = raf.readLong();
                    headerSize = 16;
                } else if (size == 0) {
                    size = length - pos;
                }
                if (size < headerSize) {
                    return null;
                }
                if ("vapc".equals(type)) {
                    byte[] body = new byte[(int) (size - headerSize)];
                    raf.readFully(body);
                    return new String(body, StandardCharsets.UTF_8);
                }
                pos += size;
            }
        }
        return null;
    }
}

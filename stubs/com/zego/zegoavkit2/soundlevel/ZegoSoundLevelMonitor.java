// Stand-in for com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor (Zego SDK; native, not
// served): every cycle it reports the level of each stream this process plays and of its own
// published stream. There is no sound here, so every level is 0.
package com.zego.zegoavkit2.soundlevel;

import android.os.Handler;
import android.os.Looper;

import com.zego.zegoaudioroom.Rooms;

import java.util.List;

public final class ZegoSoundLevelMonitor {
    private static final ZegoSoundLevelMonitor INSTANCE = new ZegoSoundLevelMonitor();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IZegoSoundLevelCallback callback;
    private int cycle = 200;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            report();
            handler.postDelayed(this, cycle);
        }
    };

    private ZegoSoundLevelMonitor() {
    }

    public static ZegoSoundLevelMonitor getInstance() {
        return INSTANCE;
    }

    /** Report interval in ms, 100 to 3000 as the SDK accepts. */
    public boolean setCycle(int ms) {
        if (ms < 100 || ms > 3000) {
            return false;
        }
        cycle = ms;
        return true;
    }

    public void setCallback(IZegoSoundLevelCallback cb) {
        callback = cb;
    }

    public boolean start() {
        if (!running) {
            running = true;
            handler.postDelayed(tick, cycle);
        }
        return true;
    }

    public boolean stop() {
        running = false;
        handler.removeCallbacks(tick);
        return true;
    }

    private void report() {
        if (callback == null) {
            return;
        }
        List<String> played = Rooms.playingStreamIds();
        ZegoSoundLevelInfo[] infos = new ZegoSoundLevelInfo[played.size()];
        for (int i = 0; i < infos.length; i++) {
            infos[i] = new ZegoSoundLevelInfo();
            infos[i].streamID = played.get(i);
        }
        callback.onSoundLevelUpdate(infos);
        for (String id : Rooms.publishedStreamIds()) {
            ZegoSoundLevelInfo info = new ZegoSoundLevelInfo();
            info.streamID = id;
            callback.onCaptureSoundLevelUpdate(info);
        }
    }
}

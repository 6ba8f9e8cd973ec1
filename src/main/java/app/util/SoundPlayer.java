/*
 * Loads a fixed set of raw sound effects into one SoundPool and plays them scaled by the current
 * media volume. A lazily created singleton holds the pool and the context. init must run before
 * playing, since both play methods return early while the context is null. release clears the
 * pool, context and instance, so the next getInstance builds a fresh, uninitialised player. The
 * sound ids are static and keep their last loaded values after release.
 */
package app.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.branebex.kuoquan.R;

import app.gift.LantaRenManager;

public class SoundPlayer {

    public static SoundPlayer instance;
    public SoundPool soundPool;
    public Context context;

    public static int tickSoundId; // 滴答声
    public static int likeSoundId;
    public static int joinRoomSoundId; //入场
    public static int applySoundId;
    public static int holdWheatSoundId; //上麦
    public static int embraceSoundId; //抱麦
    public static int messageSoundId;
    public static int goodsGotSoundId; //礼物接取

    public static SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        // At most four streams play at once; load is asynchronous, so a sound played right after
        // init may not be ready yet.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        tickSoundId = soundPool.load(this.context, R.raw.tick, 1);
        likeSoundId = soundPool.load(this.context, R.raw.like, 1);
        joinRoomSoundId = soundPool.load(this.context, R.raw.join_room, 1);
        applySoundId = soundPool.load(this.context, R.raw.apply, 1);
        holdWheatSoundId = soundPool.load(this.context, R.raw.hold_wheat, 1);
        embraceSoundId = soundPool.load(this.context, R.raw.embrace, 1);
        messageSoundId = soundPool.load(this.context, R.raw.message, 1);
        goodsGotSoundId = soundPool.load(this.context, R.raw.goods_got, 1);
    }

    public void release() {
        if (soundPool != null) {
            try {
                soundPool.release();
                soundPool = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        context = null;
        instance = null;
    }

    public void playSound(int audioid) {
        if (context == null) {
            return;
        }
        // While LantaRenManager reports being in a room, every sound except the room-entry one is
        // suppressed; playSoundForced skips this check.
        if (LantaRenManager.getInstance().isInRoom() && audioid != joinRoomSoundId) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int currVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);// 当前的媒体音量
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 最大音量
        // Volume is the media stream's fraction of its maximum; e.g. level 6 of 15 gives 0.4, and
        // the tick sound then plays at a quarter of that, 0.1.
        float volume = currVolume / (float)maxVolume;

        if (audioid == tickSoundId) {
            volume = volume / 4;
        }


        if (soundPool != null) {
            // Same volume for both channels, priority 1, no looping and normal playback rate.
            soundPool.play(audioid, volume, volume, 1, 0, 1f);

        }
    }

    public void playSoundForced(int soundId) {
        if (context == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int currVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);// 当前的媒体音量
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 最大音量
        float volume = currVolume / (float)maxVolume;

        if (soundId == tickSoundId) {
            volume = volume / 4;
        }


        if (soundPool != null) {
            soundPool.play(soundId, volume, volume, 1, 0, 1f);

        }
    }


}

package app.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one voice clip at a time: playing a new clip, or stop(), ends the clip before it, whose
 * listener then hears onComplete.
 */
public class AudioPlayer {

    public static final AudioPlayer INSTANCE = new AudioPlayer();

    public MediaPlayer mediaPlayer;
    public Uri currentUri;
    public PlaybackListener listener;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void play(Context context, Uri uri, PlaybackListener playbackListener) {
        stop();
        currentUri = uri;
        listener = playbackListener;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            player.setDataSource(context.getApplicationContext(), uri);
            player.setOnPreparedListener(mp -> {
                if (mp != mediaPlayer) {
                    return;
                }
                mp.start();
                if (listener != null) {
                    listener.onStart(uri);
                }
            });
            player.setOnCompletionListener(mp -> {
                if (mp == mediaPlayer) {
                    finish(false);
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                if (mp == mediaPlayer) {
                    finish(true);
                }
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            finish(true);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null;
    }

    /** Ends the clip that is playing, if any; its listener hears onComplete. */
    public void stop() {
        if (mediaPlayer != null) {
            finish(false);
        }
    }

    public final void finish(boolean error) {
        MediaPlayer player = mediaPlayer;
        PlaybackListener playbackListener = listener;
        Uri uri = currentUri;
        mediaPlayer = null;
        listener = null;
        currentUri = null;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            player.release();
        }
        if (playbackListener != null) {
            if (error) {
                playbackListener.onError(uri);
            } else {
                playbackListener.onComplete(uri);
            }
        }
    }
}

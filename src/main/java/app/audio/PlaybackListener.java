package app.audio;

import android.net.Uri;

/**
 * Hears one clip played by {@link AudioPlayer}: started, ended (also when stopped), or failed.
 */
public interface PlaybackListener {
    void onStart(Uri uri);

    void onComplete(Uri uri);

    void onError(Uri uri);
}

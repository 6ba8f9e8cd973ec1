package app.audio;

import android.net.Uri;

/**
 * Hears the hold-to-talk recording of {@link AudioRecorder}: the overlay is shown and hidden, the
 * recording starts, its volume changes, the finger enters the cancel zone, the last seconds count
 * down, the recording was too short, or it finished with a file and its length in seconds.
 */
public interface AudioRecordListener {
    void onShowPopup();

    void onRecordStart();

    /** volume runs from 0 (silence) to 40 (loudest). */
    void onVolumeChange(int volume);

    void onCancelZone();

    void onRemainTime(int second);

    void onTooShort();

    void onRecordFinish(Uri uri, int second);

    void onDismissPopup();

    void onRecordIdle();
}

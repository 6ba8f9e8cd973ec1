package app.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

/**
 * The shared hold-to-talk recorder. prepareRecording starts a recording into the output folder
 * and shows the overlay; pauseRecording puts it into the cancel zone (recording paused),
 * resumeRecording takes it back; stopRecording ends it, sending the file unless it was in the
 * cancel zone or shorter than a second; resetRecorder hides the overlay. The last ten seconds
 * before the maximum length count down, and the recording ends by itself at the maximum.
 */
public class AudioRecorder {

    public static final int MIN_SECONDS = 1;
    public static final int COUNTDOWN_SECONDS = 10;
    public static final long TICK_MS = 150L;

    public static AudioRecorder instance;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int maxDuration = 60;
    public String outputPath;
    public AudioRecordListener listener;

    public MediaRecorder mediaRecorder;
    public File outputFile;
    public long startTime;
    public boolean inCancelZone;
    private long pausedAt;

    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    public AudioRecorder(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AudioRecorder getInstance(Context context) {
        if (instance == null) {
            instance = new AudioRecorder(context);
        }
        return instance;
    }

    public void setMaxDuration(int seconds) {
        this.maxDuration = seconds;
    }

    public void setOutputPath(String folder) {
        this.outputPath = folder;
    }

    public void setRecordListener(AudioRecordListener listener) {
        this.listener = listener;
    }

    public boolean isRecording() {
        return mediaRecorder != null;
    }

    public void prepareRecording() {
        if (isRecording() || outputPath == null) {
            return;
        }
        if (listener != null) {
            listener.onShowPopup();
        }
        outputFile = new File(outputPath, "voice_" + System.currentTimeMillis() + ".aac");
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(16000);
            recorder.setAudioEncodingBitRate(32000);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            outputFile.delete();
            outputFile = null;
            resetRecorder();
            return;
        }
        mediaRecorder = recorder;
        startTime = SystemClock.elapsedRealtime();
        pausedAt = 0L;
        inCancelZone = false;
        if (listener != null) {
            listener.onRecordStart();
        }
        handler.postDelayed(ticker, TICK_MS);
    }

    /** The finger left the button: recording pauses, and releasing now cancels it. */
    public void pauseRecording() {
        if (!isRecording() || inCancelZone) {
            return;
        }
        inCancelZone = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mediaRecorder.pause();
            pausedAt = SystemClock.elapsedRealtime();
        }
        if (listener != null) {
            listener.onCancelZone();
        }
    }

    /** The finger came back onto the button: recording goes on. */
    public void resumeRecording() {
        if (!isRecording() || !inCancelZone) {
            return;
        }
        inCancelZone = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mediaRecorder.resume();
            startTime += SystemClock.elapsedRealtime() - pausedAt;
            pausedAt = 0L;
        }
        if (listener != null) {
            listener.onRecordStart();
        }
    }

    /** Ends the recording: sent when long enough and not cancelled, else the file is dropped. */
    public void stopRecording() {
        if (!isRecording()) {
            return;
        }
        handler.removeCallbacks(ticker);
        MediaRecorder recorder = mediaRecorder;
        mediaRecorder = null;
        int seconds = elapsedSeconds();
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop right after start has no data
            stopped = false;
        }
        recorder.release();
        File file = outputFile;
        outputFile = null;
        if (inCancelZone) {
            file.delete();
            return;
        }
        if (!stopped || seconds < MIN_SECONDS) {
            file.delete();
            if (listener != null) {
                listener.onTooShort();
            }
            return;
        }
        if (listener != null) {
            listener.onRecordFinish(Uri.fromFile(file), Math.min(seconds, maxDuration));
        }
    }

    /** Back to idle: any recording still going is cancelled and the overlay hidden. */
    public void resetRecorder() {
        if (isRecording()) {
            inCancelZone = true;
            stopRecording();
        }
        inCancelZone = false;
        if (listener != null) {
            listener.onDismissPopup();
            listener.onRecordIdle();
        }
    }

    public final int elapsedSeconds() {
        long now = pausedAt > 0L ? pausedAt : SystemClock.elapsedRealtime();
        return (int) ((now - startTime) / 1000L);
    }

    public final void onTick() {
        if (!isRecording()) {
            return;
        }
        int seconds = elapsedSeconds();
        if (seconds >= maxDuration) {
            stopRecording();
            resetRecorder();
            return;
        }
        if (!inCancelZone && listener != null) {
            int remain = maxDuration - seconds;
            if (remain <= COUNTDOWN_SECONDS) {
                listener.onRemainTime(remain);
            } else {
                int amplitude = mediaRecorder.getMaxAmplitude();
                listener.onVolumeChange(amplitude * 40 / 32767);
            }
        }
        handler.postDelayed(ticker, TICK_MS);
    }
}

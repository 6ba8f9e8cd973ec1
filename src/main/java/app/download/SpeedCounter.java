/*
 * Counts bytes under the instance lock and records the uptime of the first addBytes call as the
 * start time.
 */
package app.download;

import android.os.SystemClock;

public class SpeedCounter {

    public long totalBytes;

    public long sliceBytes;

    public long startUptime;

    public synchronized void addBytes(long bytes) {
        if (startUptime == 0) {
            startUptime = SystemClock.uptimeMillis();
        }
        sliceBytes += bytes;
        totalBytes += bytes;
    }
}

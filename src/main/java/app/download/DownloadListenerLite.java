/*
 * A shorter download callback with only start, connection, error and finish; DownloadManager keeps
 * one in its listener field.
 */
package app.download;

import app.info.DownloadInfo;
import app.result.ConnectInfo;
import app.result.DownloadError;

public interface DownloadListenerLite {

    void onStart(DownloadTask task, DownloadInfo info);

    void onConnected(DownloadTask task, DownloadInfo info,
                     ConnectInfo connectInfo);

    void onError(DownloadTask task, DownloadError error,
                 Exception cause);

    void onFinish(DownloadTask task);
}

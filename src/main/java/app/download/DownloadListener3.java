/*
 * A detailed callback contract for one download task. It covers the start, trial request headers,
 * response headers, connection, and the headers, progress and end of each block. It also covers
 * headers and progress for retries and a final finish or error. Every callback gets the task it is
 * about. Block callbacks also give a block index and retry callbacks a retry count, so one
 * listener can tell parallel blocks and repeated attempts apart.
 */
package app.download;

import app.info.DownloadInfo;
import app.result.ConnectInfo;
import app.result.DownloadError;

import java.util.List;
import java.util.Map;

public interface DownloadListener3 {

    void onStart(DownloadTask task, DownloadInfo info);

    void onTrialHeaders(DownloadTask task,
                        Map<String, List<String>> requestHeaders);

    void onResponseHeaders(DownloadTask task,
                           int responseCode,
                           Map<String, List<String>> responseHeaders);

    void onConnected(DownloadTask task,
                     DownloadInfo info,
                     ConnectInfo connectInfo);

    void onBlockHeaders(DownloadTask task,
                        int blockIndex,
                        int responseCode,
                        Map<String, List<String>> responseHeaders);

    void onBlockProgress(DownloadTask task, int blockIndex, long increaseLen);

    void onBlockEnd(DownloadTask task, int blockIndex, long contentLength);

    void onRetryHeaders(DownloadTask task, int retryCount,
                        Map<String, List<String>> responseHeaders);

    void onRetryProgress(DownloadTask task, int retryCount, long increaseLen);

    void onFinish(DownloadTask task);

    void onError(DownloadTask task,
                 DownloadError error,
                 Exception cause);
}

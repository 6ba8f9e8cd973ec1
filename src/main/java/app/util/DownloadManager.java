/*
 * Starts HTTP file downloads through the OkDownload library and returns their task ids. Each
 * single-URL entry point rejects an empty URL or one without an http or https prefix before any
 * task is built, then creates a single-connection DownloadTask. That task is either enqueued
 * directly or bound into a DownloadContext that is started in parallel. Wrapper methods resolve
 * the URL or pick a storage directory and file name, then delegate to those builders. Only
 * downloadToFile stores its task in currentTask, which cancel later stops and deletes.
 */
package app.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config2.ConfigUtils;

import com.liulishuo.okdownload.DownloadContext;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.branebex.kuoquan.base.application.App;

import java.io.File;
import java.util.List;

import okhttp3.OkHttpClient;

public class DownloadManager {
    /**
     * Passed to DownloadDispatcher in getInstance, capping how many OkDownload tasks run at the
     * same time.
     */
    public final static int MAX_PARALLEL_COUNT = 3;
    /**
     * Created lazily in getInstance; it is public, so it can also be read or replaced directly.
     */
    public static DownloadManager instance;
    /**
     * Set only by downloadToFile. A later downloadToFile call replaces it, so cancel reaches only
     * the most recent such task.
     */
    public DownloadTask currentTask;

    /**
     * The manager object is created once, but the OkDownload setup in the try block runs on every
     * call. It installs an OkHttp3 connection factory whose client retries failed connections. Any
     * exception there is swallowed, so the instance is returned whether or not setup succeeded.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        try {
            OkDownload.Builder builder = new OkDownload.Builder(App.appContext);
            DownloadOkHttp3Connection.Factory factory = new DownloadOkHttp3Connection.Factory();
            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true);
            factory.setBuilder(okBuilder);
            builder.connectionFactory(factory);
            OkDownload.setSingletonInstance(builder.build());
            DownloadDispatcher.setMaxParallelRunningCount(MAX_PARALLEL_COUNT);
        } catch (Exception e) {
            // 初始化失败时忽略
        }
        return instance;
    }

    /**
     * @param url 文件的url地址
     */
    public int download(String url, File parentFile, String fileName, DownloadListener listener) {
        // Delegates with an empty tag. Returns the task id, or 0 when the URL is rejected.
        return downloadInParallel(url, parentFile, fileName, "", listener);
    }

    /**
     * Enqueues a lone task at the given priority instead of going through a DownloadContext.
     * Returns 0 for an empty URL or one not starting with "http:" or "https:", otherwise the task
     * id.
     */
    public int downloadWithPriority(String url, File parentFile, String fileName, String tag, int priority, DownloadListener listener) {
        if (TextUtils.isEmpty(url))
            return 0;
        if (!url.startsWith("http:") && !url.startsWith("https:"))
            return 0;
        // parentFile is read only after the URL checks, so a null parentFile throws only for an
        // accepted URL.
        DownloadTask task = new DownloadTask.Builder(url, parentFile.getPath(), fileName)
                .setConnectionCount(1)
                .setPriority(priority)
                .build();
        task.setTag(tag);
        task.enqueue(listener);
        return task.getId();
    }

    /**
     * 单文件下载
     */
    public int downloadInParallel(String url, File parentFile, String fileName, String tag, DownloadListener listener) {
        if (TextUtils.isEmpty(url))
            return 0;
        if (!url.startsWith("http:") && !url.startsWith("https:"))
            return 0;
        // 创建一个进入队列的集合对象
        DownloadContext.Builder builder = new DownloadContext.QueueSet().setParentPathFile(parentFile)
                .setMinIntervalMillisCallbackProcess(200)
                .setPassIfAlreadyCompleted(true)
                .commit();
        DownloadTask task = new DownloadTask.Builder(url, parentFile.getPath(), fileName)
                .setConnectionCount(1)
                .build();
        task.setTag(tag);
        // bindSetTask adds the separately built task to the context under the set's defaults.
        builder.bindSetTask(task);
        Logger.log("downLoadUrl", url);
        DownloadContext queue = builder.build();
        // The id returned below exists as soon as the task is built, before the download actually
        // runs.
        queue.startOnParallel(listener);
        return task.getId();
    }


    /**
     * 文件下载自定义标签
     */
    public final int downloadWithTag(String url, String dir, String fileName, Object tag, int priority, DownloadListener listener) {
        // Uses isValidUrl, which requires "://" after the scheme; the other builders test only the
        // "http:" or "https:" prefix.
        if (!isValidUrl(url))
            return 0;
        DownloadTask task = new DownloadTask.Builder(url, dir, fileName)
                .setConnectionCount(1)
                .setPriority(priority)
                .build();
        task.setTag(tag);
        task.enqueue(listener);
        return task.getId();
    }

    /**
     * 批量下载 直接下载tasks
     */
    public void downloadAll(List<DownloadTask> tasks, DownloadListener listener) {
        // The tasks are used as given, with no URL check. Only the 200 ms callback interval comes
        // from the set.
        DownloadContext.Builder builder = new DownloadContext.QueueSet()
                .setMinIntervalMillisCallbackProcess(200)
                .commit();
        for (DownloadTask task : tasks) {
            builder.bindSetTask(task);
        }
        DownloadContext queue = builder.build();
        queue.startOnParallel(listener);
    }

    /**
     * 取消当前任务并删除其文件
     */
    public void cancel() {
        // Does nothing until downloadToFile has set a task.
        if (currentTask != null) {
            currentTask.cancel();
            // The null check skips deletion when the task reports no file.
            if (currentTask.getFile() != null) {
                FileUtils.deleteRecursively(currentTask.getFile());
            }
        }
    }

    /**
     * Sets currentTask before enqueueing so that cancel can reach it. A rejected URL returns early
     * and leaves the previous currentTask in place.
     */
    public void downloadToFile(String url, File file, String filename, boolean passIfAlreadyCompleted, DownloadListener listener) {
        if (TextUtils.isEmpty(url))
            return;
        if (!url.startsWith("http:") && !url.startsWith("https:"))
            return;
        currentTask = new DownloadTask.Builder(url, file)
                .setConnectionCount(1)
                .setFilename(filename)
                .setMinIntervalMillisCallbackProcess(200)
                .setPassIfAlreadyCompleted(passIfAlreadyCompleted)
                .build();
        currentTask.enqueue(listener);
    }

    /**
     * The file name comes from the URL path via UriUtil. completed is passed through as
     * passIfAlreadyCompleted.
     */
    public final void downloadAutoName(String url, File file, boolean completed, DownloadListener listener) {
        String filename = UriUtil.getFileNameFromPath(url);
        downloadToFile(url, file, filename, completed, listener);
    }

    public int downloadToDefaultDir(String url, DownloadListener listener) {
        String filename = UriUtil.getFileNameFromPath(url);
        // Saves into the level directory with an empty tag and priority 100, after isValidUrl
        // accepts the URL.
        return downloadWithTag(url, StoragePaths.getLevelDir(), filename, "", 100, listener);
    }

    public int downloadResolved(String url, DownloadListener listener) {
        // The URL is expanded by ConfigUtils before downloading, but the file name below is taken
        // from the unexpanded url argument.
        String resolvedUrl = ConfigUtils.toFullImageUrl(url);
        String filename = UriUtil.getFileNameFromPath(url);
        return downloadWithTag(resolvedUrl, StoragePaths.getGoodsDir(), filename, "", 100, listener);
    }

    public int downloadToDirWithPriority(String url, String dir, int priority, DownloadListener listener) {
        // The dir argument becomes the file name, so the file is written directly into the goods
        // directory under that name.
        return downloadWithPriority(ConfigUtils.toFullImageUrl(url), new File(StoragePaths.getGoodsDir()), dir, "", priority, listener);
    }

    public int downloadToDir(String url, String dir, DownloadListener listener) {
        // As above, dir names the file inside the goods directory; the download runs through a
        // one-task DownloadContext.
        return downloadInParallel(ConfigUtils.toFullImageUrl(url), new File(StoragePaths.getGoodsDir()), dir, "", listener);
    }

    public final boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * 下载一个地址url的文件到本地一个路径dir
     *
     * @param url      地址
     * @param dir      本地路径
     * @param listener 监听
     */
    public void downloadToPath(String url, String dir, boolean completed, DownloadListener listener) {
        // dir is wrapped as a File and used as the parent directory; the file name still comes
        // from the URL.
        downloadAutoName(url, new File(dir), completed, listener);
    }

    /**
     * 下载一个地址url的文件到默认路径
     *
     * @param url      地址
     * @param listener 监听
     */
    public void downloadWithCallback(String url, DownloadCallback listener) {
        // false means a file that already completed is downloaded again. DownloadCallback is a
        // DownloadListener through DownloadListener2, so it can be passed on directly.
        downloadToPath(url, StoragePaths.getDownloadDir(), false, listener);
    }

    /**
     * Reduces OkDownload's listener to three hooks: onStart from taskStart, then onComplete or
     * onError from taskEnd. Any other end cause, such as cancellation, reaches no hook.
     */
    public static abstract class DownloadCallback extends DownloadListener2 {
        @Override
        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
            switch (cause) {
                case ERROR:
                    onError(realCause);
                    break;
                case COMPLETED:
                    // Passes the file and file name as the task reports them when it ends.
                    onComplete(task.getFile(), task.getFilename());
                    break;
                default:
                    break;
            }
        }

        @Override
        public void taskStart(@NonNull DownloadTask task) {
            onStart();
        }


        public abstract void onError(Throwable realCause);

        /**
         * Optional hook; it does nothing unless overridden.
         */
        public void onStart() {
        }

        public abstract void onComplete(File file, String filename);
    }
}

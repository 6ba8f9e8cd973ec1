/*
 * Reports every given download task as ended by cancellation, calling each task's own listener
 * with CANCELED and no exception. It does not itself stop the transfers.
 */
package app.task;

import java.util.Collection;

import com.liulishuo.okdownload.DownloadTask;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;

public class CancelAllRunnable implements Runnable {
    public final Collection<DownloadTask> items;

    public CancelAllRunnable(DownloadDispatcher dispatcher, Collection<DownloadTask> tasks) {
        this.items = tasks;
    }

    @Override
    public void run() {
        for (final DownloadTask task : items) {
            task.getListener().taskEnd(task, EndCause.CANCELED, null);
        }
    }
}

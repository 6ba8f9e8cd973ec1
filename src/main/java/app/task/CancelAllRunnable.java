package app.task;

import java.util.Collection;

import app.download.d_2;

import ur.a_2;

public class CancelAllRunnable implements Runnable {
    public final Collection<d_2> items;

    /**
     * The dispatcher argument is not stored.
     */
    public CancelAllRunnable(bs.c_2 dispatcher, Collection<d_2> tasks) {
        this.items = tasks;
    }

    @Override
    public void run() {
        // Each task is passed with CANCELED and null, in the collection's order.
        for (final d_2 task : items) {
            task.q.a(task, a_2.CANCELED, null);
        }
    }
}

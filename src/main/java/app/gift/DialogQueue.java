/*
 * Shows dialogs one at a time through one shared instance. Queued dialogs wait in a list, and each
 * dialog's dismiss listener triggers showing the next one. An index of -1 shows a dialog at once,
 * outside the queue.
 */
package app.gift;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class DialogQueue {

    private List<Dialog> queue = new ArrayList<>();
    /**
     * True while a queued dialog is on screen. Only the dismissal of a queued dialog clears it.
     */
    private boolean showing;

    private static final DialogQueue instance = new DialogQueue();

    public static DialogQueue getInstance() {
        return instance;
    }

    public void enqueueDialog(Dialog dialog) {
        enqueueDialog(dialog, 9999);
    }

    public void enqueueDialog(Dialog dialog, int index) {
        // With -1 the dialog skips the queue, so its dismissal must leave the flag alone; a queued
        // dialog may still be showing. Any other index below the size inserts there, and a larger
        // one appends. For example, 9999 appends to a queue of 3.
        final boolean queued = index != -1;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (queued) {
                    showing = false;
                }
                showNext();
            }
        });
        if (index == -1) {
            dialog.show();
        } else {
            if (index < queue.size()) {
                queue.add(index, dialog);
            } else {
                queue.add(dialog);
            }
        }
        showNext();
    }

    public void reset() {
        queue.clear();
        showing = false;
    }

    /**
     * Does nothing while a dialog is showing or the queue is empty. Otherwise it takes the head
     * off the queue before showing it.
     */
    private void showNext() {
        if (showing) {
            return;
        }

        if (queue.size() == 0) {
            return;
        }

        Dialog first = queue.remove(0);
        first.show();
        showing = true;
    }
}

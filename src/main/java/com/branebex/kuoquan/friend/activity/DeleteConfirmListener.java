/*
 * Runs when the user confirms the delete dialog opened by ActionMenuListener. It passes that
 * listener's bean to the presenter's onItemClick and shows the shared loading dialog.
 */
package com.branebex.kuoquan.friend.activity;

import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;

public class DeleteConfirmListener implements ListDialog.OnItemSelectListener {
    public final ActionMenuListener listener;

    public DeleteConfirmListener(ActionMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(ListDialog.ListItem actionItem, int position) {
        listener.activity.presenter.onItemClick(listener.bean);
        // The result arrives at showExBeanDetail or showComplexStatus, and both dismiss the dialog.
        LoadingDialog.getInstance(listener.activity).show();
    }

    /**
     * Cancelling the confirmation sends nothing to the presenter and shows no loading dialog.
     */
    @Override
    public void onCancel() {

    }
}

/*
 * Once the confirm dialog is accepted, passes the owning ExOptionListener's entry to the
 * presenter's onItemClick and shows the loading dialog; cancelling does nothing.
 */
package com.branebex.kuoquan.friend.activity;

import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;

public class DeleteConfirmCallback implements ListDialog.OnItemSelectListener {

    public final ExOptionListener optionListener;

    public DeleteConfirmCallback(final ExOptionListener whose) {
        optionListener = whose;
    }

    @Override
    public void onItemSelected(ListDialog.ListItem item, int position) {
        optionListener.activity.presenter.onItemClick(optionListener.bean);
        LoadingDialog.getInstance(optionListener.activity).show();
    }

    @Override
    public void onCancel() {}
}

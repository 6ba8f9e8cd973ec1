/*
 * On confirm, asks the ExListActivity presenter to delete the bean held by the wrapped
 * OptionClickListener, then shows the loading dialog that the delete callbacks dismiss.
 */
package com.telvavan.yindui.friend.activity;

import dialog.LoadingDialog;
import dialog.PopupMenu;

public class DeleteConfirmListener implements PopupMenu.Listener {
    public final OptionClickListener listener;

    public DeleteConfirmListener(final OptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(PopupMenu.Item option, int position) {
        // The delete request goes out before the dialog is shown, so the request does not wait on
        // the dialog.
        listener.activity.presenter.delete(listener.bean);

        LoadingDialog.get(listener.activity).show();
    }

    @Override
    public void onCancel() {
    }
}

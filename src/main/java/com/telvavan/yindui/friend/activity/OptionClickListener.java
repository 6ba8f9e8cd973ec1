/*
 * Handles the choice made in the popup that ExListActivity builds for one ex. Reconcile opens a
 * ReasonDialog answered by ReasonCallback, and erase opens a confirm dialog answered by
 * DeleteConfirmListener. Both receive this listener, so they reach the same activity and bean.
 */
package com.telvavan.yindui.friend.activity;

import com.telvavan.yindui.R;
import com.telvavan.yindui.bussinessModel.bean.ExBean;

import input.ReasonDialog;

import dialog.PopupMenu;

import utils.ResUtil;

public class OptionClickListener implements PopupMenu.Listener {
    public final ExBean bean;
    public final ExListActivity activity;

    public OptionClickListener(final ExListActivity activity, final ExBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onSelected(PopupMenu.Item option, int position) {
        // The ids match the ones showOptions gave the items; any other id does nothing.
        final long id = option.id;

        if (id == 111) {

            final ReasonDialog reasonDialog = new ReasonDialog(activity);

            reasonDialog.setCallback(new ReasonCallback(this));

            // The dialog is shown against the activity's recycler view.
            reasonDialog.show(activity.binding.recyclerView);

        } else if (id == 222) {

            ResUtil.showConfirm(activity, activity.getString(R.string.text_ex_del_confirm), activity.getString(R.string.text_ex_del_confirm_btn), new DeleteConfirmListener(this));

        }

    }

    @Override
    public void onCancel() {
    }
}

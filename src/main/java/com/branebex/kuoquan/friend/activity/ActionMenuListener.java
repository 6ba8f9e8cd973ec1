package com.branebex.kuoquan.friend.activity;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.bussinessModel.bean.ExBean;

import panel.ComplexPanel;

import dialog.ActionSheetDialog;

import utils.ResourceUtils;

/**
 * Handles the action sheet for one entry. Id 111 opens a ComplexPanel for the bean's user, and id
 * 222 asks for confirmation before deleting. Other ids do nothing.
 */
public class ActionMenuListener implements ActionSheetDialog.ActionListener {
    public final ExListActivity activity;
    public final ExBean bean;

    public ActionMenuListener(ExListActivity activity, ExBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onItemClick(ActionSheetDialog.ActionItem actionItem, int position) {
        if (actionItem.id == 111L) {
            ComplexPanel panel = new ComplexPanel(activity);
            // The panel takes the user id as a string.
            panel.setup(bean.getUserInfo().getUserId() + "", new ComplexSubmitListener(this) );
            panel.show(activity.binding.recyclerView);
        } else if (actionItem.id == 222L) {
            ResourceUtils.showConfirmDialog(activity, activity.getString(R.string.text_ex_del_confirm),
                    activity.getString(R.string.text_ex_del_confirm_btn), new DeleteConfirmListener(this));
        }
    }

    @Override
    public void onCancel() {

    }
}

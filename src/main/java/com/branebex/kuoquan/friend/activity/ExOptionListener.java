/*
 * Handles the option dialog for one ex entry and holds the activity and bean that its two
 * callbacks reach through it. Value 111 opens ComplexSubmitPopup with the draft restored for the
 * entry's user id and sends through ComplexSubmitCallback. Value 222 asks for confirmation with
 * DeleteConfirmCallback, and other values do nothing.
 */
package com.branebex.kuoquan.friend.activity;

import app.dialog2.ListDialog;
import app.gift.panel.ComplexSubmitPopup;
import app.util.AppUtils;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.bussinessModel.bean.ExBean;

public class ExOptionListener implements ListDialog.OnItemSelectListener {

    public final ExListActivity activity;
    public final ExBean bean;

    public ExOptionListener(ExListActivity act, final ExBean e) {
        activity = act; bean = e;
    }

    @Override
    public void onItemSelected(ListDialog.ListItem item, int position) {
        if (item.value == 111) {
            ComplexSubmitPopup popup = new ComplexSubmitPopup(activity);
            popup.restoreDraft(bean.getUserInfo().getUserId() + "", new ComplexSubmitCallback(this));
            popup.showAt(activity.binding.recyclerView);
        } else if (item.value == 222) {
            AppUtils.showItemDialog(activity, activity.getString(R.string.text_ex_del_confirm),
                    activity.getString(R.string.text_ex_del_confirm_btn), new DeleteConfirmCallback(this));
        }
    }

    @Override
    public void onCancel() {
    }
}

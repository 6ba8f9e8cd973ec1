/*
 * Reacts to a choice in the action list for one ExBean in ExListActivity. The item with value 111
 * opens a ComplexSubmitPopup, and the item with value 222 asks for delete confirmation. It passes
 * itself to both follow-up listeners, so they reach the same activity and bean.
 */
package com.branebex.kuoquan.friend.activity;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.bussinessModel.bean.ExBean;

import app.gift.panel.ComplexSubmitPopup;

import app.dialog2.ListDialog;

import app.util.AppUtils;

public class ActionMenuListener implements ListDialog.OnItemSelectListener {
    public final ExListActivity activity;
    public final ExBean bean;

    public ActionMenuListener(ExListActivity activity, ExBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onItemSelected(ListDialog.ListItem actionItem, int position) {
        // Items with any other value fall through and do nothing.
        if (actionItem.value == 111L) {
            ComplexSubmitPopup panel = new ComplexSubmitPopup(activity);
            // Appending "" turns the user id into the string key for the saved draft.
            panel.restoreDraft(bean.getUserInfo().getUserId() + "", new ComplexSubmitListener(this) );
            // The popup is anchored to the activity's recycler view.
            panel.showAt(activity.binding.recyclerView);
        } else if (actionItem.value == 222L) {
            AppUtils.showItemDialog(activity, activity.getString(R.string.text_ex_del_confirm),
                    activity.getString(R.string.text_ex_del_confirm_btn), new DeleteConfirmListener(this));
        }
    }

    /**
     * Closing the list without a choice has no effect.
     */
    @Override
    public void onCancel() {

    }
}

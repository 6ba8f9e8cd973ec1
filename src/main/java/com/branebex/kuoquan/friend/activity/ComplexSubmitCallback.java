/*
 * Forwards a send from the submit popup to the list screen's presenter via onItemSelected, along
 * with the entry held by the owning ExOptionListener. It shows the loading dialog before
 * forwarding, and the activity's view callbacks dismiss it.
 */
package com.branebex.kuoquan.friend.activity;

import android.widget.PopupWindow;

import app.dialog2.LoadingDialog;
import app.gift.panel.ComplexSubmitPopup;

import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;

import java.util.List;

public class ComplexSubmitCallback implements ComplexSubmitPopup.SendListener {

    public final ExOptionListener optionListener;

    public ComplexSubmitCallback(final ExOptionListener whose) {
        optionListener = whose;
    }

    @Override
    public void onSend(PopupWindow window, String index, List<ComplexSubmitBean> itemList, int count) {
        LoadingDialog.getInstance(optionListener.activity).show();
        optionListener.activity.presenter.onItemSelected(window,
                optionListener.bean, index, itemList, count);
    }

}

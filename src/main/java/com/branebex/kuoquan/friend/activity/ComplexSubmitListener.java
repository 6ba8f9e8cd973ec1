/*
 * Takes the content sent from ComplexSubmitPopup and shows a loading dialog. It then hands the
 * window, text, checked items and day count to the activity's presenter, along with the bean held
 * by the ActionMenuListener.
 */
package com.branebex.kuoquan.friend.activity;

import android.widget.PopupWindow;

import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;

import app.gift.panel.ComplexSubmitPopup;

import app.dialog2.LoadingDialog;

import java.util.List;

public class ComplexSubmitListener implements ComplexSubmitPopup.SendListener {
    public final ActionMenuListener listener;

    public ComplexSubmitListener(ActionMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSend(PopupWindow window, String content, List<ComplexSubmitBean> checkedBeanList, int extendDay) {
       // showExBean and showComplexProgress dismiss this dialog.
       LoadingDialog.getInstance(listener.activity).show();
        // This method does not dismiss the popup; the window goes to the presenter unchanged.
        listener.activity.presenter.onItemSelected( window, listener.bean, content, checkedBeanList, extendDay);
    }
}

/*
 * Forwards a send from the submit popup to the presenter of the fragment held by the menu
 * callback, passing that callback's bean with the popup's content, list and count. The loading
 * dialog is shown before the request, and the fragment's view callbacks dismiss it.
 */
package app.accompany;

import android.widget.PopupWindow;

import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;

import app.dialog2.LoadingDialog;
import app.gift.panel.ComplexSubmitPopup;

import java.util.List;

public class ComplexSubmitCallback implements ComplexSubmitPopup.SendListener {
    public final FriendMenuCallback menuCallback;

    public ComplexSubmitCallback(FriendMenuCallback menuCallback) {
        this.menuCallback = menuCallback;
    }

    @Override
    public void onSend(PopupWindow popup, String content, List<ComplexSubmitBean> animatorList, int count) {
        LoadingDialog.getInstance(menuCallback.fragment.getActivity()).show();
        menuCallback.fragment.presenter.onItemSelected(popup, menuCallback.bean, content, animatorList, count);
    }
}

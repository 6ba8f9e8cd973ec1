/*
 * Confirm step for erasing one entry: choosing the item passes the menu callback's bean to the
 * fragment presenter's onItemClick and then shows the loading dialog, which the fragment dismisses
 * when a result arrives; cancelling does nothing.
 */
package app.accompany;

import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;

public class DeleteConfirmCallback implements ListDialog.OnItemSelectListener {
    public final FriendMenuCallback menuCallback;

    public DeleteConfirmCallback(FriendMenuCallback menuCallback) {
        this.menuCallback = menuCallback;
    }

    @Override
    public void onItemSelected(ListDialog.ListItem listItem, int position) {
        menuCallback.fragment.presenter.onItemClick(menuCallback.bean);
        LoadingDialog.getInstance(menuCallback.fragment.getActivity()).show();
    }

    @Override
    public void onCancel() {
        // 不做处理
    }
}

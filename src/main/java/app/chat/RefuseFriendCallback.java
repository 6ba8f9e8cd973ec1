package app.chat;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;

import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;
import app.util.ToastHelper;

public class RefuseFriendCallback implements ListDialog.OnItemSelectListener {
    private final RefuseFriendClickListener clickListener;

    @Override
    public void onCancel() {
    }

    @Override
    public void onItemSelected(ListDialog.ListItem item, int position) {
        FriendInfoBean friendInfo = ChatFragment.getFriendInfo(clickListener.holder.fragment);
        // If the friend state is already 4, only a toast is shown and no refusal is sent.
        if (friendInfo.getFriendState() == 4) {
            ToastHelper.showShortResource(R.string.you_already_select);
            return;
        }
        // The dialog is shown before the refusal request, and the bean is stored as pending right
        // after the request is issued.
        LoadingDialog.getInstance(clickListener.holder.fragment.getActivity()).show();
        ChatFragment.getFriendPresenter(clickListener.holder.fragment).onSignatureSaved(ChatFragment.getFriendId(clickListener.holder.fragment));
        ChatFragment.setPendingMessage(clickListener.holder.fragment, clickListener.bean);
    }

    RefuseFriendCallback(RefuseFriendClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

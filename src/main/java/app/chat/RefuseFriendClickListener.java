package app.chat;

import android.view.View;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;

import app.util.AppUtils;

import io.reactivex.functions.Consumer;

public class RefuseFriendClickListener implements Consumer<View> {
    final ChatFragment.ReceivedViewHolder holder;
    final CustomChatHistoryBean bean;

    RefuseFriendClickListener(ChatFragment.ReceivedViewHolder holder, CustomChatHistoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void accept(View view) throws Exception {
        // This only opens the confirmation list; the refusal is sent by RefuseFriendCallback once
        // an item is selected.
        AppUtils.showItemDialog(holder.fragment.getActivity(), holder.fragment.getString(R.string.refuse_depth_friend_confirm),
                holder.fragment.getString(R.string.text_confirm), new RefuseFriendCallback(this));
    }
}

/*
 * Binds activity_user_detail_new, a FrameLayout root holding a toolbar, a status bar view, a
 * refresh layout, a RecyclerView, gift panel and gift show views, an input field, several texts,
 * and a whoSee row with an avatar and counts. bind resolves fourteen children by id in a fixed
 * order and stops at the first one missing. One of them, fl_user_ban_desc, is handed to
 * IncludeBanViewBinding.bind, so its inner views come as a nested binding. inflate creates the
 * tree and delegates to bind, and every field is final once the constructor runs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.view.MySmartRefreshLayout;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.gift.view.GiftPanelView;
import com.branebex.kuoquan.gift.view.GiftShowView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserDetailBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final GiftPanelView giftPanel;

    /**
     * This field is not a view but a nested binding over the fl_user_ban_desc view; its own child
     * lookups belong to IncludeBanViewBinding.
     */
    @NonNull
    public final IncludeBanViewBinding userBanDesc;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final GiftShowView giftShow;

    @NonNull
    public final TextView friendStateText;

    @NonNull
    public final TextView sendGiftText;

    @NonNull
    public final OvalImageView whoSeeAvatar;

    @NonNull
    public final TextView whoSeeNewAddText;

    @NonNull
    public final TextView whoSeeNumText;

    @NonNull
    public final LinearLayout whoSeeLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MySmartRefreshLayout refreshLayout;

    /**
     * Typed as a plain View, so any view class under view_top_status_bar is accepted without a
     * cast.
     */
    @NonNull
    public final View statusBarView;

    @NonNull
    public final BaseToolBar toolbar;

    /**
     * Parameters follow bind's lookup order (gift panel, ban binding, gift show, input, and on
     * through the status bar), not the field order. Several parameters share the TextView type, so
     * swapping them still compiles.
     */
    public UserDetailBinding(
            @NonNull FrameLayout rootView,
            @NonNull GiftPanelView giftPanel,
            @NonNull IncludeBanViewBinding userBanDesc,
            @NonNull GiftShowView giftShow,
            @NonNull EditText inputText,
            @NonNull OvalImageView whoSeeAvatar,
            @NonNull LinearLayout whoSeeLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull MySmartRefreshLayout refreshLayout,
            @NonNull BaseToolBar toolbar,
            @NonNull TextView friendStateText,
            @NonNull TextView sendGiftText,
            @NonNull TextView whoSeeNewAddText,
            @NonNull TextView whoSeeNumText,
            @NonNull View statusBarView) {
        this.rootView = rootView;
        this.giftPanel = giftPanel;
        this.userBanDesc = userBanDesc;
        this.inputText = inputText;
        this.giftShow = giftShow;
        this.friendStateText = friendStateText;
        this.sendGiftText = sendGiftText;
        this.whoSeeAvatar = whoSeeAvatar;
        this.whoSeeNewAddText = whoSeeNewAddText;
        this.whoSeeNumText = whoSeeNumText;
        this.whoSeeLayout = whoSeeLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusBarView = statusBarView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by addView rather than by the inflater, so bind receives the
        // inflated FrameLayout, not parent. A true value needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_detail_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDetailBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        missingId: {
            id = R.id.fl_gift_panel;
            GiftPanelView giftPanel = (GiftPanelView) ViewBindings.findChildViewById(rootView, id);
            if (giftPanel == null) {
                break missingId;
            }

            id = R.id.fl_user_ban_desc;
            // Fetched as a plain View because it is bound as a nested layout and not cast to a
            // widget class.
            View flUserBanDesc = ViewBindings.findChildViewById(rootView, id);
            if (flUserBanDesc == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always receives a real view. Any
            // exception thrown inside it propagates from that call, not from the message below,
            // and the remaining lookups are not reached.
            IncludeBanViewBinding userBanDesc = IncludeBanViewBinding.bind(flUserBanDesc);

            id = R.id.gif_show_view;
            GiftShowView giftShow = (GiftShowView) ViewBindings.findChildViewById(rootView, id);
            if (giftShow == null) {
                break missingId;
            }

            id = R.id.id_et;
            EditText inputText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.iv_who_see_pic;
            OvalImageView whoSeeAvatar = (OvalImageView) ViewBindings.findChildViewById(rootView, id);
            if (whoSeeAvatar == null) {
                break missingId;
            }

            id = R.id.ll_who_see_me;
            LinearLayout whoSeeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (whoSeeLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // Cast to MySmartRefreshLayout, so a differently typed view with this id throws
            // ClassCastException instead of the missing-view message.
            MySmartRefreshLayout refreshLayout = (MySmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_friend_state;
            TextView friendStateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (friendStateText == null) {
                break missingId;
            }

            id = R.id.tv_send_gift;
            TextView sendGiftText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sendGiftText == null) {
                break missingId;
            }

            id = R.id.tv_who_see_new_add;
            TextView whoSeeNewAddText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (whoSeeNewAddText == null) {
                break missingId;
            }

            id = R.id.tv_who_see_num;
            TextView whoSeeNumText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (whoSeeNumText == null) {
                break missingId;
            }

            id = R.id.view_top_status_bar;
            // This is the last lookup; reaching the constructor means all fourteen ids were found
            // under rootView.
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new UserDetailBinding((FrameLayout) rootView, giftPanel, userBanDesc, giftShow,
                    inputText, whoSeeAvatar, whoSeeLayout, recyclerView, refreshLayout, toolbar,
                    friendStateText, sendGiftText, whoSeeNewAddText, whoSeeNumText,
                    statusBarView);
        }
        // id holds the first missing view, for example a name ending in id/tv_send_gift when every
        // earlier lookup succeeded but that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

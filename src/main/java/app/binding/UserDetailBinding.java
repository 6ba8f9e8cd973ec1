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

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Typed view references for activity_user_detail_new. The ban area is held as a nested
 * IncludeBanViewBinding rather than a plain view.
 */
public final class UserDetailBinding implements c_2 {
    @o0_2
    public final FrameLayout rootView;

    @o0_2
    public final GiftPanelView giftPanel;

    @o0_2
    public final IncludeBanViewBinding userBanDesc;

    @o0_2
    public final EditText inputText;

    @o0_2
    public final GiftShowView giftShow;

    @o0_2
    public final TextView friendStateText;

    @o0_2
    public final TextView sendGiftText;

    @o0_2
    public final OvalImageView whoSeeAvatar;

    @o0_2
    public final TextView whoSeeNewAddText;

    @o0_2
    public final TextView whoSeeNumText;

    @o0_2
    public final LinearLayout whoSeeLayout;

    @o0_2
    public final RecyclerView recyclerView;

    @o0_2
    public final MySmartRefreshLayout refreshLayout;

    @o0_2
    public final View statusBarView;

    @o0_2
    public final BaseToolBar toolbar;

    /**
     * Parameter order differs from field order, and several parameters share a type. A call that
     * follows field order can still compile with views swapped.
     */
    public UserDetailBinding(
            @o0_2 FrameLayout rootView,
            @o0_2 GiftPanelView giftPanel,
            @o0_2 IncludeBanViewBinding userBanDesc,
            @o0_2 GiftShowView giftShow,
            @o0_2 EditText inputText,
            @o0_2 OvalImageView whoSeeAvatar,
            @o0_2 LinearLayout whoSeeLayout,
            @o0_2 RecyclerView recyclerView,
            @o0_2 MySmartRefreshLayout refreshLayout,
            @o0_2 BaseToolBar toolbar,
            @o0_2 TextView friendStateText,
            @o0_2 TextView sendGiftText,
            @o0_2 TextView whoSeeNewAddText,
            @o0_2 TextView whoSeeNumText,
            @o0_2 View statusBarView) {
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
    @o0_2
    public FrameLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static UserDetailBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static UserDetailBinding inflate(
            @o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. With attachToParent true it must be non-null.
        View root = inflater.inflate(R.layout.activity_user_detail_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static UserDetailBinding bind(@o0_2 View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        // Fourteen lookups run in a fixed order, and the first null ends the block. A layout
        // missing several views reports only the earliest one in this order.
        missingId: {
            id = R.id.fl_gift_panel;
            GiftPanelView giftPanel = (GiftPanelView) d_2.a(rootView, id);
            if (giftPanel == null) {
                break missingId;
            }

            id = R.id.fl_user_ban_desc;
            // Fetched uncast as a View, since it is only handed to the nested binding below.
            View flUserBanDesc = d_2.a(rootView, id);
            if (flUserBanDesc == null) {
                break missingId;
            }
            // Nothing here catches exceptions from the nested bind. They leave this method
            // directly rather than through the id report below.
            IncludeBanViewBinding userBanDesc = IncludeBanViewBinding.bind(flUserBanDesc);

            id = R.id.gif_show_view;
            GiftShowView giftShow = (GiftShowView) d_2.a(rootView, id);
            if (giftShow == null) {
                break missingId;
            }

            id = R.id.id_et;
            EditText inputText = (EditText) d_2.a(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.iv_who_see_pic;
            OvalImageView whoSeeAvatar = (OvalImageView) d_2.a(rootView, id);
            if (whoSeeAvatar == null) {
                break missingId;
            }

            id = R.id.ll_who_see_me;
            LinearLayout whoSeeLayout = (LinearLayout) d_2.a(rootView, id);
            if (whoSeeLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) d_2.a(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            MySmartRefreshLayout refreshLayout = (MySmartRefreshLayout) d_2.a(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) d_2.a(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_friend_state;
            TextView friendStateText = (TextView) d_2.a(rootView, id);
            if (friendStateText == null) {
                break missingId;
            }

            id = R.id.tv_send_gift;
            TextView sendGiftText = (TextView) d_2.a(rootView, id);
            if (sendGiftText == null) {
                break missingId;
            }

            id = R.id.tv_who_see_new_add;
            TextView whoSeeNewAddText = (TextView) d_2.a(rootView, id);
            if (whoSeeNewAddText == null) {
                break missingId;
            }

            id = R.id.tv_who_see_num;
            TextView whoSeeNumText = (TextView) d_2.a(rootView, id);
            if (whoSeeNumText == null) {
                break missingId;
            }

            id = R.id.view_top_status_bar;
            // Kept as a plain View with no cast, so any view type under this id is accepted.
            View statusBarView = d_2.a(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            // Arguments follow the constructor order, not the field list. Keep the two aligned
            // when adding a view.
            return new UserDetailBinding((FrameLayout) rootView, giftPanel, userBanDesc, giftShow,
                    inputText, whoSeeAvatar, whoSeeLayout, recyclerView, refreshLayout, toolbar,
                    friendStateText, sendGiftText, whoSeeNewAddText, whoSeeNumText,
                    statusBarView);
        }
        // id names the lookup that returned null. If that id has no resource entry,
        // getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

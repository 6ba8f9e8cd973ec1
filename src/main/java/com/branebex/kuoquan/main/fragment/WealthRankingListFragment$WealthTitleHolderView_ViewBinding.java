/*
 * Wires the header holder of each ranking page to sixteen views of its layout, and unwires them on
 * unbind. The constructor finds the toolbar, tab strip, picture, online badge, name, score,
 * background and marker views by id within the header's root view. It checks each view's type
 * against its field. unbind is one-shot: it clears the stored holder first, throws on any later
 * call, and then nulls each view field.
 */
package com.branebex.kuoquan.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.common.views.tabLayout.CustomTabLayout;
import com.branebex.kuoquan.userCenter.view.UserNameView;
import com.branebex.kuoquan.R;

public class WealthRankingListFragment$WealthTitleHolderView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind. A null value marks the bindings as
     * already cleared.
     */
    public WealthRankingListFragment.WealthTitleHolderView target;

    @UiThread
    public WealthRankingListFragment$WealthTitleHolderView_ViewBinding(WealthRankingListFragment.WealthTitleHolderView target, View source) {
        this.target = target;

        // Lookups run in field order. The first id missing from the header layout aborts
        // construction with an exception, leaving the remaining fields unset.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BaseToolBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CustomTabLayout.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", NiceImageView.class);
        target.ivOnlineAnim = Utils.findRequiredViewAsType(source, R.id.iv_online_anim, "field 'ivOnlineAnim'", LottieAnimationView.class);
        target.flOnlineState = Utils.findRequiredViewAsType(source, R.id.fl_online_state, "field 'flOnlineState'", FrameLayout.class);
        target.flPic = Utils.findRequiredViewAsType(source, R.id.fl_pic, "field 'flPic'", FrameLayout.class);
        target.tvWealthTop = Utils.findRequiredViewAsType(source, R.id.tv_wealth_top, "field 'tvWealthTop'", TextView.class);
        target.idTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'idTvName'", UserNameView.class);
        target.ivIconChare = Utils.findRequiredViewAsType(source, R.id.iv_icon_chare, "field 'ivIconChare'", ImageView.class);
        target.tvIdWealth = Utils.findRequiredViewAsType(source, R.id.tv_id_wealth, "field 'tvIdWealth'", FontTextView.class);
        target.llWealthRight = Utils.findRequiredViewAsType(source, R.id.ll_wealth_right, "field 'llWealthRight'", LinearLayout.class);
        target.ivRankingTop = Utils.findRequiredViewAsType(source, R.id.iv_ranking_top, "field 'ivRankingTop'", ImageView.class);
        target.llNodateTag = Utils.findRequiredViewAsType(source, R.id.ll_nodate_tag, "field 'llNodateTag'", LinearLayout.class);
        target.llTopBg = Utils.findRequiredViewAsType(source, R.id.ll_top_bg, "field 'llTopBg'", LinearLayout.class);
        // vBotomMarker is a plain View field, so it is looked up without a type check.
        target.vBotomMarker = Utils.findRequiredView(source, R.id.v_botom_marker, "field 'vBotomMarker'");
        target.vBotomMarkerText = Utils.findRequiredViewAsType(source, R.id.v_botom_marker_text, "field 'vBotomMarkerText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The guard makes a second unbind fail loudly instead of clearing the fields of a holder
        // that is already released.
        WealthRankingListFragment.WealthTitleHolderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabLayout = null;
        target.ivPic = null;
        target.ivOnlineAnim = null;
        target.flOnlineState = null;
        target.flPic = null;
        target.tvWealthTop = null;
        target.idTvName = null;
        target.ivIconChare = null;
        target.tvIdWealth = null;
        target.llWealthRight = null;
        target.ivRankingTop = null;
        target.llNodateTag = null;
        target.llTopBg = null;
        target.vBotomMarker = null;
        target.vBotomMarkerText = null;
    }
}

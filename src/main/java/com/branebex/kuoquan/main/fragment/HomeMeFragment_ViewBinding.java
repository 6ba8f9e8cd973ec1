/*
 * Binds the views of the "me" tab into the public fields of a HomeMeFragment and releases them on
 * unbind. The constructor keeps the fragment and gives each field the value returned for the
 * source view and one resource id, along with a field label and the expected class. unbind drops
 * the fragment and nulls the same fields. The two lists must match field for field, or an unbound
 * view stays referenced by the fragment.
 */
package com.branebex.kuoquan.main.fragment;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.branebex.kuoquan.userCenter.view.UserNameView;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class HomeMeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here means the binding has already
     * been released.
     */
    public HomeMeFragment target;

    @UiThread
    public HomeMeFragment_ViewBinding( HomeMeFragment target, View source) {
        this.target = target;

        target.ivPic = Utils.c(source, R.id.iv_pic, "field 'ivPic'", UserPicView.class);
        target.tvName = Utils.c(source, R.id.tv_name, "field 'tvName'", UserNameView.class);
        target.tvId = Utils.c(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.rlUserInfo = Utils.c(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
        target.ivRedPointShop = Utils.c(source, R.id.iv_red_point_shop, "field 'ivRedPointShop'", ImageView.class);
        target.flShop = Utils.c(source, R.id.fl_shop, "field 'flShop'", FrameLayout.class);
        target.flMyFollowRoom = Utils.c(source, R.id.fl_my_follow_room, "field 'flMyFollowRoom'", FrameLayout.class);
        target.flFootprint = Utils.c(source, R.id.fl_footprint, "field 'flFootprint'", FrameLayout.class);
        target.flMyRoom = Utils.c(source, R.id.fl_my_room, "field 'flMyRoom'", FrameLayout.class);
        target.tvMyGoldNum = Utils.c(source, R.id.tv_my_gold_num, "field 'tvMyGoldNum'", TextView.class);
        target.tvRechargeWithdraw = Utils.c(source, R.id.tv_recharge_withdraw, "field 'tvRechargeWithdraw'", TextView.class);
        target.llMyWallet = Utils.c(source, R.id.ll_my_wallet, "field 'llMyWallet'", LinearLayout.class);
        target.ivDailySignature = Utils.c(source, R.id.iv_daily_signature, "field 'ivDailySignature'", ImageView.class);
        target.llDailySignature = Utils.c(source, R.id.ll_daily_signature, "field 'llDailySignature'", LinearLayout.class);
        target.llApplySupport = Utils.c(source, R.id.ll_apply_support, "field 'llApplySupport'", LinearLayout.class);
        target.llShare = Utils.c(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target.llIdeaBack = Utils.c(source, R.id.ll_idea_back, "field 'llIdeaBack'", LinearLayout.class);
        target.tvRedPointSetting = Utils.c(source, R.id.tv_red_point_setting, "field 'tvRedPointSetting'", TextView.class);
        target.llSetting = Utils.c(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
        target.llNoblePower = Utils.c(source, R.id.ll_noble_power, "field 'llNoblePower'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMeFragment target = this.target;
        // Calling unbind twice throws instead of nulling the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Once these fields are null, fragment code that runs later, such as the gold-event
        // handler, must check them before use.
        target.ivPic = null;
        target.tvName = null;
        target.tvId = null;
        target.rlUserInfo = null;
        target.ivRedPointShop = null;
        target.flShop = null;
        target.flMyFollowRoom = null;
        target.flFootprint = null;
        target.flMyRoom = null;
        target.tvMyGoldNum = null;
        target.tvRechargeWithdraw = null;
        target.llMyWallet = null;
        target.ivDailySignature = null;
        target.llDailySignature = null;
        target.llApplySupport = null;
        target.llShare = null;
        target.llIdeaBack = null;
        target.tvRedPointSetting = null;
        target.llSetting = null;
        target.llNoblePower = null;

    }
}

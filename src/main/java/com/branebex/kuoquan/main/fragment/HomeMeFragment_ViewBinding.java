package com.branebex.kuoquan.main.fragment;

import a3.g_2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telvavan.yindui.userCenter.view.UserNameView;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.branebex.kuoquan.R;

import f.i_2;
import f.y0_2;

public class HomeMeFragment_ViewBinding implements Unbinder {
    public HomeMeFragment target;

    @y0_2
    public HomeMeFragment_ViewBinding( HomeMeFragment target, View source) {
        this.target = target;

        target.ivPic = g_2.c(source, R.id.iv_pic, "field 'ivPic'", UserPicView.class);
        target.tvName = g_2.c(source, R.id.tv_name, "field 'tvName'", UserNameView.class);
        target.tvId = g_2.c(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.rlUserInfo = g_2.c(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
        target.ivRedPointShop = g_2.c(source, R.id.iv_red_point_shop, "field 'ivRedPointShop'", ImageView.class);
        target.flShop = g_2.c(source, R.id.fl_shop, "field 'flShop'", FrameLayout.class);
        target.flMyFollowRoom = g_2.c(source, R.id.fl_my_follow_room, "field 'flMyFollowRoom'", FrameLayout.class);
        target.flFootprint = g_2.c(source, R.id.fl_footprint, "field 'flFootprint'", FrameLayout.class);
        target.flMyRoom = g_2.c(source, R.id.fl_my_room, "field 'flMyRoom'", FrameLayout.class);
        target.tvMyGoldNum = g_2.c(source, R.id.tv_my_gold_num, "field 'tvMyGoldNum'", TextView.class);
        target.tvRechargeWithdraw = g_2.c(source, R.id.tv_recharge_withdraw, "field 'tvRechargeWithdraw'", TextView.class);
        target.llMyWallet = g_2.c(source, R.id.ll_my_wallet, "field 'llMyWallet'", LinearLayout.class);
        target.ivDailySignature = g_2.c(source, R.id.iv_daily_signature, "field 'ivDailySignature'", ImageView.class);
        target.llDailySignature = g_2.c(source, R.id.ll_daily_signature, "field 'llDailySignature'", LinearLayout.class);
        target.llApplySupport = g_2.c(source, R.id.ll_apply_support, "field 'llApplySupport'", LinearLayout.class);
        target.llShare = g_2.c(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target.llIdeaBack = g_2.c(source, R.id.ll_idea_back, "field 'llIdeaBack'", LinearLayout.class);
        target.tvRedPointSetting = g_2.c(source, R.id.tv_red_point_setting, "field 'tvRedPointSetting'", TextView.class);
        target.llSetting = g_2.c(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
        target.llNoblePower = g_2.c(source, R.id.ll_noble_power, "field 'llNoblePower'", LinearLayout.class);
    }

    @Override
    @i_2
    public void unbind() {
        HomeMeFragment target = this.target;
        // A second unbind throws instead of clearing an already released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Released first so any later call hits the check above.
        this.target = null;
        // From here on the fragment's view fields are null, which is why handlers such as the gold
        // update check for null.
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

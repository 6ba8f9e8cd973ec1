/*
 * Binds the profile page fragment's view fields to the views of its layout, and clears them again
 * when the views are torn down. The constructor looks up each view by id in source and assigns it
 * to the matching public field of HomeMeFragment, whose initView, click handling and event
 * handlers use those fields. unbind reverses this by dropping the target and nulling the same
 * fields. A binding is single-use: once unbound, a further unbind throws.
 */
package com.telvavan.yindui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.yindui.R;
import com.telvavan.yindui.userCenter.view.UserNameView;
import com.telvavan.yindui.userCenter.view.UserPicView;

public class HomeMeFragment_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind, which uses its null value to detect a repeated call.
     */
    public HomeMeFragment target;

    @UiThread
    public HomeMeFragment_ViewBinding(HomeMeFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class fails here with the quoted field name. A
        // layout change that drops or retypes one of these views therefore breaks the whole
        // binding.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", UserPicView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", UserNameView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.llMyRoom = Utils.findRequiredViewAsType(source, R.id.ll_my_room, "field 'llMyRoom'", LinearLayout.class);
        target.llMyWallet = Utils.findRequiredViewAsType(source, R.id.ll_my_wallet, "field 'llMyWallet'", LinearLayout.class);
        target.llMyFollowRoom = Utils.findRequiredViewAsType(source, R.id.ll_my_follow_room, "field 'llMyFollowRoom'", LinearLayout.class);
        target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
        target.llPartner = Utils.findRequiredViewAsType(source, R.id.ll_partner, "field 'llPartner'", LinearLayout.class);
        target.ivPartnerNewGift = Utils.findRequiredViewAsType(source, R.id.iv_partner_new_gift, "field 'ivPartnerNewGift'", ImageView.class);
        target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
        target.llNoblePower = Utils.findRequiredViewAsType(source, R.id.ll_noble_power, "field 'llNoblePower'", LinearLayout.class);
        target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
        target.llIdeaBack = Utils.findRequiredViewAsType(source, R.id.ll_idea_back, "field 'llIdeaBack'", LinearLayout.class);
        target.llRecentlyView = Utils.findRequiredViewAsType(source, R.id.ll_recently_view, "field 'llRecentlyView'", LinearLayout.class);
        target.llGlobalNotify = Utils.findRequiredViewAsType(source, R.id.ll_global_notify, "field 'llGlobalNotify'", LinearLayout.class);
        target.tvRedPointGlobalNotify = Utils.findRequiredViewAsType(source, R.id.tv_red_point_global_notify, "field 'tvRedPointGlobalNotify'", TextView.class);
        target.tvRedPointMyFollow = Utils.findRequiredViewAsType(source, R.id.tv_red_point_my_follow, "field 'tvRedPointMyFollow'", TextView.class);
        target.tvRedPointSetting = Utils.findRequiredViewAsType(source, R.id.tv_red_point_setting, "field 'tvRedPointSetting'", TextView.class);
        target.tvShopTip = Utils.findRequiredViewAsType(source, R.id.tv_shop_tip, "field 'tvShopTip'", TextView.class);
        target.tvRedPointShop = Utils.findRequiredViewAsType(source, R.id.tv_red_point_shop, "field 'tvRedPointShop'", TextView.class);
        target.llDailySignature = Utils.findRequiredViewAsType(source, R.id.ll_daily_signature, "field 'llDailySignature'", LinearLayout.class);
        // viewNobleLine is a plain View, so it is found without a type check; initView only
        // changes its visibility.
        target.viewNobleLine = Utils.findRequiredView(source, R.id.view_noble_line, "field 'viewNobleLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMeFragment target = this.target;
        // Throwing on an already cleared target makes a double unbind fail loudly instead of doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped first, so the binding itself no longer keeps the
        // fragment reachable.
        this.target = null;

        // Each field set in the constructor is cleared here, so the fragment holds no view
        // references once its views are gone. Code that runs after unbind must not read these
        // fields.
        target.ivPic = null;
        target.tvName = null;
        target.tvId = null;
        target.llMyRoom = null;
        target.llMyWallet = null;
        target.llMyFollowRoom = null;
        target.llSetting = null;
        target.llPartner = null;
        target.ivPartnerNewGift = null;
        target.rlUserInfo = null;
        target.llNoblePower = null;
        target.llShop = null;
        target.llIdeaBack = null;
        target.llRecentlyView = null;
        target.llGlobalNotify = null;
        target.tvRedPointGlobalNotify = null;
        target.tvRedPointMyFollow = null;
        target.tvRedPointSetting = null;
        target.tvShopTip = null;
        target.tvRedPointShop = null;
        target.llDailySignature = null;
        target.viewNobleLine = null;
    }
}

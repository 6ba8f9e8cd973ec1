/*
 * Connects the thirteen view fields of a ranking row holder to their layout ids, and disconnects
 * them when the row is released. The constructor stores the holder, then finds each view by id
 * inside the row's root view and casts it to the field's type. A missing id or a wrong type stops
 * construction. unbind must run at most once: it nulls the stored holder before clearing the
 * fields, and a repeat call finds it null and throws.
 */
package com.branebex.kuoquan.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.branebex.kuoquan.userCenter.view.UserNameView;
import com.branebex.kuoquan.R;

public class WealthRankingListFragment$WealthHolderView_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills. It is null once unbind has run, which is the state
     * the guard in unbind checks.
     */
    public WealthRankingListFragment.WealthHolderView target;

    @UiThread
    public WealthRankingListFragment$WealthHolderView_ViewBinding(WealthRankingListFragment.WealthHolderView target, View source) {
        this.target = target;

        // Each lookup passes a description of its field, so a failed lookup can name the field
        // that was not found.
        target.mTvPositionText = Utils.findRequiredViewAsType(source, R.id.tv_position_text, "field 'mTvPositionText'", TextView.class);
        target.mIvPositionImg = Utils.findRequiredViewAsType(source, R.id.iv_position_img, "field 'mIvPositionImg'", ImageView.class);
        target.mRlLable = Utils.findRequiredViewAsType(source, R.id.rl_lable, "field 'mRlLable'", RelativeLayout.class);
        target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
        target.ivOnlineAnim = Utils.findRequiredViewAsType(source, R.id.iv_online_anim, "field 'ivOnlineAnim'", LottieAnimationView.class);
        target.flOnlineState = Utils.findRequiredViewAsType(source, R.id.fl_online_state, "field 'flOnlineState'", FrameLayout.class);
        target.mFlPic = Utils.findRequiredViewAsType(source, R.id.fl_pic, "field 'mFlPic'", FrameLayout.class);
        target.mIdTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mIdTvName'", UserNameView.class);
        target.mIvIconChare = Utils.findRequiredViewAsType(source, R.id.iv_icon_chare, "field 'mIvIconChare'", ImageView.class);
        target.mTvWealth = Utils.findRequiredViewAsType(source, R.id.tv_wealth, "field 'mTvWealth'", FontTextView.class);
        target.mLlWealthRight = Utils.findRequiredViewAsType(source, R.id.ll_wealth_right, "field 'mLlWealthRight'", LinearLayout.class);
        target.mTvGiftTag = Utils.findRequiredViewAsType(source, R.id.tv_gift_tag, "field 'mTvGiftTag'", TextView.class);
        target.mTvIdWealth = Utils.findRequiredViewAsType(source, R.id.tv_id_wealth, "field 'mTvIdWealth'", FontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the holder to a local before nulling it lets the fields below still be cleared
        // after the binding forgets the holder.
        WealthRankingListFragment.WealthHolderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field is nulled, so the row's views are no longer held through this holder, even
        // if the holder object itself stays referenced.
        target.mTvPositionText = null;
        target.mIvPositionImg = null;
        target.mRlLable = null;
        target.mIvPic = null;
        target.ivOnlineAnim = null;
        target.flOnlineState = null;
        target.mFlPic = null;
        target.mIdTvName = null;
        target.mIvIconChare = null;
        target.mTvWealth = null;
        target.mLlWealthRight = null;
        target.mTvGiftTag = null;
        target.mTvIdWealth = null;
    }
}

/*
 * Fills the user path item's avatar, online animation and online-state container from the item
 * view, and nulls them again on unbind. The order of calls is the same as for the door holder:
 * construct once with the item view, then unbind at most once.
 */
package com.branebex.kuoquan.main.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telvavan.yindui.common.views.OvalImageView;
import com.branebex.kuoquan.R;

public class HomeFindCpFragment$UserViewHolder_ViewBinding implements Unbinder {
    public HomeFindCpFragment.UserViewHolder target;

    @UiThread
    public HomeFindCpFragment$UserViewHolder_ViewBinding(HomeFindCpFragment.UserViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once, with a message naming the field, if the id is missing from
        // the item layout or the view has another type.
        target.idIvHead = Utils.findRequiredViewAsType(source, R.id.id_iv_head, "field 'idIvHead'", OvalImageView.class);
        target.ivOnlineAnim = Utils.findRequiredViewAsType(source, R.id.iv_online_anim, "field 'ivOnlineAnim'", LottieAnimationView.class);
        target.flOnlineState = Utils.findRequiredViewAsType(source, R.id.fl_online_state, "field 'flOnlineState'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFindCpFragment.UserViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields makes a repeated unbind throw instead
        // of running twice.
        this.target = null;

        target.idIvHead = null;
        target.ivOnlineAnim = null;
        target.flOnlineState = null;
    }
}

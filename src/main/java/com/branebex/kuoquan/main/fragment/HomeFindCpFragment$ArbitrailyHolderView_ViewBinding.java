/*
 * Looks up the door item's image and caption views in the item view and stores them on the holder,
 * and unbind clears them again. Construct it once per holder with the item view, then unbind at
 * most once.
 */
package com.branebex.kuoquan.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.yindui.common.views.NiceImageView;
import com.branebex.kuoquan.R;

public class HomeFindCpFragment$ArbitrailyHolderView_ViewBinding implements Unbinder {
    public HomeFindCpFragment.ArbitrailyHolderView target;

    @UiThread
    public HomeFindCpFragment$ArbitrailyHolderView_ViewBinding(HomeFindCpFragment.ArbitrailyHolderView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source lacks the id or the view has another type, so a
        // layout mismatch shows up when the holder is built.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", NiceImageView.class);
        target.tvBottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_bottom_title, "field 'tvBottomTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFindCpFragment.ArbitrailyHolderView target = this.target;
        // A second unbind finds target already null and throws, so each binding is released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tvBottomTitle = null;
    }
}

/*
 * Connects the views of a blacklist row holder to its fields and releases them again. The
 * constructor looks up each view in the row's source view by id and stores it on the holder.
 * unbind nulls those fields and the held target, so it can succeed only once per binding.
 */
package com.telvavan.yindui.lantaren.holder;

import a3.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telvavan.yindui.R;

import f.CallSuper;
import f.UiThread;

public class BackEasyRecyclerAndHolderView$BlackItemHolder_ViewBinding implements Unbinder {
    public BackEasyRecyclerAndHolderView.BlackItemHolder target;

    @UiThread
    public BackEasyRecyclerAndHolderView$BlackItemHolder_ViewBinding(BackEasyRecyclerAndHolderView.BlackItemHolder target, View source) {
        this.target = target;
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvUserSurfing = Utils.findRequiredViewAsType(source, R.id.tv_user_surfing, "field 'tvUserSurfing'", TextView.class);
        target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target before the fields means any later call sees null and reaches the
        // throw, so a repeated unbind fails loudly instead of silently doing nothing.
        BackEasyRecyclerAndHolderView.BlackItemHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.ivPic = null;
            target.tvName = null;
            target.tvUserSurfing = null;
            target.tvRemove = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

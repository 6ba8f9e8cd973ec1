/*
 * Copies the four child views of a banned-user row into its holder's fields when the holder is
 * built, and nulls them again on unbind. Each lookup finds the view by id under source and checks
 * its class. It fails at once with the quoted field name if the view is missing or of another
 * type.
 */
package com.telvavan.yindui.lantaren.holder;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telvavan.yindui.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ForbiddenWordsEasyRecyclerAndHolderView$BlackItemHolder_ViewBinding implements Unbinder {
    public ForbiddenWordsEasyRecyclerAndHolderView.BlackItemHolder target;

    @UiThread
    public ForbiddenWordsEasyRecyclerAndHolderView$BlackItemHolder_ViewBinding(ForbiddenWordsEasyRecyclerAndHolderView.BlackItemHolder target, View source) {
        this.target = target;

        target.ivPic =  Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvName =  Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvUserSurfing = Utils.findRequiredViewAsType(source, R.id.tv_user_surfing, "field 'tvUserSurfing'", TextView.class);
        target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForbiddenWordsEasyRecyclerAndHolderView.BlackItemHolder target = this.target;
        // Unbinding is allowed once: target is cleared before the fields, so a second call throws
        // here instead of touching a released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tvName = null;
        target.tvUserSurfing = null;
        target.tvRemove = null;
    }
}

/*
 * Looks up the single FailedView of the empty-list holder when that holder is created and drops
 * the reference on unbind, so the holder can show its no-data state.
 */
package com.telvavan.yindui.lantaren.holder;

import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import com.telvavan.yindui.R;
import com.telvavan.yindui.common.views.FailedView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ForbiddenWordsEasyRecyclerAndHolderView$Nodate_HolderView_ViewBinding implements Unbinder {
    public ForbiddenWordsEasyRecyclerAndHolderView.Nodate_HolderView target;

    @UiThread
    public ForbiddenWordsEasyRecyclerAndHolderView$Nodate_HolderView_ViewBinding(ForbiddenWordsEasyRecyclerAndHolderView.Nodate_HolderView target, View source) {
        this.target = target;

        target.failedView = Utils.findRequiredViewAsType(source, R.id.failed_view, "field 'failedView'", FailedView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForbiddenWordsEasyRecyclerAndHolderView.Nodate_HolderView target = this.target;
        // Guards against unbinding twice: the first call nulls target, so any later call ends in
        // this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.failedView = null;
    }
}

/*
 * Binds the failure view of the no-data holder from its layout and releases it on unbind. A second
 * unbind finds the target already null and throws an IllegalStateException.
 */
package com.telvavan.yindui.lantaren.holder;

import a3.Utils;

import android.view.View;

import butterknife.Unbinder;

import com.telvavan.yindui.R;
import com.telvavan.yindui.common.views.FailedView;

import f.CallSuper;
import f.UiThread;

public class BackEasyRecyclerAndHolderView$NoData_HolderView_ViewBinding implements Unbinder {
    public BackEasyRecyclerAndHolderView.NoData_HolderView target;

    @UiThread
    public BackEasyRecyclerAndHolderView$NoData_HolderView_ViewBinding(BackEasyRecyclerAndHolderView.NoData_HolderView target, View source) {
        this.target = target;
        // The holder's bindData calls showEmpty on this field, so this binding must have run
        // before any row is bound.
        target.failedView = Utils.findRequiredViewAsType(source, R.id.failed_view, "field 'failedView'", FailedView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BackEasyRecyclerAndHolderView.NoData_HolderView target = this.target;
        if (target != null) {
            this.target = null;
            target.failedView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

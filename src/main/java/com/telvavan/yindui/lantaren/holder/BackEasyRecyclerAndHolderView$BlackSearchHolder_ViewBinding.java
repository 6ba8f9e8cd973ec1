/*
 * Fills the search header holder's text field and clear icon from its layout and clears them on
 * unbind. The constructor must receive the header's root view as source. unbind may be called only
 * once, because it nulls the target, and a repeat call finds it null and throws an
 * IllegalStateException.
 */
package com.telvavan.yindui.lantaren.holder;

import a3.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.telvavan.yindui.R;

import f.CallSuper;
import f.UiThread;

public class BackEasyRecyclerAndHolderView$BlackSearchHolder_ViewBinding implements Unbinder {
    public BackEasyRecyclerAndHolderView.BlackSearchHolder target;

    @UiThread
    public BackEasyRecyclerAndHolderView$BlackSearchHolder_ViewBinding(BackEasyRecyclerAndHolderView.BlackSearchHolder target, View source) {
        this.target = target;
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BackEasyRecyclerAndHolderView.BlackSearchHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.etSearchContent = null;
            target.ivClear = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

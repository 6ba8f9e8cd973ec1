/*
 * Fills the search header holder's text box and clear button from its layout, by id and class, at
 * construction, and releases both on unbind. A missing or mistyped view fails the lookup with the
 * quoted field name.
 */
package com.telvavan.yindui.lantaren.holder;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.telvavan.yindui.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ForbiddenWordsEasyRecyclerAndHolderView$BlackSearchHolder_ViewBinding implements Unbinder {

    public ForbiddenWordsEasyRecyclerAndHolderView.BlackSearchHolder target;

    @UiThread
    public ForbiddenWordsEasyRecyclerAndHolderView$BlackSearchHolder_ViewBinding(ForbiddenWordsEasyRecyclerAndHolderView.BlackSearchHolder target, View source) {
        this.target = target;

        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
        target.ivClear =  Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForbiddenWordsEasyRecyclerAndHolderView.BlackSearchHolder target = this.target;
        // A second unbind throws, because the first one already set target to null before clearing
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearchContent = null;
        target.ivClear = null;
    }
}

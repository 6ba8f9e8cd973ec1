/*
 * Binds the five views the home top holder uses, finding each by id under the given source view
 * and casting it into the holder's field. unbind nulls the fields again. Both the rank stack and
 * the broadcast banner in the holder depend on these fields being set.
 */
package com.branebex.kuoquan.views;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class HomeVoiceTopHolder_ViewBinding implements Unbinder {
    public HomeVoiceTopHolder target;

    @UiThread
    public HomeVoiceTopHolder_ViewBinding(HomeVoiceTopHolder target, View source) {
        // Only this two-argument constructor exists, so callers must pass the root view to search.
        this.target = target;
        target.idFlRank = Utils.findViewAsType(source, R.id.id_fl_rank, "field 'idFlRank'", FrameLayout.class);
        target.idIvGotoRank = Utils.findViewAsType(source, R.id.id_iv_goto_rank, "field 'idIvGotoRank'", RelativeLayout.class);
        target.flGlobalTag = Utils.findViewAsType(source, R.id.fl_global_tag, "field 'flGlobalTag'", FrameLayout.class);
        target.flGlobalContainer = Utils.findViewAsType(source, R.id.fl_global_container, "field 'flGlobalContainer'", FrameLayout.class);
        target.easyrecyclerandholderview = Utils.findViewAsType(source, R.id.easyrecyclerandholderview, "field 'easyrecyclerandholderview'", EasyRecyclerAndHolderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeVoiceTopHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind throws at the check above instead of
        // nulling the fields twice.
        this.target = null;
        target.idFlRank = null;
        target.idIvGotoRank = null;
        target.flGlobalTag = null;
        target.flGlobalContainer = null;
        target.easyrecyclerandholderview = null;
    }
}

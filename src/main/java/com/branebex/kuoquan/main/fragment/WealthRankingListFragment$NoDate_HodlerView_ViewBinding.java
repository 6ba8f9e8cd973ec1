/*
 * Binds the two text views of the fragment's no-data row holder through ButterKnife, and clears
 * them again on unbind. The constructor looks up both views by id in the given row view and fails
 * if either is missing. unbind drops the holder reference first, so a second call throws instead
 * of clearing the holder twice.
 */
package com.branebex.kuoquan.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branebex.kuoquan.R;

public class WealthRankingListFragment$NoDate_HodlerView_ViewBinding implements Unbinder {
    public WealthRankingListFragment.NoDate_HodlerView target;

    @UiThread
    public WealthRankingListFragment$NoDate_HodlerView_ViewBinding(WealthRankingListFragment.NoDate_HodlerView target, View source) {
        this.target = target;

        target.failedView = Utils.findRequiredViewAsType(source, R.id.failed_view, "field 'failedView'", TextView.class);
        target.tvChuCp = Utils.findRequiredViewAsType(source, R.id.tv_chu_cp, "field 'tvChuCp'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WealthRankingListFragment.NoDate_HodlerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.failedView = null;
        target.tvChuCp = null;
    }
}

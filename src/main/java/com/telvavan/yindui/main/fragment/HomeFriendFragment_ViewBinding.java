/*
 * Connects the friend-list fragment's view fields to the views of its inflated layout, and later
 * disconnects them. The constructor finds each view by resource id under the source view and
 * stores it on the target fragment. unbind drops the held fragment and nulls those same fields.
 * The constructor runs on the UI thread once the layout exists, and unbind may be called only once
 * per binding.
 */
package com.telvavan.yindui.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvavan.yindui.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HomeFriendFragment_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; unbind treats a null value as a sign that the binding
     * was already released.
     */
    public HomeFriendFragment target;

    @UiThread
    public HomeFriendFragment_ViewBinding(HomeFriendFragment target, View source) {
        this.target = target;

        // Each lookup fails at once, naming the quoted field, if the id is missing from source or
        // the view has another type. Layout ids and field types must therefore change together.
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        target.tvNotifyState = Utils.findRequiredViewAsType(source, R.id.tv_notify_state, "field 'tvNotifyState'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_friend_list, "field 'recyclerView'", SwipeRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.flFilter = Utils.findRequiredViewAsType(source, R.id.fl_filter, "field 'flFilter'", FrameLayout.class);
        target.tvFilterAll = Utils.findRequiredViewAsType(source, R.id.tv_filter_all, "field 'tvFilterAll'", TextView.class);
        target.tvFilterDepthFriend = Utils.findRequiredViewAsType(source, R.id.tv_filter_depth_friend, "field 'tvFilterDepthFriend'", TextView.class);
        target.tvFilterFriend = Utils.findRequiredViewAsType(source, R.id.tv_filter_friend, "field 'tvFilterFriend'", TextView.class);
        target.tvSortDefault = Utils.findRequiredViewAsType(source, R.id.tv_sort_default, "field 'tvSortDefault'", TextView.class);
        target.tvSortCpNum = Utils.findRequiredViewAsType(source, R.id.tv_sort_cp_num, "field 'tvSortCpNum'", TextView.class);
        target.tvSortActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_sort_active_time, "field 'tvSortActiveTime'", TextView.class);
        target.llFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_container, "field 'llFilterContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFriendFragment target = this.target;
        // A second unbind finds the target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field means the fragment keeps no references to its layout's views
        // after unbinding.
        target.ivFilter = null;
        target.tvNotifyState = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.llContainer = null;
        target.flFilter = null;
        target.tvFilterAll = null;
        target.tvFilterDepthFriend = null;
        target.tvFilterFriend = null;
        target.tvSortDefault = null;
        target.tvSortCpNum = null;
        target.tvSortActiveTime = null;
        target.llFilterContainer = null;
    }
}

/*
 * Holds typed references to six views of a layout rooted at a FrameLayout: a LinearLayout
 * container, a MessageFriendSortView, a SwipeRecyclerView, a MySmartRefreshLayout, a BaseToolBar
 * and a notice TextView. inflate loads R.layout.fragment_child_message and hands the root to bind.
 * bind looks up every child by id in a fixed order and builds the holder only when all six exist.
 * Callers then use the final fields directly; the holder keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.view.MySmartRefreshLayout;
import com.branebex.kuoquan.main.view.MessageFriendSortView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChildMessageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final MessageFriendSortView mfsSort;

    @NonNull
    public final SwipeRecyclerView recyclerViewFriendList;

    @NonNull
    public final MySmartRefreshLayout refreshLayout;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvNotifyState;

    /**
     * Stores the views as given, with no checks. bind is the path that guarantees they are
     * non-null and come from one tree.
     */
    public ChildMessageBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llContainer,
            @NonNull MessageFriendSortView mfsSort,
            @NonNull SwipeRecyclerView recyclerViewFriendList,
            @NonNull MySmartRefreshLayout refreshLayout, @NonNull BaseToolBar toolbar,
            @NonNull TextView tvNotifyState) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.mfsSort = mfsSort;
        this.recyclerViewFriendList = recyclerViewFriendList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.tvNotifyState = tvNotifyState;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChildMessageBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up, so the failure message after the block names
        // the first view missing in lookup order.
        int id;
        missingId: {
            // Lookups run in the order ll_container, mfs_sort, recycler_view_friend_list,
            // refreshLayout, toolbar, tv_notify_state. If two views are missing, only the earlier
            // one is reported; for example, with mfs_sort and toolbar both missing, the message
            // names mfs_sort.
            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.mfs_sort;
            MessageFriendSortView mfsSort = ViewBindings.findChildViewById(rootView, id);
            if (mfsSort == null) {
                break missingId;
            }

            id = R.id.recycler_view_friend_list;
            SwipeRecyclerView recyclerViewFriendList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewFriendList == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_notify_state;
            TextView tvNotifyState = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifyState == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The root must be a FrameLayout or the
            // cast throws.
            return new ChildMessageBinding((FrameLayout) rootView, llContainer, mfsSort,
                    recyclerViewFriendList, refreshLayout, toolbar, tvNotifyState);
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // message. This runs only when some lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ChildMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_child_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

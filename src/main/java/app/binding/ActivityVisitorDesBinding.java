/*
 * Wraps the activity_visitor_des layout, whose ConstraintLayout root holds a failure view, a
 * refresh layout, a RecyclerView and a toolbar. The inflate overloads create the tree and call
 * bind, which resolves the four children by ID and builds the binding. Callers then reach the
 * views through the final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.view.MySmartRefreshLayout;
import com.branebex.kuoquan.common.views.FailedView;

/**
 * Direct ViewBinding facade for {@code res/layout/activity_visitor_des.xml}.
 */
public final class ActivityVisitorDesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FailedView failedView;
    @NonNull
    public final MySmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BaseToolBar toolBar;

    public ActivityVisitorDesBinding(
        @NonNull final ConstraintLayout root,
        @NonNull final FailedView failedView,
        @NonNull final MySmartRefreshLayout refreshLayout,
        @NonNull final RecyclerView recyclerView,
        @NonNull final BaseToolBar toolBar
    ) {
        this.root = root;
        this.failedView = failedView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Checks children in field order. The first ID not found raises NullPointerException with its
     * resource name, and a view of an unexpected class raises ClassCastException at its cast.
     */
    @NonNull
    public static ActivityVisitorDesBinding bind(@NonNull final View rootView) {
        // findChildViewById does not match rootView itself, so each of these IDs must sit on a
        // descendant of the root.
        final FailedView failedView = (FailedView) ViewBindings.findChildViewById(rootView, R.id.failed_view);
        if (failedView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.failed_view));
        }
        final MySmartRefreshLayout refreshLayout = (MySmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.refreshLayout));
        }
        // The list is held as a plain RecyclerView, so the field exposes only RecyclerView methods
        // even if the layout uses a subclass.
        final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_visitor);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.rv_visitor));
        }
        final BaseToolBar toolBar = (BaseToolBar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.toolbar));
        }
        // A root of any class but ConstraintLayout fails this cast, and only after every child
        // lookup has passed.
        return new ActivityVisitorDesBinding(
            (ConstraintLayout) rootView,
            failedView,
            refreshLayout,
            recyclerView,
            toolBar
        );
    }

    /**
     * Inflates with a null parent, so the root's XML layout parameters are dropped.
     */
    @NonNull
    public static ActivityVisitorDesBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVisitorDesBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Always inflates without attaching so that bind receives the new root. A requested attach
        // is done by addView, which throws if parent is null.
        final View rootView = inflater.inflate(R.layout.activity_visitor_des, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}

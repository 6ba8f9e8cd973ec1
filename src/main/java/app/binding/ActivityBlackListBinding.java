/*
 * Wraps the black-list screen layout, a LinearLayout root holding a failure view, a list, a
 * refresh container and a toolbar. inflate builds the view tree and hands it to bind, which
 * resolves every child once so callers read fields instead of repeating lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.view.MySmartRefreshLayout;
import com.branebex.kuoquan.common.views.FailedView;

public final class ActivityBlackListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FailedView failedView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MySmartRefreshLayout refreshLayout;
    @NonNull
    public final BaseToolBar toolbar;

    public ActivityBlackListBinding(@NonNull LinearLayout rootView, @NonNull FailedView failedView,
                                    @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout,
                                    @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.failedView = failedView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Children are checked in a fixed nested order and the first null ends the chain. id is
     * advanced before each lookup, so on failure it names the missing view: if the recycler view
     * is absent, id is R.id.recycler_view. The root is cast to LinearLayout, so another root type
     * throws ClassCastException.
     */
    @NonNull
    public static ActivityBlackListBinding bind(@NonNull View view) {
        int id = R.id.failed_view;
        FailedView failedView = ViewBindings.findChildViewById(view, R.id.failed_view);
        if (failedView != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
            if (recyclerView != null) {
                id = R.id.refreshLayout;
                MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, R.id.refreshLayout);
                if (refreshLayout != null) {
                    id = R.id.toolbar;
                    BaseToolBar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        return new ActivityBlackListBinding((LinearLayout) view, failedView, recyclerView, refreshLayout, toolbar);
                    }
                }
            }
        }
        // Reached only after a failed lookup; the resource name points the message at the layout
        // element.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply only layout parameters; addView
        // then attaches manually, so parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_black_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * With a null parent the root gets no layout parameters from any container.
     */
    @NonNull
    public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}

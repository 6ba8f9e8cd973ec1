/*
 * Gives typed access to the layout_topic_list layout: a FrameLayout root holding a FailedView, a
 * RecyclerView and a MySmartRefreshLayout. inflate builds the layout and passes the root to bind.
 * bind looks up the three children in order and builds the binding only if all are present. The
 * first one missing is named in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.view.MySmartRefreshLayout;
import com.branebex.kuoquan.common.views.FailedView;

public final class TopicListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FailedView failedView;

    /**
     * Found under the id recyclerView, while refresh is found under refreshLayout; field names
     * differ from ids.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MySmartRefreshLayout refresh;

    public TopicListBinding(@NonNull FrameLayout rootView, @NonNull FailedView failedView,
            @NonNull RecyclerView list, @NonNull MySmartRefreshLayout refresh) {
        this.rootView = rootView;
        this.failedView = failedView;
        this.list = list;
        this.refresh = refresh;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; a true attachToParent needs a non-null parent
        // for the addView below.
        View root = inflater.inflate(R.layout.layout_topic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves its id in id.
        int id;
        missingId: {
            // failed_view is checked first, so it is the id reported when it is missing, whatever
            // the state of the other two.
            id = R.id.failed_view;
            FailedView failedView = ViewBindings.findChildViewById(rootView, id);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            MySmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new TopicListBinding((FrameLayout) rootView, failedView, list, refresh);
        }
        // If failed_view and recyclerView are found but refreshLayout is not, id holds
        // R.id.refreshLayout and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the layout item_onlice_head_cp: a RelativeLayout root holding a failed_view TextView and
 * an EasyRecyclerAndHolderView. bind looks up both children in order. It throws a
 * NullPointerException naming the first missing ID; otherwise it returns the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

/**
 * <p>
 * 在线头像
 * </p >
 */
public final class ItemOnliceHeadCpBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView failedView;

    /**
     * A custom list view type. bind fails with ClassCastException if the view under recycler_view
     * is of another class.
     */
    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;

    public ItemOnliceHeadCpBinding(@NonNull RelativeLayout rootView,
                                   @NonNull TextView failedView,
                                   @NonNull EasyRecyclerAndHolderView recyclerView) {
        this.root = rootView;
        this.failedView = failedView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemOnliceHeadCpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnliceHeadCpBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflates detached and attaches separately, so the return value is this item's root, not
        // the parent.
        View root = inflater.inflate(R.layout.item_onlice_head_cp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnliceHeadCpBinding bind(@NonNull View rootView) {

        int id;

        // Only two lookups. If failed_view is missing, recycler_view is never looked up.
        missingId:
        {
            id = R.id.failed_view;
            TextView failedView = ViewBindings.findChildViewById(rootView, id);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            EasyRecyclerAndHolderView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Both children are present; the root is cast to RelativeLayout.
            return new ItemOnliceHeadCpBinding((RelativeLayout) rootView,
                    failedView, recyclerView);
        }
        // Example: if failed_view is found but recycler_view is absent, id stays at
        // R.id.recycler_view, and its name becomes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

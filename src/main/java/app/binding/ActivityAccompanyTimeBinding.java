/*
 * Holds typed references to the views of the activity_accompany_time layout, so callers skip
 * repeated lookups. Either inflate overload inflates the layout and passes the new root to bind.
 * bind looks up each required child by ID in a fixed order and builds the instance only when all
 * six are found. If one is missing, it throws a NullPointerException naming that resource. The
 * fields are final and set once in the constructor, and getRoot returns the LinearLayout under
 * which every other view was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.view.MySmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAccompanyTimeBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the passed view to LinearLayout, so a root of any
     * other type fails with ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout failedView;

    @NonNull
    public final TextView idBottomDesc;

    @NonNull
    public final TextView idClearButtom;

    @NonNull
    public final SwipeRecyclerView recyclerView;

    @NonNull
    public final MySmartRefreshLayout refreshLayout;

    @NonNull
    public final BaseToolBar toolbar;

    /**
     * Stores the views as given and checks none of them; bind is the path that makes sure each one
     * is non-null before calling here.
     */
    public ActivityAccompanyTimeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout failedView, @NonNull TextView idBottomDesc,
            @NonNull TextView idClearButtom, @NonNull SwipeRecyclerView recyclerView,
            @NonNull MySmartRefreshLayout refreshLayout, @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.failedView = failedView;
        this.idBottomDesc = idBottomDesc;
        this.idClearButtom = idClearButtom;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccompanyTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to build layout params for the root
        // from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccompanyTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching, so the call returns the layout root
        // rather than the parent; the parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_accompany_time, parent, false);
        // An attachToParent of true needs a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccompanyTimeBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is missing.
        int id;
        missingId: {
            // Each ID is stored before its lookup, so a break carries it out. Example: if
            // failed_view is found but id_bottom_desc is not, id holds R.id.id_bottom_desc when
            // the block is left, and the later four lookups never run.
            id = R.id.failed_view;
            LinearLayout failedView = ViewBindings.findChildViewById(rootView, id);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.id_bottom_desc;
            TextView idBottomDesc = ViewBindings.findChildViewById(rootView, id);
            if (idBottomDesc == null) {
                break missingId;
            }

            id = R.id.id_clear_buttom;
            TextView idClearButtom = ViewBindings.findChildViewById(rootView, id);
            if (idClearButtom == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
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

            // Reached only when all six lookups returned a view.
            return new ActivityAccompanyTimeBinding((LinearLayout) rootView, failedView,
                    idBottomDesc, idClearButtom, recyclerView, refreshLayout, toolbar);
        }
        // Runs only after a break; getResourceName turns the numeric ID into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

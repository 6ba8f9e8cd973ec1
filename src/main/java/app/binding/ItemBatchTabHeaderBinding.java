/*
 * Binds the item_batch_tab_header layout, a FrameLayout root with a StarsLevelView and two
 * TextViews. Callers obtain it from inflate, which inflates detached and optionally attaches, or
 * from bind on an existing root; either way the result is returned only when all three children
 * are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.StarsLevelView;

public final class ItemBatchTabHeaderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final StarsLevelView slvHeadStars;

    @NonNull
    public final TextView tvAllSelected;

    @NonNull
    public final TextView tvLevelDesc;

    /**
     * tvAllSelected and tvLevelDesc share the TextView type, so swapping them compiles but crosses
     * the fields.
     */
    public ItemBatchTabHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull StarsLevelView slvHeadStars, @NonNull TextView tvAllSelected,
            @NonNull TextView tvLevelDesc) {
        this.rootView = rootView;
        this.slvHeadStars = slvHeadStars;
        this.tvAllSelected = tvAllSelected;
        this.tvLevelDesc = tvLevelDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBatchTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBatchTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; a non-null parent only provides layout params here.
        View root = inflater.inflate(R.layout.item_batch_tab_header, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBatchTabHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // slv_head_stars, tv_all_selected and tv_level_desc are checked in that order; the first
        // null one breaks out with id naming it.
        missingId: {
            id = R.id.slv_head_stars;
            StarsLevelView slvHeadStars = ViewBindings.findChildViewById(rootView, id);
            if (slvHeadStars == null) {
                break missingId;
            }

            id = R.id.tv_all_selected;
            TextView tvAllSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvAllSelected == null) {
                break missingId;
            }

            id = R.id.tv_level_desc;
            TextView tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelDesc == null) {
                break missingId;
            }

            // ClassCastException if the root is not a FrameLayout.
            return new ItemBatchTabHeaderBinding((FrameLayout) rootView, slvHeadStars, tvAllSelected,
                    tvLevelDesc);
        }
        // getResourceName expands the int id into its full resource name, for instance one ending
        // in id/tv_level_desc when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

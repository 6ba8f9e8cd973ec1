/*
 * Holds typed references to the views of the item_view_activity_window layout, a RelativeLayout
 * root with one required child, nice_icon. Callers either inflate the layout through inflate,
 * which hands the new root to bind, or pass an existing root to bind directly. bind looks the
 * child up and, if it is absent, throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.view.NickPendantView;

public final class ActivityWindowBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final NickPendantView niceIcon;

    public ActivityWindowBinding(@NonNull RelativeLayout rootView
            , @NonNull NickPendantView niceIcon
    ) {
        this.rootView = rootView;
        this.niceIcon = niceIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent only supplies layout parameters and the layout
        // root is returned rather than the parent. Attaching is done by addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_view_activity_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWindowBinding bind(@NonNull View rootView) {
        // id holds the view being looked up; a missing view leaves the block and is reported by it.
        int id;
        missingId:
        {
            id = R.id.nice_icon;
            NickPendantView niceIcon = ViewBindings.findChildViewById(rootView, id);
            if (niceIcon == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityWindowBinding((RelativeLayout) rootView
                    , niceIcon
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

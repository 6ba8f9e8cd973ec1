/*
 * Binds the guigui_empty_view layout, a ConstraintLayout root holding one image and one text view,
 * to final fields. inflate builds the tree and calls bind, which looks up both children and throws
 * a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class GuiguiEmptyViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final TextView tvEmpty;

    /**
     * Keeps the three views as given; bind is the caller that checks they exist.
     */
    public GuiguiEmptyViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivEmpty,
            @NonNull TextView tvEmpty) {
        this.rootLayout = rootView;
        this.ivEmpty = ivEmpty;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static GuiguiEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuiguiEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Any parent given only supplies layout params, since attachment happens through addView
        // below.
        View root = inflater.inflate(R.layout.guigui_empty_view, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuiguiEmptyViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // These ids use camelCase, ivEmpty and tvEmpty, so the layout must declare exactly
            // these names.
            id = R.id.ivEmpty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Both children were found; the root must be a ConstraintLayout or this cast throws
            // ClassCastException.
            return new GuiguiEmptyViewBinding((ConstraintLayout) rootView, ivEmpty, tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If ivEmpty is absent it is the one named, because tvEmpty is never checked after the
        // break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the item_recent_send_photos layout, whose root is a
 * ConstraintLayout. inflate builds the layout and passes the root to bind. bind looks up four
 * required children in order and builds the binding only if all are present; otherwise it throws,
 * naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;

public final class RecentSendPhotosBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIsTop;

    @NonNull
    public final NiceImageView ivPhoto;

    /**
     * Typed only as View, so callers need a cast for anything beyond View methods; the same holds
     * for vSelector.
     */
    @NonNull
    public final View tvSelector;

    @NonNull
    public final View vSelector;

    public RecentSendPhotosBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIsTop,
            @NonNull NiceImageView ivPhoto, @NonNull View tvSelector, @NonNull View vSelector) {
        this.rootView = rootView;
        this.ivIsTop = ivIsTop;
        this.ivPhoto = ivPhoto;
        this.tvSelector = tvSelector;
        this.vSelector = vSelector;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentSendPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentSendPhotosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root, but attaching is left to the check
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_recent_send_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentSendPhotosBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves its id in id.
        int id;
        // The lookup order fixes which id is reported when more than one view is missing: ivIsTop
        // is checked first, v_selector last.
        missingId: {
            id = R.id.ivIsTop;
            ImageView ivIsTop = ViewBindings.findChildViewById(rootView, id);
            if (ivIsTop == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            NiceImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tv_selector;
            View tvSelector = ViewBindings.findChildViewById(rootView, id);
            if (tvSelector == null) {
                break missingId;
            }

            id = R.id.v_selector;
            View vSelector = ViewBindings.findChildViewById(rootView, id);
            if (vSelector == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new RecentSendPhotosBinding((ConstraintLayout) rootView, ivIsTop, ivPhoto,
                    tvSelector, vSelector);
        }
        // If ivIsTop and iv_photo are found but tv_selector is not, id holds R.id.tv_selector, and
        // its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

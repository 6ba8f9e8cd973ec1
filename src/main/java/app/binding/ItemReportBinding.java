/*
 * Binds a report item layout: a RelativeLayout root holding a selection-state image and a content
 * text. bind looks up the two children and exposes the root twice, as rootView and as rlContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class ItemReportBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSelectState;

    /**
     * Not a separate child: bind fills it with the root itself.
     */
    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final TextView tvContent;

    public ItemReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelectState,
            @NonNull RelativeLayout rlContainer, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivSelectState = ivSelectState;
        this.rlContainer = rlContainer;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params at this point. When attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.item_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            // The image is looked up first, so a layout missing both children reports
            // iv_select_state.
            id = R.id.iv_select_state;
            ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectState == null) {
                break missingId;
            }

            // Cast without a lookup, so a root that is not a RelativeLayout throws
            // ClassCastException here, before tv_content is checked.
            RelativeLayout rlContainer = (RelativeLayout) rootView;

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // This cast repeats the one above, so rootView and rlContainer end up as the same
            // object.
            return new ItemReportBinding((RelativeLayout) rootView, ivSelectState, rlContainer, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

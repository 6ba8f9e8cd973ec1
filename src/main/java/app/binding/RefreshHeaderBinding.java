/*
 * Binds the refresh header layout: a FrameLayout root holding an ImageView and an SVGAImageView,
 * both required. inflate creates the view tree from view_app_refresh_header and passes it to bind.
 * bind looks up each child by id in a fixed order and fails on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.branebex.kuoquan.R;

public final class RefreshHeaderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final SVGAImageView viewRefresh;

    public RefreshHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRefresh,
            @NonNull SVGAImageView viewRefresh) {
        this.rootView = rootView;
        this.ivRefresh = ivRefresh;
        this.viewRefresh = viewRefresh;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent here only supplies layout params. When attachToParent is true, parent must not be
        // null, because it is attached by hand below.
        View root = inflater.inflate(R.layout.view_app_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshHeaderBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds that view's id for the error message.
        int id;
        // Each lookup assigns id before searching, so a break out of this block leaves the id of
        // the view that was not found. For example, a missing view_refresh skips the return, and
        // the message names view_refresh, not iv_refresh.
        missingId: {
            id = R.id.iv_refresh;
            ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.view_refresh;
            SVGAImageView viewRefresh = ViewBindings.findChildViewById(rootView, id);
            if (viewRefresh == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The cast requires the root to be a
            // FrameLayout.
            return new RefreshHeaderBinding((FrameLayout) rootView, ivRefresh, viewRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

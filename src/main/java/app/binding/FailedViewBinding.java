/*
 * Wraps a layout whose FrameLayout root holds two RelativeLayouts, two ImageViews and two
 * TextViews, each found by id. inflate creates the tree from its layout resource and passes the
 * root to bind, which checks the six children in a fixed order. bind either builds the binding or
 * throws with the missing id's resource name. The container field and rootView refer to the same
 * object, so either can serve as the outer frame.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class FailedViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Same object as rootView: bind casts the root itself rather than looking up a child.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final ImageView noNetIcon;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final RelativeLayout noNetLayout;

    @NonNull
    public final TextView emptyDesc;

    @NonNull
    public final TextView noNetDesc;

    /**
     * Takes references as given; passing the same frame for rootView and container matches what
     * bind does.
     */
    public FailedViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull ImageView emptyIcon, @NonNull ImageView noNetIcon, @NonNull RelativeLayout emptyLayout,
            @NonNull RelativeLayout noNetLayout, @NonNull TextView emptyDesc, @NonNull TextView noNetDesc) {
        this.rootView = rootView;
        this.container = container;
        this.emptyIcon = emptyIcon;
        this.noNetIcon = noNetIcon;
        this.emptyLayout = emptyLayout;
        this.noNetLayout = noNetLayout;
        this.emptyDesc = emptyDesc;
        this.noNetDesc = noNetDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FailedViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FailedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the parent to layout params only; attaching happens on the next
        // lines, and with attachToParent true a null parent would make addView fail.
        View root = inflater.inflate(R.layout.view_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FailedViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException even when every child exists.
            FrameLayout container = (FrameLayout) rootView;

            // Lookups run in this order, so when several views are missing the message names the
            // first of them, here iv_empty_icon.
            id = R.id.iv_empty_icon;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = R.id.iv_no_net_icon;
            ImageView noNetIcon = ViewBindings.findChildViewById(rootView, id);
            if (noNetIcon == null) {
                break missingId;
            }

            id = R.id.rl_empty;
            RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.rl_no_net;
            RelativeLayout noNetLayout = ViewBindings.findChildViewById(rootView, id);
            if (noNetLayout == null) {
                break missingId;
            }

            id = R.id.tv_empty_desc;
            TextView emptyDesc = ViewBindings.findChildViewById(rootView, id);
            if (emptyDesc == null) {
                break missingId;
            }

            id = R.id.tv_no_net_desc;
            TextView noNetDesc = ViewBindings.findChildViewById(rootView, id);
            if (noNetDesc == null) {
                break missingId;
            }

            return new FailedViewBinding((FrameLayout) rootView, container, emptyIcon, noNetIcon, emptyLayout,
                    noNetLayout, emptyDesc, noNetDesc);
        }
        // id still holds the last id tried, which is the one that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_home_find_kuoquan layout, whose FrameLayout root holds an online-state container
 * and a head image. inflate creates the tree and passes its root to bind. bind looks both children
 * up by ID and returns a binding only if each is present. If either is absent, it throws a
 * NullPointerException that names the first one it failed to find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeFindKuoquanBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flOnlineState;

    /**
     * Filled from R.id.id_iv_head, not R.id.iv_head, so match it to the layout by that ID rather
     * than by the field name.
     */
    @NonNull
    public final OvalImageView ivHead;

    public ItemHomeFindKuoquanBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flOnlineState, @NonNull OvalImageView ivHead) {
        this.rootView = rootView;
        this.flOnlineState = flOnlineState;
        this.ivHead = ivHead;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeFindKuoquanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeFindKuoquanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the code below, so root is always the layout root, never the
        // parent.
        View root = inflater.inflate(R.layout.item_home_find_kuoquan, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeFindKuoquanBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is missing.
        int id;
        missingId: {
            // The ID is set before each lookup so the break carries it out. Example: if
            // fl_online_state is found but id_iv_head is not, id ends as R.id.id_iv_head.
            id = R.id.fl_online_state;
            FrameLayout flOnlineState = ViewBindings.findChildViewById(rootView, id);
            if (flOnlineState == null) {
                break missingId;
            }

            id = R.id.id_iv_head;
            OvalImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            // The cast needs a FrameLayout root and throws ClassCastException for any other view
            // type.
            return new ItemHomeFindKuoquanBinding((FrameLayout) rootView, flOnlineState, ivHead);
        }
        // Only reached through a break; the resource name makes the exception show which ID the
        // layout lacked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the slice_gift_history layout, with a LinearLayout root and one looked-up child,
 * fl_global_tag. bind finds that child, then uses the root itself as the container field, so root
 * and container always refer to the same LinearLayout in a binding made by bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/**
 * 全局礼物历史的布局
 */
public final class SliceGiftHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout flGlobalTag;

    /**
     * Not looked up by id: bind passes the root view here, so adding children to container adds
     * them directly under root.
     */
    @NonNull
    public final LinearLayout container;

    public SliceGiftHistoryBinding(@NonNull LinearLayout root, @NonNull FrameLayout flGlobalTag,
            @NonNull LinearLayout container) {
        this.root = root;
        this.flGlobalTag = flGlobalTag;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SliceGiftHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only when attachToParent is false.
     */
    @NonNull
    public static SliceGiftHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slice_gift_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceGiftHistoryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.fl_global_tag;
            FrameLayout flGlobalTag = ViewBindings.findChildViewById(rootView, id);
            if (flGlobalTag == null) {
                break missingId;
            }

            // The cast to LinearLayout happens after fl_global_tag is found; a different root type
            // fails here with ClassCastException.
            LinearLayout root = (LinearLayout) rootView;
            return new SliceGiftHistoryBinding(root, flGlobalTag, root);
        }
        // Only fl_global_tag can be named here, since it is the sole id lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

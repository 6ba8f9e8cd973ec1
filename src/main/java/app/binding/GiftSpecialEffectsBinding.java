/*
 * Binds the slice_room_gift_special_effects layout. inflate builds the view tree and can attach
 * it, then bind finds ll_container and tv_change_gift_and_effects and builds the holder. The root
 * must be a FrameLayout and is stored in both rootView and rootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class GiftSpecialEffectsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView tvChangeGiftAndEffects;

    public GiftSpecialEffectsBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout llContainer,
            @NonNull FrameLayout rootLayout,
            @NonNull TextView tvChangeGiftAndEffects) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.rootLayout = rootLayout;
        this.tvChangeGiftAndEffects = tvChangeGiftAndEffects;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftSpecialEffectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftSpecialEffectsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. When attachToParent is true, the root is added
        // through addView below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.slice_room_gift_special_effects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftSpecialEffectsBinding bind(@NonNull View rootView) {
        // Required children are looked up in order; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            // The root view itself doubles as the root layout.
            FrameLayout rootLayout = (FrameLayout) rootView;

            // The FrameLayout cast sits after the ll_container lookup. A root without ll_container
            // is therefore reported as a missing view before the cast is tried, while a root of
            // another type that has the child fails with ClassCastException.
            id = R.id.tv_change_gift_and_effects;
            TextView tvChangeGiftAndEffects = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeGiftAndEffects == null) {
                break missingId;
            }

            return new GiftSpecialEffectsBinding((FrameLayout) rootView, llContainer, rootLayout,
                    tvChangeGiftAndEffects);
        }
        // Example: with ll_container present and tv_change_gift_and_effects absent, id holds
        // R.id.tv_change_gift_and_effects, and getResourceName gives the full package:type/entry
        // name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

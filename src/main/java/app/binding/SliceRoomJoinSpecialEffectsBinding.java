/*
 * Wraps one inflated slice_room_join_special_effects layout and keeps its root FrameLayout, a
 * LinearLayout and a TextView found inside it. Both inflate overloads end in bind. bind looks up
 * the two child ids in order and throws an exception naming the first absent one. The root is
 * stored twice, as rootView and rootContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SliceRoomJoinSpecialEffectsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout llContainer;

    /**
     * Always the same object as rootView, since bind passes the cast root into both constructor
     * parameters.
     */
    @NonNull
    public final FrameLayout rootContainer;

    @NonNull
    public final TextView tvChangeGiftAndEffects;

    public SliceRoomJoinSpecialEffectsBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout llContainer, @NonNull FrameLayout rootContainer,
            @NonNull TextView tvChangeGiftAndEffects) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.rootContainer = rootContainer;
        this.tvChangeGiftAndEffects = tvChangeGiftAndEffects;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomJoinSpecialEffectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomJoinSpecialEffectsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params during inflation; addView then attaches the view,
        // and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.slice_room_join_special_effects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomJoinSpecialEffectsBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // id is set before each lookup, so if ll_container is found but tv_change_gift_and_effects
        // is not, the break leaves id at the second id and the message names it.
        missingId: {
            id = R.id.ll_container;
            LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            // Takes the root itself with no id lookup, so id is left unchanged; a root that is not
            // a FrameLayout throws ClassCastException here, before the second lookup runs.
            FrameLayout rootContainer = (FrameLayout) rootView;

            id = R.id.tv_change_gift_and_effects;
            TextView tvChangeGiftAndEffects = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChangeGiftAndEffects == null) {
                break missingId;
            }

            // The same root object fills both the rootView and the rootContainer parameters.
            return new SliceRoomJoinSpecialEffectsBinding(rootContainer, llContainer,
                    rootContainer, tvChangeGiftAndEffects);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

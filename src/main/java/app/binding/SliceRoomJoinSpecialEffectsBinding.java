package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * rootView and rootContainer are the same FrameLayout. rootContainer is not looked up by id.
 */
public final class SliceRoomJoinSpecialEffectsBinding implements c_2 {
    @o0_2
    public final FrameLayout rootView;

    @o0_2
    public final LinearLayout llContainer;

    @o0_2
    public final FrameLayout rootContainer;

    @o0_2
    public final TextView tvChangeGiftAndEffects;

    public SliceRoomJoinSpecialEffectsBinding(@o0_2 FrameLayout rootView,
            @o0_2 LinearLayout llContainer, @o0_2 FrameLayout rootContainer,
            @o0_2 TextView tvChangeGiftAndEffects) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.rootContainer = rootContainer;
        this.tvChangeGiftAndEffects = tvChangeGiftAndEffects;
    }

    @Override
    @o0_2
    public FrameLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static SliceRoomJoinSpecialEffectsBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static SliceRoomJoinSpecialEffectsBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Attaching with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.slice_room_join_special_effects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static SliceRoomJoinSpecialEffectsBinding bind(@o0_2 View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ll_container;
            LinearLayout llContainer = (LinearLayout) d_2.a(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            // This cast sits between the two lookups. A missing ll_container is reported first. A
            // non-FrameLayout root then throws ClassCastException before
            // tv_change_gift_and_effects is checked.
            FrameLayout rootContainer = (FrameLayout) rootView;

            id = R.id.tv_change_gift_and_effects;
            TextView tvChangeGiftAndEffects = (TextView) d_2.a(rootView, id);
            if (tvChangeGiftAndEffects == null) {
                break missingId;
            }

            // The same object is passed twice, once as rootView and once as rootContainer.
            return new SliceRoomJoinSpecialEffectsBinding(rootContainer, llContainer,
                    rootContainer, tvChangeGiftAndEffects);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

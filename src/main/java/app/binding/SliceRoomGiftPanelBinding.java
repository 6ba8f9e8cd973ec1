/*
 * Wraps the slice_room_gift_panel layout, whose root is a GiftPanelView. bind checks the root for
 * null and casts it. It then stores that same object in both fields, so rootView and giftPanelView
 * always refer to one view. inflate builds the tree and hands its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.gift.view.GiftPanelView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SliceRoomGiftPanelBinding implements ViewBinding {
    @NonNull
    public final GiftPanelView rootView;

    /**
     * Always the same object as rootView, set from the one cast in bind.
     */
    @NonNull
    public final GiftPanelView giftPanelView;

    public SliceRoomGiftPanelBinding(@NonNull GiftPanelView rootView,
            @NonNull GiftPanelView giftPanelView) {
        this.rootView = rootView;
        this.giftPanelView = giftPanelView;
    }

    @Override
    @NonNull
    public GiftPanelView getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomGiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomGiftPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the call return the GiftPanelView itself rather than the parent.
        View root = inflater.inflate(R.layout.slice_room_gift_panel, parent, false);
        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomGiftPanelBinding bind(@NonNull View rootView) {
        // No child lookup takes place, so a null root is checked here instead of falling through
        // to the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a GiftPanelView.
        GiftPanelView giftPanelView = (GiftPanelView) rootView;

        return new SliceRoomGiftPanelBinding((GiftPanelView) rootView, giftPanelView);
    }
}

/*
 * Wraps the slice_room_mic_hide_bottom layout, whose only bound view is the LinearLayout root,
 * offered as both root and layout. inflate builds the tree, and bind wraps it without searching
 * for children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.kuoquan.R;

/**
 * Both fields refer to the same LinearLayout when built through bind.
 */
public final class SliceRoomMicHideBottomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout layout;

    public SliceRoomMicHideBottomBinding(
        @NonNull final LinearLayout root,
        @NonNull final LinearLayout layout
    ) {
        this.root = root;
        this.layout = layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException labelled rootView for null input. Any other view that is not a
     * LinearLayout fails the cast with ClassCastException.
     */
    @NonNull
    public static SliceRoomMicHideBottomBinding bind(@NonNull final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        final LinearLayout layoutView = (LinearLayout) rootView;
        return new SliceRoomMicHideBottomBinding(
            (LinearLayout) rootView,
            layoutView
        );
    }

    @NonNull
    public static SliceRoomMicHideBottomBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomMicHideBottomBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Never attaches during inflation, so bind sees the root itself. A requested attach uses
        // addView and needs a non-null parent.
        final View rootView = inflater.inflate(R.layout.slice_room_mic_hide_bottom, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}

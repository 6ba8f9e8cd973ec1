/*
 * Wraps the slice_mask layout, whose only bound view is its FrameLayout root, exposed as both root
 * and layout. inflate creates the tree, and bind wraps it without any child lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.kuoquan.R;

/**
 * Direct ViewBinding facade for {@code res/layout/slice_mask.xml}.
 */
public final class SliceMaskBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final FrameLayout layout;

    public SliceMaskBinding(
        @NonNull final FrameLayout root,
        @NonNull final FrameLayout layout
    ) {
        this.root = root;
        this.layout = layout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Rejects a null view with a NullPointerException labelled rootView before casting. A non-null
     * view that is not a FrameLayout throws ClassCastException instead.
     */
    @NonNull
    public static SliceMaskBinding bind(@NonNull final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // root and layout receive this same object, so either field reaches the one view.
        final FrameLayout layoutView = (FrameLayout) rootView;
        return new SliceMaskBinding(
            (FrameLayout) rootView,
            layoutView
        );
    }

    @NonNull
    public static SliceMaskBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceMaskBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Passes false to the inflater so bind gets the new root, then attaches by addView only
        // when asked.
        final View rootView = inflater.inflate(R.layout.slice_mask, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}

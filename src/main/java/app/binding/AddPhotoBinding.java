/*
 * Wraps the item_add_photo layout in a typed binding: inflate builds the view tree and passes its
 * root to bind, which casts that root to FrameLayout and stores the same object in both fields,
 * because no child views are looked up.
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

public final class AddPhotoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout rootLayout;

    public AddPhotoBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.rootLayout = frameLayout2;
    }

    @NonNull
    public static AddPhotoBinding bind(@NonNull View view) {
        // A null view raises NullPointerException with the message rootView. A root that is not a
        // FrameLayout fails the cast with ClassCastException instead.
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            return new AddPhotoBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static AddPhotoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, but a given parent still
        // supplies layout params. viewGroup must be non-null whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_add_photo, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AddPhotoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the layout layout_home_below_bar_view, whose only view is its root FrameLayout, so there
 * are no child fields. Both inflate overloads end in bind, which only null-checks the view and
 * casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutHomeBelowBarViewBinding implements ViewBinding {
    /**
     * The only view the binding keeps, and the one getRoot returns.
     */
    @NonNull
    public final FrameLayout rootView;

    public LayoutHomeBelowBarViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeBelowBarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeBelowBarViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the parent only supplies layout params, then attaches through
        // addView when asked; a true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_home_below_bar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeBelowBarViewBinding bind(@NonNull View rootView) {
        // Runtime guard despite the annotation; a root that is not a FrameLayout throws
        // ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutHomeBelowBarViewBinding((FrameLayout) rootView);
    }
}

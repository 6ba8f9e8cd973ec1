/*
 * Binds the slice_horn_message layout, whose ConstraintLayout root also fills the container field,
 * plus one NoScrollRecycleView child. Both inflate overloads inflate without attaching, optionally
 * add the root to the parent, then hand it to bind, which does the lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.view.NoScrollRecycleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HornMessageBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * The root layout, bound a second time.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * The recycleView list.
     */
    @NonNull
    public final NoScrollRecycleView recycleView;

    public HornMessageBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
                              @NonNull NoScrollRecycleView recycleView) {
        this.root = root;
        this.container = container;
        this.recycleView = recycleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HornMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HornMessageBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout params; attaching happens
        // by hand afterwards, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.slice_horn_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HornMessageBinding bind(@NonNull View rootView) {
        // This cast throws ClassCastException if bind is given a root that is not a
        // ConstraintLayout, and it runs before any child lookup.
        ConstraintLayout root = (ConstraintLayout) rootView;

        NoScrollRecycleView recycleView = (NoScrollRecycleView) ViewBindings.findChildViewById(rootView, R.id.recycleView);
        if (recycleView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycleView)));
        }
        // The same root object fills both the root and container fields, so either reference can
        // be used interchangeably.
        return new HornMessageBinding(root, root, recycleView);
    }
}

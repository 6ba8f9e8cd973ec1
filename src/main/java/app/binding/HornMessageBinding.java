package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.view.NoScrollRecycleView;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Holds typed references to the views of slice_horn_message. root and container are the same
 * ConstraintLayout instance, so either field reaches the layout root.
 */
public final class HornMessageBinding implements c_2 {
    /**
     * The root view of this binding.
     */
    @o0_2
    public final ConstraintLayout root;

    /**
     * The root layout, bound a second time.
     */
    @o0_2
    public final ConstraintLayout container;

    /**
     * The recycleView list.
     */
    @o0_2
    public final NoScrollRecycleView recycleView;

    public HornMessageBinding(@o0_2 ConstraintLayout root, @o0_2 ConstraintLayout container,
                              @o0_2 NoScrollRecycleView recycleView) {
        this.root = root;
        this.container = container;
        this.recycleView = recycleView;
    }

    @o0_2
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @o0_2
    public static HornMessageBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static HornMessageBinding inflate(@o0_2 LayoutInflater inflater,
                                             @q0_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's own root, which bind then
        // casts. A non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.slice_horn_message, parent, false);
        // When this is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static HornMessageBinding bind(@o0_2 View rootView) {
        // The cast runs before the lookup, so a root of another type throws ClassCastException,
        // not the missing-ID error.
        ConstraintLayout root = (ConstraintLayout) rootView;

        NoScrollRecycleView recycleView = (NoScrollRecycleView) d_2.a(rootView, R.id.recycleView);
        // A null here means the layout lacks recycleView. The error names that ID rather than
        // failing later on first use.
        if (recycleView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycleView)));
        }
        return new HornMessageBinding(root, root, recycleView);
    }
}

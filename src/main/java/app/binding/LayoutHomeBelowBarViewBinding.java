package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.branebex.kuoquan.R;

import g.o0_2;
import g.q0_2;
import m3.c_2;

/**
 * The layout has no child views to bind, so the root FrameLayout is the only field.
 */
public final class LayoutHomeBelowBarViewBinding implements c_2 {
    @o0_2
    public final FrameLayout rootView;

    public LayoutHomeBelowBarViewBinding(@o0_2 FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @o0_2
    public FrameLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static LayoutHomeBelowBarViewBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static LayoutHomeBelowBarViewBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_home_below_bar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static LayoutHomeBelowBarViewBinding bind(@o0_2 View rootView) {
        // An explicit check, since no lookup by id would fail on a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root isn't a FrameLayout.
        return new LayoutHomeBelowBarViewBinding((FrameLayout) rootView);
    }
}

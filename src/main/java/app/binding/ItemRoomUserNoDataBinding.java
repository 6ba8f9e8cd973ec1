package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import g.o0_2;
import g.q0_2;
import m3.c_2;

/**
 * The only view is the root TextView, and nothing else is looked up.
 */
public final class ItemRoomUserNoDataBinding implements c_2 {
    @o0_2
    public final TextView rootView;

    public ItemRoomUserNoDataBinding(@o0_2 TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @o0_2
    public TextView getRoot() {
        return rootView;
    }

    @o0_2
    public static ItemRoomUserNoDataBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ItemRoomUserNoDataBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.item_room_user_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ItemRoomUserNoDataBinding bind(@o0_2 View rootView) {
        // Null is rejected here because bind has no child lookup that would fail first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemRoomUserNoDataBinding((TextView) rootView);
    }
}

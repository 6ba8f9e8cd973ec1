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
 * The layout is a single TextView, so rootView and textView are the same object.
 */
public final class ItemRoomMessageBinding implements c_2 {
    @o0_2
    public final TextView rootView;

    @o0_2
    public final TextView textView;

    public ItemRoomMessageBinding(@o0_2 TextView rootView, @o0_2 TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @o0_2
    public TextView getRoot() {
        return rootView;
    }

    @o0_2
    public static ItemRoomMessageBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ItemRoomMessageBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_room_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ItemRoomMessageBinding bind(@o0_2 View rootView) {
        // Checked explicitly because no child lookup follows that would fail on a null root. The
        // message is just "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root isn't a TextView.
        TextView textView = (TextView) rootView;

        return new ItemRoomMessageBinding((TextView) rootView, textView);
    }
}

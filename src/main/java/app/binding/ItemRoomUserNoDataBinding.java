/*
 * Binds a layout whose only view is its root TextView, so the binding holds nothing but that root.
 * Both inflate overloads end in bind, which only null-checks the view and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemRoomUserNoDataBinding implements ViewBinding {
    /**
     * Sole view of the layout; no child fields exist to look up.
     */
    @NonNull
    public final TextView rootView;

    public ItemRoomUserNoDataBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomUserNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomUserNoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation, then addView only when asked; asking with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_room_user_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomUserNoDataBinding bind(@NonNull View rootView) {
        // Runtime guard despite the annotation; the cast below throws ClassCastException if the
        // root is not a TextView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemRoomUserNoDataBinding((TextView) rootView);
    }
}

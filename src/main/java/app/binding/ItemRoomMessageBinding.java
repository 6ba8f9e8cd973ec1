/*
 * Binds a layout whose root is itself a single TextView, so bind does no child lookups and can
 * never report a missing id. Both inflate overloads end in bind.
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

public final class ItemRoomMessageBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * Always the same object as rootView, because bind casts the root once for each field.
     */
    @NonNull
    public final TextView textView;

    public ItemRoomMessageBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation followed by an optional addView; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_room_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomMessageBinding bind(@NonNull View rootView) {
        // Explicit runtime check, because the @NonNull annotation does not stop a null argument; a
        // root that is not a TextView fails at the casts below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView = (TextView) rootView;

        return new ItemRoomMessageBinding((TextView) rootView, textView);
    }
}

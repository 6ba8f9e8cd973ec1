/*
 * Binds the item_room_create_room_tag layout: a RelativeLayout root with one label text view.
 * inflate builds the tree and passes its root to bind. bind looks up the label by ID and returns a
 * binding that holds both views. If the label is absent, bind throws a NullPointerException naming
 * item_label_tv.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRoomCreateRoomTagBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView itemLabelTv;

    /**
     * Stores the two views as given; bind is the only method shown that checks the label for null
     * before calling this.
     */
    public ItemRoomCreateRoomTagBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView itemLabelTv) {
        this.rootView = rootView;
        this.itemLabelTv = itemLabelTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomCreateRoomTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomCreateRoomTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here, so inflate always receives the layout root to bind.
        View root = inflater.inflate(R.layout.item_room_create_room_tag, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomCreateRoomTagBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is missing.
        int id;
        missingId: {
            // With a single lookup, a break always leaves id as R.id.item_label_tv.
            id = R.id.item_label_tv;
            TextView itemLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (itemLabelTv == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or the cast throws ClassCastException.
            return new ItemRoomCreateRoomTagBinding((RelativeLayout) rootView, itemLabelTv);
        }
        // Only runs when the label was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

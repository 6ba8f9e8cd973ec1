/*
 * Binds the gift row in the room roll-update list, a RelativeLayout root with a gift icon and a
 * gift name text. inflate creates the row and bind checks both children before returning a binding
 * whose fields are all non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class ItemRoomRollUpdateGiftBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView giftIcon;
    @NonNull
    public final TextView giftNameText;

    public ItemRoomRollUpdateGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView giftIcon,
                                         @NonNull TextView giftNameText) {
        this.rootView = rootView;
        this.giftIcon = giftIcon;
        this.giftNameText = giftNameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up the icon, then the name text. id holds the lookup in progress, so if the icon
     * exists but tv_gift_name does not, the exception reports R.id.tv_gift_name. The root must be
     * a RelativeLayout or the cast throws ClassCastException.
     */
    @NonNull
    public static ItemRoomRollUpdateGiftBinding bind(@NonNull View view) {
        int id = R.id.iv_gift_icon;
        ImageView giftIcon = ViewBindings.findChildViewById(view, R.id.iv_gift_icon);
        if (giftIcon != null) {
            id = R.id.tv_gift_name;
            TextView giftNameText = ViewBindings.findChildViewById(view, R.id.tv_gift_name);
            if (giftNameText != null) {
                return new ItemRoomRollUpdateGiftBinding((RelativeLayout) view, giftIcon, giftNameText);
            }
        }
        // Runs only after a failed lookup and names the missing resource entry.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ItemRoomRollUpdateGiftBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout parameters here; attaching is a separate addView that needs
        // a non-null parent.
        View view = inflater.inflate(R.layout.item_room_roll_update_gift, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemRoomRollUpdateGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the row gets no container layout parameters.
        return inflate(inflater, null, false);
    }
}

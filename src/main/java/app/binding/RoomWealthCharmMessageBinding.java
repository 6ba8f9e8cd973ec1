/*
 * Gives typed access to the item_room_wealth_charm_message layout, whose LinearLayout root also
 * serves as contentLayout. inflate builds the layout and passes the root to bind. bind looks up
 * the icon and the message text by id, casts the root between the two lookups, and throws if
 * either view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class RoomWealthCharmMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * Holds the same object as rootView.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView message;

    public RoomWealthCharmMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull LinearLayout contentLayout, @NonNull TextView message) {
        this.rootView = rootView;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.message = message;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomWealthCharmMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomWealthCharmMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params; attaching is done below and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_room_wealth_charm_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomWealthCharmMessageBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves its id in id.
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // This cast runs after the icon lookup and before the message lookup, so a
            // non-LinearLayout root throws ClassCastException even when tv_message is missing.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.tv_message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            return new RoomWealthCharmMessageBinding((LinearLayout) rootView, icon, contentLayout,
                    message);
        }
        // With iv_icon present and tv_message absent, id holds R.id.tv_message and its resource
        // name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

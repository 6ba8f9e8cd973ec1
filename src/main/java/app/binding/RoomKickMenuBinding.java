/*
 * Gives typed access to the slice_room_kick_menu layout, a LinearLayout root holding three
 * RelativeLayout menu rows. inflate builds the layout and passes the root to bind. bind looks up
 * the three rows by id and then reuses the root as contentLayout, so that field needs no id of its
 * own. If any row is missing, the binding is never built and an exception names that row's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class RoomKickMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout menuItem1;

    @NonNull
    public final RelativeLayout menuItem2;

    @NonNull
    public final RelativeLayout menuItemCancel;

    /**
     * Holds the same object as rootView; both names reach one LinearLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    public RoomKickMenuBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout menuItem1,
            @NonNull RelativeLayout menuItem2, @NonNull RelativeLayout menuItemCancel,
            @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.menuItem1 = menuItem1;
        this.menuItem2 = menuItem2;
        this.menuItemCancel = menuItemCancel;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomKickMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomKickMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the root suitable layout params; a true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.slice_room_kick_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomKickMenuBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves its id in id.
        int id;
        missingId: {
            id = R.id.rl_menu_item_1;
            RelativeLayout menuItem1 = ViewBindings.findChildViewById(rootView, id);
            if (menuItem1 == null) {
                break missingId;
            }

            id = R.id.rl_menu_item_2;
            RelativeLayout menuItem2 = ViewBindings.findChildViewById(rootView, id);
            if (menuItem2 == null) {
                break missingId;
            }

            id = R.id.rl_menu_item_cancel;
            RelativeLayout menuItemCancel = ViewBindings.findChildViewById(rootView, id);
            if (menuItemCancel == null) {
                break missingId;
            }

            // The cast is done on the root rather than a looked-up child, so a root that is not a
            // LinearLayout throws ClassCastException here, before any id could be reported.
            LinearLayout contentLayout = (LinearLayout) rootView;

            return new RoomKickMenuBinding((LinearLayout) rootView, menuItem1, menuItem2,
                    menuItemCancel, contentLayout);
        }
        // For example, if rl_menu_item_1 exists but rl_menu_item_2 does not, id still holds
        // R.id.rl_menu_item_2 and the cancel row is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

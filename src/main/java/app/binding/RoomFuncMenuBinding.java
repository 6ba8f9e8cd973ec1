/*
 * Binds the room function menu layout, whose FrameLayout root also serves as rootLayout. The
 * layout must contain a container FrameLayout and a RecyclerView. inflate builds the tree from
 * slice_room_func_menu and calls bind. bind checks the required children in order and throws
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class RoomFuncMenuBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flRoomMenuContainer;

    /**
     * Refers to the same object as rootView, because bind fills both from the root view.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public RoomFuncMenuBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flRoomMenuContainer, @NonNull FrameLayout rootLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.flRoomMenuContainer = flRoomMenuContainer;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomFuncMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomFuncMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params to the inflater. Attaching is done by hand, so parent
        // must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.slice_room_func_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomFuncMenuBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds that view's id for the error message.
        int id;
        missingId: {
            id = R.id.fl_room_menu_container;
            FrameLayout flRoomMenuContainer = ViewBindings.findChildViewById(rootView, id);
            if (flRoomMenuContainer == null) {
                break missingId;
            }

            // The root itself becomes rootLayout, so there is no lookup and id is not changed
            // here. A root that is not a FrameLayout throws ClassCastException at this point,
            // after the container lookup has passed.
            FrameLayout rootLayout = (FrameLayout) rootView;

            // id is reassigned before this lookup, so a missing recycler_view is reported by its
            // own name rather than the container's.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when both children were found, so every field of the result is
            // non-null.
            return new RoomFuncMenuBinding((FrameLayout) rootView, flRoomMenuContainer, rootLayout,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

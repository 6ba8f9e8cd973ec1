/*
 * Wraps the slice_room_menu layout: a FrameLayout root, a separate fl_room_menu_container
 * FrameLayout, and a RecyclerView. bind looks up the container id, casts the root, then looks up
 * the RecyclerView. The root object is passed twice, as root and as container. The first missing
 * id stops bind with a NullPointerException naming it.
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

/**
 * 菜单的binding
 */
public final class SliceRoomMenuBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout flRoomMenuContainer;

    /**
     * Set by bind to the root FrameLayout, not to fl_room_menu_container, so it is the same object
     * as root.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    public SliceRoomMenuBinding(@NonNull FrameLayout root,
            @NonNull FrameLayout flRoomMenuContainer, @NonNull FrameLayout container,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.flRoomMenuContainer = flRoomMenuContainer;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SliceRoomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slice_room_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.fl_room_menu_container;
            FrameLayout flRoomMenuContainer = ViewBindings.findChildViewById(rootView, id);
            if (flRoomMenuContainer == null) {
                break missingId;
            }

            // The cast sits between the two lookups: a non-FrameLayout root throws
            // ClassCastException even when recycler_view is also missing, so the missing-view
            // message is not reached in that case.
            FrameLayout root = (FrameLayout) rootView;

            // Searched from rootView like the first lookup, so recycler_view may sit anywhere
            // below the root, including inside fl_room_menu_container.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new SliceRoomMenuBinding(root, flRoomMenuContainer, root, recyclerView);
        }
        // id holds fl_room_menu_container or recycler_view, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

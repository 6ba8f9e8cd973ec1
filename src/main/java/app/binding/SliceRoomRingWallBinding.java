/*
 * Binds the slice_room_ring_wall layout: a RelativeLayout root holding a recycler-and-holder view.
 * inflate builds the tree and passes its root to bind. bind looks up the one child by ID and
 * stores the root twice, as rootView and as rootContainer, so both fields refer to the same
 * layout. A missing child ends in a NullPointerException naming easyrecyclerandholderview.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SliceRoomRingWallBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Found by R.id.easyrecyclerandholderview; the field keeps the ID's lowercase name as it
     * stands.
     */
    @NonNull
    public final EasyRecyclerAndHolderView easyrecyclerandholderview;

    /**
     * The same object as rootView, assigned from the same cast in bind.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    public SliceRoomRingWallBinding(@NonNull RelativeLayout rootView,
            @NonNull EasyRecyclerAndHolderView easyrecyclerandholderview,
            @NonNull RelativeLayout rootContainer) {
        this.rootView = rootView;
        this.easyrecyclerandholderview = easyrecyclerandholderview;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomRingWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomRingWallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here, so the call returns the RelativeLayout root for bind.
        View root = inflater.inflate(R.layout.slice_room_ring_wall, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomRingWallBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is missing.
        int id;
        missingId: {
            // This is the only lookup, so a break always leaves id as
            // R.id.easyrecyclerandholderview.
            id = R.id.easyrecyclerandholderview;
            EasyRecyclerAndHolderView easyrecyclerandholderview = ViewBindings.findChildViewById(rootView, id);
            if (easyrecyclerandholderview == null) {
                break missingId;
            }

            // The root's own ID is not looked up; the root is reused directly as the container,
            // since a child lookup would not match the root itself.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            // Both casts need a RelativeLayout root; any other type throws ClassCastException.
            return new SliceRoomRingWallBinding((RelativeLayout) rootView,
                    easyrecyclerandholderview, rootContainer);
        }
        // Reached only when the child view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

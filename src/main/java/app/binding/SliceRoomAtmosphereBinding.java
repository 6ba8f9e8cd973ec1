/*
 * Binds the slice_room_atmosphere layout, whose LinearLayout root holds a volume SeekBar and a
 * RecyclerView. inflate creates the tree and passes the root to bind. bind requires both child ids
 * and throws a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SliceRoomAtmosphereBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SeekBar volumeSeekBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same object as rootView. bind casts the root once and passes it for both parameters, so a
     * change made through either field affects one view.
     */
    @NonNull
    public final LinearLayout container;

    public SliceRoomAtmosphereBinding(@NonNull LinearLayout rootView,
            @NonNull SeekBar volumeSeekBar, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.volumeSeekBar = volumeSeekBar;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomAtmosphereBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomAtmosphereBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here and attaching happens below. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.slice_room_atmosphere, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomAtmosphereBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be named in the exception.
        int id;
        // Only two descendants are looked up. If id_sb_volume is missing, recycler_view is never
        // searched and the exception names id_sb_volume.
        missingId: {
            id = R.id.id_sb_volume;
            SeekBar volumeSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (volumeSeekBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // This cast runs after both lookups succeed. A root that is not a LinearLayout throws
            // ClassCastException rather than the missing-view error.
            LinearLayout container = (LinearLayout) rootView;

            return new SliceRoomAtmosphereBinding(container, volumeSeekBar, recyclerView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

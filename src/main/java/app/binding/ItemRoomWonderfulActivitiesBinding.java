/*
 * Wraps the item_room_wonderful_activities layout, a LinearLayout root with one required child,
 * iv_pic; inflate forwards to bind, which either returns a binding holding both views or throws a
 * NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;

public final class ItemRoomWonderfulActivitiesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final NiceImageView ivPic;

    public ItemRoomWonderfulActivitiesBinding(@NonNull LinearLayout root,
            @NonNull NiceImageView ivPic) {
        this.root = root;
        this.ivPic = ivPic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRoomWonderfulActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails at the addView call, so attaching requires a
     * parent.
     */
    @NonNull
    public static ItemRoomWonderfulActivitiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_room_wonderful_activities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomWonderfulActivitiesBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // With a single lookup, the only id the error message can ever name is iv_pic.
            id = R.id.iv_pic;
            NiceImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other top element throws ClassCastException
            // here.
            return new ItemRoomWonderfulActivitiesBinding((LinearLayout) rootView, ivPic);
        }
        // Resolves the numeric id to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds an item layout rooted at a RelativeLayout to its picture and title, and exposes the root a
 * second time as itemLayout. inflate loads R.layout.item_room_func_menu_container and calls bind.
 * bind finds the picture and title by id, reuses the root for itemLayout, and throws if either
 * child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomFuncMenuItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor takes ivPic before itemLayout, an order unlike the fields, so callers must
     * pass arguments in this parameter order.
     */
    public RoomFuncMenuItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivPic, @NonNull RelativeLayout itemLayout, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.ivPic = ivPic;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomFuncMenuItemBinding bind(@NonNull View rootView) {
        // Only two ids are looked up, since itemLayout needs no lookup. id names the failing one,
        // for example R.id.tv_title when the picture exists but the title does not.
        int id;
        missingId: {
            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            // The root layout doubles as the item container
            RelativeLayout itemLayout = (RelativeLayout) rootView;

            // The root was already cast to RelativeLayout above, so a root of another type throws
            // before the title is looked up.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView and itemLayout refer to the same object here.
            return new RoomFuncMenuItemBinding((RelativeLayout) rootView, ivPic, itemLayout,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RoomFuncMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomFuncMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_room_func_menu_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds a room wealth upgrade message item: a LinearLayout root holding a celebration image, an
 * icon and a message text. bind resolves the two images and the text by ID, and reuses the root
 * itself as llContainer instead of looking it up. inflate builds item_room_wealth_upgrade_message
 * and passes its root to bind.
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
import com.branebex.kuoquan.common.views.NiceImageView;

/**
 * 房间财富升级消息
 */

public final class RoomWealthUpgradeItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivCelebrateButtom;
    @NonNull
    public final NiceImageView ivIcon;
    /**
     * 最外层
     */
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvMessage;

    public RoomWealthUpgradeItemBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView ivCelebrateButtom,
                                        @NonNull NiceImageView ivIcon,
                                        @NonNull LinearLayout llContainer,
                                        @NonNull TextView tvMessage
    ) {
        this.rootView = rootView;
        this.ivCelebrateButtom = ivCelebrateButtom;
        this.ivIcon = ivIcon;
        this.llContainer = llContainer;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static RoomWealthUpgradeItemBinding bind(@NonNull View view) {
        // Tracks the ID in progress; only the three looked-up children can end up named in the
        // error.
        int id;
        missingId:
        {
            id = R.id.iv_celebrate_buttom;
            ImageView ivCelebrateButtom = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivCelebrateButtom != null) {
                id = R.id.iv_icon;
                NiceImageView ivIcon = (NiceImageView) ViewBindings.findChildViewById(view, id);
                if (ivIcon != null) {
                    // No lookup for the container: the root view is cast and used, so llContainer
                    // and rootView refer to the same LinearLayout.
                    LinearLayout llContainer = (LinearLayout) view;
                    id = R.id.tv_message;
                    TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvMessage != null) {
                        // Both the root and container arguments are the passed view; a root of
                        // another type has already thrown ClassCastException at the cast above.
                        return new RoomWealthUpgradeItemBinding((LinearLayout) view, ivCelebrateButtom, ivIcon, llContainer, tvMessage);
                    }
                }
            }
        }
        // A missing iv_icon, for example, yields a message ending in id/iv_icon.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RoomWealthUpgradeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflated unattached; the parent only provides layout parameters.
        View root = inflater.inflate(R.layout.item_room_wealth_upgrade_message, parent, false);
        // Needs a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomWealthUpgradeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Binds the item_room_online_manager layout to seven child views under a LinearLayout root. The
 * children cover a head picture, a sex icon, name, user ID, location and manager-state texts, and
 * a FrameLayout container. inflate builds the tree and passes its root to bind. bind looks each
 * child up by ID in a fixed order and builds the binding only when all seven exist. Otherwise it
 * throws a NullPointerException that names the first missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.SexImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.userCenter.view.UserPicView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRoomOnlineManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under R.id.fl_set_manager; it is the first lookup, so its absence is reported before
     * any other.
     */
    @NonNull
    public final FrameLayout flSetManager;

    /**
     * Typed as the app's own UserPicView, so the layout element must be that class or a subclass;
     * otherwise the generic lookup's implicit cast fails.
     */
    @NonNull
    public final UserPicView ivHead;

    @NonNull
    public final SexImageView ivSex;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvManagerState;

    /**
     * Unlike the other texts, this is a FontTextView, and the layout must declare that type for
     * the assignment in bind to succeed.
     */
    @NonNull
    public final FontTextView tvName;

    @NonNull
    public final TextView tvUserId;

    /**
     * Stores all eight references without checks; bind makes sure each child is non-null first.
     */
    public ItemRoomOnlineManagerBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flSetManager, @NonNull UserPicView ivHead,
            @NonNull SexImageView ivSex, @NonNull TextView tvLocation,
            @NonNull TextView tvManagerState, @NonNull FontTextView tvName,
            @NonNull TextView tvUserId) {
        this.rootView = rootView;
        this.flSetManager = flSetManager;
        this.ivHead = ivHead;
        this.ivSex = ivSex;
        this.tvLocation = tvLocation;
        this.tvManagerState = tvManagerState;
        this.tvName = tvName;
        this.tvUserId = tvUserId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomOnlineManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomOnlineManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so root is the layout root; the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.item_room_online_manager, parent, false);
        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomOnlineManagerBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is missing.
        int id;
        missingId: {
            // Example: if the first four lookups succeed but tv_manager_state is missing, id holds
            // R.id.tv_manager_state at the break, and tv_name and tv_user_id are never looked up.
            id = R.id.fl_set_manager;
            FrameLayout flSetManager = ViewBindings.findChildViewById(rootView, id);
            if (flSetManager == null) {
                break missingId;
            }

            id = R.id.iv_head;
            UserPicView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            SexImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_manager_state;
            TextView tvManagerState = ViewBindings.findChildViewById(rootView, id);
            if (tvManagerState == null) {
                break missingId;
            }

            id = R.id.tv_name;
            FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_user_id;
            TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned a view; the root must be a
            // LinearLayout, or the cast throws.
            return new ItemRoomOnlineManagerBinding((LinearLayout) rootView, flSetManager, ivHead,
                    ivSex, tvLocation, tvManagerState, tvName, tvUserId);
        }
        // Reached only through a break; it turns the ID left in id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

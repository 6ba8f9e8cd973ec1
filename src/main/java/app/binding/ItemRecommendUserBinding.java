/*
 * Wraps the item_recommend_user layout, inflating it or taking an existing tree, and exposes its
 * RelativeLayout root plus twelve child views as final fields. Both inflate overloads delegate to
 * bind after an optional attach. bind resolves each child id in a fixed order, and the first null
 * result ends the lookups and raises a NullPointerException carrying that id's resource name. Only
 * when all twelve are present does bind cast the root and build the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;

public final class ItemRecommendUserBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final FrameLayout flOnlineState;

    @NonNull
    public final FrameLayout flRelationship;

    @NonNull
    public final FrameLayout flUserIcon;

    @NonNull
    public final TextView idTvCp;

    @NonNull
    public final TextView idTvRecombine;

    @NonNull
    public final TextView idTvYourCp;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final OvalImageView ivUserIcon;

    @NonNull
    public final TextView tvFriendSource;

    @NonNull
    public final TextView tvNikeName;

    @NonNull
    public final TextView tvState;

    /**
     * Typed only as View, so the layout may use any view class for v_active_time; callers get no
     * subclass methods without a cast.
     */
    @NonNull
    public final View vActiveTime;

    /**
     * Assigns each argument unchanged, with no null check; its parameters follow bind's lookup
     * order, with the root first.
     */
    public ItemRecommendUserBinding(@NonNull RelativeLayout root,
            @NonNull FrameLayout flOnlineState, @NonNull FrameLayout flRelationship,
            @NonNull FrameLayout flUserIcon, @NonNull TextView idTvCp,
            @NonNull TextView idTvRecombine, @NonNull TextView idTvYourCp,
            @NonNull ImageView ivClose, @NonNull OvalImageView ivUserIcon,
            @NonNull TextView tvFriendSource, @NonNull TextView tvNikeName,
            @NonNull TextView tvState, @NonNull View vActiveTime) {
        this.root = root;
        this.flOnlineState = flOnlineState;
        this.flRelationship = flRelationship;
        this.flUserIcon = flUserIcon;
        this.idTvCp = idTvCp;
        this.idTvRecombine = idTvRecombine;
        this.idTvYourCp = idTvYourCp;
        this.ivClose = ivClose;
        this.ivUserIcon = ivUserIcon;
        this.tvFriendSource = tvFriendSource;
        this.tvNikeName = tvNikeName;
        this.tvState = tvState;
        this.vActiveTime = vActiveTime;
    }

    /**
     * Returns the RelativeLayout that bind cast from rootView, the one view of this binding that
     * sits at the top of the layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Shortcut for inflating detached with no parent; the root then lacks parent-derived
     * LayoutParams until a container adds it.
     */
    @NonNull
    public static ItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is optional only when attachToParent is false; with true and a null parent, the
     * addView call throws.
     */
    @NonNull
    public static ItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root LayoutParams from parent while
        // still returning the inflated root itself, which bind needs to search.
        View root = inflater.inflate(R.layout.item_recommend_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendUserBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Each lookup sets id first, so a miss anywhere leaves id pointing at the view that
            // was not found, for example fl_relationship if only that one is absent.
            id = R.id.fl_online_state;
            FrameLayout flOnlineState = ViewBindings.findChildViewById(rootView, id);
            if (flOnlineState == null) {
                break missingId;
            }

            id = R.id.fl_relationship;
            FrameLayout flRelationship = ViewBindings.findChildViewById(rootView, id);
            if (flRelationship == null) {
                break missingId;
            }

            id = R.id.fl_user_icon;
            FrameLayout flUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (flUserIcon == null) {
                break missingId;
            }

            id = R.id.id_tv_cp;
            TextView idTvCp = ViewBindings.findChildViewById(rootView, id);
            if (idTvCp == null) {
                break missingId;
            }

            id = R.id.id_tv_recombine;
            TextView idTvRecombine = ViewBindings.findChildViewById(rootView, id);
            if (idTvRecombine == null) {
                break missingId;
            }

            id = R.id.id_tv_your_cp;
            TextView idTvYourCp = ViewBindings.findChildViewById(rootView, id);
            if (idTvYourCp == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_user_icon;
            OvalImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivUserIcon == null) {
                break missingId;
            }

            id = R.id.tv_friend_source;
            TextView tvFriendSource = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendSource == null) {
                break missingId;
            }

            id = R.id.tv_nike_name;
            TextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
            if (tvNikeName == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            // Last required lookup; passing it means all twelve child views are non-null.
            id = R.id.v_active_time;
            View vActiveTime = ViewBindings.findChildViewById(rootView, id);
            if (vActiveTime == null) {
                break missingId;
            }

            // Casting after the lookups means a non-RelativeLayout root is reported as
            // ClassCastException only when every id was found.
            return new ItemRecommendUserBinding((RelativeLayout) rootView, flOnlineState,
                    flRelationship, flUserIcon, idTvCp, idTvRecombine, idTvYourCp, ivClose,
                    ivUserIcon, tvFriendSource, tvNikeName, tvState, vActiveTime);
        }
        // getResourceName gives a package:type/name string, so the message identifies the missing
        // view by its XML id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Provides the views of the item_invite_friends_list layout through a RelativeLayout root and
 * seven final child fields. inflate creates the tree detached, optionally adds it to a parent, and
 * passes the root to bind. bind resolves each child by id in declaration order and constructs the
 * binding only when all seven exist. The first absent id ends the search and is named in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.SexImageView;
import com.branebex.kuoquan.userCenter.view.UserInfoExtraView;
import com.branebex.kuoquan.userCenter.view.UserNameView;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.lantaren.view.TextViewDrawable;

public final class ItemInviteFriendsListBinding implements ViewBinding {

    /**
     * Cast from bind's argument; every other field is a descendant of it.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final UserPicView ivPic;

    @NonNull
    public final SexImageView ivSex;

    @NonNull
    public final TextViewDrawable tvActiveTime;

    @NonNull
    public final TextView tvInRoomState;


    @NonNull
    public final TextView tvInvite;

    @NonNull
    public final UserNameView tvName;

    @NonNull
    public final UserInfoExtraView tvUserInfoExtra;

    /**
     * Plain assignment with nothing validated, so non-null references come only from bind's
     * checks.
     */
    public ItemInviteFriendsListBinding(@NonNull RelativeLayout root, @NonNull UserPicView ivPic,
                                        @NonNull SexImageView ivSex, @NonNull TextViewDrawable tvActiveTime,
                                        @NonNull TextView tvInRoomState, @NonNull TextView tvInvite,
                                        @NonNull UserNameView tvName, @NonNull UserInfoExtraView tvUserInfoExtra) {
        this.root = root;
        this.ivPic = ivPic;
        this.ivSex = ivSex;
        this.tvActiveTime = tvActiveTime;
        this.tvInRoomState = tvInRoomState;

        this.tvInvite = tvInvite;
        this.tvName = tvName;
        this.tvUserInfoExtra = tvUserInfoExtra;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemInviteFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): there is no container, so the root gets no
        // layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInviteFriendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Always detached here, since attaching through the inflater would return parent instead
        // of the item root that bind needs; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_invite_friends_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInviteFriendsListBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that, after a break, it identifies the id that failed.
        int id;
        missingId:
        {
            // Searched among rootView's descendants only, not rootView itself; a root that is not
            // a ViewGroup yields null here and the throw names iv_pic.
            id = R.id.iv_pic;
            UserPicView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            SexImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.tv_active_time;
            TextViewDrawable tvActiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveTime == null) {
                break missingId;
            }

            id = R.id.tv_in_room_state;
            TextView tvInRoomState = ViewBindings.findChildViewById(rootView, id);
            if (tvInRoomState == null) {
                break missingId;
            }

            id = R.id.tv_invite;
            TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
            if (tvInvite == null) {
                break missingId;
            }

            id = R.id.tv_name;
            UserNameView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_user_info_extra;
            UserInfoExtraView tvUserInfoExtra = ViewBindings.findChildViewById(rootView, id);
            if (tvUserInfoExtra == null) {
                break missingId;
            }

            // Reached after all seven lookups; the RelativeLayout cast of rootView is the last
            // requirement and throws ClassCastException if unmet.
            return new ItemInviteFriendsListBinding((RelativeLayout) rootView, ivPic, ivSex, tvActiveTime,
                    tvInRoomState, tvInvite, tvName, tvUserInfoExtra);
        }
        // For instance, if only tv_user_info_extra is missing, the six earlier views are found, id
        // ends as R.id.tv_user_info_extra, and its resource name fills the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

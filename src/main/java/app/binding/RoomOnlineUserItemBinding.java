/*
 * Binds the item_room_online_user layout, a FrameLayout root with fifteen required descendants of
 * platform and app-specific view types. inflate builds the tree from the resource and can attach
 * it. bind then looks up each child by id in a fixed order and passes all of them to the
 * constructor, and any absent child stops binding with an exception that names it. Callers reach
 * the views only through the final fields, which are set once.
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
import com.branebex.kuoquan.common.views.SexImageView;
import com.branebex.kuoquan.main.view.StrokeTextView;
import com.branebex.kuoquan.userCenter.view.UserInfoExtraView;
import com.branebex.kuoquan.userCenter.view.UserNameView;
import com.branebex.kuoquan.userCenter.view.UserPicView;

public final class RoomOnlineUserItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * Holds the view with id iv_car_icon; unlike most fields here, its name does not follow its
     * id.
     */
    @NonNull
    public final ImageView carIcon;

    @NonNull
    public final FrameLayout flRelationship;

    @NonNull
    public final SexImageView idIvGender;

    @NonNull
    public final UserPicView idIvHead;

    @NonNull
    public final TextView idTvCp;

    @NonNull
    public final TextView idTvForbidden;

    @NonNull
    public final TextView idTvMicSort;

    @NonNull
    public final UserNameView idTvName;

    @NonNull
    public final TextView idTvRecombine;

    @NonNull
    public final TextView idTvYourCp;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final ImageView ivWealthNameplateIm;

    @NonNull
    public final RelativeLayout rlWealthNameplate;

    @NonNull
    public final StrokeTextView stWealthLevelName;

    @NonNull
    public final UserInfoExtraView tvUserInfoExtra;

    /**
     * Parameters come in a different order than the field declarations, with carIcon after
     * idTvYourCp. Five parameters are TextView and three are ImageView, so swapping two of the
     * same type still compiles but binds the wrong view. Keep this order in step with the
     * constructor call in bind.
     */
    public RoomOnlineUserItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRelationship,
            @NonNull SexImageView idIvGender, @NonNull UserPicView idIvHead, @NonNull TextView idTvCp,
            @NonNull TextView idTvForbidden, @NonNull TextView idTvMicSort, @NonNull UserNameView idTvName,
            @NonNull TextView idTvRecombine, @NonNull TextView idTvYourCp, @NonNull ImageView carIcon,
            @NonNull ImageView ivVip, @NonNull ImageView ivWealthNameplateIm,
            @NonNull RelativeLayout rlWealthNameplate, @NonNull StrokeTextView stWealthLevelName,
            @NonNull UserInfoExtraView tvUserInfoExtra) {
        this.rootView = rootView;
        this.flRelationship = flRelationship;
        this.idIvGender = idIvGender;
        this.idIvHead = idIvHead;
        this.idTvCp = idTvCp;
        this.idTvForbidden = idTvForbidden;
        this.idTvMicSort = idTvMicSort;
        this.idTvName = idTvName;
        this.idTvRecombine = idTvRecombine;
        this.idTvYourCp = idTvYourCp;
        this.carIcon = carIcon;
        this.ivVip = ivVip;
        this.ivWealthNameplateIm = ivWealthNameplateIm;
        this.rlWealthNameplate = rlWealthNameplate;
        this.stWealthLevelName = stWealthLevelName;
        this.tvUserInfoExtra = tvUserInfoExtra;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomOnlineUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomOnlineUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not passed to the inflater, so the returned view is always the item
        // root, and attaching happens through addView below. That call needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_room_online_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomOnlineUserItemBinding bind(@NonNull View rootView) {
        // Required children are looked up in order; the first missing one is reported by its id.
        int id;
        // findChildViewById searches the descendants of rootView, so each required view can sit at
        // any depth inside the item, not only as a direct child.
        missingId: {
            id = R.id.fl_relationship;
            FrameLayout flRelationship = ViewBindings.findChildViewById(rootView, id);
            if (flRelationship == null) {
                break missingId;
            }

            id = R.id.id_iv_gender;
            SexImageView idIvGender = ViewBindings.findChildViewById(rootView, id);
            if (idIvGender == null) {
                break missingId;
            }

            id = R.id.id_iv_head;
            UserPicView idIvHead = ViewBindings.findChildViewById(rootView, id);
            if (idIvHead == null) {
                break missingId;
            }

            id = R.id.id_tv_cp;
            TextView idTvCp = ViewBindings.findChildViewById(rootView, id);
            if (idTvCp == null) {
                break missingId;
            }

            id = R.id.id_tv_forbidden;
            TextView idTvForbidden = ViewBindings.findChildViewById(rootView, id);
            if (idTvForbidden == null) {
                break missingId;
            }

            id = R.id.id_tv_mic_sort;
            TextView idTvMicSort = ViewBindings.findChildViewById(rootView, id);
            if (idTvMicSort == null) {
                break missingId;
            }

            id = R.id.id_tv_name;
            UserNameView idTvName = ViewBindings.findChildViewById(rootView, id);
            if (idTvName == null) {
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

            id = R.id.iv_car_icon;
            ImageView carIcon = ViewBindings.findChildViewById(rootView, id);
            if (carIcon == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.iv_wealth_nameplate_im;
            ImageView ivWealthNameplateIm = ViewBindings.findChildViewById(rootView, id);
            if (ivWealthNameplateIm == null) {
                break missingId;
            }

            id = R.id.rl_wealth_nameplate;
            RelativeLayout rlWealthNameplate = ViewBindings.findChildViewById(rootView, id);
            if (rlWealthNameplate == null) {
                break missingId;
            }

            id = R.id.st_wealth_level_name;
            StrokeTextView stWealthLevelName = ViewBindings.findChildViewById(rootView, id);
            if (stWealthLevelName == null) {
                break missingId;
            }

            id = R.id.tv_user_info_extra;
            UserInfoExtraView tvUserInfoExtra = ViewBindings.findChildViewById(rootView, id);
            if (tvUserInfoExtra == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. The root is cast to FrameLayout
            // only here, so a root of another type fails with ClassCastException after all fifteen
            // lookups have succeeded.
            return new RoomOnlineUserItemBinding((FrameLayout) rootView, flRelationship, idIvGender,
                    idIvHead, idTvCp, idTvForbidden, idTvMicSort, idTvName, idTvRecombine, idTvYourCp,
                    carIcon, ivVip, ivWealthNameplateIm, rlWealthNameplate, stWealthLevelName,
                    tvUserInfoExtra);
        }
        // Example: if iv_vip is absent while the ten earlier lookups succeeded, id equals
        // R.id.iv_vip here, and the NullPointerException message carries that id's full
        // package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

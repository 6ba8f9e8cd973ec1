/*
 * Holds typed references to the twenty-three child views of the contact item layout plus its
 * FrameLayout root, so a row can be filled without a findViewById call for each part. inflate
 * builds the layout and hands its root to bind. bind looks up every child by id in a fixed order
 * and builds the binding only when all of them are present. If one is absent it throws a
 * NullPointerException naming that id. A layout that drops or renames a view therefore fails at
 * bind time rather than later, when a field is first used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.UserNameView;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.lantaren.view.TextViewDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactMicItemBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot; bind casts the view it receives to
     * FrameLayout and stores that same object here.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView ddAll;

    @NonNull
    public final LinearLayout llClear;

    @NonNull
    public final TextView onRoomTitle;

    /**
     * Found under id_right_button; the four numbered buttons below each have their own id and are
     * looked up separately.
     */
    @NonNull
    public final FrameLayout rightButtonFrame;

    @NonNull
    public final ImageView rightButton1;

    @NonNull
    public final ImageView rightButton2;

    @NonNull
    public final ImageView rightButton3;

    /**
     * Unlike the first three numbered buttons this one is typed as a TextView, matching the type
     * bind assigns it to.
     */
    @NonNull
    public final TextView rightButton4;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvConfirmClear;

    @NonNull
    public final TextView tvTitle;

    /**
     * Bound only as View, so just the generic View API is available; vRoomLock and vUserPicState
     * are typed the same way.
     */
    @NonNull
    public final View vOnRoom;

    @NonNull
    public final View vRoomLock;

    @NonNull
    public final ImageView ivHideNotOnlineIc;

    @NonNull
    public final UserPicView ivPic;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final LinearLayout llHideNotOnline;

    @NonNull
    public final TextViewDrawable tvActiveTime;

    @NonNull
    public final TextView tvHideNotOnline;

    @NonNull
    public final TextView tvRoomNum;

    @NonNull
    public final UserNameView tvUserName;

    @NonNull
    public final TextView tvUserTitle;

    @NonNull
    public final View vUserPicState;

    /**
     * Stores the given views as they are, without checking them. Only bind guarantees that each
     * argument was found in the layout, so a direct caller must itself pass non-null views that
     * belong together.
     */
    public ContactMicItemBinding(@NonNull FrameLayout rootView, @NonNull TextView ddAll,
            @NonNull LinearLayout llClear, @NonNull TextView onRoomTitle,
            @NonNull FrameLayout rightButtonFrame, @NonNull ImageView rightButton1,
            @NonNull ImageView rightButton2, @NonNull ImageView rightButton3,
            @NonNull TextView rightButton4, @NonNull RelativeLayout rlTitle,
            @NonNull TextView tvConfirmClear, @NonNull TextView tvTitle, @NonNull View vOnRoom,
            @NonNull View vRoomLock, @NonNull ImageView ivHideNotOnlineIc,
            @NonNull UserPicView ivPic, @NonNull LinearLayout llData,
            @NonNull LinearLayout llHideNotOnline, @NonNull TextViewDrawable tvActiveTime,
            @NonNull TextView tvHideNotOnline, @NonNull TextView tvRoomNum,
            @NonNull UserNameView tvUserName, @NonNull TextView tvUserTitle,
            @NonNull View vUserPicState) {
        this.root = rootView;
        this.ddAll = ddAll;
        this.llClear = llClear;
        this.onRoomTitle = onRoomTitle;
        this.rightButtonFrame = rightButtonFrame;
        this.rightButton1 = rightButton1;
        this.rightButton2 = rightButton2;
        this.rightButton3 = rightButton3;
        this.rightButton4 = rightButton4;
        this.rlTitle = rlTitle;
        this.tvConfirmClear = tvConfirmClear;
        this.tvTitle = tvTitle;
        this.vOnRoom = vOnRoom;
        this.vRoomLock = vRoomLock;
        this.ivHideNotOnlineIc = ivHideNotOnlineIc;
        this.ivPic = ivPic;
        this.llData = llData;
        this.llHideNotOnline = llHideNotOnline;
        this.tvActiveTime = tvActiveTime;
        this.tvHideNotOnline = tvHideNotOnline;
        this.tvRoomNum = tvRoomNum;
        this.tvUserName = tvUserName;
        this.tvUserTitle = tvUserTitle;
        this.vUserPicState = vUserPicState;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Convenience overload with no parent, so the inflated root is neither attached nor given
     * layout params from a container.
     */
    @NonNull
    public static ContactMicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactMicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the item root rather than parent;
        // parent, when given, only supplies layout params until it is added below.
        View root = inflater.inflate(R.layout.item_contact_mic, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactMicItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is reassigned before every lookup, so when a break leaves the labelled block it still
        // holds the id just searched for. Views are checked in the order written, so if both
        // tv_room_num and tv_user_name were missing, only tv_room_num would be reported.
        missingId: {
            id = R.id.id_dd_all;
            // findChildViewById searches only below rootView, never rootView itself, and returns
            // null when no descendant has the id. A view found with a different class fails this
            // assignment with ClassCastException instead of taking the break path.
            TextView ddAll = ViewBindings.findChildViewById(rootView, id);
            if (ddAll == null) {
                break missingId;
            }

            id = R.id.id_ll_clear;
            LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
            if (llClear == null) {
                break missingId;
            }

            id = R.id.id_onroom_title;
            TextView onRoomTitle = ViewBindings.findChildViewById(rootView, id);
            if (onRoomTitle == null) {
                break missingId;
            }

            id = R.id.id_right_button;
            FrameLayout rightButtonFrame = ViewBindings.findChildViewById(rootView, id);
            if (rightButtonFrame == null) {
                break missingId;
            }

            id = R.id.id_right_button_1;
            ImageView rightButton1 = ViewBindings.findChildViewById(rootView, id);
            if (rightButton1 == null) {
                break missingId;
            }

            id = R.id.id_right_button_2;
            ImageView rightButton2 = ViewBindings.findChildViewById(rootView, id);
            if (rightButton2 == null) {
                break missingId;
            }

            id = R.id.id_right_button_3;
            ImageView rightButton3 = ViewBindings.findChildViewById(rootView, id);
            if (rightButton3 == null) {
                break missingId;
            }

            id = R.id.id_right_button_4;
            TextView rightButton4 = ViewBindings.findChildViewById(rootView, id);
            if (rightButton4 == null) {
                break missingId;
            }

            id = R.id.id_rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.id_tv_confirm_clear;
            TextView tvConfirmClear = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmClear == null) {
                break missingId;
            }

            id = R.id.id_tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.id_v_on_room;
            View vOnRoom = ViewBindings.findChildViewById(rootView, id);
            if (vOnRoom == null) {
                break missingId;
            }

            id = R.id.id_v_room_lock;
            View vRoomLock = ViewBindings.findChildViewById(rootView, id);
            if (vRoomLock == null) {
                break missingId;
            }

            id = R.id.iv_hide_not_online_ic;
            ImageView ivHideNotOnlineIc = ViewBindings.findChildViewById(rootView, id);
            if (ivHideNotOnlineIc == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            UserPicView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.ll_data;
            LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.ll_hide_not_online;
            LinearLayout llHideNotOnline = ViewBindings.findChildViewById(rootView, id);
            if (llHideNotOnline == null) {
                break missingId;
            }

            id = R.id.tv_active_time;
            TextViewDrawable tvActiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveTime == null) {
                break missingId;
            }

            id = R.id.tv_hide_not_online;
            TextView tvHideNotOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvHideNotOnline == null) {
                break missingId;
            }

            id = R.id.tv_room_num;
            TextView tvRoomNum = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomNum == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            UserNameView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_title;
            TextView tvUserTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUserTitle == null) {
                break missingId;
            }

            id = R.id.v_user_pic_state;
            View vUserPicState = ViewBindings.findChildViewById(rootView, id);
            if (vUserPicState == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups succeeded; the cast throws
            // ClassCastException if the root is not a FrameLayout.
            return new ContactMicItemBinding((FrameLayout) rootView, ddAll, llClear, onRoomTitle,
                    rightButtonFrame, rightButton1, rightButton2, rightButton3, rightButton4,
                    rlTitle, tvConfirmClear, tvTitle, vOnRoom, vRoomLock, ivHideNotOnlineIc, ivPic,
                    llData, llHideNotOnline, tvActiveTime, tvHideNotOnline, tvRoomNum, tvUserName,
                    tvUserTitle, vUserPicState);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends in this exception, so every binding that is returned has all of its
        // non-null fields filled.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

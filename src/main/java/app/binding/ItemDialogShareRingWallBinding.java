/*
 * Maps the item_dialog_share_ring_wall layout onto final fields: a RelativeLayout root plus an
 * image, a count container, two text views and a UserNameView. The inflate overloads produce the
 * tree and call bind. bind looks up each child by id and stops with an exception at the first
 * absent one; otherwise it constructs the binding from the found views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.userCenter.view.UserNameView;
import com.branebex.kuoquan.lantaren.view.TextViewDrawable;

/**
 * cp 墙展示
 */
public final class ItemDialogShareRingWallBinding implements ViewBinding {

    /**
     * Not looked up by id; bind takes it from its argument with a cast.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final NiceImageView ivPic;

    @NonNull
    public final LinearLayout llCpNum;

    /**
     * bind declares this lookup as TextViewDrawable, so the view with tv_active_time must be that
     * class or a subclass, or the assignment throws ClassCastException.
     */
    @NonNull
    public final TextViewDrawable tvActiveTime;

    @NonNull
    public final TextView tvCpNum;

    @NonNull
    public final UserNameView tvUserName;

    public ItemDialogShareRingWallBinding(@NonNull RelativeLayout root, @NonNull NiceImageView ivPic,
                                          @NonNull LinearLayout llCpNum, @NonNull TextViewDrawable tvActiveTime,
                                          @NonNull TextView tvCpNum, @NonNull UserNameView tvUserName) {
        this.root = root;
        this.ivPic = ivPic;
        this.llCpNum = llCpNum;
        this.tvActiveTime = tvActiveTime;
        this.tvCpNum = tvCpNum;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDialogShareRingWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogShareRingWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // parent supplies layout params, but the view is not attached here; with attachToRoot true
        // the inflater would return parent and bind would receive the wrong view.
        View root = inflater.inflate(R.layout.item_dialog_share_ring_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogShareRingWallBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The five lookups run in field order; the first null breaks out with id still set to
            // the failing resource.
            id = R.id.iv_pic;
            NiceImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.ll_cp_num;
            LinearLayout llCpNum = ViewBindings.findChildViewById(rootView, id);
            if (llCpNum == null) {
                break missingId;
            }

            id = R.id.tv_active_time;
            TextViewDrawable tvActiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveTime == null) {
                break missingId;
            }

            id = R.id.tv_cp_num;
            TextView tvCpNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCpNum == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            UserNameView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout and throws ClassCastException otherwise,
            // after every lookup has passed.
            return new ItemDialogShareRingWallBinding((RelativeLayout) rootView, ivPic, llCpNum,
                    tvActiveTime, tvCpNum, tvUserName);
        }
        // For example, with tv_cp_num absent, id is R.id.tv_cp_num and the message carries that
        // id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

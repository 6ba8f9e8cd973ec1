/*
 * Binds the item_dialog_membership_detail layout to three typed view references under a
 * ConstraintLayout root. The inflate overloads create the view tree and hand its root to bind.
 * bind finds the image and the two text views by ID, in that order, and stops at the first one it
 * cannot find. It then throws a NullPointerException that names the missing resource; otherwise it
 * returns a new binding whose fields never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDialogMembershipDetailBinding implements ViewBinding {
    /**
     * bind fills this by casting the passed view, so the layout root must be a ConstraintLayout or
     * the cast throws.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NiceImageView ivVipBg;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvTitle;

    public ItemDialogMembershipDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull NiceImageView ivVipBg, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivVipBg = ivVipBg;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogMembershipDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogMembershipDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; attaching is done separately below, so the method
        // always gets the layout root back to pass to bind.
        View root = inflater.inflate(R.layout.item_dialog_membership_detail, parent, false);
        // A true flag calls addView on parent, so it requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogMembershipDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is missing.
        int id;
        missingId: {
            // Example: if iv_vip_bg and tv_des exist but tv_title does not, id is R.id.tv_title at
            // the break, and the message names that resource.
            id = R.id.iv_vip_bg;
            NiceImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
            if (ivVipBg == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached after all three views were found.
            return new ItemDialogMembershipDetailBinding((ConstraintLayout) rootView, ivVipBg,
                    tvDes, tvTitle);
        }
        // Converts the ID left in id into a resource name; this line is skipped entirely on
        // success.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds one row of the user list layout item_at_user_list. inflate builds the row, bind finds its
 * five required children under a ConstraintLayout root, and the constructor keeps them in final
 * fields. A missing child throws a NullPointerException naming its resource ID, so callers get
 * either a complete binding or none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;

/**
 * <p>
 * 用户列表
 * </p >
 */
public final class ItemAtUserListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvUserName;

    /**
     * Typed as the custom OvalImageView, so the view under userHeader must be that class for bind
     * to succeed.
     */
    @NonNull
    public final OvalImageView userHeader;

    public ItemAtUserListBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull TextView tv,
                                 @NonNull TextView tvAdd,
                                 @NonNull TextView tvId,
                                 @NonNull TextView tvUserName,
                                 @NonNull OvalImageView userHeader) {
        this.root = rootView;
        this.tv = tv;
        this.tvAdd = tvAdd;
        this.tvId = tvId;
        this.tvUserName = tvUserName;
        this.userHeader = userHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemAtUserListBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a row with no parent; where it is placed is decided by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAtUserListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing the parent while attach is false lets the row's layout params come from the
        // parent, whatever attachToParent says.
        View root = inflater.inflate(R.layout.item_at_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAtUserListBinding bind(@NonNull View rootView) {

        int id;

        // Lookups run in the order tv, tvAdd, tvId, tvUserName, userHeader. If several are
        // missing, only the first in this order is reported.
        missingId:
        {
            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tvAdd;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tvId;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.userHeader;
            OvalImageView userHeader = ViewBindings.findChildViewById(rootView, id);
            if (userHeader == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a different root class throws
            // ClassCastException.
            return new ItemAtUserListBinding((ConstraintLayout) rootView,
                    tv, tvAdd, tvId, tvUserName, userHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

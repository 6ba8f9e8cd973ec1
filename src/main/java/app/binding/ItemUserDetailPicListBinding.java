/*
 * Wraps the item_user_detail_pic_list layout: a FrameLayout root holding iv_pic and
 * iv_pic_checking. inflate forwards to bind, which finds the two children in that order, casts the
 * root, and builds the binding. If either id is missing, bind throws a NullPointerException with
 * that id's name, checking iv_pic first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.userCenter.view.PicCheckingView;

public final class ItemUserDetailPicListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final NiceImageView ivPic;

    @NonNull
    public final PicCheckingView ivPicChecking;

    public ItemUserDetailPicListBinding(@NonNull FrameLayout root, @NonNull NiceImageView ivPic,
            @NonNull PicCheckingView ivPicChecking) {
        this.root = root;
        this.ivPic = ivPic;
        this.ivPicChecking = ivPicChecking;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemUserDetailPicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it.
     */
    @NonNull
    public static ItemUserDetailPicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The new root is returned by inflate because attachToRoot is false; attaching happens
        // separately so bind works on that root.
        View root = inflater.inflate(R.layout.item_user_detail_pic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserDetailPicListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.iv_pic;
            NiceImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            // Reached only after iv_pic was found; if both views are absent, the error names
            // iv_pic, not this one.
            id = R.id.iv_pic_checking;
            PicCheckingView ivPicChecking = ViewBindings.findChildViewById(rootView, id);
            if (ivPicChecking == null) {
                break missingId;
            }

            // The FrameLayout cast runs after both lookups, so a wrong root type surfaces as
            // ClassCastException only when both views exist.
            return new ItemUserDetailPicListBinding((FrameLayout) rootView, ivPic, ivPicChecking);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

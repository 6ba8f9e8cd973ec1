/*
 * Binds the item_spread_gift_wall layout: a LinearLayout root with a picture and a title. inflate
 * builds the tree and passes its root to bind. bind looks up iv_pic, then tv_title. It returns a
 * binding only when both are present, and otherwise throws a NullPointerException that names the
 * first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSpreadGiftWallBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Declared as a plain ImageView, so any ImageView subclass in the layout is accepted.
     */
    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView tvTitle;

    /**
     * Saves the references unchecked; bind is the path that guarantees both children are non-null.
     */
    public ItemSpreadGiftWallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpreadGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpreadGiftWallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens separately below, so root is always the layout root.
        View root = inflater.inflate(R.layout.item_spread_gift_wall, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpreadGiftWallBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is missing.
        int id;
        missingId: {
            // The picture is checked first, so if both views are missing, iv_pic is the ID named
            // in the exception.
            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException otherwise.
            return new ItemSpreadGiftWallBinding((LinearLayout) rootView, ivPic, tvTitle);
        }
        // Runs only after a failed lookup and names the ID still held in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

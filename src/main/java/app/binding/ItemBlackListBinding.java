/*
 * Binds the item_black_list layout: a RelativeLayout root with an OvalImageView and three
 * TextViews beneath it. Both inflate paths end in bind. bind finds the four children by id in
 * field order and constructs the binding, or throws naming the first child it could not find.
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
import com.branebex.kuoquan.common.views.OvalImageView;

/**
 * 黑名单
 */
public final class ItemBlackListBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to RelativeLayout; getRoot returns it.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final OvalImageView ivPic;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRemove;

    @NonNull
    public final TextView tvUserSurfing;

    public ItemBlackListBinding(@NonNull RelativeLayout root, @NonNull OvalImageView ivPic, @NonNull TextView tvName,
                                @NonNull TextView tvRemove, @NonNull TextView tvUserSurfing) {
        this.root = root;
        this.ivPic = ivPic;
        this.tvName = tvName;
        this.tvRemove = tvRemove;
        this.tvUserSurfing = tvUserSurfing;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflated detached so bind receives the item root even when parent is given; parent must
        // be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_black_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBlackListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // findChildViewById only searches beneath rootView, so an id placed on the root itself
            // would not be found here.
            id = R.id.iv_pic;
            OvalImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_remove;
            TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
            if (tvRemove == null) {
                break missingId;
            }

            id = R.id.tv_user_surfing;
            TextView tvUserSurfing = ViewBindings.findChildViewById(rootView, id);
            if (tvUserSurfing == null) {
                break missingId;
            }

            // Runs only when all four lookups returned non-null views.
            return new ItemBlackListBinding((RelativeLayout) rootView, ivPic, tvName, tvRemove,
                    tvUserSurfing);
        }
        // For example, a layout missing tv_remove leaves id at R.id.tv_remove, and that id's
        // resource name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

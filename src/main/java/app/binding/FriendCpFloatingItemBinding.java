/*
 * Keeps the root FrameLayout of view_friendcp_floating_item and its one image child, found by id.
 * Inflating goes through bind, which checks that iv_pic exists before the object is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FriendCpFloatingItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final NiceImageView picImage;

    public FriendCpFloatingItemBinding(@NonNull FrameLayout rootView, @NonNull NiceImageView picImage) {
        this.rootView = rootView;
        this.picImage = picImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FriendCpFloatingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FriendCpFloatingItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params only. The view is added to it after inflation and only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_friendcp_floating_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FriendCpFloatingItemBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        missingId: {
            id = R.id.iv_pic;
            // A null result means no view below rootView carries iv_pic, and the break then leads
            // to the exception with that id's resource name.
            NiceImageView picImage = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
            if (picImage == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a FrameLayout; otherwise
            // ClassCastException is thrown.
            return new FriendCpFloatingItemBinding((FrameLayout) rootView, picImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

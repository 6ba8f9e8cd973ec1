package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Typed view references for view_friendcp_floating_item. bind fills both fields or throws.
 */
public final class FriendCpFloatingItemBinding implements c_2 {
    @o0_2
    public final FrameLayout rootView;

    @o0_2
    public final NiceImageView picImage;

    public FriendCpFloatingItemBinding(@o0_2 FrameLayout rootView, @o0_2 NiceImageView picImage) {
        this.rootView = rootView;
        this.picImage = picImage;
    }

    @Override
    @o0_2
    public FrameLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static FriendCpFloatingItemBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static FriendCpFloatingItemBinding inflate(
            @o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and adding afterwards keeps layout params from the parent, while
        // bind still gets the bare root. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.view_friendcp_floating_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static FriendCpFloatingItemBinding bind(@o0_2 View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        missingId: {
            id = R.id.iv_pic;
            NiceImageView picImage = (NiceImageView) d_2.a(rootView, id);
            if (picImage == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout root is not a FrameLayout.
            return new FriendCpFloatingItemBinding((FrameLayout) rootView, picImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

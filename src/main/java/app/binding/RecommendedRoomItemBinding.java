/*
 * Binds an item layout with a LinearLayout root to five views found under it: a FrameLayout, an
 * OvalImageView, a LinearLayout, a RelativeLayout and a TextView. inflate creates the tree from
 * its layout resource and hands the root to bind. bind looks up the five children in turn. It
 * returns the binding, or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;

public final class RecommendedRoomItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout picFrame;

    @NonNull
    public final OvalImageView pic;

    @NonNull
    public final LinearLayout onlineState;

    @NonNull
    public final RelativeLayout recommendSingleRoom;

    @NonNull
    public final TextView title;

    public RecommendedRoomItemBinding(@NonNull LinearLayout root, @NonNull FrameLayout picFrame,
            @NonNull OvalImageView pic, @NonNull LinearLayout onlineState,
            @NonNull RelativeLayout recommendSingleRoom, @NonNull TextView title) {
        this.root = root;
        this.picFrame = picFrame;
        this.pic = pic;
        this.onlineState = onlineState;
        this.recommendSingleRoom = recommendSingleRoom;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecommendedRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no parent until
        // a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendedRoomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not passed to the inflater; attaching is done here by addView, which
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_recommended_room_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendedRoomItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.fl_pic_frame;
            FrameLayout picFrame = ViewBindings.findChildViewById(rootView, id);
            if (picFrame == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            OvalImageView pic = ViewBindings.findChildViewById(rootView, id);
            if (pic == null) {
                break missingId;
            }

            id = R.id.ll_online_state;
            LinearLayout onlineState = ViewBindings.findChildViewById(rootView, id);
            if (onlineState == null) {
                break missingId;
            }

            id = R.id.rl_commmend_single_room;
            RelativeLayout recommendSingleRoom = ViewBindings.findChildViewById(rootView, id);
            if (recommendSingleRoom == null) {
                break missingId;
            }

            // tv_title is also looked up by CommonTitleConfirmDialogBinding; the search covers
            // only this root's subtree, so the two layouts do not interfere.
            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Each field holds a descendant of the root; the root itself must be a LinearLayout or
            // this cast throws.
            return new RecommendedRoomItemBinding((LinearLayout) rootView, picFrame, pic, onlineState,
                    recommendSingleRoom, title);
        }
        // id is the value set just before the failed lookup, e.g. iv_pic when the frame was found
        // but the image was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Provides typed access to the views of the item_room_message_share_wall layout, whose root is a
 * RelativeLayout. Both inflate overloads create the tree and pass it to bind, which looks up eight
 * children by id in a fixed order; include_room_nick_view is wrapped in its own
 * RoomNickViewBinding rather than stored as a view. The first lookup that returns null ends the
 * search and is reported by resource name in a NullPointerException, so bind never passes null to
 * the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.SexImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.userCenter.view.UserPicView;

public final class RoomMessageShareWallBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    /**
     * Typed as a plain TextView, so only TextView methods are available on it without a cast.
     */
    @NonNull
    public final TextView ftContentDesc;

    /**
     * idIvHead and ivHead are two separate UserPicView children resolved from the ids id_iv_head
     * and iv_head.
     */
    @NonNull
    public final UserPicView idIvHead;

    /**
     * A nested binding, not a view; its own root and children come from RoomNickViewBinding.
     */
    @NonNull
    public final RoomNickViewBinding includeRoomNickView;

    @NonNull
    public final UserPicView ivHead;

    @NonNull
    public final SexImageView ivSex;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final FontTextView tvName;

    public RoomMessageShareWallBinding(@NonNull RelativeLayout rootView,
                                       @NonNull FrameLayout flContent, @NonNull TextView ftContentDesc,
                                       @NonNull UserPicView idIvHead,
                                       @NonNull RoomNickViewBinding includeRoomNickView,
                                       @NonNull UserPicView ivHead, @NonNull SexImageView ivSex,
                                       @NonNull TextView tvLocation, @NonNull FontTextView tvName) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.ftContentDesc = ftContentDesc;
        this.idIvHead = idIvHead;
        this.includeRoomNickView = includeRoomNickView;
        this.ivHead = ivHead;
        this.ivSex = ivSex;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomMessageShareWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomMessageShareWallBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_room_message_share_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomMessageShareWallBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.ft_content_desc;
            TextView ftContentDesc = ViewBindings.findChildViewById(rootView, id);
            if (ftContentDesc == null) {
                break missingId;
            }

            id = R.id.id_iv_head;
            UserPicView idIvHead = ViewBindings.findChildViewById(rootView, id);
            if (idIvHead == null) {
                break missingId;
            }

            id = R.id.include_room_nick_view;
            // Looked up as a plain View because it is only passed to RoomNickViewBinding.bind; id
            // is still include_room_nick_view while that call runs, but failures inside it are not
            // routed through this block's message.
            View includeRoomNickView = ViewBindings.findChildViewById(rootView, id);
            if (includeRoomNickView == null) {
                break missingId;
            }
            RoomNickViewBinding binding_includeRoomNickView = RoomNickViewBinding.bind(includeRoomNickView);

            // From here on, a missing view is reported only after the nested binding has already
            // been built and then discarded.
            id = R.id.iv_head;
            UserPicView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            SexImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_name;
            FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast unchecked to RelativeLayout; all eight lookups have succeeded by
            // this point.
            return new RoomMessageShareWallBinding((RelativeLayout) rootView, flContent, ftContentDesc,
                    idIvHead, binding_includeRoomNickView, ivHead, ivSex, tvLocation, tvName);
        }
        // E.g. if iv_sex is absent, the five lookups before it succeed, id is R.id.iv_sex and its
        // resource name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

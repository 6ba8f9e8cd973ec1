/*
 * Wraps the item_room_message_emoj layout: its root RelativeLayout, four direct child views and
 * one included sub-layout. bind resolves the four views, then finds the include's root and hands
 * it to RoomNickViewBinding.bind, storing the nested binding instead of a plain view. A miss in
 * this file's lookups throws with that id's name. Any error from the nested bind propagates
 * unchanged, since it is not caught here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.lantaren.view.MicAnimPlayView;

public final class ItemRoomMessageEmojBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final MicAnimPlayView idAnimView;

    @NonNull
    public final ImageView idAnimViewGif;

    @NonNull
    public final UserPicView idIvHead;

    @NonNull
    public final ImageView idIvResult;

    /**
     * Holds the binding returned by RoomNickViewBinding.bind for the included layout rather than
     * the include's root view.
     */
    @NonNull
    public final RoomNickViewBinding includeRoomNickView;

    public ItemRoomMessageEmojBinding(@NonNull RelativeLayout root,
            @NonNull MicAnimPlayView idAnimView, @NonNull ImageView idAnimViewGif,
            @NonNull UserPicView idIvHead, @NonNull ImageView idIvResult,
            @NonNull RoomNickViewBinding includeRoomNickView) {
        this.root = root;
        this.idAnimView = idAnimView;
        this.idAnimViewGif = idAnimViewGif;
        this.idIvHead = idIvHead;
        this.idIvResult = idIvResult;
        this.includeRoomNickView = includeRoomNickView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRoomMessageEmojBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the attach calls parent.addView directly.
     */
    @NonNull
    public static ItemRoomMessageEmojBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added below so that bind always receives the
        // inflated root, not parent.
        View root = inflater.inflate(R.layout.item_room_message_emoj, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomMessageEmojBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.id_anim_view;
            MicAnimPlayView idAnimView = ViewBindings.findChildViewById(rootView, id);
            if (idAnimView == null) {
                break missingId;
            }

            id = R.id.id_anim_view_gif;
            ImageView idAnimViewGif = ViewBindings.findChildViewById(rootView, id);
            if (idAnimViewGif == null) {
                break missingId;
            }

            id = R.id.id_iv_head;
            UserPicView idIvHead = ViewBindings.findChildViewById(rootView, id);
            if (idIvHead == null) {
                break missingId;
            }

            id = R.id.id_iv_result;
            ImageView idIvResult = ViewBindings.findChildViewById(rootView, id);
            if (idIvResult == null) {
                break missingId;
            }

            // The include tag's id is looked up like any other view; the View type is enough
            // because the view is only passed on to the nested bind.
            id = R.id.include_room_nick_view;
            View includeRoomNickView = ViewBindings.findChildViewById(rootView, id);
            if (includeRoomNickView == null) {
                break missingId;
            }
            // Runs only after include_room_nick_view was found, so the nested bind never receives
            // null; it binds the include's subtree, not rootView.
            RoomNickViewBinding binding_includeRoomNickView = RoomNickViewBinding.bind(includeRoomNickView);

            return new ItemRoomMessageEmojBinding((RelativeLayout) rootView, idAnimView,
                    idAnimViewGif, idIvHead, idIvResult, binding_includeRoomNickView);
        }
        // id here is one of this layout's five ids, since the nested bind call sits outside the
        // break path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the item_room_message_luck_bag layout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up five required child views
 * in a fixed order and wraps the included nick layout in its own RoomNickViewBinding. It either
 * constructs the binding or throws naming the first id it could not find. The fields are final and
 * set once by the constructor, so a binding never changes which views it points at.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.UserPicView;

/**
 * 房间福袋消息、item_room_message_luck_bag.xml
 */
public final class LuckBagMessageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView giftImage;
    @NonNull
    public final UserPicView headPicView;
    @NonNull
    public final TextView receiverNameText;
    /**
     * Holds the included layout's own binding rather than its raw root view, so that layout's
     * children are reached through this binding's fields.
     */
    @NonNull
    public final RoomNickViewBinding roomNickView;
    @NonNull
    public final TextView luckBagNameText;

    public LuckBagMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView giftImage,
            @NonNull UserPicView headPicView,
            @NonNull TextView receiverNameText,
            @NonNull RoomNickViewBinding roomNickView,
            @NonNull TextView luckBagNameText) {
        this.rootView = rootView;
        this.giftImage = giftImage;
        this.headPicView = headPicView;
        this.receiverNameText = receiverNameText;
        this.roomNickView = roomNickView;
        this.luckBagNameText = luckBagNameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LuckBagMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LuckBagMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attachment is forced off, so the parent only supplies layout
        // params for the root and the add happens below. When attachToParent is true, parent must
        // be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_room_message_luck_bag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LuckBagMessageBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.id_iv_gift;
        ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
        if (giftImage != null) {
            id = R.id.id_iv_head;
            UserPicView headPicView = ViewBindings.findChildViewById(rootView, id);
            if (headPicView != null) {
                id = R.id.id_tv_receiver;
                TextView receiverNameText = ViewBindings.findChildViewById(rootView, id);
                if (receiverNameText != null) {
                    id = R.id.include_room_nick_view;
                    View roomNickView = ViewBindings.findChildViewById(rootView, id);
                    if (roomNickView != null) {
                        // The nested binding is built before tv_luck_bag_name is checked, so a
                        // missing view inside the included layout fails inside
                        // RoomNickViewBinding.bind rather than at the end of this method.
                        RoomNickViewBinding binding_roomNickView = RoomNickViewBinding.bind(roomNickView);
                        id = R.id.tv_luck_bag_name;
                        TextView luckBagNameText = ViewBindings.findChildViewById(rootView, id);
                        if (luckBagNameText != null) {
                            // The cast assumes the layout root is a RelativeLayout; any other root
                            // type throws ClassCastException here.
                            return new LuckBagMessageBinding((RelativeLayout) rootView, giftImage, headPicView, receiverNameText, binding_roomNickView, luckBagNameText);
                        }
                    }
                }
            }
        }
        // id still holds the id of the lookup that failed, because each step assigns id before its
        // lookup and the chain stops at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

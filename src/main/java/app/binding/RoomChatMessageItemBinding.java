/*
 * Binds a room chat message item: a RelativeLayout root with an avatar, an included nickname
 * layout and a ChatBubbleView for the message. bind resolves the avatar, then finds the include's
 * root and hands it to RoomNickViewBinding.bind, then resolves the message view. The nested
 * binding is kept as a field in place of a raw view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.userCenter.view.chatbubble.ChatBubbleView;

/**
 * 房间聊天消息条目
 */
public final class RoomChatMessageItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final UserPicView idIvHead;
    /**
     * Binding for the included nickname layout, built in bind from the view found under
     * include_room_nick_view.
     */
    @NonNull
    public final RoomNickViewBinding includeRoomNickView;
    /**
     * 聊天内容消息
     */
    @NonNull
    public final ChatBubbleView tvMessage;

    public RoomChatMessageItemBinding(@NonNull RelativeLayout rootView,
                                      @NonNull UserPicView idIvHead,
                                      @NonNull RoomNickViewBinding includeRoomNickView,
                                      @NonNull ChatBubbleView tvMessage
    ) {
        this.rootView = rootView;
        this.idIvHead = idIvHead;
        this.includeRoomNickView = includeRoomNickView;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static RoomChatMessageItemBinding bind(@NonNull View view) {
        // Holds the ID being resolved so the failure message names the first missing child.
        int id;
        missingId:
        {
            id = R.id.id_iv_head;
            UserPicView ivHead = (UserPicView) ViewBindings.findChildViewById(view, id);
            if (ivHead != null) {
                id = R.id.include_room_nick_view;
                // The include is looked up as a plain View because its root is passed on to
                // RoomNickViewBinding.bind rather than stored.
                View includeRoomNickView = ViewBindings.findChildViewById(view, id);
                if (includeRoomNickView != null) {
                    // Runs before tv_message is searched, so the nickname layout is bound even if
                    // the message view later turns out to be missing.
                    RoomNickViewBinding roomNickViewBinding = RoomNickViewBinding.bind(includeRoomNickView);
                    id = R.id.tv_message;
                    ChatBubbleView tvMessage = (ChatBubbleView) ViewBindings.findChildViewById(view, id);
                    if (tvMessage != null) {
                        return new RoomChatMessageItemBinding((RelativeLayout) view, ivHead, roomNickViewBinding, tvMessage);
                    }
                }
            }
        }
        // If tv_message is absent, the message ends in id/tv_message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RoomChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Not attached during inflation; parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.item_room_message_chat, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomChatMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}

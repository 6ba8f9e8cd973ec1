/*
 * Binds the slice_room_send_message layout, whose FrameLayout root also serves as bottomLayout, so
 * rootView and bottomLayout always hold the same object. inflate builds the tree and can attach
 * it. bind finds the emoji panel, the text field, three image views and two text views by id
 * before building the holder, and a missing child stops binding with an exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.view.EmojiPanelView;

public final class SendMessageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final EmojiPanelView emojiPanelView;

    @NonNull
    public final EditText etMsg;

    @NonNull
    public final TextView globalTypeText;

    @NonNull
    public final ImageView ivKbEmoj;

    @NonNull
    public final ImageView ivSend;

    @NonNull
    public final ImageView ivSendPic;

    @NonNull
    public final TextView roomTypeText;

    /**
     * The root arrives twice, as rootView and as the seventh argument, bottomLayout. Parameter
     * order differs from field order, and the two TextView and three ImageView parameters can be
     * swapped without a compile error, so keep this order matched to the call in bind.
     */
    public SendMessageBinding(@NonNull FrameLayout rootView, @NonNull EmojiPanelView emojiPanelView,
            @NonNull EditText etMsg, @NonNull ImageView ivKbEmoj, @NonNull ImageView ivSend,
            @NonNull ImageView ivSendPic, @NonNull FrameLayout bottomLayout,
            @NonNull TextView globalTypeText, @NonNull TextView roomTypeText) {
        this.rootView = rootView;
        this.emojiPanelView = emojiPanelView;
        this.etMsg = etMsg;
        this.ivKbEmoj = ivKbEmoj;
        this.ivSend = ivSend;
        this.ivSendPic = ivSendPic;
        this.bottomLayout = bottomLayout;
        this.globalTypeText = globalTypeText;
        this.roomTypeText = roomTypeText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SendMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root. Attaching happens through addView
        // below, which fails if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.slice_room_send_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendMessageBinding bind(@NonNull View rootView) {
        // Required children are looked up in order; the first missing one is reported by its id.
        int id;
        // A failed lookup exits this block with id still set to the id just tried, so control
        // skips the return and reaches the throw.
        missingId: {
            id = R.id.emoji_panel_view;
            EmojiPanelView emojiPanelView = ViewBindings.findChildViewById(rootView, id);
            if (emojiPanelView == null) {
                break missingId;
            }

            id = R.id.et_msg;
            EditText etMsg = ViewBindings.findChildViewById(rootView, id);
            if (etMsg == null) {
                break missingId;
            }

            id = R.id.iv_kb_emoj;
            ImageView ivKbEmoj = ViewBindings.findChildViewById(rootView, id);
            if (ivKbEmoj == null) {
                break missingId;
            }

            id = R.id.iv_send;
            ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
            if (ivSend == null) {
                break missingId;
            }

            id = R.id.iv_send_pic;
            ImageView ivSendPic = ViewBindings.findChildViewById(rootView, id);
            if (ivSendPic == null) {
                break missingId;
            }

            // The root view itself doubles as the bottom layout.
            FrameLayout bottomLayout = (FrameLayout) rootView;

            // The cast above runs after five lookups, so a root that is not a FrameLayout surfaces
            // as ClassCastException only when those five children exist; otherwise the
            // missing-view error comes first.
            id = R.id.tvGlobalType;
            TextView globalTypeText = ViewBindings.findChildViewById(rootView, id);
            if (globalTypeText == null) {
                break missingId;
            }

            id = R.id.tvRoomType;
            TextView roomTypeText = ViewBindings.findChildViewById(rootView, id);
            if (roomTypeText == null) {
                break missingId;
            }

            return new SendMessageBinding(bottomLayout, emojiPanelView, etMsg, ivKbEmoj, ivSend,
                    ivSendPic, bottomLayout, globalTypeText, roomTypeText);
        }
        // Example: if only tvRoomType is absent, id equals R.id.tvRoomType here, and the message
        // ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

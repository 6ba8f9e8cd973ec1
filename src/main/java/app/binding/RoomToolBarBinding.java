/*
 * Binds a bar layout with a ConstraintLayout root to eleven views. These are a FrameLayout, a
 * RelativeLayout, five ImageViews, a TimingGiftView, two TextViews, and the root again as
 * contentLayout. inflate builds the tree from its layout resource and passes the root to bind.
 * bind resolves ten children by id in a fixed order and returns the binding when all are present.
 * Otherwise it throws with the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.view.TimingGiftView;

public final class RoomToolBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout privateMessageFrame;

    /**
     * Same object as root; bind fills it by casting the root, not by a lookup.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView emojiIcon;

    /**
     * Found under the id iv_func but typed RelativeLayout, so the view with that id must be a
     * RelativeLayout or bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout funcLayout;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final ImageView muteIcon;

    @NonNull
    public final ImageView privateMessageIcon;

    @NonNull
    public final ImageView roomMuteIcon;

    @NonNull
    public final TimingGiftView timingGiftView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView unreadMessageNum;

    /**
     * Keeps whatever references it gets; only bind ensures they are non-null and that
     * contentLayout is root.
     */
    public RoomToolBarBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout privateMessageFrame,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView emojiIcon,
            @NonNull RelativeLayout funcLayout, @NonNull ImageView giftIcon, @NonNull ImageView muteIcon,
            @NonNull ImageView privateMessageIcon, @NonNull ImageView roomMuteIcon,
            @NonNull TimingGiftView timingGiftView, @NonNull TextView messageText,
            @NonNull TextView unreadMessageNum) {
        this.root = root;
        this.privateMessageFrame = privateMessageFrame;
        this.contentLayout = contentLayout;
        this.emojiIcon = emojiIcon;
        this.funcLayout = funcLayout;
        this.giftIcon = giftIcon;
        this.muteIcon = muteIcon;
        this.privateMessageIcon = privateMessageIcon;
        this.roomMuteIcon = roomMuteIcon;
        this.timingGiftView = timingGiftView;
        this.messageText = messageText;
        this.unreadMessageNum = unreadMessageNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoomToolBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; the addView call below does, so attachToParent true with a
        // null parent is not allowed.
        View root = inflater.inflate(R.layout.slice_room_tool_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomToolBarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The first absent view ends the block, so only one missing id is ever reported, even
            // when several views are absent.
            id = R.id.fl_private_message;
            FrameLayout privateMessageFrame = ViewBindings.findChildViewById(rootView, id);
            if (privateMessageFrame == null) {
                break missingId;
            }

            // This cast sits after the first lookup, so a missing fl_private_message is reported
            // first; otherwise a root that is not a ConstraintLayout throws ClassCastException
            // here, before the remaining lookups.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.iv_emoj;
            ImageView emojiIcon = ViewBindings.findChildViewById(rootView, id);
            if (emojiIcon == null) {
                break missingId;
            }

            id = R.id.iv_func;
            RelativeLayout funcLayout = ViewBindings.findChildViewById(rootView, id);
            if (funcLayout == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.iv_mute;
            ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
            if (muteIcon == null) {
                break missingId;
            }

            id = R.id.iv_private_message;
            ImageView privateMessageIcon = ViewBindings.findChildViewById(rootView, id);
            if (privateMessageIcon == null) {
                break missingId;
            }

            id = R.id.iv_room_mute;
            ImageView roomMuteIcon = ViewBindings.findChildViewById(rootView, id);
            if (roomMuteIcon == null) {
                break missingId;
            }

            id = R.id.tg;
            TimingGiftView timingGiftView = ViewBindings.findChildViewById(rootView, id);
            if (timingGiftView == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.tv_unRead_message_num;
            TextView unreadMessageNum = ViewBindings.findChildViewById(rootView, id);
            if (unreadMessageNum == null) {
                break missingId;
            }

            // All ten lookups succeeded; root and contentLayout are passed as the same view.
            return new RoomToolBarBinding((ConstraintLayout) rootView, privateMessageFrame, contentLayout, emojiIcon,
                    funcLayout, giftIcon, muteIcon, privateMessageIcon, roomMuteIcon, timingGiftView, messageText,
                    unreadMessageNum);
        }
        // Resolves the id left by the failing step to its full resource name, e.g. the name for
        // tv_message when the views before it were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_send_gift_receivers layout to typed view fields. bind requires seven child views,
 * checks them in order, and throws naming the first missing one. The constructor then fills seven
 * more fields with plain findViewById lookups on the root, and bind does not check those. The
 * inflate overloads create the layout, optionally add it to a parent, and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;

/**
 * 送礼收礼人、item_send_gift_receivers.xml
 */
public final class SendGiftReceiversBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout circleLayout;
    /**
     * Declared as plain View, so any view class carrying iv_mic_hide_state satisfies the lookup.
     */
    @NonNull
    public final View micHideStateView;
    @NonNull
    public final OvalImageView receiverImage;
    @NonNull
    public final ImageView selectedImage;
    @NonNull
    public final TextView allMicText;
    @NonNull
    public final TextView noText;
    @NonNull
    public final TextView onlineStateText;

    /**
     * This field and the six after it are filled in the constructor with findViewById, not checked
     * in bind. findViewById returns null when no view has the id, and nothing stops construction
     * in that case.
     */
    @NonNull
    public final FrameLayout flAvatarBorder;

    @NonNull
    public final ImageView ivAllMic;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivLeave;

    /**
     * Looked up with R.id.iv_selected, the same id bind uses for selectedImage.
     */
    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvMicIndex;

    @NonNull
    public final TextView tvRoleTag;

    public SendGiftReceiversBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout circleLayout,
            @NonNull View micHideStateView,
            @NonNull OvalImageView receiverImage,
            @NonNull ImageView selectedImage,
            @NonNull TextView allMicText,
            @NonNull TextView noText,
            @NonNull TextView onlineStateText) {
        this.rootView = rootView;
        this.circleLayout = circleLayout;
        this.micHideStateView = micHideStateView;
        this.receiverImage = receiverImage;
        this.selectedImage = selectedImage;
        this.allMicText = allMicText;
        this.noText = noText;
        this.onlineStateText = onlineStateText;
        // These lookups run after the seven checked fields are stored. Unlike findChildViewById,
        // View.findViewById also matches the root view itself.
        this.flAvatarBorder = rootView.findViewById(R.id.fl_avatar_border);
        this.ivAllMic = rootView.findViewById(R.id.iv_all_mic);
        this.ivAvatar = rootView.findViewById(R.id.iv_avatar);
        this.ivLeave = rootView.findViewById(R.id.iv_leave);
        this.ivSelected = rootView.findViewById(R.id.iv_selected);
        this.tvMicIndex = rootView.findViewById(R.id.tv_mic_index);
        this.tvRoleTag = rootView.findViewById(R.id.tv_role_tag);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SendGiftReceiversBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendGiftReceiversBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment to the parent is done by addView below rather than by the inflater, so the
        // parent only shapes layout params. A true attachToParent with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_send_gift_receivers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendGiftReceiversBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.fl_circle;
        FrameLayout circleLayout = ViewBindings.findChildViewById(rootView, id);
        if (circleLayout != null) {
            id = R.id.iv_mic_hide_state;
            View micHideStateView = ViewBindings.findChildViewById(rootView, id);
            if (micHideStateView != null) {
                id = R.id.iv_receiver;
                OvalImageView receiverImage = ViewBindings.findChildViewById(rootView, id);
                if (receiverImage != null) {
                    id = R.id.iv_selected;
                    ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
                    if (selectedImage != null) {
                        id = R.id.tv_all_mic;
                        TextView allMicText = ViewBindings.findChildViewById(rootView, id);
                        if (allMicText != null) {
                            id = R.id.tv_no;
                            TextView noText = ViewBindings.findChildViewById(rootView, id);
                            if (noText != null) {
                                id = R.id.tv_online_state;
                                TextView onlineStateText = ViewBindings.findChildViewById(rootView, id);
                                if (onlineStateText != null) {
                                    // The root cast requires a FrameLayout at the top of the
                                    // layout. Constructing here also runs the seven unchecked
                                    // constructor lookups.
                                    return new SendGiftReceiversBinding((FrameLayout) rootView, circleLayout, micHideStateView, receiverImage, selectedImage, allMicText, noText, onlineStateText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id assigned before the failed check. For example, if fl_circle and
        // iv_mic_hide_state are found but iv_receiver is not, the message names iv_receiver.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

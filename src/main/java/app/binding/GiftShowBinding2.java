/*
 * Inflates one layout resource and wraps its view tree in an immutable holder of 21 typed child
 * views plus the RelativeLayout root. Both inflate overloads inflate the layout and pass its root
 * to bind. bind also works on a tree the caller already has. bind looks each child up by ID in a
 * fixed order and builds the holder only when every lookup succeeds. The first absent ID ends
 * binding with a NullPointerException that carries that ID's resource name. All fields are set
 * once in the constructor, so one instance stays tied to one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.AppAnimView;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.gift.view.fall.EmojiRainLayout;
import com.branebex.kuoquan.lantaren.view.graffiti.GraffitiPlayView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot without knowing the
 * concrete child fields.
 */
public final class GiftShowBinding2 implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to RelativeLayout; getRoot returns this same reference.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppAnimView animHigh;
    @NonNull
    public final AppAnimView animMiddle;
    @NonNull
    public final FrameLayout flAnimHigh;
    @NonNull
    public final FrameLayout flGiftTrack1;
    @NonNull
    public final FrameLayout flGiftTrack2;
    @NonNull
    public final FrameLayout flHighDesc;
    @NonNull
    public final EmojiRainLayout giftRainView;
    @NonNull
    public final GraffitiPlayView graffitiPlayView;
    @NonNull
    public final OvalImageView idIvContractReceiverPic;
    @NonNull
    public final TextView idTvContractReceiverName;
    @NonNull
    public final OvalImageView ivContractSenderPic;
    @NonNull
    public final OvalImageView ivReceiverPic;
    @NonNull
    public final OvalImageView ivSenderPic;
    @NonNull
    public final RelativeLayout rlContractDesc;
    @NonNull
    public final FrameLayout rlHighDescLeft;
    @NonNull
    public final FrameLayout rlHighDescRight;
    @NonNull
    public final TextView tvContractName;
    @NonNull
    public final TextView tvContractSenderName;
    @NonNull
    public final TextView tvReceiverName;
    @NonNull
    public final TextView tvSenderName;
    @NonNull
    public final TextView tvTo;

    public GiftShowBinding2(
            @NonNull RelativeLayout rootView, @NonNull AppAnimView animHigh, @NonNull AppAnimView animMiddle,
            @NonNull FrameLayout flAnimHigh, @NonNull FrameLayout flGiftTrack1, @NonNull FrameLayout flGiftTrack2,
            @NonNull FrameLayout flHighDesc, @NonNull EmojiRainLayout giftRainView, @NonNull GraffitiPlayView graffitiPlayView,
            @NonNull OvalImageView idIvContractReceiverPic, @NonNull TextView idTvContractReceiverName, @NonNull OvalImageView ivContractSenderPic,
            @NonNull OvalImageView ivReceiverPic, @NonNull OvalImageView ivSenderPic, @NonNull RelativeLayout rlContractDesc,
            @NonNull FrameLayout rlHighDescLeft, @NonNull FrameLayout rlHighDescRight, @NonNull TextView tvContractName,
            @NonNull TextView tvContractSenderName, @NonNull TextView tvReceiverName, @NonNull TextView tvSenderName,
            @NonNull TextView tvTo) {
        this.rootLayout = rootView;
        this.animHigh = animHigh;
        this.animMiddle = animMiddle;
        this.flAnimHigh = flAnimHigh;
        this.flGiftTrack1 = flGiftTrack1;
        this.flGiftTrack2 = flGiftTrack2;
        this.flHighDesc = flHighDesc;
        this.giftRainView = giftRainView;
        this.graffitiPlayView = graffitiPlayView;
        this.idIvContractReceiverPic = idIvContractReceiverPic;
        this.idTvContractReceiverName = idTvContractReceiverName;
        this.ivContractSenderPic = ivContractSenderPic;
        this.ivReceiverPic = ivReceiverPic;
        this.ivSenderPic = ivSenderPic;
        this.rlContractDesc = rlContractDesc;
        this.rlHighDescLeft = rlHighDescLeft;
        this.rlHighDescRight = rlHighDescRight;
        this.tvContractName = tvContractName;
        this.tvContractSenderName = tvContractSenderName;
        this.tvReceiverName = tvReceiverName;
        this.tvSenderName = tvSenderName;
        this.tvTo = tvTo;
    }

    /**
     * Returns a RelativeLayout, narrower than the View declared by ViewBinding, which Java allows
     * as a covariant override.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the inflater has no container to build layout params for the root from;
     * callers that add the root to a container later must supply those params.
     */
    @NonNull
    public static GiftShowBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftShowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout's own root, which bind needs,
        // rather than the parent; passing parent still lets the inflater build the root's layout
        // params from it.
        View root = inflater.inflate(R.layout.view_gift_show, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a child is absent the root is already inside
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, or the cast at construction throws ClassCastException;
     * that cast runs only after all 21 lookups succeed.
     */
    @NonNull
    public static GiftShowBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its ID.
        int id;
        // The label missingId and the String missingId below may share a name because Java keeps
        // labels and local variables in separate namespaces; the block ends in a return, so
        // control reaches the code after it only through a break.
        missingId:
        {
            // id is reassigned before each lookup, so at any break it still holds the ID that
            // failed; e.g. if anim_high is found but anim_middle is not, id equals
            // R.id.anim_middle.
            id = R.id.anim_high;
            // findChildViewById returns null when no view in the tree has the ID, which is what
            // each null check relies on.
            AppAnimView animHigh = ViewBindings.findChildViewById(rootView, id);
            if (animHigh == null) {
                break missingId;
            }

            id = R.id.anim_middle;
            AppAnimView animMiddle = ViewBindings.findChildViewById(rootView, id);
            if (animMiddle == null) {
                break missingId;
            }

            id = R.id.fl_anim_high;
            FrameLayout flAnimHigh = ViewBindings.findChildViewById(rootView, id);
            if (flAnimHigh == null) {
                break missingId;
            }

            id = R.id.fl_gift_track_1;
            FrameLayout flGiftTrack1 = ViewBindings.findChildViewById(rootView, id);
            if (flGiftTrack1 == null) {
                break missingId;
            }

            id = R.id.fl_gift_track_2;
            FrameLayout flGiftTrack2 = ViewBindings.findChildViewById(rootView, id);
            if (flGiftTrack2 == null) {
                break missingId;
            }

            id = R.id.fl_high_desc;
            FrameLayout flHighDesc = ViewBindings.findChildViewById(rootView, id);
            if (flHighDesc == null) {
                break missingId;
            }

            id = R.id.gift_rain_view;
            EmojiRainLayout giftRainView = ViewBindings.findChildViewById(rootView, id);
            if (giftRainView == null) {
                break missingId;
            }

            id = R.id.graffiti_play_view;
            GraffitiPlayView graffitiPlayView = ViewBindings.findChildViewById(rootView, id);
            if (graffitiPlayView == null) {
                break missingId;
            }

            id = R.id.id_iv_contract_receiver_pic;
            OvalImageView idIvContractReceiverPic = ViewBindings.findChildViewById(rootView, id);
            if (idIvContractReceiverPic == null) {
                break missingId;
            }

            id = R.id.id_tv_contract_receiver_name;
            TextView idTvContractReceiverName = ViewBindings.findChildViewById(rootView, id);
            if (idTvContractReceiverName == null) {
                break missingId;
            }

            id = R.id.iv_contract_sender_pic;
            OvalImageView ivContractSenderPic = ViewBindings.findChildViewById(rootView, id);
            if (ivContractSenderPic == null) {
                break missingId;
            }

            id = R.id.iv_receiver_pic;
            OvalImageView ivReceiverPic = ViewBindings.findChildViewById(rootView, id);
            if (ivReceiverPic == null) {
                break missingId;
            }

            id = R.id.iv_sender_pic;
            OvalImageView ivSenderPic = ViewBindings.findChildViewById(rootView, id);
            if (ivSenderPic == null) {
                break missingId;
            }

            id = R.id.rl_contract_desc;
            RelativeLayout rlContractDesc = ViewBindings.findChildViewById(rootView, id);
            if (rlContractDesc == null) {
                break missingId;
            }

            id = R.id.rl_high_desc_left;
            FrameLayout rlHighDescLeft = ViewBindings.findChildViewById(rootView, id);
            if (rlHighDescLeft == null) {
                break missingId;
            }

            id = R.id.rl_high_desc_right;
            FrameLayout rlHighDescRight = ViewBindings.findChildViewById(rootView, id);
            if (rlHighDescRight == null) {
                break missingId;
            }

            id = R.id.tv_contract_name;
            TextView tvContractName = ViewBindings.findChildViewById(rootView, id);
            if (tvContractName == null) {
                break missingId;
            }

            id = R.id.tv_contract_sender_name;
            TextView tvContractSenderName = ViewBindings.findChildViewById(rootView, id);
            if (tvContractSenderName == null) {
                break missingId;
            }

            id = R.id.tv_receiver_name;
            TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiverName == null) {
                break missingId;
            }

            id = R.id.tv_sender_name;
            TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
            if (tvSenderName == null) {
                break missingId;
            }

            id = R.id.tv_to;
            TextView tvTo = ViewBindings.findChildViewById(rootView, id);
            if (tvTo == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; several neighbours share a
            // type (FrameLayout, OvalImageView, TextView), so a swap would still compile but put
            // the wrong view in a field.
            return new GiftShowBinding2((RelativeLayout) rootView, animHigh, animMiddle,
                    flAnimHigh, flGiftTrack1, flGiftTrack2, flHighDesc, giftRainView,
                    graffitiPlayView, idIvContractReceiverPic, idTvContractReceiverName,
                    ivContractSenderPic, ivReceiverPic, ivSenderPic, rlContractDesc, rlHighDescLeft,
                    rlHighDescRight, tvContractName, tvContractSenderName, tvReceiverName,
                    tvSenderName, tvTo);
        }
        // getResourceName turns the int ID back into a "package:type/entry" name, e.g.
        // "<package>:id/anim_middle", so the message names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

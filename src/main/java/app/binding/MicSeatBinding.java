/*
 * Binds the item_mics_nine layout, whose root is a FrameLayout, to twenty-nine child views looked
 * up by id plus the root, which is held twice. inflate builds the layout and passes its root to
 * bind. bind looks up each required child in a fixed sequence and stops at the first one not
 * found, throwing a NullPointerException that names that id, so a layout lacking several ids
 * reports only the earliest in the sequence. When every lookup succeeds, the views go to the
 * constructor, whose parameter order differs from the field order. Every field is final and set
 * once, in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.main.view.StrokeTextView;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.lantaren.view.BreathingLampView;
import com.branebex.kuoquan.lantaren.view.MicAnimPlayView;
import com.branebex.kuoquan.lantaren.view.MicNameView;
import com.branebex.kuoquan.lantaren.view.WaveView;

public final class MicSeatBinding implements ViewBinding {

    /**
     * The inflated root. micRootFrame refers to the same FrameLayout object, because bind passes
     * the root cast to FrameLayout for both.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Field names differ from their layout ids. Each field is filled from the id used at its
     * lookup in bind, e.g. animView from id_anim_view and giftNumText from ftv_gift_num.
     */
    @NonNull
    public final MicAnimPlayView animView;

    @NonNull
    public final ImageView animViewGif;

    @NonNull
    public final SVGAImageView contractView;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final FontTextView giftNumText;

    @NonNull
    public final SVGAImageView interactiveGiftView;

    @NonNull
    public final ImageView microphoneIcon;

    @NonNull
    public final OvalImageView micDefaultPic;

    /**
     * Declared as plain View, so any view class found under id_iv_mic_defaultPic_mongolia
     * satisfies the lookup.
     */
    @NonNull
    public final View micDefaultPicMongolia;

    @NonNull
    public final ImageView micPositionIcon;

    @NonNull
    public final BreathingLampView micBreathing;

    @NonNull
    public final RelativeLayout micBgLayout;

    @NonNull
    public final RelativeLayout micInfoLayout;

    @NonNull
    public final RelativeLayout micLockLayout;

    @NonNull
    public final MicNameView micNameView;

    /**
     * Not a separate child: bind fills it with the root view itself, so it always equals rootView.
     */
    @NonNull
    public final FrameLayout micRootFrame;

    @NonNull
    public final ImageView muteIcon;

    @NonNull
    public final ImageView resultIcon;

    @NonNull
    public final UserPicView picView;

    @NonNull
    public final TextView countDownText;

    @NonNull
    public final WaveView waveView;

    @NonNull
    public final StrokeTextView wealthLevelNameText;

    @NonNull
    public final ImageView micHideStateIcon;

    @NonNull
    public final TextView micHideNameText;

    @NonNull
    public final TextView micHidePositionText;

    @NonNull
    public final FontTextView fireNumText;

    @NonNull
    public final LinearLayout defaultContainer;

    @NonNull
    public final LinearLayout fireContainer;

    @NonNull
    public final LinearLayout giftContainer;

    @NonNull
    public final LinearLayout micHideContainer;

    /**
     * Parameters come in a different order from the field declarations: giftNumText is second and
     * animView third, and micRootFrame sits after micHideContainer. Many neighbours share a type,
     * such as the ImageViews and LinearLayouts, so swapping two of them still compiles; callers
     * must follow this order exactly.
     */
    public MicSeatBinding(@NonNull FrameLayout rootView
            , @NonNull FontTextView giftNumText
            , @NonNull MicAnimPlayView animView
            , @NonNull ImageView animViewGif
            , @NonNull SVGAImageView contractView
            , @NonNull ImageView giftIcon
            , @NonNull OvalImageView micDefaultPic
            , @NonNull View micDefaultPicMongolia
            , @NonNull ImageView micPositionIcon
            , @NonNull ImageView microphoneIcon
            , @NonNull ImageView muteIcon
            , @NonNull ImageView resultIcon
            , @NonNull BreathingLampView micBreathing
            , @NonNull RelativeLayout micLockLayout
            , @NonNull TextView countDownText
            , @NonNull WaveView waveView
            , @NonNull ImageView micHideStateIcon
            , @NonNull UserPicView picView
            , @NonNull LinearLayout defaultContainer
            , @NonNull LinearLayout fireContainer
            , @NonNull LinearLayout giftContainer
            , @NonNull LinearLayout micHideContainer
            , @NonNull FrameLayout micRootFrame
            , @NonNull RelativeLayout micBgLayout
            , @NonNull RelativeLayout micInfoLayout
            , @NonNull StrokeTextView wealthLevelNameText
            , @NonNull SVGAImageView interactiveGiftView
            , @NonNull FontTextView fireNumText
            , @NonNull TextView micHideNameText
            , @NonNull TextView micHidePositionText
            , @NonNull MicNameView micNameView
    ) {
        // Arguments are stored as given, with no null check here. The @NonNull annotations state
        // the contract that bind meets by checking every lookup before calling.
        this.rootView = rootView;
        this.animView = animView;
        this.animViewGif = animViewGif;
        this.contractView = contractView;
        this.giftIcon = giftIcon;
        this.giftNumText = giftNumText;
        this.interactiveGiftView = interactiveGiftView;
        this.microphoneIcon = microphoneIcon;
        this.micDefaultPic = micDefaultPic;
        this.micDefaultPicMongolia = micDefaultPicMongolia;
        this.micPositionIcon = micPositionIcon;
        this.micBreathing = micBreathing;
        this.micBgLayout = micBgLayout;
        this.micInfoLayout = micInfoLayout;
        this.micLockLayout = micLockLayout;
        this.micNameView = micNameView;
        this.micRootFrame = micRootFrame;
        this.muteIcon = muteIcon;
        this.resultIcon = resultIcon;
        this.picView = picView;
        this.countDownText = countDownText;
        this.waveView = waveView;
        this.wealthLevelNameText = wealthLevelNameText;
        this.micHideStateIcon = micHideStateIcon;
        this.micHideNameText = micHideNameText;
        this.micHidePositionText = micHidePositionText;
        this.fireNumText = fireNumText;
        this.defaultContainer = defaultContainer;
        this.fireContainer = fireContainer;
        this.giftContainer = giftContainer;
        this.micHideContainer = micHideContainer;
    }

    /**
     * Returns the FrameLayout root, the same object as micRootFrame. The covariant return type
     * saves callers a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached root: with a null parent the root gets no parent layout parameters
     * and is never added anywhere.
     */
    @NonNull
    public static MicSeatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MicSeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that bind receives the layout's own root; with true,
        // inflate would return the parent instead. When attachToParent is true the root is added
        // afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_mics_nine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MicSeatBinding bind(@NonNull View rootView) {
        // id holds the view being looked up; a missing view leaves the block and is reported by it.
        int id;
        // Each lookup writes its id before searching, so on a break the value left in id is
        // exactly the one that was not found. The statements after the block rely on that value
        // for the error message.
        missingId:
        {
            // Lookups run in this order, not field order. With both ftv_gift_num and tv_fire_num
            // missing, the exception names ftv_gift_num because it is tried first.
            id = R.id.ftv_gift_num;
            // findChildViewById searches below rootView and returns null when no view has the id.
            // The result is cast to the variable's type on assignment, so a view of another class
            // under this id throws ClassCastException rather than reaching the null check.
            FontTextView giftNumText = ViewBindings.findChildViewById(rootView, id);
            if (giftNumText == null) {
                break missingId;
            }

            id = R.id.id_anim_view;
            MicAnimPlayView animView = ViewBindings.findChildViewById(rootView, id);
            if (animView == null) {
                break missingId;
            }

            id = R.id.id_anim_view_gif;
            ImageView animViewGif = ViewBindings.findChildViewById(rootView, id);
            if (animViewGif == null) {
                break missingId;
            }

            id = R.id.id_iv_contract;
            SVGAImageView contractView = ViewBindings.findChildViewById(rootView, id);
            if (contractView == null) {
                break missingId;
            }

            id = R.id.id_iv_gift;
            ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.id_iv_mic_defaultPic;
            OvalImageView micDefaultPic = ViewBindings.findChildViewById(rootView, id);
            if (micDefaultPic == null) {
                break missingId;
            }

            id = R.id.id_iv_mic_defaultPic_mongolia;
            View micDefaultPicMongolia = ViewBindings.findChildViewById(rootView, id);
            if (micDefaultPicMongolia == null) {
                break missingId;
            }

            id = R.id.id_iv_mic_position;
            ImageView micPositionIcon = ViewBindings.findChildViewById(rootView, id);
            if (micPositionIcon == null) {
                break missingId;
            }

            id = R.id.id_iv_microphone;
            ImageView microphoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (microphoneIcon == null) {
                break missingId;
            }

            id = R.id.id_iv_mute;
            ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
            if (muteIcon == null) {
                break missingId;
            }

            id = R.id.id_iv_result;
            ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
            if (resultIcon == null) {
                break missingId;
            }

            id = R.id.id_mic_breathing;
            BreathingLampView micBreathing = ViewBindings.findChildViewById(rootView, id);
            if (micBreathing == null) {
                break missingId;
            }

            id = R.id.id_rl_mic_lock;
            RelativeLayout micLockLayout = ViewBindings.findChildViewById(rootView, id);
            if (micLockLayout == null) {
                break missingId;
            }

            id = R.id.id_tv_count_down;
            TextView countDownText = ViewBindings.findChildViewById(rootView, id);
            if (countDownText == null) {
                break missingId;
            }

            id = R.id.id_wave_view;
            WaveView waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            id = R.id.iv_mic_hide_state;
            ImageView micHideStateIcon = ViewBindings.findChildViewById(rootView, id);
            if (micHideStateIcon == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            UserPicView picView = ViewBindings.findChildViewById(rootView, id);
            if (picView == null) {
                break missingId;
            }

            id = R.id.ll_default_container;
            LinearLayout defaultContainer = ViewBindings.findChildViewById(rootView, id);
            if (defaultContainer == null) {
                break missingId;
            }

            id = R.id.ll_fire_container;
            LinearLayout fireContainer = ViewBindings.findChildViewById(rootView, id);
            if (fireContainer == null) {
                break missingId;
            }

            id = R.id.ll_gift_container;
            LinearLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
            if (giftContainer == null) {
                break missingId;
            }

            id = R.id.ll_mic_hide_container;
            LinearLayout micHideContainer = ViewBindings.findChildViewById(rootView, id);
            if (micHideContainer == null) {
                break missingId;
            }

            // The root is taken as a FrameLayout without any lookup. A root of another class
            // throws ClassCastException here, before rl_mic_bg and the later ids are checked.
            FrameLayout micRootFrame = (FrameLayout) rootView;

            id = R.id.rl_mic_bg;
            RelativeLayout micBgLayout = ViewBindings.findChildViewById(rootView, id);
            if (micBgLayout == null) {
                break missingId;
            }

            id = R.id.rl_mic_info;
            RelativeLayout micInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (micInfoLayout == null) {
                break missingId;
            }

            id = R.id.st_wealth_level_name;
            StrokeTextView wealthLevelNameText = ViewBindings.findChildViewById(rootView, id);
            if (wealthLevelNameText == null) {
                break missingId;
            }

            id = R.id.svga_interactive_gift;
            SVGAImageView interactiveGiftView = ViewBindings.findChildViewById(rootView, id);
            if (interactiveGiftView == null) {
                break missingId;
            }

            id = R.id.tv_fire_num;
            FontTextView fireNumText = ViewBindings.findChildViewById(rootView, id);
            if (fireNumText == null) {
                break missingId;
            }

            id = R.id.tv_mic_hide_name;
            TextView micHideNameText = ViewBindings.findChildViewById(rootView, id);
            if (micHideNameText == null) {
                break missingId;
            }

            id = R.id.tv_mic_hide_position;
            TextView micHidePositionText = ViewBindings.findChildViewById(rootView, id);
            if (micHidePositionText == null) {
                break missingId;
            }

            id = R.id.view_mic_name;
            MicNameView micNameView = ViewBindings.findChildViewById(rootView, id);
            if (micNameView == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. The root is cast again and
            // passed alongside micRootFrame, so both fields hold the same object.
            return new MicSeatBinding((FrameLayout) rootView
                    , giftNumText, animView, animViewGif, contractView, giftIcon, micDefaultPic
                    , micDefaultPicMongolia, micPositionIcon, microphoneIcon, muteIcon, resultIcon
                    , micBreathing, micLockLayout, countDownText, waveView, micHideStateIcon, picView
                    , defaultContainer, fireContainer, giftContainer, micHideContainer, micRootFrame
                    , micBgLayout, micInfoLayout, wealthLevelNameText, interactiveGiftView
                    , fireNumText, micHideNameText, micHidePositionText, micNameView
            );
        }
        // Reached only through a break. getResourceName turns the failed id into its
        // package:type/entry name, so a missing ll_fire_container yields a message ending in
        // id/ll_fire_container.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a caller never receives a partly bound object; bind either returns
        // every view or none.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

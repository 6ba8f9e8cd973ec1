/*
 * Holds typed references to the views of the item_mics layout so callers can update them without
 * repeated lookups. Both inflate overloads inflate that layout and pass its root to bind. bind
 * runs 29 child lookups in a fixed nested order, each guarded by a null check. Only when all
 * succeed does it call the constructor with the root, the found views, and the root again as
 * rootFrame. The first failed lookup ends the chain and bind throws a NullPointerException naming
 * that id, so a binding created through bind never has a null field.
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

/**
 * 房间麦位、item_mics.xml
 */
public final class MicItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. When created through bind, it is the same view bind received, cast to
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FontTextView giftNumText;
    @NonNull
    public final MicAnimPlayView micAnimView;
    @NonNull
    public final ImageView micAnimGifView;
    /**
     * An SVGA animation view found under id_iv_contract. interactiveGiftSvga below is a separate
     * instance found under svga_interactive_gift.
     */
    @NonNull
    public final SVGAImageView contractSvga;
    @NonNull
    public final ImageView giftImage;
    @NonNull
    public final OvalImageView micDefaultPic;
    /**
     * Declared as plain View, so bind accepts any view class with id_iv_mic_defaultPic_mongolia,
     * and callers needing a subtype must cast.
     */
    @NonNull
    public final View micDefaultPicMongolia;
    @NonNull
    public final ImageView micPositionImage;
    @NonNull
    public final ImageView microphoneImage;
    @NonNull
    public final ImageView muteImage;
    @NonNull
    public final ImageView resultImage;
    @NonNull
    public final BreathingLampView micBreathingLamp;
    @NonNull
    public final RelativeLayout micLockLayout;
    @NonNull
    public final TextView countDownText;
    @NonNull
    public final WaveView waveView;
    @NonNull
    public final ImageView micHideStateImage;
    @NonNull
    public final UserPicView picView;
    @NonNull
    public final LinearLayout defaultContainer;
    @NonNull
    public final LinearLayout fireContainer;
    @NonNull
    public final LinearLayout giftContainer;
    @NonNull
    public final LinearLayout micHideContainer;
    /**
     * When created through bind this is the same object as rootView, because bind casts the root
     * into this field instead of finding a child. On that path the two fields always refer to one
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final RelativeLayout micBgLayout;
    @NonNull
    public final RelativeLayout micInfoLayout;
    @NonNull
    public final StrokeTextView wealthLevelNameText;
    @NonNull
    public final SVGAImageView interactiveGiftSvga;
    @NonNull
    public final FontTextView fireNumText;
    @NonNull
    public final TextView micHideNameText;
    @NonNull
    public final TextView micHidePositionText;
    /**
     * Filled from view_mic_name, the last id in the chain. If only this view is missing, all 28
     * earlier lookups run before bind throws.
     */
    @NonNull
    public final MicNameView micNameView;

    /**
     * Takes the root plus 30 views in the exact order bind supplies them and stores each without
     * checks. A caller using this constructor directly, rather than bind, must pass non-null views
     * itself.
     */
    public MicItemBinding(@NonNull FrameLayout rootView,
            @NonNull FontTextView giftNumText,
            @NonNull MicAnimPlayView micAnimView,
            @NonNull ImageView micAnimGifView,
            @NonNull SVGAImageView contractSvga,
            @NonNull ImageView giftImage,
            @NonNull OvalImageView micDefaultPic,
            @NonNull View micDefaultPicMongolia,
            @NonNull ImageView micPositionImage,
            @NonNull ImageView microphoneImage,
            @NonNull ImageView muteImage,
            @NonNull ImageView resultImage,
            @NonNull BreathingLampView micBreathingLamp,
            @NonNull RelativeLayout micLockLayout,
            @NonNull TextView countDownText,
            @NonNull WaveView waveView,
            @NonNull ImageView micHideStateImage,
            @NonNull UserPicView picView,
            @NonNull LinearLayout defaultContainer,
            @NonNull LinearLayout fireContainer,
            @NonNull LinearLayout giftContainer,
            @NonNull LinearLayout micHideContainer,
            @NonNull FrameLayout rootFrame,
            @NonNull RelativeLayout micBgLayout,
            @NonNull RelativeLayout micInfoLayout,
            @NonNull StrokeTextView wealthLevelNameText,
            @NonNull SVGAImageView interactiveGiftSvga,
            @NonNull FontTextView fireNumText,
            @NonNull TextView micHideNameText,
            @NonNull TextView micHidePositionText,
            @NonNull MicNameView micNameView) {
        this.rootView = rootView;
        this.giftNumText = giftNumText;
        this.micAnimView = micAnimView;
        this.micAnimGifView = micAnimGifView;
        this.contractSvga = contractSvga;
        this.giftImage = giftImage;
        this.micDefaultPic = micDefaultPic;
        this.micDefaultPicMongolia = micDefaultPicMongolia;
        this.micPositionImage = micPositionImage;
        this.microphoneImage = microphoneImage;
        this.muteImage = muteImage;
        this.resultImage = resultImage;
        this.micBreathingLamp = micBreathingLamp;
        this.micLockLayout = micLockLayout;
        this.countDownText = countDownText;
        this.waveView = waveView;
        this.micHideStateImage = micHideStateImage;
        this.picView = picView;
        this.defaultContainer = defaultContainer;
        this.fireContainer = fireContainer;
        this.giftContainer = giftContainer;
        this.micHideContainer = micHideContainer;
        this.rootFrame = rootFrame;
        this.micBgLayout = micBgLayout;
        this.micInfoLayout = micInfoLayout;
        this.wealthLevelNameText = wealthLevelNameText;
        this.interactiveGiftSvga = interactiveGiftSvga;
        this.fireNumText = fireNumText;
        this.micHideNameText = micHideNameText;
        this.micHidePositionText = micHidePositionText;
        this.micNameView = micNameView;
    }

    /**
     * Returns the stored root, so the view handed to a parent or container is the same one bind
     * searched.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MicItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters from the XML are not resolved
        // against any ViewGroup. The caller attaches the view and supplies params later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so it can generate layout params from the root's XML attributes,
        // while attachment stays false so the addView below controls it. With attachToParent true,
        // a null parent causes a NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_mics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MicItemBinding bind(@NonNull View rootView) {
        // Declared before the chain and reassigned before every lookup, so after any failed check
        // it still holds that lookup's id for the error message at the end.
        int id;
        id = R.id.ftv_gift_num;
        // findChildViewById returns a generic type, so the cast to FontTextView happens at this
        // assignment. A view with this id but another class throws ClassCastException here instead
        // of reaching the null check. The method returns null when the id is absent from the
        // root's children and their descendants, or when the root is not a ViewGroup.
        FontTextView giftNumText = ViewBindings.findChildViewById(rootView, id);
        if (giftNumText != null) {
            // The lookups run in alphabetical order of their id names, from ftv_gift_num to
            // view_mic_name. That order, not the on-screen layout, decides which id is reported
            // when several are missing.
            id = R.id.id_anim_view;
            MicAnimPlayView micAnimView = ViewBindings.findChildViewById(rootView, id);
            if (micAnimView != null) {
                id = R.id.id_anim_view_gif;
                ImageView micAnimGifView = ViewBindings.findChildViewById(rootView, id);
                if (micAnimGifView != null) {
                    id = R.id.id_iv_contract;
                    SVGAImageView contractSvga = ViewBindings.findChildViewById(rootView, id);
                    if (contractSvga != null) {
                        id = R.id.id_iv_gift;
                        ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
                        if (giftImage != null) {
                            id = R.id.id_iv_mic_defaultPic;
                            OvalImageView micDefaultPic = ViewBindings.findChildViewById(rootView, id);
                            if (micDefaultPic != null) {
                                id = R.id.id_iv_mic_defaultPic_mongolia;
                                // Assigned to a plain View, so this check passes for whatever view
                                // class carries the id.
                                View micDefaultPicMongolia = ViewBindings.findChildViewById(rootView, id);
                                if (micDefaultPicMongolia != null) {
                                    id = R.id.id_iv_mic_position;
                                    ImageView micPositionImage = ViewBindings.findChildViewById(rootView, id);
                                    if (micPositionImage != null) {
                                        id = R.id.id_iv_microphone;
                                        ImageView microphoneImage = ViewBindings.findChildViewById(rootView, id);
                                        if (microphoneImage != null) {
                                            id = R.id.id_iv_mute;
                                            ImageView muteImage = ViewBindings.findChildViewById(rootView, id);
                                            if (muteImage != null) {
                                                id = R.id.id_iv_result;
                                                ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
                                                if (resultImage != null) {
                                                    id = R.id.id_mic_breathing;
                                                    BreathingLampView micBreathingLamp = ViewBindings.findChildViewById(rootView, id);
                                                    if (micBreathingLamp != null) {
                                                        id = R.id.id_rl_mic_lock;
                                                        RelativeLayout micLockLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (micLockLayout != null) {
                                                            id = R.id.id_tv_count_down;
                                                            TextView countDownText = ViewBindings.findChildViewById(rootView, id);
                                                            if (countDownText != null) {
                                                                id = R.id.id_wave_view;
                                                                WaveView waveView = ViewBindings.findChildViewById(rootView, id);
                                                                if (waveView != null) {
                                                                    id = R.id.iv_mic_hide_state;
                                                                    ImageView micHideStateImage = ViewBindings.findChildViewById(rootView, id);
                                                                    if (micHideStateImage != null) {
                                                                        id = R.id.iv_pic;
                                                                        UserPicView picView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (picView != null) {
                                                                            id = R.id.ll_default_container;
                                                                            LinearLayout defaultContainer = ViewBindings.findChildViewById(rootView, id);
                                                                            if (defaultContainer != null) {
                                                                                id = R.id.ll_fire_container;
                                                                                LinearLayout fireContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                if (fireContainer != null) {
                                                                                    id = R.id.ll_gift_container;
                                                                                    LinearLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (giftContainer != null) {
                                                                                        id = R.id.ll_mic_hide_container;
                                                                                        LinearLayout micHideContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (micHideContainer != null) {
                                                                                            // rootFrame needs no lookup because it is the root
                                                                                            // itself, and findChildViewById only searches below
                                                                                            // the root, so the root is cast directly. A root
                                                                                            // that is not a FrameLayout throws
                                                                                            // ClassCastException here, before the remaining
                                                                                            // eight lookups run.
                                                                                            FrameLayout rootFrame = (FrameLayout) rootView;
                                                                                            id = R.id.rl_mic_bg;
                                                                                            RelativeLayout micBgLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (micBgLayout != null) {
                                                                                                id = R.id.rl_mic_info;
                                                                                                RelativeLayout micInfoLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (micInfoLayout != null) {
                                                                                                    id = R.id.st_wealth_level_name;
                                                                                                    StrokeTextView wealthLevelNameText = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (wealthLevelNameText != null) {
                                                                                                        id = R.id.svga_interactive_gift;
                                                                                                        SVGAImageView interactiveGiftSvga = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (interactiveGiftSvga != null) {
                                                                                                            id = R.id.tv_fire_num;
                                                                                                            FontTextView fireNumText = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (fireNumText != null) {
                                                                                                                id = R.id.tv_mic_hide_name;
                                                                                                                TextView micHideNameText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (micHideNameText != null) {
                                                                                                                    id = R.id.tv_mic_hide_position;
                                                                                                                    TextView micHidePositionText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (micHidePositionText != null) {
                                                                                                                        // Each further required view adds one more nested
                                                                                                                        // null check and one constructor argument in
                                                                                                                        // matching position. A lookup placed after the
                                                                                                                        // constructor call would never run.
                                                                                                                        id = R.id.view_mic_name;
                                                                                                                        MicNameView micNameView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (micNameView != null) {
                                                                                                                            // Reached only after all 29 lookups returned
                                                                                                                            // non-null. rootView is cast once for the rootView
                                                                                                                            // field and once above as rootFrame, and both casts
                                                                                                                            // target the same object.
                                                                                                                            return new MicItemBinding((FrameLayout) rootView, giftNumText, micAnimView, micAnimGifView, contractSvga, giftImage, micDefaultPic, micDefaultPicMongolia, micPositionImage, microphoneImage, muteImage, resultImage, micBreathingLamp, micLockLayout, countDownText, waveView, micHideStateImage, picView, defaultContainer, fireContainer, giftContainer, micHideContainer, rootFrame, micBgLayout, micInfoLayout, wealthLevelNameText, interactiveGiftSvga, fireNumText, micHideNameText, micHidePositionText, micNameView);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached through any failed null check. For example, if every view through id_iv_mute is
        // present but id_iv_result is absent, id equals R.id.id_iv_result. getResourceName then
        // returns its full name in package:type/entry form. If the id had no resource entry,
        // getResourceName would itself throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of bind and inflate need no try block. Only one
        // missing id is reported even when several views are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

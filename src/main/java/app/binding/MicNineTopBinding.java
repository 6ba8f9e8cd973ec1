/*
 * Gives typed access to the views of the item_mics_nine_top layout: a top-level FrameLayout and 28
 * descendants found by ID, some of them the app's own view classes and SVGA player views. inflate
 * builds the layout and passes it to bind, which can also be called on an already inflated view.
 * bind looks the children up one at a time in a fixed order and returns a binding only when all 28
 * are found; otherwise it throws, naming the first ID that was absent. The root and containerFrame
 * fields end up holding the same object.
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
import com.branebex.kuoquan.lantaren.view.MicAnimPlayView;
import com.branebex.kuoquan.lantaren.view.MicNameView;
import com.branebex.kuoquan.lantaren.view.WaveView;

public final class MicNineTopBinding implements ViewBinding {
    /**
     * The top-level view of the layout; bind stores this same object in containerFrame as well.
     */
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final FontTextView giftNumText;
    @NonNull
    public final MicAnimPlayView animView;
    @NonNull
    public final ImageView animGifView;
    @NonNull
    public final SVGAImageView contractImage;
    @NonNull
    public final ImageView giftImage;
    @NonNull
    public final OvalImageView micDefaultPic;
    /**
     * Declared as a plain View, so bind accepts any view class under this ID; it is still required
     * to exist.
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
    public final RelativeLayout micLockLayout;
    @NonNull
    public final TextView countDownText;
    @NonNull
    public final WaveView waveView;
    @NonNull
    public final ImageView micHideStateImage;
    @NonNull
    public final UserPicView picImage;
    @NonNull
    public final LinearLayout defaultContainer;
    @NonNull
    public final LinearLayout fireContainer;
    @NonNull
    public final LinearLayout giftContainer;
    @NonNull
    public final LinearLayout micHideContainer;
    /**
     * Not a looked-up child: bind fills it with the root view cast to FrameLayout, so it is always
     * identical to root.
     */
    @NonNull
    public final FrameLayout containerFrame;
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
    @NonNull
    public final MicNameView micNameView;

    /**
     * Only assigns the 30 arguments. Many neighbouring parameters share a type, such as the
     * ImageView, LinearLayout and RelativeLayout runs, so a swapped argument in bind would still
     * compile; the order of the call there must match this list.
     */
    public MicNineTopBinding(@NonNull FrameLayout root, @NonNull FontTextView giftNumText,
                              @NonNull MicAnimPlayView animView, @NonNull ImageView animGifView,
                              @NonNull SVGAImageView contractImage, @NonNull ImageView giftImage,
                              @NonNull OvalImageView micDefaultPic, @NonNull View micDefaultPicMongolia,
                              @NonNull ImageView micPositionImage, @NonNull ImageView microphoneImage,
                              @NonNull ImageView muteImage, @NonNull ImageView resultImage,
                              @NonNull RelativeLayout micLockLayout, @NonNull TextView countDownText,
                              @NonNull WaveView waveView, @NonNull ImageView micHideStateImage,
                              @NonNull UserPicView picImage, @NonNull LinearLayout defaultContainer,
                              @NonNull LinearLayout fireContainer, @NonNull LinearLayout giftContainer,
                              @NonNull LinearLayout micHideContainer, @NonNull FrameLayout containerFrame,
                              @NonNull RelativeLayout micBgLayout, @NonNull RelativeLayout micInfoLayout,
                              @NonNull StrokeTextView wealthLevelNameText, @NonNull SVGAImageView interactiveGiftSvga,
                              @NonNull FontTextView fireNumText, @NonNull TextView micHideNameText,
                              @NonNull TextView micHidePositionText, @NonNull MicNameView micNameView) {
        this.root = root;
        this.giftNumText = giftNumText;
        this.animView = animView;
        this.animGifView = animGifView;
        this.contractImage = contractImage;
        this.giftImage = giftImage;
        this.micDefaultPic = micDefaultPic;
        this.micDefaultPicMongolia = micDefaultPicMongolia;
        this.micPositionImage = micPositionImage;
        this.microphoneImage = microphoneImage;
        this.muteImage = muteImage;
        this.resultImage = resultImage;
        this.micLockLayout = micLockLayout;
        this.countDownText = countDownText;
        this.waveView = waveView;
        this.micHideStateImage = micHideStateImage;
        this.picImage = picImage;
        this.defaultContainer = defaultContainer;
        this.fireContainer = fireContainer;
        this.giftContainer = giftContainer;
        this.micHideContainer = micHideContainer;
        this.containerFrame = containerFrame;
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
     * Returns the top-level FrameLayout, the same view as containerFrame; the narrowed return type
     * spares callers a cast from View.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Shortcut with no parent, so the root gets no parent layout params and is attached nowhere.
     */
    @NonNull
    public static MicNineTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MicNineTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent but with attachToRoot false gives the root layout params from
        // the parent and still returns the inflated view itself, which bind expects; attaching
        // happens separately below.
        View root = inflater.inflate(R.layout.item_mics_nine_top, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException, so
        // callers that attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MicNineTopBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The labeled block lets every failed lookup jump straight to the exception code after it.
        // Normal flow cannot fall out of the block, because it ends in a return.
        missingId: {
            id = R.id.ftv_gift_num;
            // findChildViewById searches the root's descendants and returns null when none has the
            // ID. The result is cast to the declared type, so a view of another class under this
            // ID throws ClassCastException instead of reaching the break.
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
            ImageView animGifView = ViewBindings.findChildViewById(rootView, id);
            if (animGifView == null) {
                break missingId;
            }

            id = R.id.id_iv_contract;
            // This lookup and the one for interactiveGiftSvga treat the SVGA player views like any
            // other child: only their presence and class are checked, not their content.
            SVGAImageView contractImage = ViewBindings.findChildViewById(rootView, id);
            if (contractImage == null) {
                break missingId;
            }

            id = R.id.id_iv_gift;
            ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
            if (giftImage == null) {
                break missingId;
            }

            id = R.id.id_iv_mic_defaultPic;
            OvalImageView micDefaultPic = ViewBindings.findChildViewById(rootView, id);
            if (micDefaultPic == null) {
                break missingId;
            }

            id = R.id.id_iv_mic_defaultPic_mongolia;
            // Required like every other lookup here, even though its declared type is only View.
            View micDefaultPicMongolia = ViewBindings.findChildViewById(rootView, id);
            if (micDefaultPicMongolia == null) {
                break missingId;
            }

            id = R.id.id_iv_mic_position;
            ImageView micPositionImage = ViewBindings.findChildViewById(rootView, id);
            if (micPositionImage == null) {
                break missingId;
            }

            id = R.id.id_iv_microphone;
            ImageView microphoneImage = ViewBindings.findChildViewById(rootView, id);
            if (microphoneImage == null) {
                break missingId;
            }

            id = R.id.id_iv_mute;
            ImageView muteImage = ViewBindings.findChildViewById(rootView, id);
            if (muteImage == null) {
                break missingId;
            }

            id = R.id.id_iv_result;
            ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
            if (resultImage == null) {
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
            ImageView micHideStateImage = ViewBindings.findChildViewById(rootView, id);
            if (micHideStateImage == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            UserPicView picImage = ViewBindings.findChildViewById(rootView, id);
            if (picImage == null) {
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

            // The root is used directly instead of being searched for. Because this cast comes
            // after the first 20 lookups, a wrong top-level type is reported only once those
            // children have all been found.
            FrameLayout containerFrame = (FrameLayout) rootView;

            // Lookups resume after the cast. Their order matters only for which ID is reported
            // when several are absent, since the first miss ends the search.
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
            SVGAImageView interactiveGiftSvga = ViewBindings.findChildViewById(rootView, id);
            if (interactiveGiftSvga == null) {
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

            // The root is cast again for the first argument, giving the same object already held
            // in containerFrame.
            return new MicNineTopBinding((FrameLayout) rootView, giftNumText, animView, animGifView,
                    contractImage, giftImage, micDefaultPic, micDefaultPicMongolia, micPositionImage,
                    microphoneImage, muteImage, resultImage, micLockLayout, countDownText, waveView,
                    micHideStateImage, picImage, defaultContainer, fireContainer, giftContainer,
                    micHideContainer, containerFrame, micBgLayout, micInfoLayout, wealthLevelNameText,
                    interactiveGiftSvga, fireNumText, micHideNameText, micHidePositionText, micNameView);
        }
        // Reached only via a break. For example, if the first 27 lookups succeed and view_mic_name
        // is absent, id still holds R.id.view_mic_name and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

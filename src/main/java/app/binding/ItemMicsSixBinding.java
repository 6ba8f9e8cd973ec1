/*
 * Binds one microphone seat item: a LinearLayout root whose descendants include animation views,
 * avatar and default pictures, state icons, a lock layout, a countdown text, a wave view, and name
 * and wealth-level labels. Both inflate overloads load item_mics_six and pass the result to bind,
 * which resolves eighteen children by id in a fixed order and then builds the binding. One field,
 * micContainer, is the root itself rather than a looked-up child, so rootView and micContainer
 * refer to the same object. Nothing is changed after construction; all state is the final view
 * fields set in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.branebex.kuoquan.main.view.StrokeTextView;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.lantaren.view.MicAnimPlayView;
import com.branebex.kuoquan.lantaren.view.MicNameView;
import com.branebex.kuoquan.lantaren.view.WaveView;

public final class ItemMicsSixBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MicAnimPlayView animView;

    @NonNull
    public final ImageView animViewGif;

    /**
     * ivContract and interactiveGift share the same animated image type but come from different
     * ids, id_iv_contract and svga_interactive_gift.
     */
    @NonNull
    public final SVGAImageView ivContract;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final OvalImageView micDefaultPic;

    /**
     * Typed as a plain View, so callers can use only View methods on it without a cast.
     */
    @NonNull
    public final View micDefaultPicMongolia;

    @NonNull
    public final ImageView micPosition;

    @NonNull
    public final ImageView microphone;

    @NonNull
    public final ImageView mute;

    @NonNull
    public final ImageView ivResult;

    @NonNull
    public final RelativeLayout micLockLayout;

    @NonNull
    public final TextView countDown;

    @NonNull
    public final WaveView waveView;

    @NonNull
    public final UserPicView ivPic;

    /**
     * Same object as rootView; see bind.
     */
    @NonNull
    public final LinearLayout micContainer;

    @NonNull
    public final RelativeLayout micInfoLayout;

    @NonNull
    public final StrokeTextView wealthLevelName;

    @NonNull
    public final SVGAImageView interactiveGift;

    @NonNull
    public final MicNameView micName;

    /**
     * The parameter order mirrors the field order. Many parameters share the ImageView or
     * SVGAImageView types, so swapping two of them still compiles but wires the wrong views.
     */
    public ItemMicsSixBinding(@NonNull LinearLayout rootView, @NonNull MicAnimPlayView animView,
            @NonNull ImageView animViewGif, @NonNull SVGAImageView ivContract, @NonNull ImageView ivGift,
            @NonNull OvalImageView micDefaultPic, @NonNull View micDefaultPicMongolia,
            @NonNull ImageView micPosition, @NonNull ImageView microphone, @NonNull ImageView mute,
            @NonNull ImageView ivResult, @NonNull RelativeLayout micLockLayout, @NonNull TextView countDown,
            @NonNull WaveView waveView, @NonNull UserPicView ivPic, @NonNull LinearLayout micContainer,
            @NonNull RelativeLayout micInfoLayout, @NonNull StrokeTextView wealthLevelName,
            @NonNull SVGAImageView interactiveGift, @NonNull MicNameView micName) {
        this.rootView = rootView;
        this.animView = animView;
        this.animViewGif = animViewGif;
        this.ivContract = ivContract;
        this.ivGift = ivGift;
        this.micDefaultPic = micDefaultPic;
        this.micDefaultPicMongolia = micDefaultPicMongolia;
        this.micPosition = micPosition;
        this.microphone = microphone;
        this.mute = mute;
        this.ivResult = ivResult;
        this.micLockLayout = micLockLayout;
        this.countDown = countDown;
        this.waveView = waveView;
        this.ivPic = ivPic;
        this.micContainer = micContainer;
        this.micInfoLayout = micInfoLayout;
        this.wealthLevelName = wealthLevelName;
        this.interactiveGift = interactiveGift;
        this.micName = micName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that micContainer holds.
        return rootView;
    }

    @NonNull
    public static ItemMicsSixBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMicsSixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent provides layout params for the LinearLayout root without becoming its parent. The
        // manual addView that follows needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_mics_six, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMicsSixBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Most ids carry an id_ prefix that the field names drop: for example, id_iv_mute maps
            // to mute and id_rl_mic_lock maps to micLockLayout. Search by id name when tracing a
            // field back to the layout.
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
            SVGAImageView ivContract = ViewBindings.findChildViewById(rootView, id);
            if (ivContract == null) {
                break missingId;
            }

            id = R.id.id_iv_gift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.id_iv_mic_defaultPic;
            // Both this id and the next, id_iv_mic_defaultPic_mongolia, share a stem, and each
            // must be present for bind to succeed.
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
            ImageView micPosition = ViewBindings.findChildViewById(rootView, id);
            if (micPosition == null) {
                break missingId;
            }

            id = R.id.id_iv_microphone;
            ImageView microphone = ViewBindings.findChildViewById(rootView, id);
            if (microphone == null) {
                break missingId;
            }

            id = R.id.id_iv_mute;
            ImageView mute = ViewBindings.findChildViewById(rootView, id);
            if (mute == null) {
                break missingId;
            }

            id = R.id.id_iv_result;
            ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) {
                break missingId;
            }

            id = R.id.id_rl_mic_lock;
            RelativeLayout micLockLayout = ViewBindings.findChildViewById(rootView, id);
            if (micLockLayout == null) {
                break missingId;
            }

            id = R.id.id_tv_count_down;
            TextView countDown = ViewBindings.findChildViewById(rootView, id);
            if (countDown == null) {
                break missingId;
            }

            id = R.id.id_wave_view;
            WaveView waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            // From here on the ids lack the id_ prefix. This is the fourteenth of eighteen
            // lookups; any miss skips the rest and leaves id at the one that failed.
            id = R.id.iv_pic;
            UserPicView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            // No lookup here: the root is cast and reused. id still holds R.id.iv_pic, and a root
            // of the wrong type fails with ClassCastException, not with the missing-view message.
            LinearLayout micContainer = (LinearLayout) rootView;

            id = R.id.rl_mic_info;
            RelativeLayout micInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (micInfoLayout == null) {
                break missingId;
            }

            id = R.id.st_wealth_level_name;
            StrokeTextView wealthLevelName = ViewBindings.findChildViewById(rootView, id);
            if (wealthLevelName == null) {
                break missingId;
            }

            id = R.id.svga_interactive_gift;
            SVGAImageView interactiveGift = ViewBindings.findChildViewById(rootView, id);
            if (interactiveGift == null) {
                break missingId;
            }

            // Last lookup. If every child exists, bind returns below and the code after the block
            // never runs.
            id = R.id.view_mic_name;
            MicNameView micName = ViewBindings.findChildViewById(rootView, id);
            if (micName == null) {
                break missingId;
            }

            // rootView is cast a second time for the first argument, giving the same reference
            // already held in micContainer.
            return new ItemMicsSixBinding((LinearLayout) rootView, animView, animViewGif, ivContract, ivGift,
                    micDefaultPic, micDefaultPicMongolia, micPosition, microphone, mute, ivResult, micLockLayout,
                    countDown, waveView, ivPic, micContainer, micInfoLayout, wealthLevelName, interactiveGift, micName);
        }
        // For a missing id_wave_view child, id equals R.id.id_wave_view here, and the thrown
        // NullPointerException message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

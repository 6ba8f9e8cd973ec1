/*
 * Binds one item of the daily sign-in layout item_daily_signature. The item holds ten child views
 * under a RelativeLayout root: texts, images, an inner RelativeLayout and an SVGA animation view.
 * inflate builds the tree, bind finds each child by ID in a fixed order, and the constructor
 * stores them all. If any lookup returns null, binding stops at that ID with a
 * NullPointerException naming it, so bind never returns a partial binding.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

/**
 * <p>
 * 每日签到条目
 * </p >
 */
public final class ItemDailySignatureBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    /**
     * Despite the iv prefix, this is a FontTextView, found under iv_goods_name.
     */
    @NonNull
    public final FontTextView ivGoodsName;

    @NonNull
    public final ImageView ivGoodsPic;

    @NonNull
    public final ImageView ivLightEfficiency;

    @NonNull
    public final ImageView ivNoDay;

    /**
     * An inner RelativeLayout, separate from the root, found under rl_icon_mask.
     */
    @NonNull
    public final RelativeLayout rlIconMask;

    @NonNull
    public final ImageView signatureBgDay7;

    /**
     * SVGAImageView from the SVGA player library. bind only finds it and starts no playback.
     */
    @NonNull
    public final SVGAImageView sivAnimation;

    @NonNull
    public final TextView tvGoodsCount;

    @NonNull
    public final TextView tvGoodsPrescription;

    @NonNull
    public final FontTextView tvSignMending;

    /**
     * Takes eleven views in the same order bind passes them. The two RelativeLayout parameters
     * share a type, so swapping them still compiles.
     */
    public ItemDailySignatureBinding(@NonNull RelativeLayout rootView,
                                     @NonNull FontTextView ivGoodsName,
                                     @NonNull ImageView ivGoodsPic,
                                     @NonNull ImageView ivLightEfficiency,
                                     @NonNull ImageView ivNoDay,
                                     @NonNull RelativeLayout rlIconMask,
                                     @NonNull ImageView signatureBgDay7,
                                     @NonNull SVGAImageView sivAnimation,
                                     @NonNull TextView tvGoodsCount,
                                     @NonNull TextView tvGoodsPrescription,
                                     @NonNull FontTextView tvSignMending) {
        this.root = rootView;
        this.ivGoodsName = ivGoodsName;
        this.ivGoodsPic = ivGoodsPic;
        this.ivLightEfficiency = ivLightEfficiency;
        this.ivNoDay = ivNoDay;
        this.rlIconMask = rlIconMask;
        this.signatureBgDay7 = signatureBgDay7;
        this.sivAnimation = sivAnimation;
        this.tvGoodsCount = tvGoodsCount;
        this.tvGoodsPrescription = tvGoodsPrescription;
        this.tvSignMending = tvSignMending;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDailySignatureBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDailySignatureBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Returns the inflated item root itself. When attachToParent is true, the root is also
        // added as the parent's last child.
        View root = inflater.inflate(R.layout.item_daily_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDailySignatureBinding bind(@NonNull View rootView) {

        int id;

        // The ten lookups below share one pattern: store the ID, look it up, and break on null.
        missingId:
        {
            id = R.id.iv_goods_name;
            FontTextView ivGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsName == null) {
                break missingId;
            }

            id = R.id.iv_goods_pic;
            ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsPic == null) {
                break missingId;
            }

            id = R.id.iv_light_efficiency;
            ImageView ivLightEfficiency = ViewBindings.findChildViewById(rootView, id);
            if (ivLightEfficiency == null) {
                break missingId;
            }

            id = R.id.iv_no_day;
            ImageView ivNoDay = ViewBindings.findChildViewById(rootView, id);
            if (ivNoDay == null) {
                break missingId;
            }

            id = R.id.rl_icon_mask;
            RelativeLayout rlIconMask = ViewBindings.findChildViewById(rootView, id);
            if (rlIconMask == null) {
                break missingId;
            }

            id = R.id.signature_bg_day7;
            ImageView signatureBgDay7 = ViewBindings.findChildViewById(rootView, id);
            if (signatureBgDay7 == null) {
                break missingId;
            }

            // If a view is found under this ID but is not an SVGAImageView, the implicit cast
            // fails with ClassCastException rather than the missing-ID error.
            id = R.id.siv_animation;
            SVGAImageView sivAnimation = ViewBindings.findChildViewById(rootView, id);
            if (sivAnimation == null) {
                break missingId;
            }

            id = R.id.tv_goods_count;
            TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsCount == null) {
                break missingId;
            }

            id = R.id.tv_goods_prescription;
            TextView tvGoodsPrescription = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsPrescription == null) {
                break missingId;
            }

            id = R.id.tv_sign_mending;
            FontTextView tvSignMending = ViewBindings.findChildViewById(rootView, id);
            if (tvSignMending == null) {
                break missingId;
            }

            // All ten children were found; the root cast requires a RelativeLayout root.
            return new ItemDailySignatureBinding((RelativeLayout) rootView,
                    ivGoodsName, ivGoodsPic, ivLightEfficiency, ivNoDay, rlIconMask, signatureBgDay7,
                    sivAnimation, tvGoodsCount, tvGoodsPrescription, tvSignMending);
        }
        // Example: if everything up to rl_icon_mask is present and signature_bg_day7 is missing,
        // id holds R.id.signature_bg_day7 and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

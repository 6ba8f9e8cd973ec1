/*
 * Binds the item_wealth_rankinglist layout, a RelativeLayout root with thirteen required
 * descendants, among them a LottieAnimationView and app-specific image, name and font text views.
 * inflate builds the tree and can attach it. bind then looks each child up by id in field
 * declaration order and passes them to the constructor. The first child not found stops binding
 * with an exception naming its id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.userCenter.view.UserNameView;

public final class WealthRankingItemBinding implements ViewBinding {
    /**
     * Returned by getRoot and cast from the view that bind receives, so it is the layout's
     * outermost view.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flOnlineState;

    /**
     * Holds the view with id fl_pic; the field name does not follow that id, so search for fl_pic
     * when tracing it in the layout.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final UserNameView idTvName;

    @NonNull
    public final ImageView ivIconChare;

    @NonNull
    public final LottieAnimationView ivOnlineAnim;

    @NonNull
    public final OvalImageView ivPic;

    @NonNull
    public final ImageView ivPositionImg;

    @NonNull
    public final LinearLayout llWealthRight;

    @NonNull
    public final RelativeLayout rlLable;

    @NonNull
    public final TextView tvGiftTag;

    @NonNull
    public final FontTextView tvIdWealth;

    @NonNull
    public final TextView tvPositionText;

    @NonNull
    public final FontTextView tvWealth;

    /**
     * Parameter order matches field declaration order. FrameLayout, ImageView, TextView and
     * FontTextView each appear twice among the parameters, so swapping a same-typed pair compiles
     * but binds the wrong views; keep this order in step with the call in bind.
     */
    public WealthRankingItemBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flOnlineState, @NonNull FrameLayout frameLayout,
            @NonNull UserNameView idTvName, @NonNull ImageView ivIconChare,
            @NonNull LottieAnimationView ivOnlineAnim, @NonNull OvalImageView ivPic,
            @NonNull ImageView ivPositionImg, @NonNull LinearLayout llWealthRight,
            @NonNull RelativeLayout rlLable, @NonNull TextView tvGiftTag,
            @NonNull FontTextView tvIdWealth, @NonNull TextView tvPositionText,
            @NonNull FontTextView tvWealth) {
        this.rootView = rootView;
        this.flOnlineState = flOnlineState;
        this.frameLayout = frameLayout;
        this.idTvName = idTvName;
        this.ivIconChare = ivIconChare;
        this.ivOnlineAnim = ivOnlineAnim;
        this.ivPic = ivPic;
        this.ivPositionImg = ivPositionImg;
        this.llWealthRight = llWealthRight;
        this.rlLable = rlLable;
        this.tvGiftTag = tvGiftTag;
        this.tvIdWealth = tvIdWealth;
        this.tvPositionText = tvPositionText;
        this.tvWealth = tvWealth;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WealthRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WealthRankingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so the returned view is always the item
        // root. addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_wealth_rankinglist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WealthRankingItemBinding bind(@NonNull View rootView) {
        // Required children are looked up in order; the first missing one is reported by its id.
        int id;
        // findChildViewById searches rootView's descendants at any depth, not only its direct
        // children, and the order of these checks decides which id is reported when several are
        // missing.
        missingId: {
            id = R.id.fl_online_state;
            FrameLayout flOnlineState = ViewBindings.findChildViewById(rootView, id);
            if (flOnlineState == null) {
                break missingId;
            }

            id = R.id.fl_pic;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.id_tv_name;
            UserNameView idTvName = ViewBindings.findChildViewById(rootView, id);
            if (idTvName == null) {
                break missingId;
            }

            id = R.id.iv_icon_chare;
            ImageView ivIconChare = ViewBindings.findChildViewById(rootView, id);
            if (ivIconChare == null) {
                break missingId;
            }

            id = R.id.iv_online_anim;
            LottieAnimationView ivOnlineAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivOnlineAnim == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            OvalImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_position_img;
            ImageView ivPositionImg = ViewBindings.findChildViewById(rootView, id);
            if (ivPositionImg == null) {
                break missingId;
            }

            id = R.id.ll_wealth_right;
            LinearLayout llWealthRight = ViewBindings.findChildViewById(rootView, id);
            if (llWealthRight == null) {
                break missingId;
            }

            id = R.id.rl_lable;
            RelativeLayout rlLable = ViewBindings.findChildViewById(rootView, id);
            if (rlLable == null) {
                break missingId;
            }

            id = R.id.tv_gift_tag;
            TextView tvGiftTag = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftTag == null) {
                break missingId;
            }

            id = R.id.tv_id_wealth;
            FontTextView tvIdWealth = ViewBindings.findChildViewById(rootView, id);
            if (tvIdWealth == null) {
                break missingId;
            }

            id = R.id.tv_position_text;
            TextView tvPositionText = ViewBindings.findChildViewById(rootView, id);
            if (tvPositionText == null) {
                break missingId;
            }

            id = R.id.tv_wealth;
            FontTextView tvWealth = ViewBindings.findChildViewById(rootView, id);
            if (tvWealth == null) {
                break missingId;
            }

            // The RelativeLayout cast happens only after all thirteen lookups succeed, so a root
            // of another type surfaces as ClassCastException here instead of as a missing view.
            return new WealthRankingItemBinding((RelativeLayout) rootView, flOnlineState,
                    frameLayout, idTvName, ivIconChare, ivOnlineAnim, ivPic, ivPositionImg,
                    llWealthRight, rlLable, tvGiftTag, tvIdWealth, tvPositionText, tvWealth);
        }
        // Example: if tv_wealth is the only absent child, all twelve earlier checks pass, id
        // equals R.id.tv_wealth here, and the message carries its full package:type/entry resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

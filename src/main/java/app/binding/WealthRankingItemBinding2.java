/*
 * Binds one list-row layout rooted at a RelativeLayout to typed fields: a RelativeLayout group, an
 * OvalImageView, an ImageView, three LinearLayouts and four text views, two of them FontTextView.
 * The inflate overloads create the row from its layout resource and pass the root to bind, which
 * resolves ten child ids in order. Any missing id stops the lookup with an exception that names
 * it, so a returned binding always has every field set.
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

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class WealthRankingItemBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout flPic;

    /**
     * Filled from the id id_tv_name, not tv_name. Renaming either the field or the XML id means
     * keeping this mapping in step.
     */
    @NonNull
    public final FontTextView tvName;

    @NonNull
    public final OvalImageView ivPic;

    @NonNull
    public final ImageView ivUp;

    @NonNull
    public final LinearLayout llOnlineState;

    @NonNull
    public final LinearLayout llWealthRight;

    /**
     * Looked up as a LinearLayout, so the element under rl_lable must be a LinearLayout or bind
     * throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rlLable;

    @NonNull
    public final TextView tvPositionState;

    @NonNull
    public final FontTextView tvPositionText;

    @NonNull
    public final TextView tvWealth;

    /**
     * Stores the given views as they are, with no checks. bind is the path that guarantees
     * non-null arguments.
     */
    public WealthRankingItemBinding2(@NonNull RelativeLayout rootView, @NonNull RelativeLayout flPic,
                                     @NonNull FontTextView tvName, @NonNull OvalImageView ivPic, @NonNull ImageView ivUp,
                                     @NonNull LinearLayout llOnlineState, @NonNull LinearLayout llWealthRight,
                                     @NonNull LinearLayout rlLable,
                                     @NonNull TextView tvPositionState, @NonNull FontTextView tvPositionText,
                                     @NonNull TextView tvWealth) {
        this.rootView = rootView;
        this.flPic = flPic;
        this.tvName = tvName;
        this.ivPic = ivPic;
        this.ivUp = ivUp;
        this.llOnlineState = llOnlineState;
        this.llWealthRight = llWealthRight;
        this.rlLable = rlLable;
        this.tvPositionState = tvPositionState;
        this.tvPositionText = tvPositionText;
        this.tvWealth = tvWealth;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WealthRankingItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row's XML layout_ attributes are not turned into layout params. The
        // three-argument overload with a parent keeps them without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WealthRankingItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Returns the inflated row root rather than parent because attachToRoot is false. Passing
        // attachToParent true adds the row afterwards and then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_wealth_rankinglist_kuoquan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WealthRankingItemBinding2 bind(@NonNull View rootView) {
        // Tracks the id currently being resolved, so after a break it still holds the id that came
        // back null.
        int id;
        missingId:
        {
            id = R.id.fl_pic;
            RelativeLayout flPic = ViewBindings.findChildViewById(rootView, id);
            if (flPic == null) {
                break missingId;
            }

            id = R.id.id_tv_name;
            FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            OvalImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_up;
            ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
            if (ivUp == null) {
                break missingId;
            }

            id = R.id.ll_online_state;
            LinearLayout llOnlineState = ViewBindings.findChildViewById(rootView, id);
            if (llOnlineState == null) {
                break missingId;
            }

            id = R.id.ll_wealth_right;
            LinearLayout llWealthRight = ViewBindings.findChildViewById(rootView, id);
            if (llWealthRight == null) {
                break missingId;
            }

            id = R.id.rl_lable;
            LinearLayout rlLable = ViewBindings.findChildViewById(rootView, id);
            if (rlLable == null) {
                break missingId;
            }

            id = R.id.tv_position_state;
            TextView tvPositionState = ViewBindings.findChildViewById(rootView, id);
            if (tvPositionState == null) {
                break missingId;
            }

            id = R.id.tv_position_text;
            FontTextView tvPositionText = ViewBindings.findChildViewById(rootView, id);
            if (tvPositionText == null) {
                break missingId;
            }

            id = R.id.tv_wealth;
            TextView tvWealth = ViewBindings.findChildViewById(rootView, id);
            if (tvWealth == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. The root cast happens last, so a root
            // that is not a RelativeLayout throws ClassCastException after every child was found.
            return new WealthRankingItemBinding2((RelativeLayout) rootView, flPic, tvName, ivPic, ivUp,
                    llOnlineState, llWealthRight, rlLable, tvPositionState, tvPositionText,
                    tvWealth);
        }
        // getResourceName turns the id into its entry name, so a missing iv_up gives a message
        // ending in id/iv_up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a RelativeLayout-rooted ranking row, holding typed references to its picture container,
 * oval picture, sex icon, position image and text, and its name, location and wealth views.
 * inflate creates the layout detached, optionally adds it to a parent, and hands it to bind. bind
 * looks up each child by ID in a fixed order and constructs the binding only once every lookup has
 * succeeded. The first failed lookup ends the search and becomes a NullPointerException carrying
 * that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.common.views.SexImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final, so an instance cannot be changed after construction, and when it is built
 * through bind every field is non-null.
 */
public final class ContributionRankingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout flPic;

    @NonNull
    public final LinearLayout idLlWealth;

    @NonNull
    public final TextView idTvLocation;

    @NonNull
    public final FontTextView idTvName;

    @NonNull
    public final TextView idTvWealth;

    @NonNull
    public final OvalImageView ivPic;

    @NonNull
    public final ImageView ivPositionImg;

    @NonNull
    public final SexImageView ivSex;

    @NonNull
    public final RelativeLayout rlLable;

    @NonNull
    public final TextView tvPositionText;

    /**
     * The constructor is public and only assigns fields, so a caller using it directly bypasses
     * the ID checks done in bind.
     */
    public ContributionRankingBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout flPic, @NonNull LinearLayout idLlWealth,
            @NonNull TextView idTvLocation, @NonNull FontTextView idTvName,
            @NonNull TextView idTvWealth, @NonNull OvalImageView ivPic,
            @NonNull ImageView ivPositionImg, @NonNull SexImageView ivSex,
            @NonNull RelativeLayout rlLable, @NonNull TextView tvPositionText) {
        this.rootView = rootView;
        this.flPic = flPic;
        this.idLlWealth = idLlWealth;
        this.idTvLocation = idTvLocation;
        this.idTvName = idTvName;
        this.idTvWealth = idTvWealth;
        this.ivPic = ivPic;
        this.ivPositionImg = ivPositionImg;
        this.ivSex = ivSex;
        this.rlLable = rlLable;
        this.tvPositionText = tvPositionText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContributionRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContributionRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself; parent, if given,
        // only supplies layout params for it.
        View root = inflater.inflate(R.layout.item_contribution_ranking, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, otherwise this throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContributionRankingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // ViewBindings.findChildViewById searches the root's descendants, not the root itself; a
        // null result jumps past the constructor to the exception below with id left at the view
        // just tried.
        missingId: {
            id = R.id.fl_pic;
            RelativeLayout flPic = ViewBindings.findChildViewById(rootView, id);
            if (flPic == null) {
                break missingId;
            }

            id = R.id.id_ll_wealth;
            LinearLayout idLlWealth = ViewBindings.findChildViewById(rootView, id);
            if (idLlWealth == null) {
                break missingId;
            }

            id = R.id.id_tv_location;
            TextView idTvLocation = ViewBindings.findChildViewById(rootView, id);
            if (idTvLocation == null) {
                break missingId;
            }

            id = R.id.id_tv_name;
            FontTextView idTvName = ViewBindings.findChildViewById(rootView, id);
            if (idTvName == null) {
                break missingId;
            }

            id = R.id.id_tv_wealth;
            TextView idTvWealth = ViewBindings.findChildViewById(rootView, id);
            if (idTvWealth == null) {
                break missingId;
            }

            // The declared type must match the view in the layout: the generic lookup is cast to
            // OvalImageView here, and a view of a different class throws ClassCastException at
            // this assignment.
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

            id = R.id.iv_sex;
            SexImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.rl_lable;
            RelativeLayout rlLable = ViewBindings.findChildViewById(rootView, id);
            if (rlLable == null) {
                break missingId;
            }

            id = R.id.tv_position_text;
            TextView tvPositionText = ViewBindings.findChildViewById(rootView, id);
            if (tvPositionText == null) {
                break missingId;
            }

            // The cast of the root fails with ClassCastException if bind is given a view that is
            // not a RelativeLayout.
            return new ContributionRankingBinding((RelativeLayout) rootView, flPic, idLlWealth,
                    idTvLocation, idTvName, idTvWealth, ivPic, ivPositionImg, ivSex, rlLable,
                    tvPositionText);
        }
        // getResourceName returns the package:type/entry form, so a missing rl_lable, for
        // instance, yields a message ending in id/rl_lable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

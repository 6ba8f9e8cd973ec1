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

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Binding for item_contribution_ranking. It has a RelativeLayout root with ten required children,
 * all of them looked up by bind.
 */
public final class ContributionRankingBinding implements c_2 {
    @o0_2
    public final RelativeLayout rootView;

    @o0_2
    public final RelativeLayout flPic;

    @o0_2
    public final LinearLayout idLlWealth;

    @o0_2
    public final TextView idTvLocation;

    @o0_2
    public final FontTextView idTvName;

    @o0_2
    public final TextView idTvWealth;

    @o0_2
    public final OvalImageView ivPic;

    @o0_2
    public final ImageView ivPositionImg;

    @o0_2
    public final SexImageView ivSex;

    @o0_2
    public final RelativeLayout rlLable;

    @o0_2
    public final TextView tvPositionText;

    /**
     * Assigns the views as given and does no checking. bind passes only non-null views found under
     * rootView; any other caller must keep that rule itself.
     */
    public ContributionRankingBinding(@o0_2 RelativeLayout rootView,
            @o0_2 RelativeLayout flPic, @o0_2 LinearLayout idLlWealth,
            @o0_2 TextView idTvLocation, @o0_2 FontTextView idTvName,
            @o0_2 TextView idTvWealth, @o0_2 OvalImageView ivPic,
            @o0_2 ImageView ivPositionImg, @o0_2 SexImageView ivSex,
            @o0_2 RelativeLayout rlLable, @o0_2 TextView tvPositionText) {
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
    @o0_2
    public RelativeLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static ContributionRankingBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true needs a non-null parent. Inflation itself never attaches the
     * root, so it is added only once.
     */
    @o0_2
    public static ContributionRankingBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_contribution_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ten ids in a fixed order, from fl_pic first to tv_position_text last. The first one
     * missing stops the lookups and is named in the exception. The root must be a RelativeLayout
     * for the final cast.
     */
    @o0_2
    public static ContributionRankingBinding bind(@o0_2 View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.fl_pic;
            RelativeLayout flPic = d_2.a(rootView, id);
            if (flPic == null) {
                break missingId;
            }

            id = R.id.id_ll_wealth;
            LinearLayout idLlWealth = d_2.a(rootView, id);
            if (idLlWealth == null) {
                break missingId;
            }

            id = R.id.id_tv_location;
            TextView idTvLocation = d_2.a(rootView, id);
            if (idTvLocation == null) {
                break missingId;
            }

            id = R.id.id_tv_name;
            FontTextView idTvName = d_2.a(rootView, id);
            if (idTvName == null) {
                break missingId;
            }

            id = R.id.id_tv_wealth;
            TextView idTvWealth = d_2.a(rootView, id);
            if (idTvWealth == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            OvalImageView ivPic = d_2.a(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_position_img;
            ImageView ivPositionImg = d_2.a(rootView, id);
            if (ivPositionImg == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            SexImageView ivSex = d_2.a(rootView, id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.rl_lable;
            RelativeLayout rlLable = d_2.a(rootView, id);
            if (rlLable == null) {
                break missingId;
            }

            id = R.id.tv_position_text;
            TextView tvPositionText = d_2.a(rootView, id);
            if (tvPositionText == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null.
            return new ContributionRankingBinding((RelativeLayout) rootView, flPic, idLlWealth,
                    idTvLocation, idTvName, idTvWealth, ivPic, ivPositionImg, ivSex, rlLable,
                    tvPositionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

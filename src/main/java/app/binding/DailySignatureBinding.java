package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.common.views.FailedView;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Holds the views of the dialog_dailysignature layout so callers reach them as fields instead of
 * searching the tree again. Every field is final and is set only by the constructor.
 */
public final class DailySignatureBinding implements c_2 {
    @o0_2
    public final LinearLayout rootView;

    @o0_2
    public final EasyRecyclerAndHolderView easyrecyclerandholderview;

    @o0_2
    public final FailedView failedView;

    @o0_2
    public final ImageView idIvClose;

    @o0_2
    public final LinearLayout llTagContainer;

    @o0_2
    public final RangeSeekBar seekBar;

    @o0_2
    public final SVGAImageView sivAnimationFive;

    @o0_2
    public final SVGAImageView sivAnimationSeven;

    @o0_2
    public final SVGAImageView sivAnimationThree;

    @o0_2
    public final ImageView treasureboxFiveHide;

    @o0_2
    public final ImageView treasureboxFiveOpen;

    @o0_2
    public final ImageView treasureboxSevenHide;

    @o0_2
    public final ImageView treasureboxSevenOpen;

    @o0_2
    public final ImageView treasureboxThreeHide;

    @o0_2
    public final ImageView treasureboxThreeOpen;

    @o0_2
    public final TextView tvIdCumulativeSign;

    /**
     * Stores the given views as they are and does no lookup or checking of its own. Any caller
     * other than bind must pass views that belong to rootView.
     */
    public DailySignatureBinding(@o0_2 LinearLayout rootView,
            @o0_2 EasyRecyclerAndHolderView easyrecyclerandholderview,
            @o0_2 FailedView failedView, @o0_2 ImageView idIvClose,
            @o0_2 LinearLayout llTagContainer, @o0_2 RangeSeekBar seekBar,
            @o0_2 SVGAImageView sivAnimationFive, @o0_2 SVGAImageView sivAnimationSeven,
            @o0_2 SVGAImageView sivAnimationThree, @o0_2 ImageView treasureboxFiveHide,
            @o0_2 ImageView treasureboxFiveOpen, @o0_2 ImageView treasureboxSevenHide,
            @o0_2 ImageView treasureboxSevenOpen, @o0_2 ImageView treasureboxThreeHide,
            @o0_2 ImageView treasureboxThreeOpen, @o0_2 TextView tvIdCumulativeSign) {
        this.rootView = rootView;
        this.easyrecyclerandholderview = easyrecyclerandholderview;
        this.failedView = failedView;
        this.idIvClose = idIvClose;
        this.llTagContainer = llTagContainer;
        this.seekBar = seekBar;
        this.sivAnimationFive = sivAnimationFive;
        this.sivAnimationSeven = sivAnimationSeven;
        this.sivAnimationThree = sivAnimationThree;
        this.treasureboxFiveHide = treasureboxFiveHide;
        this.treasureboxFiveOpen = treasureboxFiveOpen;
        this.treasureboxSevenHide = treasureboxSevenHide;
        this.treasureboxSevenOpen = treasureboxSevenOpen;
        this.treasureboxThreeHide = treasureboxThreeHide;
        this.treasureboxThreeOpen = treasureboxThreeOpen;
        this.tvIdCumulativeSign = tvIdCumulativeSign;
    }

    @Override
    @o0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and nothing attached, so the root gets no layout params from a
     * parent.
     */
    @o0_2
    public static DailySignatureBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent only supplies layout params during inflation. Attaching happens afterwards
     * with addView, so setting attachToParent to true needs a non-null parent.
     */
    @o0_2
    public static DailySignatureBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root, so the addView below is the
        // only place it is added.
        View root = inflater.inflate(R.layout.dialog_dailysignature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If any required view is missing from the layout, bind throws here and no binding is
        // returned.
        return bind(root);
    }

    /**
     * Looks up each required view under rootView in a fixed order. The first one that comes back
     * null ends the block, and its id goes into the exception; the views after it are not looked
     * up. rootView itself must be a LinearLayout, or the cast in the return throws
     * ClassCastException.
     */
    @o0_2
    public static DailySignatureBinding bind(@o0_2 View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Breaking out of this block skips the return and falls through to the throw below.
        missingId: {
            id = R.id.easyrecyclerandholderview;
            EasyRecyclerAndHolderView easyrecyclerandholderview = d_2.a(rootView, id);
            if (easyrecyclerandholderview == null) {
                break missingId;
            }

            id = R.id.failed_view;
            FailedView failedView = d_2.a(rootView, id);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.id_iv_close;
            ImageView idIvClose = d_2.a(rootView, id);
            if (idIvClose == null) {
                break missingId;
            }

            id = R.id.ll_tag_container;
            LinearLayout llTagContainer = d_2.a(rootView, id);
            if (llTagContainer == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            RangeSeekBar seekBar = d_2.a(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.siv_animation_five;
            SVGAImageView sivAnimationFive = d_2.a(rootView, id);
            if (sivAnimationFive == null) {
                break missingId;
            }

            id = R.id.siv_animation_seven;
            SVGAImageView sivAnimationSeven = d_2.a(rootView, id);
            if (sivAnimationSeven == null) {
                break missingId;
            }

            id = R.id.siv_animation_three;
            SVGAImageView sivAnimationThree = d_2.a(rootView, id);
            if (sivAnimationThree == null) {
                break missingId;
            }

            id = R.id.treasurebox_five_hide;
            ImageView treasureboxFiveHide = d_2.a(rootView, id);
            if (treasureboxFiveHide == null) {
                break missingId;
            }

            id = R.id.treasurebox_five_open;
            ImageView treasureboxFiveOpen = d_2.a(rootView, id);
            if (treasureboxFiveOpen == null) {
                break missingId;
            }

            id = R.id.treasurebox_seven_hide;
            ImageView treasureboxSevenHide = d_2.a(rootView, id);
            if (treasureboxSevenHide == null) {
                break missingId;
            }

            id = R.id.treasurebox_seven_open;
            ImageView treasureboxSevenOpen = d_2.a(rootView, id);
            if (treasureboxSevenOpen == null) {
                break missingId;
            }

            id = R.id.treasurebox_three_hide;
            ImageView treasureboxThreeHide = d_2.a(rootView, id);
            if (treasureboxThreeHide == null) {
                break missingId;
            }

            id = R.id.treasurebox_three_open;
            ImageView treasureboxThreeOpen = d_2.a(rootView, id);
            if (treasureboxThreeOpen == null) {
                break missingId;
            }

            id = R.id.tv_id_cumulative_sign;
            TextView tvIdCumulativeSign = d_2.a(rootView, id);
            if (tvIdCumulativeSign == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null.
            return new DailySignatureBinding((LinearLayout) rootView, easyrecyclerandholderview,
                    failedView, idIvClose, llTagContainer, seekBar, sivAnimationFive,
                    sivAnimationSeven, sivAnimationThree, treasureboxFiveHide, treasureboxFiveOpen,
                    treasureboxSevenHide, treasureboxSevenOpen, treasureboxThreeHide, treasureboxThreeOpen, tvIdCumulativeSign);
        }
        // getResourceName returns the full package:type/entry form, for example "pkg:id/seek_bar",
        // so the message names the view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a LinearLayout-rooted dialog layout and exposes its list view, failure view, close icon,
 * tag container, RangeSeekBar, count text, three SVGAImageView animations and three pairs of
 * hide/open ImageViews. Callers obtain an instance through inflate, which inflates the layout
 * detached, attaches it to a parent when asked, and passes the root to bind. bind runs fifteen
 * child lookups in a fixed order and builds the binding only when all of them succeed; the first
 * miss aborts with a NullPointerException naming that view. The binding adds no behaviour of its
 * own, so the state of the animations and images is driven by whoever holds it.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DailySignatureBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EasyRecyclerAndHolderView easyrecyclerandholderview;

    @NonNull
    public final FailedView failedView;

    @NonNull
    public final ImageView idIvClose;

    @NonNull
    public final LinearLayout llTagContainer;

    /**
     * RangeSeekBar comes from an external widget library; the binding only stores the reference
     * and sets nothing on it.
     */
    @NonNull
    public final RangeSeekBar seekBar;

    /**
     * The three SVGAImageView fields are looked up separately and each must exist; the binding
     * does not load or start any animation.
     */
    @NonNull
    public final SVGAImageView sivAnimationFive;

    @NonNull
    public final SVGAImageView sivAnimationSeven;

    @NonNull
    public final SVGAImageView sivAnimationThree;

    /**
     * Hide and open images come as one pair per suffix, and bind requires both members of every
     * pair to be present.
     */
    @NonNull
    public final ImageView treasureboxFiveHide;

    @NonNull
    public final ImageView treasureboxFiveOpen;

    @NonNull
    public final ImageView treasureboxSevenHide;

    @NonNull
    public final ImageView treasureboxSevenOpen;

    @NonNull
    public final ImageView treasureboxThreeHide;

    @NonNull
    public final ImageView treasureboxThreeOpen;

    @NonNull
    public final TextView tvIdCumulativeSign;

    /**
     * Arguments are assigned straight to fields with no checks, so the non-null guarantee holds
     * only when construction goes through bind.
     */
    public DailySignatureBinding(@NonNull LinearLayout rootView,
            @NonNull EasyRecyclerAndHolderView easyrecyclerandholderview,
            @NonNull FailedView failedView, @NonNull ImageView idIvClose,
            @NonNull LinearLayout llTagContainer, @NonNull RangeSeekBar seekBar,
            @NonNull SVGAImageView sivAnimationFive, @NonNull SVGAImageView sivAnimationSeven,
            @NonNull SVGAImageView sivAnimationThree, @NonNull ImageView treasureboxFiveHide,
            @NonNull ImageView treasureboxFiveOpen, @NonNull ImageView treasureboxSevenHide,
            @NonNull ImageView treasureboxSevenOpen, @NonNull ImageView treasureboxThreeHide,
            @NonNull ImageView treasureboxThreeOpen, @NonNull TextView tvIdCumulativeSign) {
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
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DailySignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailySignatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the layout root rather than parent depends on attachToRoot being false here;
        // parent is used only to compute layout params.
        View root = inflater.inflate(R.layout.dialog_dailysignature, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailySignatureBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // findChildViewById searches descendants of the root, so these IDs must sit below the root
        // LinearLayout; a null result breaks here and leaves id at the view just attempted.
        missingId: {
            id = R.id.easyrecyclerandholderview;
            EasyRecyclerAndHolderView easyrecyclerandholderview = ViewBindings.findChildViewById(rootView, id);
            if (easyrecyclerandholderview == null) {
                break missingId;
            }

            id = R.id.failed_view;
            FailedView failedView = ViewBindings.findChildViewById(rootView, id);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.id_iv_close;
            ImageView idIvClose = ViewBindings.findChildViewById(rootView, id);
            if (idIvClose == null) {
                break missingId;
            }

            id = R.id.ll_tag_container;
            LinearLayout llTagContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTagContainer == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            RangeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            // Lookups run in the order five, seven, three, so if both siv_animation_seven and
            // siv_animation_three are absent, the message names siv_animation_seven.
            id = R.id.siv_animation_five;
            SVGAImageView sivAnimationFive = ViewBindings.findChildViewById(rootView, id);
            if (sivAnimationFive == null) {
                break missingId;
            }

            id = R.id.siv_animation_seven;
            SVGAImageView sivAnimationSeven = ViewBindings.findChildViewById(rootView, id);
            if (sivAnimationSeven == null) {
                break missingId;
            }

            id = R.id.siv_animation_three;
            SVGAImageView sivAnimationThree = ViewBindings.findChildViewById(rootView, id);
            if (sivAnimationThree == null) {
                break missingId;
            }

            // Each image here is typed as plain ImageView, so any ImageView subclass in the layout
            // passes; a view with this ID that is not an ImageView throws ClassCastException.
            id = R.id.treasurebox_five_hide;
            ImageView treasureboxFiveHide = ViewBindings.findChildViewById(rootView, id);
            if (treasureboxFiveHide == null) {
                break missingId;
            }

            id = R.id.treasurebox_five_open;
            ImageView treasureboxFiveOpen = ViewBindings.findChildViewById(rootView, id);
            if (treasureboxFiveOpen == null) {
                break missingId;
            }

            id = R.id.treasurebox_seven_hide;
            ImageView treasureboxSevenHide = ViewBindings.findChildViewById(rootView, id);
            if (treasureboxSevenHide == null) {
                break missingId;
            }

            id = R.id.treasurebox_seven_open;
            ImageView treasureboxSevenOpen = ViewBindings.findChildViewById(rootView, id);
            if (treasureboxSevenOpen == null) {
                break missingId;
            }

            id = R.id.treasurebox_three_hide;
            ImageView treasureboxThreeHide = ViewBindings.findChildViewById(rootView, id);
            if (treasureboxThreeHide == null) {
                break missingId;
            }

            id = R.id.treasurebox_three_open;
            ImageView treasureboxThreeOpen = ViewBindings.findChildViewById(rootView, id);
            if (treasureboxThreeOpen == null) {
                break missingId;
            }

            id = R.id.tv_id_cumulative_sign;
            TextView tvIdCumulativeSign = ViewBindings.findChildViewById(rootView, id);
            if (tvIdCumulativeSign == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if bind receives a
            // different view type, even after all children were found.
            return new DailySignatureBinding((LinearLayout) rootView, easyrecyclerandholderview,
                    failedView, idIvClose, llTagContainer, seekBar, sivAnimationFive,
                    sivAnimationSeven, sivAnimationThree, treasureboxFiveHide, treasureboxFiveOpen,
                    treasureboxSevenHide, treasureboxSevenOpen, treasureboxThreeHide, treasureboxThreeOpen, tvIdCumulativeSign);
        }
        // This line is reached only through a break, so id always names a lookup that returned
        // null; getResourceName gives the package:type/entry form, for example ending in
        // id/seek_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Exposes the views of the dialog_mx_guide layout as typed final fields: frames, images, a PAG
 * animation view, an SVGA image view, text views and a paging view under a FrameLayout root.
 * inflate builds the layout and delegates to bind, which looks up sixteen children by id in a
 * fixed order and builds the binding only when all of them are found. Callers then read the public
 * fields directly. If any child is absent, bind stops at that child and throws a
 * NullPointerException carrying its resource name, so a layout change that drops or renames an id
 * fails at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NoScrollViewPager;
import com.branebex.kuoquan.common.views.font.FontTextView;

import org.libpag.PAGView;

public final class DialogMxGuideBinding implements ViewBinding {
    /**
     * The root of the inflated tree, returned by getRoot; bind fills it with the view it was
     * given, cast to FrameLayout.
     */
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout flMxMatch;
    @NonNull
    public final FrameLayout flNewUserReward;
    @NonNull
    public final ImageView ivBgAlpha;
    @NonNull
    public final ImageView ivHaloLeft;
    @NonNull
    public final ImageView ivHaloRight;
    @NonNull
    public final ImageView ivNewUser;
    @NonNull
    public final ImageView ivNewUserTitle;
    @NonNull
    public final LinearLayout llMxGuide;
    @NonNull
    public final PAGView pagUserPic;
    /**
     * Typed as SVGAImageView, so the layout element with id svga_view_match must be that class or
     * a subclass.
     */
    @NonNull
    public final SVGAImageView svgaViewMatch;
    @NonNull
    public final TextView tvKnow;
    @NonNull
    public final FontTextView tvMatchDesc;
    @NonNull
    public final TextView tvNewUserTag;
    @NonNull
    public final TextView tvNewUserTree;
    @NonNull
    public final FontTextView tvProgress;
    @NonNull
    public final NoScrollViewPager viewPager;

    public DialogMxGuideBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flMxMatch,
            @NonNull FrameLayout flNewUserReward,
            @NonNull ImageView ivBgAlpha,
            @NonNull ImageView ivHaloLeft,
            @NonNull ImageView ivHaloRight,
            @NonNull ImageView ivNewUser,
            @NonNull ImageView ivNewUserTitle,
            @NonNull LinearLayout llMxGuide,
            @NonNull PAGView pagUserPic,
            @NonNull SVGAImageView svgaViewMatch,
            @NonNull TextView tvKnow,
            @NonNull FontTextView tvMatchDesc,
            @NonNull TextView tvNewUserTag,
            @NonNull TextView tvNewUserTree,
            @NonNull FontTextView tvProgress,
            @NonNull NoScrollViewPager viewPager) {
        this.rootLayout = rootView;
        this.flMxMatch = flMxMatch;
        this.flNewUserReward = flNewUserReward;
        this.ivBgAlpha = ivBgAlpha;
        this.ivHaloLeft = ivHaloLeft;
        this.ivHaloRight = ivHaloRight;
        this.ivNewUser = ivNewUser;
        this.ivNewUserTitle = ivNewUserTitle;
        this.llMxGuide = llMxGuide;
        this.pagUserPic = pagUserPic;
        this.svgaViewMatch = svgaViewMatch;
        this.tvKnow = tvKnow;
        this.tvMatchDesc = tvMatchDesc;
        this.tvNewUserTag = tvNewUserTag;
        this.tvNewUserTree = tvNewUserTree;
        this.tvProgress = tvProgress;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the root so a dialog or parent can add the whole tree.
        return rootLayout;
    }

    @NonNull
    public static DialogMxGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, giving a detached root without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMxGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned View is the layout's own root;
        // attaching, when asked, is done by hand just below.
        View root = inflater.inflate(R.layout.dialog_mx_guide, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
            // a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMxGuideBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any failed lookup breaks here with id still set to the missing view's id,
        // which the code after the block reports.
        missingId: {
            // Lookups run in this fixed order, so if both fl_mx_match and view_pager were absent
            // only fl_mx_match would be reported.
            id = R.id.fl_mx_match;
            FrameLayout flMxMatch = ViewBindings.findChildViewById(rootView, id);
            if (flMxMatch == null) {
                break missingId;
            }

            id = R.id.fl_new_user_reward;
            FrameLayout flNewUserReward = ViewBindings.findChildViewById(rootView, id);
            if (flNewUserReward == null) {
                break missingId;
            }

            id = R.id.iv_bg_alpha;
            ImageView ivBgAlpha = ViewBindings.findChildViewById(rootView, id);
            if (ivBgAlpha == null) {
                break missingId;
            }

            id = R.id.iv_halo_left;
            ImageView ivHaloLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivHaloLeft == null) {
                break missingId;
            }

            id = R.id.iv_halo_right;
            ImageView ivHaloRight = ViewBindings.findChildViewById(rootView, id);
            if (ivHaloRight == null) {
                break missingId;
            }

            id = R.id.iv_new_user;
            ImageView ivNewUser = ViewBindings.findChildViewById(rootView, id);
            if (ivNewUser == null) {
                break missingId;
            }

            id = R.id.iv_new_user_title;
            ImageView ivNewUserTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivNewUserTitle == null) {
                break missingId;
            }

            id = R.id.ll_mx_guide;
            // findChildViewById is generic in the return type, so if the view found under
            // ll_mx_guide is not a LinearLayout the assignment throws ClassCastException rather
            // than returning null.
            LinearLayout llMxGuide = ViewBindings.findChildViewById(rootView, id);
            if (llMxGuide == null) {
                break missingId;
            }

            id = R.id.pag_user_pic;
            // The same typing rule holds for the PAGView: a different view class under
            // pag_user_pic fails with ClassCastException, not with the missing-view error.
            PAGView pagUserPic = ViewBindings.findChildViewById(rootView, id);
            if (pagUserPic == null) {
                break missingId;
            }

            id = R.id.svga_view_match;
            SVGAImageView svgaViewMatch = ViewBindings.findChildViewById(rootView, id);
            if (svgaViewMatch == null) {
                break missingId;
            }

            id = R.id.tv_know;
            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            id = R.id.tv_match_desc;
            FontTextView tvMatchDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchDesc == null) {
                break missingId;
            }

            id = R.id.tv_new_user_tag;
            TextView tvNewUserTag = ViewBindings.findChildViewById(rootView, id);
            if (tvNewUserTag == null) {
                break missingId;
            }

            id = R.id.tv_new_user_tree;
            TextView tvNewUserTree = ViewBindings.findChildViewById(rootView, id);
            if (tvNewUserTree == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            FontTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // Last lookup; reaching the constructor below means all sixteen children were found.
            NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast requires a FrameLayout root; any other root type throws
            // ClassCastException here.
            return new DialogMxGuideBinding((FrameLayout) rootView, flMxMatch, flNewUserReward,
                    ivBgAlpha, ivHaloLeft, ivHaloRight, ivNewUser, ivNewUserTitle, llMxGuide,
                    pagUserPic, svgaViewMatch, tvKnow, tvMatchDesc, tvNewUserTag, tvNewUserTree,
                    tvProgress, viewPager);
        }
        // Builds the message from the resource name of the id left in id by the break.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a missing view with a NullPointerException whose text names the resource, for
        // example "Missing required view with ID: " followed by the entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a banner layout rooted at a FrameLayout that holds two PAGView animation views, two
 * RelativeLayout groups, a background ImageView and three text views. The inflate overloads build
 * the tree and hand its root to bind, which casts the root first and then resolves eight child ids
 * in order. The root fills both rootView and container. The first missing id stops the lookup with
 * an exception naming it, so no binding is returned with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.lantaren.view.MarqueeTextView;

import org.libpag.PAGView;

public final class ViewLevelUpgradeBannerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Same instance as rootView, because bind passes the one cast root for both constructor
     * arguments.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * Looked up as a RelativeLayout, so a view of another class under fl_wealth_container fails
     * with ClassCastException in bind.
     */
    @NonNull
    public final RelativeLayout flWealthContainer;

    @NonNull
    public final ImageView ivBannerBg;

    /**
     * The binding only locates this view and does not load or play anything in it. Callers drive
     * it directly.
     */
    @NonNull
    public final PAGView pagNobleBanner;

    @NonNull
    public final PAGView pagWealthBg;

    @NonNull
    public final RelativeLayout rlNobleContainer;

    @NonNull
    public final MarqueeTextView tvDesc;

    @NonNull
    public final TextView tvGoRoom;

    @NonNull
    public final FontTextView tvWealthDesc;

    public ViewLevelUpgradeBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
                                         @NonNull RelativeLayout flWealthContainer, @NonNull ImageView ivBannerBg,
                                         @NonNull PAGView pagNobleBanner, @NonNull PAGView pagWealthBg,
                                         @NonNull RelativeLayout rlNobleContainer,
                                         @NonNull MarqueeTextView tvDesc, @NonNull TextView tvGoRoom,
                                         @NonNull FontTextView tvWealthDesc) {
        this.rootView = rootView;
        this.container = container;
        this.flWealthContainer = flWealthContainer;
        this.ivBannerBg = ivBannerBg;
        this.pagNobleBanner = pagNobleBanner;
        this.pagWealthBg = pagWealthBg;
        this.rlNobleContainer = rlNobleContainer;
        this.tvDesc = tvDesc;
        this.tvGoRoom = tvGoRoom;
        this.tvWealthDesc = tvWealthDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLevelUpgradeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLevelUpgradeBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the banner root, not parent. Adding it
        // to parent is done by hand and only when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_level_upgrade_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLevelUpgradeBannerBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so the break exits the labelled block with id still naming
        // the view that was not found.
        int id;
        missingId:
        {
            // Unlike the other bindings here, the root cast runs before any lookup. A root of the
            // wrong type throws ClassCastException before any child is searched.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.fl_wealth_container;
            RelativeLayout flWealthContainer = ViewBindings.findChildViewById(rootView, id);
            if (flWealthContainer == null) {
                break missingId;
            }

            id = R.id.iv_banner_bg;
            ImageView ivBannerBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBannerBg == null) {
                break missingId;
            }

            id = R.id.pag_noble_banner;
            PAGView pagNobleBanner = ViewBindings.findChildViewById(rootView, id);
            if (pagNobleBanner == null) {
                break missingId;
            }

            id = R.id.pag_wealth_bg;
            PAGView pagWealthBg = ViewBindings.findChildViewById(rootView, id);
            if (pagWealthBg == null) {
                break missingId;
            }

            id = R.id.rl_noble_container;
            RelativeLayout rlNobleContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlNobleContainer == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            MarqueeTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_go_room;
            TextView tvGoRoom = ViewBindings.findChildViewById(rootView, id);
            if (tvGoRoom == null) {
                break missingId;
            }

            id = R.id.tv_wealth_desc;
            FontTextView tvWealthDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvWealthDesc == null) {
                break missingId;
            }

            // container is passed twice because it serves as both rootView and the container
            // field, so no second cast is needed.
            return new ViewLevelUpgradeBannerBinding(container, container, flWealthContainer, ivBannerBg,
                    pagNobleBanner, pagWealthBg, rlNobleContainer, tvDesc, tvGoRoom, tvWealthDesc);
        }
        // Converts the id into its resource entry name, so the exception text reads like
        // id/pag_wealth_bg instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

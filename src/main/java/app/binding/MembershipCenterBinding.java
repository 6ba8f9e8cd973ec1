/*
 * Inflates one layout resource and binds its ConstraintLayout root and five children found by ID
 * into final public fields. Both inflate overloads end in bind, which fails with a
 * NullPointerException naming the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.vip.view.MembershipPanelView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MembershipCenterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ViewPager2 bannerView;
    /**
     * Not looked up by ID: bind fills it with the root itself, so contentLayout and rootLayout
     * refer to the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView rvDetail;
    @NonNull
    public final TextView text;
    @NonNull
    public final BaseToolBar toolbar;
    @NonNull
    public final MembershipPanelView vBottomPanel;

    public MembershipCenterBinding(
            @NonNull ConstraintLayout rootView, @NonNull ViewPager2 bannerView,
            @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView rvDetail, @NonNull TextView text,
            @NonNull BaseToolBar toolbar, @NonNull MembershipPanelView vBottomPanel) {
        this.rootLayout = rootView;
        this.bannerView = bannerView;
        this.contentLayout = contentLayout;
        this.rvDetail = rvDetail;
        this.text = text;
        this.toolbar = toolbar;
        this.vBottomPanel = vBottomPanel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MembershipCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MembershipCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects;
        // whenever attachToParent is true, parent must be non-null because addView is called on
        // it.
        View root = inflater.inflate(R.layout.activity_membership_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MembershipCenterBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its ID.
        int id;
        missingId:
        {
            // id keeps the ID of the lookup in progress, so a break leaves it on the failed one;
            // e.g. banner_view found but rv_detail absent leaves id equal to R.id.rv_detail.
            id = R.id.banner_view;
            ViewPager2 bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            // This cast runs before the remaining lookups, so a root of another type throws
            // ClassCastException here even when a later child is also absent; the other bindings
            // cast the root only at construction.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.rv_detail;
            RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvDetail == null) {
                break missingId;
            }

            // This ID comes from R rather than the app's R. The TextView in the
            // layout must carry that same ID, or binding fails and names it as missing.
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.v_bottom_panel;
            MembershipPanelView vBottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (vBottomPanel == null) {
                break missingId;
            }

            // rootView is cast a second time; both casts give the same object, passed both as the
            // root and as contentLayout.
            return new MembershipCenterBinding((ConstraintLayout) rootView, bannerView,
                    contentLayout, rvDetail, text, toolbar, vBottomPanel);
        }
        // Converts the failing int ID into its "package:type/entry" resource name for the message,
        // e.g. one ending in ":id/toolbar" when only the toolbar lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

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

/**
 * Binding for R.layout.activity_membership_center. Five children are looked up, and the root
 * itself is also exposed as contentLayout.
 */
public final class MembershipCenterBinding implements m3.ViewBinding {
    @g.NonNull
    public final ConstraintLayout rootLayout;
    @g.NonNull
    public final ViewPager2 bannerView;
    @g.NonNull
    public final ConstraintLayout contentLayout;
    @g.NonNull
    public final RecyclerView rvDetail;
    @g.NonNull
    public final TextView text;
    @g.NonNull
    public final BaseToolBar toolbar;
    @g.NonNull
    public final MembershipPanelView vBottomPanel;

    public MembershipCenterBinding(
            @g.NonNull ConstraintLayout rootView, @g.NonNull ViewPager2 bannerView,
            @g.NonNull ConstraintLayout contentLayout, @g.NonNull RecyclerView rvDetail, @g.NonNull TextView text,
            @g.NonNull BaseToolBar toolbar, @g.NonNull MembershipPanelView vBottomPanel) {
        this.rootLayout = rootView;
        this.bannerView = bannerView;
        this.contentLayout = contentLayout;
        this.rvDetail = rvDetail;
        this.text = text;
        this.toolbar = toolbar;
        this.vBottomPanel = vBottomPanel;
    }

    @Override
    @g.NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @g.NonNull
    public static MembershipCenterBinding inflate(@g.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @g.NonNull
    public static MembershipCenterBinding inflate(@g.NonNull LayoutInflater inflater, @g.Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below; with attachToParent true, a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_membership_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @g.NonNull
    public static MembershipCenterBinding bind(@g.NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its ID.
        int id;
        missingId:
        {
            id = R.id.banner_view;
            ViewPager2 bannerView = m3.ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            // contentLayout is the root itself, not a child lookup, so contentLayout and
            // rootLayout are the same ConstraintLayout. This cast also fails with
            // ClassCastException for a root of another type, before rv_detail is looked up.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.rv_detail;
            RecyclerView rvDetail = m3.ViewBindings.findChildViewById(rootView, id);
            if (rvDetail == null) {
                break missingId;
            }

            id = com.branebex.kuoquan.R.id.text;
            TextView text = m3.ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = m3.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.v_bottom_panel;
            MembershipPanelView vBottomPanel = m3.ViewBindings.findChildViewById(rootView, id);
            if (vBottomPanel == null) {
                break missingId;
            }

            return new MembershipCenterBinding((ConstraintLayout) rootView, bannerView,
                    contentLayout, rvDetail, text, toolbar, vBottomPanel);
        }
        // Reports only the first missing ID in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.views.tabLayout.CustomTabLayout;

/**
 * Binding for R.layout.activity_wealth_rankinglist. The root is a LinearLayout holding four
 * required children.
 */
public final class WealthRankingListBinding implements m3.ViewBinding {
    @g.NonNull
    public final LinearLayout rootLayout;
    @g.NonNull
    public final ImageView ivWeekStarEnter;
    @g.NonNull
    public final CustomTabLayout tabLayout;
    @g.NonNull
    public final BaseToolBar toolbar;
    @g.NonNull
    public final ViewPager viewPager;

    public WealthRankingListBinding(
            @g.NonNull LinearLayout rootView, @g.NonNull ImageView ivWeekStarEnter, @g.NonNull CustomTabLayout tabLayout,
            @g.NonNull BaseToolBar toolbar, @g.NonNull ViewPager viewPager) {
        this.rootLayout = rootView;
        this.ivWeekStarEnter = ivWeekStarEnter;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @g.NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @g.NonNull
    public static WealthRankingListBinding inflate(@g.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @g.NonNull
    public static WealthRankingListBinding inflate(@g.NonNull LayoutInflater inflater, @g.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView does it below, and only when attachToParent is
        // true with a non-null parent.
        View root = inflater.inflate(R.layout.activity_wealth_rankinglist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @g.NonNull
    public static WealthRankingListBinding bind(@g.NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its ID.
        int id;
        missingId:
        {
            id = R.id.iv_week_star_enter;
            ImageView ivWeekStarEnter = m3.ViewBindings.findChildViewById(rootView, id);
            if (ivWeekStarEnter == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            CustomTabLayout tabLayout = m3.ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = m3.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = m3.ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and runs only after all four lookups have
            // succeeded.
            return new WealthRankingListBinding((LinearLayout) rootView, ivWeekStarEnter,
                    tabLayout, toolbar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates one layout resource with a LinearLayout root and binds four children found by ID into
 * final fields: an ImageView, a CustomTabLayout, a BaseToolBar and a ViewPager. Both inflate
 * overloads inflate the layout and hand its root to bind. bind builds the holder only when all
 * four lookups succeed. Otherwise it throws a NullPointerException naming the first absent ID.
 */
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WealthRankingListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivWeekStarEnter;
    @NonNull
    public final CustomTabLayout tabLayout;
    @NonNull
    public final BaseToolBar toolbar;
    /**
     * Typed as androidx.viewpager ViewPager, not ViewPager2, so the view with ID view_pager must
     * be that class for the implicit cast in bind to succeed.
     */
    @NonNull
    public final ViewPager viewPager;

    public WealthRankingListBinding(
            @NonNull LinearLayout rootView, @NonNull ImageView ivWeekStarEnter, @NonNull CustomTabLayout tabLayout,
            @NonNull BaseToolBar toolbar, @NonNull ViewPager viewPager) {
        this.rootLayout = rootView;
        this.ivWeekStarEnter = ivWeekStarEnter;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WealthRankingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WealthRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root for bind; attachToParent true
        // requires a non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.activity_wealth_rankinglist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WealthRankingListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its ID.
        int id;
        missingId:
        {
            id = R.id.iv_week_star_enter;
            ImageView ivWeekStarEnter = ViewBindings.findChildViewById(rootView, id);
            if (ivWeekStarEnter == null) {
                break missingId;
            }

            // Unlike its neighbours this ID is camel case, R.id.tabLayout, and the layout must
            // declare exactly that name for the lookup to find it.
            id = R.id.tabLayout;
            CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new WealthRankingListBinding((LinearLayout) rootView, ivWeekStarEnter,
                    tabLayout, toolbar, viewPager);
        }
        // Reached only through a break with id holding the failed ID; e.g. tabLayout present but
        // toolbar absent gives a message ending in ":id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

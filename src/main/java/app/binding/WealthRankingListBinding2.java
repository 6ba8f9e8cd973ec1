/*
 * Binds a RelativeLayout-rooted layout holding an ImageView, a CustomTabLayout, a BaseToolBar and
 * a ViewPager to typed fields. inflate builds the tree without attaching it, optionally adds it to
 * a parent, and then passes the root to bind. bind looks up the four children by id in a fixed
 * order and returns the binding, or throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.views.tabLayout.CustomTabLayout;

public final class WealthRankingListBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWeekStarEnter;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the given views unchanged with no checks; bind is the path that verifies each id first.
   */
  public WealthRankingListBinding2(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWeekStarEnter, @NonNull CustomTabLayout tabLayout,
      @NonNull BaseToolBar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivWeekStarEnter = ivWeekStarEnter;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WealthRankingListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WealthRankingListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does it when attachToParent is true
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_wealth_rankinglist_kuoquan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WealthRankingListBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the id of the view that was not found, and
      // later ids are never checked.
      id = R.id.iv_week_star_enter;
      ImageView ivWeekStarEnter = ViewBindings.findChildViewById(rootView, R.id.iv_week_star_enter);
      if (ivWeekStarEnter == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new WealthRankingListBinding2((RelativeLayout) rootView, ivWeekStarEnter, tabLayout,
          toolbar, viewPager);
    }
    // Example: if iv_week_star_enter and tabLayout are found but toolbar is missing, id is
    // R.id.toolbar, the view_pager lookup never runs, and the message names toolbar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

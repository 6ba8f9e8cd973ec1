package com.branebex.kuoquan.main.fragment;

import bindings.ViewFinder;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.telvavan.yindui.common.views.tabLayout.CustomTabLayout;
import com.branebex.kuoquan.R;

import annotations.MustCallSuper;
import annotations.OnUiThread;

/**
 * Binds the ranking fragment's tabs, pager and entry image. Every view is required, and unbind may
 * run only once.
 */
public class WealthRankingListFragment_ViewBinding implements Unbinder {
  private WealthRankingListFragment target;

  @OnUiThread
  public WealthRankingListFragment_ViewBinding(WealthRankingListFragment target, View source) {
    this.target = target;

    target.tabLayout = ViewFinder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'", CustomTabLayout.class);
    target.viewPager = ViewFinder.findRequiredView(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivWeekStarEnter = ViewFinder.findRequiredView(source, R.id.iv_week_star_enter, "field 'ivWeekStarEnter'", ImageView.class);
  }

  @Override
  @MustCallSuper
  public void unbind() {
    // After this, the three fields are null until the view is bound again.
    WealthRankingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivWeekStarEnter = null;
  }
}

/*
 * Looks up the ranking fragment's tab layout, view pager and image by id and places them in its
 * fields. unbind clears all three fields and refuses a second call.
 */
package com.branebex.kuoquan.main.fragment;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.telvavan.yindui.common.views.tabLayout.CustomTabLayout;
import com.branebex.kuoquan.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class WealthRankingListFragment_ViewBinding implements Unbinder {
  private WealthRankingListFragment target;

  @UiThread
  public WealthRankingListFragment_ViewBinding(WealthRankingListFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'", CustomTabLayout.class);
    target.viewPager = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivWeekStarEnter = Utils.findRequiredView(source, R.id.iv_week_star_enter, "field 'ivWeekStarEnter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WealthRankingListFragment target = this.target;
    // Guards against a repeated unbind, since the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivWeekStarEnter = null;
  }
}

/*
 * Puts the carousel view, found by id in the banner row's view, into the holder's bannerView
 * field, and clears that field again on unbind. The lookup fails at construction if the view is
 * missing or has another type.
 */
package com.branebex.kuoquan.main.fragment;

import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import com.branebex.kuoquan.R;
import com.youth.banner.Banner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class HomeVoiceFragment$BannerHolder_ViewBinding implements Unbinder {
  private HomeVoiceFragment.BannerHolder target;

  @UiThread
  public HomeVoiceFragment$BannerHolder_ViewBinding(HomeVoiceFragment.BannerHolder target,
      View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVoiceFragment.BannerHolder target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
  }
}

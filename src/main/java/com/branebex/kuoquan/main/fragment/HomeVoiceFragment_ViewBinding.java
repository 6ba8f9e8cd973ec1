/*
 * Finds the fragment's seven views by id and places them in its public fields. Construction fails
 * if any view is missing or has the wrong type. unbind clears all seven fields, and the fragment's
 * checks on firstView and refreshLayout rely on that to stop work on views that are gone.
 */
package com.branebex.kuoquan.main.fragment;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvavan.yindui.common.views.FailedView;
import com.telvavan.yindui.common.views.OvalImageView;
import com.branebex.kuoquan.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class HomeVoiceFragment_ViewBinding implements Unbinder {
  private HomeVoiceFragment target;

  @UiThread
  public HomeVoiceFragment_ViewBinding(HomeVoiceFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.firstView = Utils.findRequiredViewAsType(source, R.id.first_view, "field 'firstView'", ImageView.class);
    target.failedView = Utils.findRequiredViewAsType(source, R.id.failed_view, "field 'failedView'", FailedView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", LinearLayout.class);
    target.ivMyRoom = Utils.findRequiredViewAsType(source, R.id.iv_my_room, "field 'ivMyRoom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVoiceFragment target = this.target;
    // A second unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, scrollToTopAndRefresh and the presenter callbacks return early
    // instead of touching the views.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.firstView = null;
    target.failedView = null;
    target.ivPic = null;
    target.rlSearch = null;
    target.ivMyRoom = null;
  }
}

/*
 * Binds the tag row's label TextView from the inflated row view and clears it again on unbind. The
 * constructor must run first, and unbind may run only once.
 */
package com.telvavan.yindui.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.yindui.R;

public class HomeVoiceFragment$RoomTagItemHolder_ViewBinding implements Unbinder {
  public HomeVoiceFragment.RoomTagItemHolder target;

  @UiThread
  public HomeVoiceFragment$RoomTagItemHolder_ViewBinding(
      HomeVoiceFragment.RoomTagItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if item_label_tv is absent from source or is not a TextView.
    target.itemLabelTv = Utils.findRequiredViewAsType(source, R.id.item_label_tv, "field 'itemLabelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVoiceFragment.RoomTagItemHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLabelTv = null;
  }
}

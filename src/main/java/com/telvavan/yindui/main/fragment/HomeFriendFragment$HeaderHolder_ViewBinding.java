/*
 * Fills the five view fields of a HomeFriendFragment.HeaderHolder from one source view and clears
 * them again through the Unbinder interface. The constructor binds everything at once. unbind
 * works only once per binding, because it drops the stored target on its first call.
 */
package com.telvavan.yindui.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.yindui.R;

public class HomeFriendFragment$HeaderHolder_ViewBinding implements Unbinder {
  public HomeFriendFragment.HeaderHolder target;

  @UiThread
  public HomeFriendFragment$HeaderHolder_ViewBinding(HomeFriendFragment.HeaderHolder target,
      View source) {
    this.target = target;

    // Each lookup passes the source view, a layout id and a field description. The last one takes
    // no class argument, because its field is declared as a plain View.
    target.rlApplyList = Utils.c(source, R.id.rl_apply_list, "field 'rlApplyList'", RelativeLayout.class);
    target.flRelation = Utils.c(source, R.id.fl_relation, "field 'flRelation'", FrameLayout.class);
    target.flPredecessor = Utils.c(source, R.id.fl_predecessor, "field 'flPredecessor'", FrameLayout.class);
    target.tvApplyNum = Utils.c(source, R.id.tv_apply_num, "field 'tvApplyNum'", TextView.class);
    target.ivSearchFriend = Utils.a(source, R.id.iv_search_friend, "field 'ivSearchFriend'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFriendFragment.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlApplyList = null;
    target.flRelation = null;
    target.flPredecessor = null;
    target.tvApplyNum = null;
    target.ivSearchFriend = null;
  }
}

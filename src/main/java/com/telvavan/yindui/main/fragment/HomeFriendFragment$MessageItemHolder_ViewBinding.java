/*
 * Assigns the twelve view fields of a HomeFriendFragment.MessageItemHolder from one source view
 * and sets them back to null on unbind, so a released row holder no longer references its views.
 * Construction binds every field at once. unbind works only once, because it clears the stored
 * target before it touches the fields.
 */
package com.telvavan.yindui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.yindui.R;
import com.telvavan.yindui.userCenter.view.UserNameView;
import com.telvavan.yindui.userCenter.view.UserPicView;

public class HomeFriendFragment$MessageItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are bound. It is null after unbind, which is how a repeated unbind is
   * detected.
   */
  public HomeFriendFragment.MessageItemHolder target;

  @UiThread
  public HomeFriendFragment$MessageItemHolder_ViewBinding(HomeFriendFragment.MessageItemHolder target,
      View source) {
    this.target = target;

    target.rlContainer = Utils.c(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    // For these two ids the class argument is the app's own UserPicView or UserNameView, matching
    // the custom types declared on the holder.
    target.ivPic = Utils.c(source, R.id.iv_pic, "field 'ivPic'", UserPicView.class);
    target.tvUserTitle = Utils.c(source, R.id.tv_user_title, "field 'tvUserTitle'", TextView.class);
    target.tvName = Utils.c(source, R.id.tv_name, "field 'tvName'", UserNameView.class);
    target.llUserTitleName = Utils.c(source, R.id.ll_user_title_name, "field 'llUserTitleName'", LinearLayout.class);
    target.ivMessageState = Utils.c(source, R.id.iv_message_state, "field 'ivMessageState'", ImageView.class);
    target.tvContent = Utils.c(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvReadState = Utils.c(source, R.id.tv_read_state, "field 'tvReadState'", TextView.class);
    target.tvCpNum = Utils.c(source, R.id.tv_cp_num, "field 'tvCpNum'", TextView.class);
    target.llCpNum = Utils.c(source, R.id.ll_cp_num, "field 'llCpNum'", LinearLayout.class);
    target.tvActiveTime = Utils.c(source, R.id.tv_active_time, "field 'tvActiveTime'", TextView.class);
    target.tvMessageNum = Utils.c(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first. The fields below can still
    // be reset, while any second call fails at the null check.
    HomeFriendFragment.MessageItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContainer = null;
    target.ivPic = null;
    target.tvUserTitle = null;
    target.tvName = null;
    target.llUserTitleName = null;
    target.ivMessageState = null;
    target.tvContent = null;
    target.tvReadState = null;
    target.tvCpNum = null;
    target.llCpNum = null;
    target.tvActiveTime = null;
    target.tvMessageNum = null;
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.AppAnimView;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.userCenter.view.PicCheckingView;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * ViewBinding for R.layout.view_user_pic
 */
public final class UserPicBinding implements c_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final AppAnimView animViewHeadgear;

  @o0_2
  public final AppAnimView animViewNewUser;

  @o0_2
  public final ImageView ivBanState;

  @o0_2
  public final ImageView ivLogoutState;

  @o0_2
  public final PicCheckingView ivPicChecking;

  @o0_2
  public final OvalImageView ivUserPicViewPic;

  @o0_2
  public final TextView tvMaskDesc;

  public UserPicBinding(@o0_2 FrameLayout rootView,
      @o0_2 AppAnimView animViewHeadgear, @o0_2 AppAnimView animViewNewUser,
      @o0_2 ImageView ivBanState, @o0_2 ImageView ivLogoutState,
      @o0_2 PicCheckingView ivPicChecking, @o0_2 OvalImageView ivUserPicViewPic,
      @o0_2 TextView tvMaskDesc) {
    this.rootView = rootView;
    this.animViewHeadgear = animViewHeadgear;
    this.animViewNewUser = animViewNewUser;
    this.ivBanState = ivBanState;
    this.ivLogoutState = ivLogoutState;
    this.ivPicChecking = ivPicChecking;
    this.ivUserPicViewPic = ivUserPicViewPic;
    this.tvMaskDesc = tvMaskDesc;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * All seven children are required. The first one not found, in the order below, is named in the
   * thrown NullPointerException.
   */
  @o0_2
  public static UserPicBinding bind(@o0_2 View rootView) {
    // Holds the id being looked up so the failure path can resolve its resource name after
    // breaking out.
    int id;
    missingId: {
      id = R.id.anim_view_headgear;
      AppAnimView animViewHeadgear = d_2.a(rootView, id);
      if (animViewHeadgear == null) {
        break missingId;
      }

      id = R.id.anim_view_new_user;
      AppAnimView animViewNewUser = d_2.a(rootView, id);
      if (animViewNewUser == null) {
        break missingId;
      }

      id = R.id.iv_ban_state;
      ImageView ivBanState = d_2.a(rootView, id);
      if (ivBanState == null) {
        break missingId;
      }

      id = R.id.iv_logout_state;
      ImageView ivLogoutState = d_2.a(rootView, id);
      if (ivLogoutState == null) {
        break missingId;
      }

      id = R.id.iv_pic_checking;
      PicCheckingView ivPicChecking = d_2.a(rootView, id);
      if (ivPicChecking == null) {
        break missingId;
      }

      id = R.id.iv_user_pic_view_pic;
      OvalImageView ivUserPicViewPic = d_2.a(rootView, id);
      if (ivUserPicViewPic == null) {
        break missingId;
      }

      id = R.id.tv_mask_desc;
      TextView tvMaskDesc = d_2.a(rootView, id);
      if (tvMaskDesc == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout. Another root type throws ClassCastException here,
      // not the missing-view message.
      return new UserPicBinding((FrameLayout) rootView, animViewHeadgear, animViewNewUser,
          ivBanState, ivLogoutState, ivPicChecking, ivUserPicViewPic, tvMaskDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the inflater ignores the root element's layout_ attributes and the view stays
   * detached.
   */
  @o0_2
  public static UserPicBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static UserPicBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps layout params matched to it. Attachment
    // happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_user_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

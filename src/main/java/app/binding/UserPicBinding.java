/*
 * Wraps view_user_pic, a FrameLayout root with seven children: two AppAnimViews, two ImageViews, a
 * PicCheckingView, an OvalImageView and a TextView. bind resolves them by ID in a fixed order,
 * from anim_view_headgear to tv_mask_desc, and throws a NullPointerException naming the first ID
 * it cannot find. The inflate overloads inflate the layout, optionally add it to a parent, and
 * return the result of bind. A binding therefore exists only when all seven views were found.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for R.layout.view_user_pic
 */
public final class UserPicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * animViewHeadgear and animViewNewUser share the AppAnimView type but are separate views bound
   * to separate IDs.
   */
  @NonNull
  public final AppAnimView animViewHeadgear;

  @NonNull
  public final AppAnimView animViewNewUser;

  @NonNull
  public final ImageView ivBanState;

  @NonNull
  public final ImageView ivLogoutState;

  @NonNull
  public final PicCheckingView ivPicChecking;

  @NonNull
  public final OvalImageView ivUserPicViewPic;

  @NonNull
  public final TextView tvMaskDesc;

  public UserPicBinding(@NonNull FrameLayout rootView,
      @NonNull AppAnimView animViewHeadgear, @NonNull AppAnimView animViewNewUser,
      @NonNull ImageView ivBanState, @NonNull ImageView ivLogoutState,
      @NonNull PicCheckingView ivPicChecking, @NonNull OvalImageView ivUserPicViewPic,
      @NonNull TextView tvMaskDesc) {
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
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPicBinding bind(@NonNull View rootView) {
    // Carries the current ID out of the labeled block. For example, if the first three lookups
    // succeed and iv_logout_state fails, the message names iv_logout_state and the last three IDs
    // are never searched.
    int id;
    missingId: {
      id = R.id.anim_view_headgear;
      AppAnimView animViewHeadgear = ViewBindings.findChildViewById(rootView, id);
      if (animViewHeadgear == null) {
        break missingId;
      }

      id = R.id.anim_view_new_user;
      AppAnimView animViewNewUser = ViewBindings.findChildViewById(rootView, id);
      if (animViewNewUser == null) {
        break missingId;
      }

      id = R.id.iv_ban_state;
      ImageView ivBanState = ViewBindings.findChildViewById(rootView, id);
      if (ivBanState == null) {
        break missingId;
      }

      id = R.id.iv_logout_state;
      ImageView ivLogoutState = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoutState == null) {
        break missingId;
      }

      id = R.id.iv_pic_checking;
      // Each lookup is cast to the declared type, so a view with this ID that is not a
      // PicCheckingView throws ClassCastException instead of breaking out.
      PicCheckingView ivPicChecking = ViewBindings.findChildViewById(rootView, id);
      if (ivPicChecking == null) {
        break missingId;
      }

      id = R.id.iv_user_pic_view_pic;
      OvalImageView ivUserPicViewPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPicViewPic == null) {
        break missingId;
      }

      id = R.id.tv_mask_desc;
      TextView tvMaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskDesc == null) {
        break missingId;
      }

      // All seven lookups have succeeded here; the root cast to FrameLayout is the last check that
      // can fail.
      return new UserPicBinding((FrameLayout) rootView, animViewHeadgear, animViewNewUser,
          ivBanState, ivLogoutState, ivPicChecking, ivUserPicViewPic, tvMaskDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call below.
    View root = inflater.inflate(R.layout.view_user_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

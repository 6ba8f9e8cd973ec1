/*
 * Binds the item_home_find layout to typed references for nine child views. These include custom
 * views such as a head picture, a sex icon, an extra-info view and a Lottie animation. inflate
 * creates the tree without attaching it, optionally adds it to a parent, then calls bind. bind
 * resolves each child by id in a fixed order, stops at the first one missing and throws with its
 * resource name. When all are found it wraps them together with the RelativeLayout root, which
 * getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.SexImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.userCenter.view.UserInfoExtraView;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.lantaren.view.TextViewDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeFindItemBinding implements ViewBinding {
  /**
   * The RelativeLayout the item is inflated into. idRlContent is a separate RelativeLayout found
   * inside it, not the same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flOnlineState;

  @NonNull
  public final UserPicView idIvHead;

  @NonNull
  public final RelativeLayout idRlContent;

  @NonNull
  public final TextViewDrawable idTvActive;

  @NonNull
  public final TextView idTvDesc;

  @NonNull
  public final FontTextView idTvName;

  @NonNull
  public final LottieAnimationView ivOnlineAnim;

  @NonNull
  public final SexImageView ivSex;

  @NonNull
  public final UserInfoExtraView tvUserInfoExtra;

  public HomeFindItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flOnlineState, @NonNull UserPicView idIvHead,
      @NonNull RelativeLayout idRlContent, @NonNull TextViewDrawable idTvActive,
      @NonNull TextView idTvDesc, @NonNull FontTextView idTvName,
      @NonNull LottieAnimationView ivOnlineAnim, @NonNull SexImageView ivSex,
      @NonNull UserInfoExtraView tvUserInfoExtra) {
    this.rootView = rootView;
    this.flOnlineState = flOnlineState;
    this.idIvHead = idIvHead;
    this.idRlContent = idRlContent;
    this.idTvActive = idTvActive;
    this.idTvDesc = idTvDesc;
    this.idTvName = idTvName;
    this.ivOnlineAnim = ivOnlineAnim;
    this.ivSex = ivSex;
    this.tvUserInfoExtra = tvUserInfoExtra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFindItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here keeps root as the item's own view rather than the parent. If attachToParent
    // is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_home_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFindItemBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in this order, and id is updated before each one. Suppose
    // fl_online_state is found but id_iv_head is not: the break at the second step leaves id equal
    // to R.id.id_iv_head. The remaining seven views are never searched.
    missingId: {
      id = R.id.fl_online_state;
      FrameLayout flOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (flOnlineState == null) {
        break missingId;
      }

      id = R.id.id_iv_head;
      // findChildViewById is generic, so assigning its result to a custom type such as UserPicView
      // casts it. A view with the right id but the wrong class fails with ClassCastException, not
      // with the missing-id error.
      UserPicView idIvHead = ViewBindings.findChildViewById(rootView, id);
      if (idIvHead == null) {
        break missingId;
      }

      id = R.id.id_rl_content;
      RelativeLayout idRlContent = ViewBindings.findChildViewById(rootView, id);
      if (idRlContent == null) {
        break missingId;
      }

      id = R.id.id_tv_active;
      TextViewDrawable idTvActive = ViewBindings.findChildViewById(rootView, id);
      if (idTvActive == null) {
        break missingId;
      }

      id = R.id.id_tv_desc;
      TextView idTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (idTvDesc == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      FontTextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.iv_online_anim;
      LottieAnimationView ivOnlineAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineAnim == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tv_user_info_extra;
      UserInfoExtraView tvUserInfoExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoExtra == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order. The
      // root cast requires a RelativeLayout.
      return new HomeFindItemBinding((RelativeLayout) rootView, flOnlineState, idIvHead,
          idRlContent, idTvActive, idTvDesc, idTvName, ivOnlineAnim, ivSex, tvUserInfoExtra);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

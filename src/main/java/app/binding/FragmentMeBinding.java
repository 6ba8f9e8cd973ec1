package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.UserNameView;
import com.branebex.kuoquan.userCenter.view.UserPicView;

/**
 * Holds the root and 40 child views of R.layout.fragment_me_kuoquan. bind throws unless every one
 * is found, so no field is ever null once constructed.
 */
public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final ImageView arrowWhoSeeMe;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final ConstraintLayout clWhoSeeMe;

  @NonNull
  public final FrameLayout flFootprint;

  @NonNull
  public final FrameLayout flMyFollowRoom;

  @NonNull
  public final FrameLayout flMyRoom;

  /**
   * Typed RelativeLayout despite the fl prefix. The layout element with this id must be a
   * RelativeLayout or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout flRoomFans;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ImageView ivDailySignature;

  @NonNull
  public final ImageView ivFans;

  @NonNull
  public final ImageView ivGlobalNotifyIcon;

  @NonNull
  public final ImageView ivMeSetting;

  /**
   * The layout element must be this custom view class or a subclass, since bind casts to it.
   */
  @NonNull
  public final UserPicView ivPic;

  @NonNull
  public final ImageView ivWhoSeeMe;

  @NonNull
  public final LinearLayout llApplySupport;

  @NonNull
  public final LinearLayout llDailySignature;

  @NonNull
  public final LinearLayout llGlobalNotify;

  @NonNull
  public final LinearLayout llIdeaBack;

  /**
   * A FrameLayout despite the ll prefix. Changing the element type in the layout requires changing
   * this type too.
   */
  @NonNull
  public final FrameLayout llMyPackage;

  @NonNull
  public final LinearLayout llMyWallet;

  @NonNull
  public final LinearLayout llNoblePower;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView textChangeEnvironment;

  @NonNull
  public final TextView textResetSwitchIm;

  @NonNull
  public final TextView textResetValue;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMyGoldNum;

  @NonNull
  public final UserNameView tvName;

  @NonNull
  public final TextView tvRechargeWithdraw;

  @NonNull
  public final TextView tvRedPointGlobalNotify;

  @NonNull
  public final TextView tvRedPointSetting;

  @NonNull
  public final TextView tvUnReadFansNum;

  @NonNull
  public final AppCompatTextView tvVipDesc;

  @NonNull
  public final TextView tvWhoSeeMeNum;

  @NonNull
  public final TextView tvWhoSeeMePoint;

  @NonNull
  public final TextView tvWhoSeeMeTitle;

  /**
   * Typed as plain View, so any element type carrying this id satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Argument order must match the call in bind. Many parameters share a type, so swapping two
   * compiles silently and binds the wrong view.
   */
  public FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView arrow,
      @NonNull ImageView arrowWhoSeeMe, @NonNull ConstraintLayout clVip,
      @NonNull ConstraintLayout clWhoSeeMe, @NonNull FrameLayout flFootprint,
      @NonNull FrameLayout flMyFollowRoom, @NonNull FrameLayout flMyRoom,
      @NonNull RelativeLayout flRoomFans, @NonNull AppCompatImageView image,
      @NonNull ImageView ivDailySignature, @NonNull ImageView ivFans,
      @NonNull ImageView ivGlobalNotifyIcon, @NonNull ImageView ivMeSetting,
      @NonNull UserPicView ivPic, @NonNull ImageView ivWhoSeeMe,
      @NonNull LinearLayout llApplySupport, @NonNull LinearLayout llDailySignature,
      @NonNull LinearLayout llGlobalNotify, @NonNull LinearLayout llIdeaBack,
      @NonNull FrameLayout llMyPackage, @NonNull LinearLayout llMyWallet,
      @NonNull LinearLayout llNoblePower, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llShare, @NonNull RelativeLayout rlUserInfo,
      @NonNull TextView textChangeEnvironment, @NonNull TextView textResetSwitchIm,
      @NonNull TextView textResetValue, @NonNull TextView tvId, @NonNull TextView tvMyGoldNum,
      @NonNull UserNameView tvName, @NonNull TextView tvRechargeWithdraw,
      @NonNull TextView tvRedPointGlobalNotify, @NonNull TextView tvRedPointSetting,
      @NonNull TextView tvUnReadFansNum, @NonNull AppCompatTextView tvVipDesc,
      @NonNull TextView tvWhoSeeMeNum, @NonNull TextView tvWhoSeeMePoint,
      @NonNull TextView tvWhoSeeMeTitle, @NonNull View view) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrowWhoSeeMe = arrowWhoSeeMe;
    this.clVip = clVip;
    this.clWhoSeeMe = clWhoSeeMe;
    this.flFootprint = flFootprint;
    this.flMyFollowRoom = flMyFollowRoom;
    this.flMyRoom = flMyRoom;
    this.flRoomFans = flRoomFans;
    this.image = image;
    this.ivDailySignature = ivDailySignature;
    this.ivFans = ivFans;
    this.ivGlobalNotifyIcon = ivGlobalNotifyIcon;
    this.ivMeSetting = ivMeSetting;
    this.ivPic = ivPic;
    this.ivWhoSeeMe = ivWhoSeeMe;
    this.llApplySupport = llApplySupport;
    this.llDailySignature = llDailySignature;
    this.llGlobalNotify = llGlobalNotify;
    this.llIdeaBack = llIdeaBack;
    this.llMyPackage = llMyPackage;
    this.llMyWallet = llMyWallet;
    this.llNoblePower = llNoblePower;
    this.llSetting = llSetting;
    this.llShare = llShare;
    this.rlUserInfo = rlUserInfo;
    this.textChangeEnvironment = textChangeEnvironment;
    this.textResetSwitchIm = textResetSwitchIm;
    this.textResetValue = textResetValue;
    this.tvId = tvId;
    this.tvMyGoldNum = tvMyGoldNum;
    this.tvName = tvName;
    this.tvRechargeWithdraw = tvRechargeWithdraw;
    this.tvRedPointGlobalNotify = tvRedPointGlobalNotify;
    this.tvRedPointSetting = tvRedPointSetting;
    this.tvUnReadFansNum = tvUnReadFansNum;
    this.tvVipDesc = tvVipDesc;
    this.tvWhoSeeMeNum = tvWhoSeeMeNum;
    this.tvWhoSeeMePoint = tvWhoSeeMePoint;
    this.tvWhoSeeMeTitle = tvWhoSeeMeTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind always receives the layout root. The parent, if given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_me_kuoquan, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order and the first null leaves the block. Only one missing id is
    // reported even when several are absent.
    missingId: {
      id = R.id.arrow;
      // findChildViewById searches only below rootView, so an id placed on the root itself is
      // never found here.
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow_who_see_me;
      ImageView arrowWhoSeeMe = ViewBindings.findChildViewById(rootView, id);
      if (arrowWhoSeeMe == null) {
        break missingId;
      }

      id = R.id.cl_vip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.cl_who_see_me;
      ConstraintLayout clWhoSeeMe = ViewBindings.findChildViewById(rootView, id);
      if (clWhoSeeMe == null) {
        break missingId;
      }

      id = R.id.fl_footprint;
      FrameLayout flFootprint = ViewBindings.findChildViewById(rootView, id);
      if (flFootprint == null) {
        break missingId;
      }

      id = R.id.fl_my_follow_room;
      FrameLayout flMyFollowRoom = ViewBindings.findChildViewById(rootView, id);
      if (flMyFollowRoom == null) {
        break missingId;
      }

      id = R.id.fl_my_room;
      FrameLayout flMyRoom = ViewBindings.findChildViewById(rootView, id);
      if (flMyRoom == null) {
        break missingId;
      }

      id = R.id.fl_room_fans;
      RelativeLayout flRoomFans = ViewBindings.findChildViewById(rootView, id);
      if (flRoomFans == null) {
        break missingId;
      }

      // This id comes from another package's R class, not the app's. The layout must carry the id
      // this constant resolves to, and the line stops compiling if that dependency is dropped.
      id = com.branebex.kuoquan.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_daily_signature;
      ImageView ivDailySignature = ViewBindings.findChildViewById(rootView, id);
      if (ivDailySignature == null) {
        break missingId;
      }

      id = R.id.iv_fans;
      ImageView ivFans = ViewBindings.findChildViewById(rootView, id);
      if (ivFans == null) {
        break missingId;
      }

      id = R.id.iv_global_notify_icon;
      ImageView ivGlobalNotifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalNotifyIcon == null) {
        break missingId;
      }

      id = R.id.iv_me_setting;
      ImageView ivMeSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMeSetting == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      UserPicView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_who_see_me;
      ImageView ivWhoSeeMe = ViewBindings.findChildViewById(rootView, id);
      if (ivWhoSeeMe == null) {
        break missingId;
      }

      id = R.id.ll_apply_support;
      LinearLayout llApplySupport = ViewBindings.findChildViewById(rootView, id);
      if (llApplySupport == null) {
        break missingId;
      }

      id = R.id.ll_daily_signature;
      LinearLayout llDailySignature = ViewBindings.findChildViewById(rootView, id);
      if (llDailySignature == null) {
        break missingId;
      }

      id = R.id.ll_global_notify;
      LinearLayout llGlobalNotify = ViewBindings.findChildViewById(rootView, id);
      if (llGlobalNotify == null) {
        break missingId;
      }

      id = R.id.ll_idea_back;
      LinearLayout llIdeaBack = ViewBindings.findChildViewById(rootView, id);
      if (llIdeaBack == null) {
        break missingId;
      }

      id = R.id.ll_my_package;
      FrameLayout llMyPackage = ViewBindings.findChildViewById(rootView, id);
      if (llMyPackage == null) {
        break missingId;
      }

      id = R.id.ll_my_wallet;
      LinearLayout llMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (llMyWallet == null) {
        break missingId;
      }

      id = R.id.ll_noble_power;
      LinearLayout llNoblePower = ViewBindings.findChildViewById(rootView, id);
      if (llNoblePower == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.text_change_environment;
      TextView textChangeEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (textChangeEnvironment == null) {
        break missingId;
      }

      id = R.id.text_reset_switch_im;
      TextView textResetSwitchIm = ViewBindings.findChildViewById(rootView, id);
      if (textResetSwitchIm == null) {
        break missingId;
      }

      id = R.id.text_reset_value;
      TextView textResetValue = ViewBindings.findChildViewById(rootView, id);
      if (textResetValue == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_my_gold_num;
      TextView tvMyGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The layout element must be a UserNameView or subclass, since the typed local forces a
      // cast.
      UserNameView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recharge_withdraw;
      TextView tvRechargeWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_red_point_global_notify;
      TextView tvRedPointGlobalNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPointGlobalNotify == null) {
        break missingId;
      }

      id = R.id.tv_red_point_setting;
      TextView tvRedPointSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPointSetting == null) {
        break missingId;
      }

      id = R.id.tv_unRead_fans_num;
      TextView tvUnReadFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadFansNum == null) {
        break missingId;
      }

      id = R.id.tvVipDesc;
      AppCompatTextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_who_see_me_num;
      TextView tvWhoSeeMeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoSeeMeNum == null) {
        break missingId;
      }

      id = R.id.tv_who_see_me_point;
      TextView tvWhoSeeMePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoSeeMePoint == null) {
        break missingId;
      }

      id = R.id.tv_who_see_me_title;
      TextView tvWhoSeeMeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoSeeMeTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout. This is reached only
      // after all 40 lookups succeed.
      return new FragmentMeBinding((LinearLayout) rootView, arrow, arrowWhoSeeMe, clVip,
          clWhoSeeMe, flFootprint, flMyFollowRoom, flMyRoom, flRoomFans, image, ivDailySignature,
          ivFans, ivGlobalNotifyIcon, ivMeSetting, ivPic, ivWhoSeeMe, llApplySupport,
          llDailySignature, llGlobalNotify, llIdeaBack, llMyPackage, llMyWallet, llNoblePower,
          llSetting, llShare, rlUserInfo, textChangeEnvironment, textResetSwitchIm,
          textResetValue, tvId, tvMyGoldNum, tvName, tvRechargeWithdraw, tvRedPointGlobalNotify,
          tvRedPointSetting, tvUnReadFansNum, tvVipDesc, tvWhoSeeMeNum, tvWhoSeeMePoint,
          tvWhoSeeMeTitle, view);
    }
    // getResourceName yields the "package:type/entry" form, so a missing tv_id produces a message
    // ending in ":id/tv_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

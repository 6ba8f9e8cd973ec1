/*
 * Binds the item_slice_ring_wall layout: twelve children under a LinearLayout root, among them a
 * FrameLayout, two LinearLayouts, a UserPicView, a SexImageView, a NiceImageView and six text
 * views. The inflate overloads create the root and pass it to bind. bind resolves every child by
 * ID in a fixed order and throws a NullPointerException naming the first one missing. The
 * constructor is called only after all twelve lookups succeed, so each field of a returned binding
 * is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.common.views.SexImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.userCenter.view.UserPicView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SliceRingWallItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * This is declared as a plain TextView, while tvName below is a FontTextView; bind casts each
   * lookup to the field's declared type.
   */
  @NonNull
  public final TextView ftContentDesc;

  @NonNull
  public final UserPicView ivHead;

  @NonNull
  public final SexImageView ivSex;

  /**
   * llApplyNum and llContentTop are children found by ID, unlike the root LinearLayout, which only
   * rootView refers to.
   */
  @NonNull
  public final LinearLayout llApplyNum;

  @NonNull
  public final LinearLayout llContentTop;

  @NonNull
  public final NiceImageView pic;

  @NonNull
  public final TextView tvApplyNum;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final TextView tvPicDesc;

  @NonNull
  public final TextView tvResetRecommendation;

  public SliceRingWallItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull TextView ftContentDesc, @NonNull UserPicView ivHead, @NonNull SexImageView ivSex,
      @NonNull LinearLayout llApplyNum, @NonNull LinearLayout llContentTop,
      @NonNull NiceImageView pic, @NonNull TextView tvApplyNum, @NonNull TextView tvLocation,
      @NonNull FontTextView tvName, @NonNull TextView tvPicDesc,
      @NonNull TextView tvResetRecommendation) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ftContentDesc = ftContentDesc;
    this.ivHead = ivHead;
    this.ivSex = ivSex;
    this.llApplyNum = llApplyNum;
    this.llContentTop = llContentTop;
    this.pic = pic;
    this.tvApplyNum = tvApplyNum;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPicDesc = tvPicDesc;
    this.tvResetRecommendation = tvResetRecommendation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRingWallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRingWallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root for bind. Attaching, when
    // requested, happens afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_slice_ring_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRingWallItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id on the missing view. For
    // example, with ll_apply_num absent, the first four lookups pass and the message names
    // ll_apply_num.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ft_content_desc;
      TextView ftContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (ftContentDesc == null) {
        break missingId;
      }

      id = R.id.iv_head;
      UserPicView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_apply_num;
      LinearLayout llApplyNum = ViewBindings.findChildViewById(rootView, id);
      if (llApplyNum == null) {
        break missingId;
      }

      id = R.id.ll_content_top;
      LinearLayout llContentTop = ViewBindings.findChildViewById(rootView, id);
      if (llContentTop == null) {
        break missingId;
      }

      id = R.id.pic;
      NiceImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.tv_apply_num;
      TextView tvApplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNum == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // tv_name must be a FontTextView; any other view class throws ClassCastException here
      // instead of the missing-ID error.
      id = R.id.tv_name;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pic_desc;
      TextView tvPicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPicDesc == null) {
        break missingId;
      }

      id = R.id.tv_reset_recommendation;
      TextView tvResetRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvResetRecommendation == null) {
        break missingId;
      }

      // All twelve children are non-null at this point, but the cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new SliceRingWallItemBinding((LinearLayout) rootView, flContent, ftContentDesc, ivHead,
          ivSex, llApplyNum, llContentTop, pic, tvApplyNum, tvLocation, tvName, tvPicDesc,
          tvResetRecommendation);
    }
    // getResourceName gives the ID's full resource name for the message, and the exception is
    // thrown in place of a partly built binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

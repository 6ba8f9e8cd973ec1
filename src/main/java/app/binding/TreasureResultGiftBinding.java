/*
 * Binds the item_treasure_result_gift layout: a RelativeLayout root with twelve children. These
 * are three FrameLayouts, four ImageViews, four TextViews and one FontTextView. The inflate
 * overloads create the tree and pass its root to bind. bind resolves every child in a fixed order
 * and constructs the binding only when all twelve exist. The binding stores final references and
 * no other state, so callers read and update the views through its fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class TreasureResultGiftBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flImgContainer;

  @NonNull
  public final ImageView ivGiftPic;

  @NonNull
  public final ImageView ivGiftPicReplace;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivStroke;

  @NonNull
  public final FrameLayout tagOtherside;

  @NonNull
  public final FrameLayout tagPositive;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvGiftWorth;

  @NonNull
  public final TextView tvGoodDay;

  @NonNull
  public final FontTextView tvGoodTag;

  /**
   * Stores the references unchecked. Four ImageView and four TextView parameters sit side by side,
   * so a swapped argument still compiles and binds the wrong view.
   */
  public TreasureResultGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flImgContainer, @NonNull ImageView ivGiftPic,
      @NonNull ImageView ivGiftPicReplace, @NonNull ImageView ivMask, @NonNull ImageView ivStroke,
      @NonNull FrameLayout tagOtherside, @NonNull FrameLayout tagPositive,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum, @NonNull TextView tvGiftWorth,
      @NonNull TextView tvGoodDay, @NonNull FontTextView tvGoodTag) {
    this.rootView = rootView;
    this.flImgContainer = flImgContainer;
    this.ivGiftPic = ivGiftPic;
    this.ivGiftPicReplace = ivGiftPicReplace;
    this.ivMask = ivMask;
    this.ivStroke = ivStroke;
    this.tagOtherside = tagOtherside;
    this.tagPositive = tagPositive;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
    this.tvGiftWorth = tvGiftWorth;
    this.tvGoodDay = tvGoodDay;
    this.tvGoodTag = tvGoodTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureResultGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are generated for the root and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureResultGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so inflate always returns the item
    // root. A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.item_treasure_result_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureResultGiftBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in field order, and the first null exits the block with id naming
    // that view. If iv_mask and tv_good_tag were both missing, only iv_mask is reported, because
    // no lookup after the fourth runs.
    missingId: {
      id = R.id.fl_img_container;
      FrameLayout flImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (flImgContainer == null) {
        break missingId;
      }

      id = R.id.iv_gift_pic;
      ImageView ivGiftPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftPic == null) {
        break missingId;
      }

      id = R.id.iv_gift_pic_replace;
      ImageView ivGiftPicReplace = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftPicReplace == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_stroke;
      ImageView ivStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivStroke == null) {
        break missingId;
      }

      id = R.id.tag_otherside;
      // Both tag frames are required, so bind fails if either one is absent from the layout.
      FrameLayout tagOtherside = ViewBindings.findChildViewById(rootView, id);
      if (tagOtherside == null) {
        break missingId;
      }

      id = R.id.tag_positive;
      FrameLayout tagPositive = ViewBindings.findChildViewById(rootView, id);
      if (tagPositive == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_worth;
      TextView tvGiftWorth = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftWorth == null) {
        break missingId;
      }

      id = R.id.tv_good_day;
      TextView tvGoodDay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDay == null) {
        break missingId;
      }

      id = R.id.tv_good_tag;
      // Typed FontTextView, unlike the four TextViews before it. A plain TextView under
      // tv_good_tag would fail the unchecked cast on this assignment.
      FontTextView tvGoodTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodTag == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The root cast requires the layout's
      // root to be a RelativeLayout.
      return new TreasureResultGiftBinding((RelativeLayout) rootView, flImgContainer, ivGiftPic,
          ivGiftPicReplace, ivMask, ivStroke, tagOtherside, tagPositive, tvGiftName, tvGiftNum,
          tvGiftWorth, tvGoodDay, tvGoodTag);
    }
    // The message names the one missing ID, resolved through the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

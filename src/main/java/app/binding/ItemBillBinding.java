/*
 * Binds the twelve child views of the item_bill_item layout, whose root is a RelativeLayout, so
 * callers can set text and images through fields. inflate builds the view and passes it to bind.
 * bind finds each id in field order and builds the binding through the constructor. The first id
 * that cannot be found stops bind with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class ItemBillBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the inflated view to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * itemCountTv and itemMeiCountTv are typed FontTextView, so the views under those ids must be
   * that class, or bind fails with ClassCastException.
   */
  @NonNull
  public final FontTextView itemCountTv;

  @NonNull
  public final TextView itemDateTv;

  @NonNull
  public final ImageView itemGiftIv;

  @NonNull
  public final TextView itemGiftNumTv;

  /**
   * A container found under its own id below the root, separate from rootView even though both are
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout itemLeftRl;

  @NonNull
  public final FontTextView itemMeiCountTv;

  @NonNull
  public final ImageView itemMeiPicIv;

  @NonNull
  public final TextView itemMsgTv;

  @NonNull
  public final ImageView itemPicIv;

  @NonNull
  public final ImageView ivGraffitiFlag;

  @NonNull
  public final LinearLayout llGoldInfo;

  @NonNull
  public final LinearLayout llTopContainer;

  /**
   * Assigns the views as given without checking them; bind is the path that ensures all twelve are
   * present.
   */
  public ItemBillBinding(@NonNull RelativeLayout rootView, @NonNull FontTextView itemCountTv,
      @NonNull TextView itemDateTv, @NonNull ImageView itemGiftIv, @NonNull TextView itemGiftNumTv,
      @NonNull RelativeLayout itemLeftRl, @NonNull FontTextView itemMeiCountTv,
      @NonNull ImageView itemMeiPicIv, @NonNull TextView itemMsgTv, @NonNull ImageView itemPicIv,
      @NonNull ImageView ivGraffitiFlag, @NonNull LinearLayout llGoldInfo,
      @NonNull LinearLayout llTopContainer) {
    this.rootView = rootView;
    this.itemCountTv = itemCountTv;
    this.itemDateTv = itemDateTv;
    this.itemGiftIv = itemGiftIv;
    this.itemGiftNumTv = itemGiftNumTv;
    this.itemLeftRl = itemLeftRl;
    this.itemMeiCountTv = itemMeiCountTv;
    this.itemMeiPicIv = itemMeiPicIv;
    this.itemMsgTv = itemMsgTv;
    this.itemPicIv = itemPicIv;
    this.ivGraffitiFlag = ivGraffitiFlag;
    this.llGoldInfo = llGoldInfo;
    this.llTopContainer = llTopContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so that root is the layout's own view; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_bill_item, parent, false);
    // True needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries the twelve ids in field order and constructs the binding only after every one is found.
   */
  @NonNull
  public static ItemBillBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_count_tv;
      FontTextView itemCountTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCountTv == null) {
        break missingId;
      }

      id = R.id.item_date_tv;
      TextView itemDateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDateTv == null) {
        break missingId;
      }

      id = R.id.item_gift_iv;
      ImageView itemGiftIv = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftIv == null) {
        break missingId;
      }

      id = R.id.item_gift_num_tv;
      TextView itemGiftNumTv = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftNumTv == null) {
        break missingId;
      }

      id = R.id.item_left_rl;
      RelativeLayout itemLeftRl = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftRl == null) {
        break missingId;
      }

      id = R.id.item_mei_count_tv;
      FontTextView itemMeiCountTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMeiCountTv == null) {
        break missingId;
      }

      id = R.id.item_mei_pic_iv;
      ImageView itemMeiPicIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMeiPicIv == null) {
        break missingId;
      }

      id = R.id.item_msg_tv;
      TextView itemMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgTv == null) {
        break missingId;
      }

      id = R.id.item_pic_iv;
      ImageView itemPicIv = ViewBindings.findChildViewById(rootView, id);
      if (itemPicIv == null) {
        break missingId;
      }

      id = R.id.iv_graffiti_flag;
      ImageView ivGraffitiFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivGraffitiFlag == null) {
        break missingId;
      }

      id = R.id.ll_gold_info;
      LinearLayout llGoldInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGoldInfo == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null.
      return new ItemBillBinding((RelativeLayout) rootView, itemCountTv, itemDateTv, itemGiftIv,
          itemGiftNumTv, itemLeftRl, itemMeiCountTv, itemMeiPicIv, itemMsgTv, itemPicIv,
          ivGraffitiFlag, llGoldInfo, llTopContainer);
    }
    // Example: if ll_gold_info is missing, the eleven lookups before it succeed, id is left at
    // R.id.ll_gold_info, ll_top_container is never tried, and the message carries ll_gold_info's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

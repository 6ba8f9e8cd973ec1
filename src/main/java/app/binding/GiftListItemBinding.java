package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.StarsLevelView;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Binding for item_gift_list: a RelativeLayout root and eighteen required child views. bind()
 * either fills all nineteen fields or throws.
 */
public final class GiftListItemBinding implements c_2 {
  @o0_2
  public final RelativeLayout root;

  @o0_2
  public final ImageView ivExclusiveToWealth;

  @o0_2
  public final ImageView ivGiftIcon;

  @o0_2
  public final ImageView ivGiftTag;

  @o0_2
  public final ImageView ivLock;

  @o0_2
  public final ImageView ivNobleLock;

  @o0_2
  public final ImageView ivWealthTag;

  @o0_2
  public final LinearLayout llContainerStarts;

  @o0_2
  public final LinearLayout llVipLock;

  @o0_2
  public final RelativeLayout rlGiftPic;

  /**
   * headStars is looked up by slv_head_stars; the field name and the id differ.
   */
  @o0_2
  public final StarsLevelView headStars;

  @o0_2
  public final TextView tvGiftDesc;

  @o0_2
  public final TextView tvGiftLimit;

  @o0_2
  public final TextView tvGiftName;

  @o0_2
  public final TextView tvGiftNum;

  @o0_2
  public final TextView tvGiftPrice;

  @o0_2
  public final TextView tvGoodDay;

  @o0_2
  public final TextView tvVipLockDesc;

  @o0_2
  public final TextView tvWearState;

  /**
   * Arguments are positional and many share a type. Swapping two ImageView or TextView arguments
   * still compiles but binds the wrong views.
   */
  public GiftListItemBinding(@o0_2 RelativeLayout root,
      @o0_2 ImageView ivExclusiveToWealth, @o0_2 ImageView ivGiftIcon,
      @o0_2 ImageView ivGiftTag, @o0_2 ImageView ivLock, @o0_2 ImageView ivNobleLock,
      @o0_2 ImageView ivWealthTag, @o0_2 LinearLayout llContainerStarts,
      @o0_2 LinearLayout llVipLock, @o0_2 RelativeLayout rlGiftPic,
      @o0_2 StarsLevelView headStars, @o0_2 TextView tvGiftDesc,
      @o0_2 TextView tvGiftLimit, @o0_2 TextView tvGiftName, @o0_2 TextView tvGiftNum,
      @o0_2 TextView tvGiftPrice, @o0_2 TextView tvGoodDay, @o0_2 TextView tvVipLockDesc,
      @o0_2 TextView tvWearState) {
    this.root = root;
    this.ivExclusiveToWealth = ivExclusiveToWealth;
    this.ivGiftIcon = ivGiftIcon;
    this.ivGiftTag = ivGiftTag;
    this.ivLock = ivLock;
    this.ivNobleLock = ivNobleLock;
    this.ivWealthTag = ivWealthTag;
    this.llContainerStarts = llContainerStarts;
    this.llVipLock = llVipLock;
    this.rlGiftPic = rlGiftPic;
    this.headStars = headStars;
    this.tvGiftDesc = tvGiftDesc;
    this.tvGiftLimit = tvGiftLimit;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
    this.tvGiftPrice = tvGiftPrice;
    this.tvGoodDay = tvGoodDay;
    this.tvVipLockDesc = tvVipLockDesc;
    this.tvWearState = tvWearState;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return root;
  }

  @o0_2
  public static GiftListItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static GiftListItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without adding it.
    // Adding happens only below, when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static GiftListItemBinding bind(@o0_2 View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // All eighteen lookups must succeed. The first null, in the order listed, ends the block and
    // becomes the reported id; if iv_lock and tv_gift_num are both absent, only iv_lock is named.
    missingId: {
      id = R.id.iv_exclusive_to_wealth;
      ImageView ivExclusiveToWealth = (ImageView) d_2.a(rootView, id);
      if (ivExclusiveToWealth == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = (ImageView) d_2.a(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_gift_tag;
      ImageView ivGiftTag = (ImageView) d_2.a(rootView, id);
      if (ivGiftTag == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = (ImageView) d_2.a(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_noble_lock;
      ImageView ivNobleLock = (ImageView) d_2.a(rootView, id);
      if (ivNobleLock == null) {
        break missingId;
      }

      id = R.id.iv_wealth_tag;
      ImageView ivWealthTag = (ImageView) d_2.a(rootView, id);
      if (ivWealthTag == null) {
        break missingId;
      }

      id = R.id.ll_container_starts;
      LinearLayout llContainerStarts = (LinearLayout) d_2.a(rootView, id);
      if (llContainerStarts == null) {
        break missingId;
      }

      id = R.id.ll_vip_lock;
      LinearLayout llVipLock = (LinearLayout) d_2.a(rootView, id);
      if (llVipLock == null) {
        break missingId;
      }

      id = R.id.rl_gift_pic;
      RelativeLayout rlGiftPic = (RelativeLayout) d_2.a(rootView, id);
      if (rlGiftPic == null) {
        break missingId;
      }

      // A view of another type under this id throws ClassCastException, not the missing-view
      // exception.
      id = R.id.slv_head_stars;
      StarsLevelView headStars = (StarsLevelView) d_2.a(rootView, id);
      if (headStars == null) {
        break missingId;
      }

      id = R.id.tv_gift_desc;
      TextView tvGiftDesc = (TextView) d_2.a(rootView, id);
      if (tvGiftDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift_limit;
      TextView tvGiftLimit = (TextView) d_2.a(rootView, id);
      if (tvGiftLimit == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = (TextView) d_2.a(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = (TextView) d_2.a(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = (TextView) d_2.a(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_good_day;
      TextView tvGoodDay = (TextView) d_2.a(rootView, id);
      if (tvGoodDay == null) {
        break missingId;
      }

      id = R.id.tv_vip_lock_desc;
      TextView tvVipLockDesc = (TextView) d_2.a(rootView, id);
      if (tvVipLockDesc == null) {
        break missingId;
      }

      id = R.id.tv_wear_state;
      TextView tvWearState = (TextView) d_2.a(rootView, id);
      if (tvWearState == null) {
        break missingId;
      }

      // Keep this argument order in step with the constructor. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new GiftListItemBinding((RelativeLayout) rootView, ivExclusiveToWealth, ivGiftIcon,
          ivGiftTag, ivLock, ivNobleLock, ivWealthTag, llContainerStarts, llVipLock, rlGiftPic,
          headStars, tvGiftDesc, tvGiftLimit, tvGiftName, tvGiftNum, tvGiftPrice, tvGoodDay,
          tvVipLockDesc, tvWearState);
    }
    // getResourceName gives "package:id/entry", so the message reads e.g. "Missing required view
    // with ID: <package>:id/iv_lock".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one row of the item_gift_list layout, whose RelativeLayout root carries gift images, lock
 * and tag icons, star-level views and text labels. Its views come in two groups. bind looks up
 * eighteen of them one by one, passes them to the constructor, and fails with a
 * NullPointerException naming the first missing id. The constructor fetches sixteen more itself
 * with findViewById on the root, with no presence check. Both inflate overloads funnel into bind,
 * so every path runs the same eighteen checks. The second group is never verified, so those fields
 * hold null when the layout has no view with that id.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivExclusiveToWealth;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView ivGiftTag;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivNobleLock;

  @NonNull
  public final ImageView ivWealthTag;

  @NonNull
  public final LinearLayout llContainerStarts;

  @NonNull
  public final LinearLayout llVipLock;

  @NonNull
  public final RelativeLayout rlGiftPic;

  /**
   * Comes from the view with id slv_head_stars, which bind casts to StarsLevelView; it is a
   * different view from starView.
   */
  @NonNull
  public final StarsLevelView headStars;

  @NonNull
  public final TextView tvGiftDesc;

  @NonNull
  public final TextView tvGiftLimit;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvGoodDay;

  @NonNull
  public final TextView tvVipLockDesc;

  @NonNull
  public final TextView tvWearState;

  /**
   * This field and the fifteen after it are not constructor parameters. The constructor fills them
   * by id, and findViewById returns null for an id with no matching view.
   */
  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivLevelHeadgear;

  @NonNull
  public final ImageView ivLevelLock;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final ImageView ivWealthLock;

  @NonNull
  public final LinearLayout llPriceInfo;

  @NonNull
  public final LinearLayout llVipUnlock;

  @NonNull
  public final StarsLevelView starView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvVipUnlock;

  /**
   * Takes the eighteen views that bind has already checked and then resolves the other sixteen
   * from the root parameter. The root should therefore already contain the whole inflated row.
   * findViewById searches the root and all of its descendants.
   */
  public GiftListItemBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivExclusiveToWealth, @NonNull ImageView ivGiftIcon,
      @NonNull ImageView ivGiftTag, @NonNull ImageView ivLock, @NonNull ImageView ivNobleLock,
      @NonNull ImageView ivWealthTag, @NonNull LinearLayout llContainerStarts,
      @NonNull LinearLayout llVipLock, @NonNull RelativeLayout rlGiftPic,
      @NonNull StarsLevelView headStars, @NonNull TextView tvGiftDesc,
      @NonNull TextView tvGiftLimit, @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum,
      @NonNull TextView tvGiftPrice, @NonNull TextView tvGoodDay, @NonNull TextView tvVipLockDesc,
      @NonNull TextView tvWearState) {
    // The first nineteen assignments only store what the caller passed; no lookup happens for
    // these.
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
    // findViewById is generic, so its result is cast to each field's type when assigned. A view of
    // another type under that id throws ClassCastException, while an absent id stores null and the
    // constructor carries on.
    this.ivLabel = root.findViewById(R.id.iv_label);
    this.ivLevelHeadgear = root.findViewById(R.id.iv_level_headgear);
    this.ivLevelLock = root.findViewById(R.id.iv_level_lock);
    this.ivNoble = root.findViewById(R.id.iv_noble);
    this.ivWealthLock = root.findViewById(R.id.iv_wealth_lock);
    this.llPriceInfo = root.findViewById(R.id.ll_price_info);
    this.llVipUnlock = root.findViewById(R.id.ll_vip_unlock);
    // star_view is a separate StarsLevelView from the one found under slv_head_stars, so the row
    // can hold two star views that are updated independently.
    this.starView = root.findViewById(R.id.star_view);
    this.tvCount = root.findViewById(R.id.tv_count);
    this.tvCountdown = root.findViewById(R.id.tv_countdown);
    this.tvExpire = root.findViewById(R.id.tv_expire);
    this.tvName = root.findViewById(R.id.tv_name);
    this.tvPrice = root.findViewById(R.id.tv_price);
    this.tvSecondTitle = root.findViewById(R.id.tv_second_title);
    this.tvState = root.findViewById(R.id.tv_state);
    this.tvVipUnlock = root.findViewById(R.id.tv_vip_unlock);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to add getRoot, for example to a
    // list container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then attaches only if asked; a true attachToParent needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Eighteen lookups follow in the order of the constructor parameters. For example, when only
    // tv_gift_name is absent, the first twelve lookups succeed, the thirteenth fails, id is left
    // at tv_gift_name, and the exception names it.
    missingId: {
      id = R.id.iv_exclusive_to_wealth;
      ImageView ivExclusiveToWealth = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExclusiveToWealth == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_gift_tag;
      ImageView ivGiftTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftTag == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_noble_lock;
      ImageView ivNobleLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNobleLock == null) {
        break missingId;
      }

      id = R.id.iv_wealth_tag;
      ImageView ivWealthTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWealthTag == null) {
        break missingId;
      }

      id = R.id.ll_container_starts;
      LinearLayout llContainerStarts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainerStarts == null) {
        break missingId;
      }

      id = R.id.ll_vip_lock;
      LinearLayout llVipLock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVipLock == null) {
        break missingId;
      }

      id = R.id.rl_gift_pic;
      RelativeLayout rlGiftPic = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlGiftPic == null) {
        break missingId;
      }

      // The id name differs from the field name headStars; a layout change must keep
      // slv_head_stars for this lookup to succeed.
      id = R.id.slv_head_stars;
      StarsLevelView headStars = (StarsLevelView) ViewBindings.findChildViewById(rootView, id);
      if (headStars == null) {
        break missingId;
      }

      id = R.id.tv_gift_desc;
      TextView tvGiftDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift_limit;
      TextView tvGiftLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLimit == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_good_day;
      TextView tvGoodDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDay == null) {
        break missingId;
      }

      id = R.id.tv_vip_lock_desc;
      TextView tvVipLockDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipLockDesc == null) {
        break missingId;
      }

      id = R.id.tv_wear_state;
      TextView tvWearState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWearState == null) {
        break missingId;
      }

      // Only the views checked above are passed. The other sixteen fields are resolved inside the
      // constructor, so a successful bind does not show that they exist. The cast requires a
      // RelativeLayout root.
      return new GiftListItemBinding((RelativeLayout) rootView, ivExclusiveToWealth, ivGiftIcon,
          ivGiftTag, ivLock, ivNobleLock, ivWealthTag, llContainerStarts, llVipLock, rlGiftPic,
          headStars, tvGiftDesc, tvGiftLimit, tvGiftName, tvGiftNum, tvGiftPrice, tvGoodDay,
          tvVipLockDesc, tvWearState);
    }
    // Reports the first unresolved id by its resource name; ids resolved only in the constructor
    // never reach this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects a gift list item layout to typed fields: icons, a price row and several text views for
 * name, worth, price, type, expiry and two actions. bind looks up eleven children by id in
 * declaration order. It also stores the root twice, once as root and once as rootLayout. The
 * inflate methods build the item and delegate to bind. The first child that cannot be found stops
 * binding with a NullPointerException that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class LuckRoomItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * container is the cl_container child found by id, not the item's root.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * rootLayout is never looked up. bind fills it with the root view itself, so it and root are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final TextView expireTime;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView goodWorth;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsTypeName;

  @NonNull
  public final TextView present;

  public LuckRoomItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView giftIcon, @NonNull ImageView tagIcon,
      @NonNull LinearLayout priceLayout, @NonNull TextView exchange, @NonNull TextView expireTime,
      @NonNull TextView giftName, @NonNull TextView goodWorth, @NonNull TextView goodsPrice,
      @NonNull TextView goodsTypeName, @NonNull TextView present) {
    this.root = rootView;
    this.container = container;
    this.rootLayout = rootLayout;
    this.giftIcon = giftIcon;
    this.tagIcon = tagIcon;
    this.priceLayout = priceLayout;
    this.exchange = exchange;
    this.expireTime = expireTime;
    this.giftName = giftName;
    this.goodWorth = goodWorth;
    this.goodsPrice = goodsPrice;
    this.goodsTypeName = goodsTypeName;
    this.present = present;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LuckRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the caller pass a list's parent for correct layout params.
    // The view can then be attached later, for example by the list.
    View root = inflater.inflate(R.layout.item_luck_room, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckRoomItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      // The container is checked before the root cast below. A layout missing cl_container
      // therefore reports that id even if its root is the wrong type.
      id = R.id.cl_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This cast needs a ConstraintLayout root. Otherwise ClassCastException is thrown here, not
      // the missing-view exception, and no later id is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView expireTime = ViewBindings.findChildViewById(rootView, id);
      if (expireTime == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.tv_good_worth;
      TextView goodWorth = ViewBindings.findChildViewById(rootView, id);
      if (goodWorth == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_type_name;
      TextView goodsTypeName = ViewBindings.findChildViewById(rootView, id);
      if (goodsTypeName == null) {
        break missingId;
      }

      id = R.id.tv_present;
      TextView present = ViewBindings.findChildViewById(rootView, id);
      if (present == null) {
        break missingId;
      }

      // The root is cast a second time for the root field, so root and rootLayout end up pointing
      // at one view.
      return new LuckRoomItemBinding((ConstraintLayout) rootView, container, rootLayout, giftIcon,
          tagIcon, priceLayout, exchange, expireTime, giftName, goodWorth, goodsPrice,
          goodsTypeName, present);
    }
    // Only a break reaches here, and id then still holds the id that failed, for example
    // tv_goods_price when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

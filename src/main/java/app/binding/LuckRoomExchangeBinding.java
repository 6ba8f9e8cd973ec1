/*
 * Gives typed access to the views of the dialog_luck_room_exchange layout, whose LinearLayout root
 * is exposed both as root and as containerLayout. The inflate overloads inflate the layout
 * detached, optionally add it to a parent and then defer to bind. bind resolves thirteen child
 * views by id in a fixed order, among them the EditText exchangeNumInput, the increase and reduce
 * texts and two FontTextViews. If any id is absent it throws a NullPointerException naming the
 * first one, so every field of a binding it returns is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class LuckRoomExchangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * This is the same object as root, because bind assigns the cast rootView to both fields.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView headgearIcon;

  @NonNull
  public final LinearLayout fragmentLayout;

  /**
   * Looked up under the id tv_exchange_num. The view with that id must be an EditText, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final EditText exchangeNumInput;

  @NonNull
  public final FontTextView fragmentNumText;

  @NonNull
  public final TextView goodsDurationText;

  @NonNull
  public final TextView goodsNumText;

  @NonNull
  public final TextView goodsTypeNameText;

  @NonNull
  public final TextView headgearNameText;

  @NonNull
  public final TextView increaseText;

  @NonNull
  public final TextView reduceText;

  @NonNull
  public final FontTextView totalPriceText;

  /**
   * Stores the views as given without checking them. Going through bind is what guarantees that
   * each argument was found in the layout.
   */
  public LuckRoomExchangeBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout containerLayout, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull ImageView headgearIcon,
      @NonNull LinearLayout fragmentLayout, @NonNull EditText exchangeNumInput,
      @NonNull FontTextView fragmentNumText, @NonNull TextView goodsDurationText,
      @NonNull TextView goodsNumText, @NonNull TextView goodsTypeNameText,
      @NonNull TextView headgearNameText, @NonNull TextView increaseText,
      @NonNull TextView reduceText, @NonNull FontTextView totalPriceText) {
    this.root = root;
    this.containerLayout = containerLayout;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.headgearIcon = headgearIcon;
    this.fragmentLayout = fragmentLayout;
    this.exchangeNumInput = exchangeNumInput;
    this.fragmentNumText = fragmentNumText;
    this.goodsDurationText = goodsDurationText;
    this.goodsNumText = goodsNumText;
    this.goodsTypeNameText = goodsTypeNameText;
    this.headgearNameText = headgearNameText;
    this.increaseText = increaseText;
    this.reduceText = reduceText;
    this.totalPriceText = totalPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LuckRoomExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckRoomExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs, instead
    // of the parent. When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_luck_room_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckRoomExchangeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException before any missing id can be reported.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.id_tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.id_tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.iv_headgear_icon;
      ImageView headgearIcon = ViewBindings.findChildViewById(rootView, id);
      if (headgearIcon == null) {
        break missingId;
      }

      id = R.id.ll_fragment;
      LinearLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.tv_exchange_num;
      EditText exchangeNumInput = ViewBindings.findChildViewById(rootView, id);
      if (exchangeNumInput == null) {
        break missingId;
      }

      id = R.id.tv_fragment_num;
      // findChildViewById returns whatever view carries the id, and this assignment casts it to
      // FontTextView. A view of another type under this id throws a ClassCastException here rather
      // than taking the missing-id path.
      FontTextView fragmentNumText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNumText == null) {
        break missingId;
      }

      id = R.id.tv_goods_duration;
      TextView goodsDurationText = ViewBindings.findChildViewById(rootView, id);
      if (goodsDurationText == null) {
        break missingId;
      }

      id = R.id.tv_goods_num;
      TextView goodsNumText = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumText == null) {
        break missingId;
      }

      id = R.id.tv_goods_type_name;
      TextView goodsTypeNameText = ViewBindings.findChildViewById(rootView, id);
      if (goodsTypeNameText == null) {
        break missingId;
      }

      id = R.id.tv_headgear_name;
      TextView headgearNameText = ViewBindings.findChildViewById(rootView, id);
      if (headgearNameText == null) {
        break missingId;
      }

      id = R.id.tv_increase;
      TextView increaseText = ViewBindings.findChildViewById(rootView, id);
      if (increaseText == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView reduceText = ViewBindings.findChildViewById(rootView, id);
      if (reduceText == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      FontTextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      return new LuckRoomExchangeBinding((LinearLayout) rootView, containerLayout, cancelText,
          confirmText, headgearIcon, fragmentLayout, exchangeNumInput, fragmentNumText,
          goodsDurationText, goodsNumText, goodsTypeNameText, headgearNameText, increaseText,
          reduceText, totalPriceText);
    }
    // Reached only through a break, with id holding the first absent view in lookup order. For
    // example, if both tv_increase and tv_reduce were missing, the message names tv_increase
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

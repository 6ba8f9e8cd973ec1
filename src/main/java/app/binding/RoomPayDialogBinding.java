/*
 * Binds a LinearLayout dialog holding two selectable payment rows, each with an icon, a selection
 * icon and a tag container, plus text views for the coin count, amount and price. Both inflate
 * overloads inflate the dialog layout and send the root to bind. bind resolves eleven children in
 * a fixed order and builds the binding only when every one is present. The first absent id ends
 * the search and is reported in a NullPointerException.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomPayDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivAlipaySelect;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final ImageView ivWeChatSelect;

  @NonNull
  public final LinearLayout llAliTags;

  @NonNull
  public final LinearLayout llWeixinTags;

  @NonNull
  public final RelativeLayout rlAliPay;

  @NonNull
  public final RelativeLayout rlWeChat;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPrice;

  public RoomPayDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivAlipaySelect, @NonNull ImageView ivWeChat,
      @NonNull ImageView ivWeChatSelect, @NonNull LinearLayout llAliTags,
      @NonNull LinearLayout llWeixinTags, @NonNull RelativeLayout rlAliPay,
      @NonNull RelativeLayout rlWeChat, @NonNull TextView tvCoinNum, @NonNull TextView tvMoney,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivAlipay = ivAlipay;
    this.ivAlipaySelect = ivAlipaySelect;
    this.ivWeChat = ivWeChat;
    this.ivWeChatSelect = ivWeChatSelect;
    this.llAliTags = llAliTags;
    this.llWeixinTags = llWeixinTags;
    this.rlAliPay = rlAliPay;
    this.rlWeChat = rlWeChat;
    this.tvCoinNum = tvCoinNum;
    this.tvMoney = tvMoney;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so passing the parent affects only LayoutParams. The separate
    // addView attaches the dialog, and with attachToParent true it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPayDialogBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing one breaks out with its id.
    int id;
    // Lookups run in the order the constructor takes its arguments: the image views, then the tag
    // layouts, the row layouts and finally the text views. Only that order decides which missing
    // id is reported first.
    missingId: {
      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_alipay_select;
      ImageView ivAlipaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipaySelect == null) {
        break missingId;
      }

      id = R.id.iv_we_chat;
      ImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.iv_we_chat_select;
      ImageView ivWeChatSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChatSelect == null) {
        break missingId;
      }

      id = R.id.ll_ali_tags;
      LinearLayout llAliTags = ViewBindings.findChildViewById(rootView, id);
      if (llAliTags == null) {
        break missingId;
      }

      id = R.id.ll_weixin_tags;
      LinearLayout llWeixinTags = ViewBindings.findChildViewById(rootView, id);
      if (llWeixinTags == null) {
        break missingId;
      }

      id = R.id.rl_ali_pay;
      RelativeLayout rlAliPay = ViewBindings.findChildViewById(rootView, id);
      if (rlAliPay == null) {
        break missingId;
      }

      id = R.id.rl_we_chat;
      RelativeLayout rlWeChat = ViewBindings.findChildViewById(rootView, id);
      if (rlWeChat == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast only after all eleven children resolve, so a root that is not a
      // LinearLayout throws ClassCastException only once the full child set exists.
      return new RoomPayDialogBinding((LinearLayout) rootView, ivAlipay, ivAlipaySelect, ivWeChat,
          ivWeChatSelect, llAliTags, llWeixinTags, rlAliPay, rlWeChat, tvCoinNum, tvMoney,
          tvPrice);
    }
    // id holds the lookup that stopped the search. For example, if the first three image views
    // exist but iv_we_chat_select does not, the message names iv_we_chat_select and the later
    // children are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

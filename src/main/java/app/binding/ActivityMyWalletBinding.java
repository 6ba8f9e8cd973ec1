/*
 * Wraps the views inflated from the layout activity_my_wallet in one object that holds typed
 * references to the root LinearLayout and 23 views beneath it, so callers read fields instead of
 * searching by id. Both inflate overloads end in bind. bind looks up every child once in a fixed
 * order and either builds the binding or throws with the name of the first id it could not find.
 * The fields are final and set only by the constructor, so a binding stays tied to the tree it was
 * made from, and a new tree needs a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class ActivityMyWalletBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, also returned by getRoot. bind casts it to LinearLayout
   * only after all child lookups succeed, so a layout with another root type fails at that point
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etCustomPrice;

  @NonNull
  public final TextView idTvDiamond;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivAlipaySelect;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final ImageView ivWeChatSelect;

  @NonNull
  public final LinearLayout llAliTags;

  @NonNull
  public final LinearLayout llCoinContainer;

  @NonNull
  public final LinearLayout llDiamondContainer;

  @NonNull
  public final LinearLayout llRechargeTip;

  @NonNull
  public final LinearLayout llWeixinTags;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAliPay;

  @NonNull
  public final RelativeLayout rlWeChat;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final FontTextView tvCoinBalance;

  @NonNull
  public final TextView tvCustomPrice;

  @NonNull
  public final TextView tvCustomWealthNum;

  @NonNull
  public final FontTextView tvDiamondBalance;

  @NonNull
  public final TextView tvRechargeAgree;

  @NonNull
  public final TextView tvRechargeAgreeStart;

  @NonNull
  public final TextView tvRechargeTip;

  public ActivityMyWalletBinding(@NonNull LinearLayout rootView, @NonNull EditText etCustomPrice,
      @NonNull TextView idTvDiamond, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivAlipaySelect, @NonNull ImageView ivSelectState,
      @NonNull ImageView ivWeChat, @NonNull ImageView ivWeChatSelect,
      @NonNull LinearLayout llAliTags, @NonNull LinearLayout llCoinContainer,
      @NonNull LinearLayout llDiamondContainer, @NonNull LinearLayout llRechargeTip,
      @NonNull LinearLayout llWeixinTags, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAliPay, @NonNull RelativeLayout rlWeChat,
      @NonNull BaseToolBar toolbar, @NonNull FontTextView tvCoinBalance,
      @NonNull TextView tvCustomPrice, @NonNull TextView tvCustomWealthNum,
      @NonNull FontTextView tvDiamondBalance, @NonNull TextView tvRechargeAgree,
      @NonNull TextView tvRechargeAgreeStart, @NonNull TextView tvRechargeTip) {
    this.rootView = rootView;
    this.etCustomPrice = etCustomPrice;
    this.idTvDiamond = idTvDiamond;
    this.ivAlipay = ivAlipay;
    this.ivAlipaySelect = ivAlipaySelect;
    this.ivSelectState = ivSelectState;
    this.ivWeChat = ivWeChat;
    this.ivWeChatSelect = ivWeChatSelect;
    this.llAliTags = llAliTags;
    this.llCoinContainer = llCoinContainer;
    this.llDiamondContainer = llDiamondContainer;
    this.llRechargeTip = llRechargeTip;
    this.llWeixinTags = llWeixinTags;
    this.recyclerView = recyclerView;
    this.rlAliPay = rlAliPay;
    this.rlWeChat = rlWeChat;
    this.toolbar = toolbar;
    this.tvCoinBalance = tvCoinBalance;
    this.tvCustomPrice = tvCustomPrice;
    this.tvCustomWealthNum = tvCustomWealthNum;
    this.tvDiamondBalance = tvDiamondBalance;
    this.tvRechargeAgree = tvRechargeAgree;
    this.tvRechargeAgreeStart = tvRechargeAgreeStart;
    this.tvRechargeTip = tvRechargeTip;
  }

  /**
   * Returns the same root object on every call. It is typed as LinearLayout, so callers need no
   * cast, for example when passing it to an activity's setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into LayoutParams until some
   * container adds the view.
   */
  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so a given parent only supplies LayoutParams for
    // the root. The returned view is then the layout's own root rather than the parent, and
    // attaching happens on the next line.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    // A true flag needs a non-null parent; with parent null and the flag true, addView is called
    // on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the tree has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Finds all 23 children under rootView in the order below and returns a binding only if every
   * one exists. The first null lookup ends the search, so later ids are never checked and only one
   * missing id is reported.
   */
  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_custom_price;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when rootView is not a ViewGroup, so passing a bare view fails at this first
      // lookup. If a view of another class carries this id, the assignment throws
      // ClassCastException instead of yielding null.
      EditText etCustomPrice = ViewBindings.findChildViewById(rootView, id);
      if (etCustomPrice == null) {
        break missingId;
      }

      id = R.id.id_tv_diamond;
      TextView idTvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (idTvDiamond == null) {
        break missingId;
      }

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

      id = R.id.iv_select_state;
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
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

      id = R.id.ll_coin_container;
      LinearLayout llCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCoinContainer == null) {
        break missingId;
      }

      id = R.id.ll_diamond_container;
      LinearLayout llDiamondContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondContainer == null) {
        break missingId;
      }

      id = R.id.ll_recharge_tip;
      LinearLayout llRechargeTip = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeTip == null) {
        break missingId;
      }

      id = R.id.ll_weixin_tags;
      LinearLayout llWeixinTags = ViewBindings.findChildViewById(rootView, id);
      if (llWeixinTags == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_coin_balance;
      FontTextView tvCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      id = R.id.tv_custom_price;
      TextView tvCustomPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomPrice == null) {
        break missingId;
      }

      id = R.id.tv_custom_wealth_num;
      TextView tvCustomWealthNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomWealthNum == null) {
        break missingId;
      }

      id = R.id.tv_diamond_balance;
      FontTextView tvDiamondBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondBalance == null) {
        break missingId;
      }

      id = R.id.tv_recharge_agree;
      TextView tvRechargeAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAgree == null) {
        break missingId;
      }

      id = R.id.tv_recharge_agree_start;
      TextView tvRechargeAgreeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAgreeStart == null) {
        break missingId;
      }

      id = R.id.tv_recharge_tip;
      TextView tvRechargeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTip == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned views. The root cast comes last, so a tree whose
      // root is not a LinearLayout passes every lookup and then throws ClassCastException.
      return new ActivityMyWalletBinding((LinearLayout) rootView, etCustomPrice, idTvDiamond,
          ivAlipay, ivAlipaySelect, ivSelectState, ivWeChat, ivWeChatSelect, llAliTags,
          llCoinContainer, llDiamondContainer, llRechargeTip, llWeixinTags, recyclerView, rlAliPay,
          rlWeChat, toolbar, tvCoinBalance, tvCustomPrice, tvCustomWealthNum, tvDiamondBalance,
          tvRechargeAgree, tvRechargeAgreeStart, tvRechargeTip);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into
    // package:type/entry form, so a missing tv_coin_balance is reported as "Missing required view
    // with ID: <package>:id/tv_coin_balance".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need not handle it, and a layout without a required
    // id fails here at bind time rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

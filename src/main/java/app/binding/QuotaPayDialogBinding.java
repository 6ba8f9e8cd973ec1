/*
 * Binds the dialog_quota_pay layout, rooted in a LinearLayout, to two clickable RelativeLayout
 * rows (aliPay, weChat), each with an icon, a select icon and a tag container. inflate builds the
 * tree and bind finds all eight children by id. Every field is required and set once, so callers
 * can read any of them without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class QuotaPayDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView alipayIcon;

  @NonNull
  public final ImageView alipaySelectIcon;

  @NonNull
  public final ImageView weChatIcon;

  @NonNull
  public final ImageView weChatSelectIcon;

  @NonNull
  public final LinearLayout aliTags;

  @NonNull
  public final LinearLayout weixinTags;

  @NonNull
  public final RelativeLayout aliPay;

  @NonNull
  public final RelativeLayout weChat;

  /**
   * Arguments map to fields strictly by position, and swapping two ImageView arguments would
   * compile but bind the wrong views.
   */
  public QuotaPayDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView alipayIcon,
      @NonNull ImageView alipaySelectIcon, @NonNull ImageView weChatIcon,
      @NonNull ImageView weChatSelectIcon, @NonNull LinearLayout aliTags,
      @NonNull LinearLayout weixinTags, @NonNull RelativeLayout aliPay,
      @NonNull RelativeLayout weChat) {
    this.root = rootView;
    this.alipayIcon = alipayIcon;
    this.alipaySelectIcon = alipaySelectIcon;
    this.weChatIcon = weChatIcon;
    this.weChatSelectIcon = weChatSelectIcon;
    this.aliTags = aliTags;
    this.weixinTags = weixinTags;
    this.aliPay = aliPay;
    this.weChat = weChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuotaPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters are not applied, and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuotaPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below does that, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_quota_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuotaPayDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The eight lookups run in a fixed order: the four icons first, then the two tag containers,
    // then the two rows. The first one missing ends the search with id set to its value.
    missingId: {
      id = R.id.iv_alipay;
      ImageView alipayIcon = ViewBindings.findChildViewById(rootView, id);
      if (alipayIcon == null) {
        break missingId;
      }

      // Each row has two separate image views, a plain icon and a select icon, and both must exist
      // for the binding to be built.
      id = R.id.iv_alipay_select;
      ImageView alipaySelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (alipaySelectIcon == null) {
        break missingId;
      }

      id = R.id.iv_we_chat;
      ImageView weChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (weChatIcon == null) {
        break missingId;
      }

      id = R.id.iv_we_chat_select;
      ImageView weChatSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (weChatSelectIcon == null) {
        break missingId;
      }

      id = R.id.ll_ali_tags;
      LinearLayout aliTags = ViewBindings.findChildViewById(rootView, id);
      if (aliTags == null) {
        break missingId;
      }

      id = R.id.ll_weixin_tags;
      LinearLayout weixinTags = ViewBindings.findChildViewById(rootView, id);
      if (weixinTags == null) {
        break missingId;
      }

      // The rows are looked up last, so when a row and an earlier icon are both missing, the error
      // names the icon.
      id = R.id.rl_ali_pay;
      RelativeLayout aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.rl_we_chat;
      RelativeLayout weChat = ViewBindings.findChildViewById(rootView, id);
      if (weChat == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
      return new QuotaPayDialogBinding((LinearLayout) rootView, alipayIcon, alipaySelectIcon,
          weChatIcon, weChatSelectIcon, aliTags, weixinTags, aliPay, weChat);
    }
    // For example, a layout without rl_we_chat produces a message ending in id/rl_we_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_automatic_renewal layout: a LinearLayout root,
 * two RelativeLayout rows and four ImageViews. Callers can inflate the layout through either
 * inflate overload, and both end in bind, or they can call bind on a view they already hold. bind
 * looks up each child by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find, so a binding it returns has every field set.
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

public final class AutomaticRenewalBinding implements ViewBinding {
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
  public final RelativeLayout aliPayRow;

  @NonNull
  public final RelativeLayout weChatRow;

  public AutomaticRenewalBinding(@NonNull LinearLayout root, @NonNull ImageView alipayIcon,
      @NonNull ImageView alipaySelectIcon, @NonNull ImageView weChatIcon,
      @NonNull ImageView weChatSelectIcon, @NonNull RelativeLayout aliPayRow,
      @NonNull RelativeLayout weChatRow) {
    this.root = root;
    this.alipayIcon = alipayIcon;
    this.alipaySelectIcon = alipaySelectIcon;
    this.weChatIcon = weChatIcon;
    this.weChatSelectIcon = weChatSelectIcon;
    this.aliPayRow = aliPayRow;
    this.weChatRow = weChatRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AutomaticRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutomaticRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so the inflater returns the
    // layout's own root, which bind needs, rather than the parent. The parent still supplies
    // layout parameters, and the view is attached by hand below, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_automatic_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutomaticRenewalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_alipay;
      ImageView alipayIcon = ViewBindings.findChildViewById(rootView, id);
      if (alipayIcon == null) {
        break missingId;
      }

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

      id = R.id.rl_ali_pay;
      RelativeLayout aliPayRow = ViewBindings.findChildViewById(rootView, id);
      if (aliPayRow == null) {
        break missingId;
      }

      id = R.id.rl_we_chat;
      RelativeLayout weChatRow = ViewBindings.findChildViewById(rootView, id);
      if (weChatRow == null) {
        break missingId;
      }

      return new AutomaticRenewalBinding((LinearLayout) rootView, alipayIcon, alipaySelectIcon,
          weChatIcon, weChatSelectIcon, aliPayRow, weChatRow);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // view the layout lacks. When several views are missing, the one reported is the earliest in
    // the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

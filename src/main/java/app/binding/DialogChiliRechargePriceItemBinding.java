/*
 * Binds the item_dialog_chili_recharge_price layout to typed references for its six child views.
 * The inflate overloads create the tree and hand the root to bind. bind resolves each child by id
 * in a fixed order and builds the holder only when all six exist. Otherwise it throws, naming the
 * first missing id. The root must be a RelativeLayout, and getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogChiliRechargePriceItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up under id_custom_quota, so the field name does not follow the id directly.
   */
  @NonNull
  public final TextView customQuota;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvPrice;

  /**
   * Backed by the id tv_rewardBalance. The field spells it with a lowercase b, and both must stay
   * as they are to match the generated resource.
   */
  @NonNull
  public final TextView tvRewardbalance;

  @NonNull
  public final TextView tvTag;

  public DialogChiliRechargePriceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customQuota, @NonNull LinearLayout llContent, @NonNull TextView tvCoinNum,
      @NonNull TextView tvPrice, @NonNull TextView tvRewardbalance, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.customQuota = customQuota;
    this.llContent = llContent;
    this.tvCoinNum = tvCoinNum;
    this.tvPrice = tvPrice;
    this.tvRewardbalance = tvRewardbalance;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChiliRechargePriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChiliRechargePriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root. Attaching, when asked for, happens
    // on the next line, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_dialog_chili_recharge_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChiliRechargePriceItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break reports the view that failed. For example,
    // if both tv_price and tv_tag are absent, the break at tv_price skips the rest and only
    // tv_price appears in the message.
    missingId: {
      id = R.id.id_custom_quota;
      TextView customQuota = ViewBindings.findChildViewById(rootView, id);
      if (customQuota == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rewardBalance;
      TextView tvRewardbalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardbalance == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The casts run only after all six lookups succeed. A root that is not a RelativeLayout then
      // throws ClassCastException instead of the missing-id error.
      return new DialogChiliRechargePriceItemBinding((RelativeLayout) rootView, customQuota,
          llContent, tvCoinNum, tvPrice, tvRewardbalance, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

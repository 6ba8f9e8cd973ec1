/*
 * Binds item_weal_reward_result_content: a LinearLayout root with an ImageView, a RelativeLayout
 * and two TextViews. Both inflate overloads end in bind, which resolves the four ids in a fixed
 * order and stops at the first one not found, throwing with its resource name. The constructor is
 * called only after all four succeed, so every final field is non-null.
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

public final class WealRewardResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final RelativeLayout rlGift;

  @NonNull
  public final TextView tvGiftName;

  /**
   * tvGiftName and tvGiftNum share a type, so only the ids used in bind keep them apart. Swapping
   * those ids would swap the fields without any error.
   */
  @NonNull
  public final TextView tvGiftNum;

  public WealRewardResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGiftIcon,
      @NonNull RelativeLayout rlGift, @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.rlGift = rlGift;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WealRewardResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WealRewardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the parent only shapes layout params, and addView
    // below attaches on request.
    View root = inflater.inflate(R.layout.item_weal_reward_result_content, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WealRewardResultBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out to the error below.
    int id;
    // id is set before each lookup. For example, if only tv_gift_num is missing, three lookups
    // succeed and the error names tv_gift_num.
    missingId: {
      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.rl_gift;
      RelativeLayout rlGift = ViewBindings.findChildViewById(rootView, id);
      if (rlGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new WealRewardResultBinding((LinearLayout) rootView, ivGiftIcon, rlGift, tvGiftName,
          tvGiftNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the quota gift item layout to typed fields. inflate builds the view tree and bind looks up
 * its five children by id, building the binding only if each one is found; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class QuotaGiftBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  /**
   * Looked up by id beneath the root, so it is a separate view from rootView.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlGiftPic;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGoodDay;

  public QuotaGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGiftIcon,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlGiftPic,
      @NonNull TextView tvGiftName, @NonNull TextView tvGoodDay) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.rlContent = rlContent;
    this.rlGiftPic = rlGiftPic;
    this.tvGiftName = tvGiftName;
    this.tvGoodDay = tvGoodDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuotaGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuotaGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToRoot stays false so the returned
    // view is the item root, which bind expects.
    View root = inflater.inflate(R.layout.item_quota_gift, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuotaGiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The lookups run in a fixed order and id tracks the current one, so with both rl_content and
    // tv_gift_name absent the message names rl_content, the earlier of the two.
    missingId: {
      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_gift_pic;
      RelativeLayout rlGiftPic = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftPic == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_good_day;
      TextView tvGoodDay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDay == null) {
        break missingId;
      }

      // The root is cast only here, after all five children are found; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new QuotaGiftBinding((RelativeLayout) rootView, ivGiftIcon, rlContent, rlGiftPic,
          tvGiftName, tvGoodDay);
    }
    // getResourceName gives the readable name of the id left over from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects a gift result list item layout to a background view, a gift icon inside a picture
 * container, and text views for the gift name and a day value. The inflate methods create the item
 * without attaching it unless asked, then call bind. bind checks five ids in a fixed order and
 * builds the binding only when every one is found. If any is missing, bind throws a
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

public final class QuotaGiftResultItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * This field is typed as plain View, so bind accepts a view of any class under the bg id with no
   * cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final RelativeLayout giftPicLayout;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView goodDay;

  public QuotaGiftResultItemBinding(@NonNull RelativeLayout rootView, @NonNull View background,
      @NonNull ImageView giftIcon, @NonNull RelativeLayout giftPicLayout,
      @NonNull TextView giftName, @NonNull TextView goodDay) {
    this.root = rootView;
    this.background = background;
    this.giftIcon = giftIcon;
    this.giftPicLayout = giftPicLayout;
    this.giftName = giftName;
    this.goodDay = goodDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuotaGiftResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuotaGiftResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false resolves the root's layout params against it without
    // adding the view. The add, if requested, happens on the next line and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_quota_gift_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuotaGiftResultItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      // The bg lookup comes first. If bg and tv_good_day are both absent, the message names bg.
      id = R.id.bg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.rl_gift_pic;
      RelativeLayout giftPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftPicLayout == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.tv_good_day;
      TextView goodDay = ViewBindings.findChildViewById(rootView, id);
      if (goodDay == null) {
        break missingId;
      }

      // The root itself is not looked up by id. It must be a RelativeLayout, or this cast throws
      // ClassCastException after the five lookups pass.
      return new QuotaGiftResultItemBinding((RelativeLayout) rootView, background, giftIcon,
          giftPicLayout, giftName, goodDay);
    }
    // Only a break lands here. The exception carries the resource name of the last id tried, the
    // one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

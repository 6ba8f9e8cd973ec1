/*
 * Binds a gift item laid out in a RelativeLayout, holding its icon, count text and an
 * SVGAImageView frame. Both inflate overloads inflate the item layout and route it through bind.
 * bind resolves iv_gift, tv_gift_num and unclaimed_frame in that order, and returns a binding only
 * if all three are found. Otherwise it fails on the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LevelGiftItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final SVGAImageView unclaimedFrame;

  public LevelGiftItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView giftIcon,
      @NonNull TextView giftNum, @NonNull SVGAImageView unclaimedFrame) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.giftNum = giftNum;
    this.unclaimedFrame = unclaimedFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, passing the parent affects only the generated LayoutParams.
    // The explicit addView then attaches the view, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_level_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelGiftItemBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_gift;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView giftNum = ViewBindings.findChildViewById(rootView, id);
      if (giftNum == null) {
        break missingId;
      }

      id = R.id.unclaimed_frame;
      SVGAImageView unclaimedFrame = ViewBindings.findChildViewById(rootView, id);
      if (unclaimedFrame == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed, so ClassCastException for a root
      // that is not a RelativeLayout can only happen once every child exists.
      return new LevelGiftItemBinding((RelativeLayout) rootView, giftIcon, giftNum, unclaimedFrame);
    }
    // Because id is overwritten before each lookup, it names the view that failed. For example, if
    // iv_gift and tv_gift_num exist but unclaimed_frame does not, the message ends with
    // unclaimed_frame's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a highlight item rooted in a RelativeLayout, with three NiceImageView children and an
 * inner RelativeLayout as final fields. bind looks them up by id in order and builds the instance
 * only if all four exist; otherwise it throws with the first missing id. The inflate methods only
 * produce the root view and pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;

public final class ItemUserHighLightBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NiceImageView userSend;

  @NonNull
  public final NiceImageView userSendTo;

  @NonNull
  public final NiceImageView niceIcon;

  /**
   * Inner RelativeLayout, separate from rootView though of the same type.
   */
  @NonNull
  public final RelativeLayout highLightLevel;

  public ItemUserHighLightBinding(@NonNull RelativeLayout rootView, @NonNull NiceImageView userSend,
      @NonNull NiceImageView userSendTo, @NonNull NiceImageView niceIcon,
      @NonNull RelativeLayout highLightLevel) {
    this.rootView = rootView;
    this.userSend = userSend;
    this.userSendTo = userSendTo;
    this.niceIcon = niceIcon;
    this.highLightLevel = highLightLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserHighLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHighLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the add below runs only for attachToParent and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_user_high_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHighLightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Since id is assigned before each lookup, a break leaves the failing id. For example, without
    // nice_icon two lookups pass and the message names nice_icon.
    missingId: {
      id = R.id.id_user_send;
      NiceImageView userSend = ViewBindings.findChildViewById(rootView, id);
      if (userSend == null) {
        break missingId;
      }

      id = R.id.id_user_send_to;
      NiceImageView userSendTo = ViewBindings.findChildViewById(rootView, id);
      if (userSendTo == null) {
        break missingId;
      }

      id = R.id.nice_icon;
      NiceImageView niceIcon = ViewBindings.findChildViewById(rootView, id);
      if (niceIcon == null) {
        break missingId;
      }

      id = R.id.rl_HighLight_Level;
      RelativeLayout highLightLevel = ViewBindings.findChildViewById(rootView, id);
      if (highLightLevel == null) {
        break missingId;
      }

      // A root of any type but RelativeLayout throws ClassCastException here.
      return new ItemUserHighLightBinding((RelativeLayout) rootView, userSend, userSendTo,
          niceIcon, highLightLevel);
    }
    // Reached only on a break; turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_onlinecp_head_room layout, a LinearLayout root holding the NiceImageView
 * ivRoomIcon and the TextView tvRoomName. inflate produces the root and passes it to bind. bind
 * looks up iv_room_icon, then tv_room_name, and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnlineCpHeadRoomItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NiceImageView ivRoomIcon;

  @NonNull
  public final TextView tvRoomName;

  public OnlineCpHeadRoomItemBinding(@NonNull LinearLayout rootView,
      @NonNull NiceImageView ivRoomIcon, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.ivRoomIcon = ivRoomIcon;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineCpHeadRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineCpHeadRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_onlinecp_head_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineCpHeadRoomItemBinding bind(@NonNull View rootView) {
    int id;
    // On success the return exits the block, so the code after it runs only when a break reports a
    // null lookup.
    missingId: {
      id = R.id.iv_room_icon;
      NiceImageView ivRoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomIcon == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though both
      // children were found.
      return new OnlineCpHeadRoomItemBinding((LinearLayout) rootView, ivRoomIcon, tvRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the sender name and follow-state text views of a LinearLayout message row. Both inflate
 * overloads inflate the row and pass it to bind. bind resolves id_tv_sender and then
 * tv_follow_state under the root. It returns a binding only when both are found, and otherwise
 * throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomFollowMessageButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final TextView followState;

  public RoomFollowMessageButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView senderName, @NonNull TextView followState) {
    this.rootView = rootView;
    this.senderName = senderName;
    this.followState = followState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFollowMessageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFollowMessageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only provides LayoutParams. When attachToParent is true,
    // the addView call attaches the row and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_fllow_message_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFollowMessageButtonBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.id_tv_sender;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.tv_follow_state;
      TextView followState = ViewBindings.findChildViewById(rootView, id);
      if (followState == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a missing child is always
      // reported before a wrong root type can throw ClassCastException.
      return new RoomFollowMessageButtonBinding((LinearLayout) rootView, senderName, followState);
    }
    // Here id is the lookup that failed. If id_tv_sender is found but tv_follow_state is not, for
    // instance, the message names tv_follow_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

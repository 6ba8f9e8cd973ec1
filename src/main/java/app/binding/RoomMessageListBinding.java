/*
 * Wraps slice_room_message_list: a FrameLayout root containing a new-message tip row, a
 * RecyclerView of messages and the tv_rong_state TextView. inflate creates the layout and passes
 * its root to bind. bind resolves the three children by ID and sets container to the root itself.
 * The first missing child aborts binding with a NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class RoomMessageListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout newMessageTip;

  @NonNull
  public final RecyclerView messageList;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView rongState;

  public RoomMessageListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout newMessageTip,
      @NonNull RecyclerView messageList, @NonNull FrameLayout container,
      @NonNull TextView rongState) {
    this.rootView = rootView;
    this.newMessageTip = newMessageTip;
    this.messageList = messageList;
    this.container = container;
    this.rongState = rongState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root; a true attachToParent with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.slice_room_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMessageListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order (ll_new_message_tip, recycler_view_message, tv_rong_state), and
    // only the first missing ID reaches the message.
    missingId: {
      id = R.id.ll_new_message_tip;
      LinearLayout newMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (newMessageTip == null) {
        break missingId;
      }

      id = R.id.recycler_view_message;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      // No lookup or null check is needed, but the cast throws ClassCastException before
      // tv_rong_state is searched if the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_rong_state;
      TextView rongState = ViewBindings.findChildViewById(rootView, id);
      if (rongState == null) {
        break missingId;
      }

      return new RoomMessageListBinding((FrameLayout) rootView, newMessageTip, messageList,
          container, rongState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_room_online layout. inflate builds the tree unattached, optionally adds it to a
 * parent, and calls bind. bind looks up the head image and the leave container by id and throws at
 * the first one missing. The holder wraps those two views and the FrameLayout root that getRoot
 * returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomOnlineItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The id_iv_head constant is also used by HomeFindItemBinding with a UserPicView. Here the
   * lookup casts to OvalImageView, so this layout's view with that id must be of that type.
   */
  @NonNull
  public final OvalImageView idIvHead;

  @NonNull
  public final RelativeLayout idRlLeave;

  public RoomOnlineItemBinding(@NonNull FrameLayout rootView, @NonNull OvalImageView idIvHead,
      @NonNull RelativeLayout idRlLeave) {
    this.rootView = rootView;
    this.idIvHead = idIvHead;
    this.idRlLeave = idRlLeave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomOnlineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomOnlineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached at inflation, so root is the item itself. Attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_room_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomOnlineItemBinding bind(@NonNull View rootView) {
    int id;
    // id_iv_head is checked before id_rl_leave. If both are absent, only id_iv_head is named in
    // the exception.
    missingId: {
      id = R.id.id_iv_head;
      OvalImageView idIvHead = ViewBindings.findChildViewById(rootView, id);
      if (idIvHead == null) {
        break missingId;
      }

      id = R.id.id_rl_leave;
      RelativeLayout idRlLeave = ViewBindings.findChildViewById(rootView, id);
      if (idRlLeave == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException for any other root type.
      return new RoomOnlineItemBinding((FrameLayout) rootView, idIvHead, idRlLeave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

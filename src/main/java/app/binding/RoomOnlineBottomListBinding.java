/*
 * Binds the item_room_online_bottom_list layout: a ConstraintLayout root with one image child and
 * one text child. inflate builds the tree and calls bind. bind finds both children by id and
 * returns the instance, or throws a NullPointerException naming the id it could not find. The
 * fields are final and are set only through the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class RoomOnlineBottomListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRoomOnlineList;

  @NonNull
  public final TextView textRoomOnlineList;

  /**
   * The parameter order matches the field order, and bind passes the image before the text.
   */
  public RoomOnlineBottomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRoomOnlineList, @NonNull TextView textRoomOnlineList) {
    this.rootView = rootView;
    this.imgRoomOnlineList = imgRoomOnlineList;
    this.textRoomOnlineList = textRoomOnlineList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomOnlineBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root; when attachToParent is true, the root is added afterwards
   * with addView, which needs a non-null parent.
   */
  @NonNull
  public static RoomOnlineBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_online_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The image is looked up first, so when both children are absent the message names
   * img_room_online_list.
   */
  @NonNull
  public static RoomOnlineBottomListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_room_online_list;
      ImageView imgRoomOnlineList = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomOnlineList == null) {
        break missingId;
      }

      id = R.id.text_room_online_list;
      TextView textRoomOnlineList = ViewBindings.findChildViewById(rootView, id);
      if (textRoomOnlineList == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws a ClassCastException
      // before construction.
      return new RoomOnlineBottomListBinding((ConstraintLayout) rootView, imgRoomOnlineList,
          textRoomOnlineList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

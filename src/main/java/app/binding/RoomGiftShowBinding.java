/*
 * Binds slice_room_gift_show: a FrameLayout root, a GiftShowView and a RoomLevelAnimView. bind
 * resolves the two child ids in order and throws for the first one missing. The sliceRoomGiftShow
 * field is not looked up but set to the root itself. inflate leads into bind after the optional
 * attachment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.gift.view.GiftShowView;
import com.branebex.kuoquan.level.view.RoomLevelAnimView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomGiftShowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GiftShowView gifShowView;

  /**
   * This refers to the same FrameLayout object as rootView, so a change made through either field
   * affects the one view.
   */
  @NonNull
  public final FrameLayout sliceRoomGiftShow;

  @NonNull
  public final RoomLevelAnimView viewRoomLevelChange;

  public RoomGiftShowBinding(@NonNull FrameLayout rootView, @NonNull GiftShowView gifShowView,
      @NonNull FrameLayout sliceRoomGiftShow, @NonNull RoomLevelAnimView viewRoomLevelChange) {
    this.rootView = rootView;
    this.gifShowView = gifShowView;
    this.sliceRoomGiftShow = sliceRoomGiftShow;
    this.viewRoomLevelChange = viewRoomLevelChange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGiftShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGiftShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with the parent used only for layout params; attaching
    // happens below.
    View root = inflater.inflate(R.layout.slice_room_gift_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGiftShowBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out to the error below.
    int id;
    missingId: {
      // This is the first of the two lookups, so a layout missing both children reports
      // gif_show_view.
      id = R.id.gif_show_view;
      GiftShowView gifShowView = ViewBindings.findChildViewById(rootView, id);
      if (gifShowView == null) {
        break missingId;
      }

      // The root fills this field directly, so it needs no id check and cannot trigger the
      // missing-view error. A root that is not a FrameLayout throws ClassCastException here,
      // before the second lookup runs.
      FrameLayout sliceRoomGiftShow = (FrameLayout) rootView;

      id = R.id.view_room_level_change;
      RoomLevelAnimView viewRoomLevelChange = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomLevelChange == null) {
        break missingId;
      }

      // The first and third arguments are the same object, so rootView and sliceRoomGiftShow
      // always match.
      return new RoomGiftShowBinding((FrameLayout) rootView, gifShowView, sliceRoomGiftShow,
          viewRoomLevelChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

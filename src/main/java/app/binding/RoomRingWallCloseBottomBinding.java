/*
 * Binds slice_room_ring_wall_close_bottom: a RelativeLayout root with a TextView child. The
 * wallLayout field is filled with the root itself rather than a looked-up child, so only
 * ring_wall_num can be reported missing. inflate creates the layout detached, optionally attaches
 * it, and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomRingWallCloseBottomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView ringWallNum;

  /**
   * This is the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final RelativeLayout wallLayout;

  public RoomRingWallCloseBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ringWallNum, @NonNull RelativeLayout wallLayout) {
    this.rootView = rootView;
    this.ringWallNum = ringWallNum;
    this.wallLayout = wallLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRingWallCloseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRingWallCloseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the parent only supplies layout params,
    // and addView below attaches on request.
    View root = inflater.inflate(R.layout.slice_room_ring_wall_close_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRingWallCloseBottomBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ring_wall_num;
      TextView ringWallNum = ViewBindings.findChildViewById(rootView, id);
      if (ringWallNum == null) {
        break missingId;
      }

      // No lookup is made here because the root is reused. This step can fail only with
      // ClassCastException, when the root is not a RelativeLayout.
      RelativeLayout wallLayout = (RelativeLayout) rootView;

      return new RoomRingWallCloseBottomBinding((RelativeLayout) rootView, ringWallNum,
          wallLayout);
    }
    // At this point id can only be ring_wall_num, the sole lookup in bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

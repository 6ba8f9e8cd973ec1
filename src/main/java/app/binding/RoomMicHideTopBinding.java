/*
 * Binds the slice_room_mic_hide_top layout, whose FrameLayout root holds a close ImageView and a
 * finish TextView. bind finds iv_close first and tv_finish second, and it uses the root itself as
 * the container. Both inflate paths lead to bind, and the first absent child raises a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class RoomMicHideTopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView finishText;

  public RoomMicHideTopBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull FrameLayout frameLayout, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.closeIcon = ivClose;
    this.container = frameLayout;
    this.finishText = tvFinish;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static RoomMicHideTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMicHideTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only supplies LayoutParams, and
    // attaching waits for addView.
    View root = inflater.inflate(R.layout.slice_room_mic_hide_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMicHideTopBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id named in the error.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root that is not a FrameLayout fails only
      // after iv_close is found, and fails before tv_finish is checked.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // Overwriting id here makes a missing tv_finish appear in the error message as tv_finish,
      // not as iv_close.
      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // rootView and container point to the same FrameLayout.
      return new RoomMicHideTopBinding((FrameLayout) rootView, ivClose, frameLayout, tvFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

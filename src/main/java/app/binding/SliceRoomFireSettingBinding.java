/*
 * Binds the slice_room_fire_setting layout: a FrameLayout root holding a container and three text
 * views for clearing, closing and opening. Either inflate overload creates the tree without
 * attaching it, optionally adds it to the given parent, and passes it to bind. bind looks up each
 * required child by id in a fixed order and fails with the resource name of the first one missing.
 * The resulting object only holds references to views in that tree, so it stays usable as long as
 * the tree does.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class SliceRoomFireSettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView tvClearFire;

  @NonNull
  public final TextView tvCloseFire;

  @NonNull
  public final TextView tvOpenFire;

  public SliceRoomFireSettingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull FrameLayout rootFrame,
      @NonNull TextView tvClearFire, @NonNull TextView tvCloseFire, @NonNull TextView tvOpenFire) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rootFrame = rootFrame;
    this.tvClearFire = tvClearFire;
    this.tvCloseFire = tvCloseFire;
    this.tvOpenFire = tvOpenFire;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomFireSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives the caller a detached root that it must add to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomFireSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so bind always receives the layout
    // root even when attaching is requested.
    View root = inflater.inflate(R.layout.slice_room_fire_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomFireSettingBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; breaking out reports it as missing.
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // rootFrame is the root itself, not a child lookup, so it needs no null check and always
      // refers to the same object as the rootView field.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.tv_clear_fire;
      TextView tvClearFire = ViewBindings.findChildViewById(rootView, id);
      if (tvClearFire == null) {
        break missingId;
      }

      id = R.id.tv_close_fire;
      TextView tvCloseFire = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseFire == null) {
        break missingId;
      }

      id = R.id.tv_open_fire;
      TextView tvOpenFire = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFire == null) {
        break missingId;
      }

      return new SliceRoomFireSettingBinding((FrameLayout) rootView, llContainer, rootFrame,
          tvClearFire, tvCloseFire, tvOpenFire);
    }
    // For example, the message ends in "com.branebex.kuoquan:id/tv_clear_fire" when ll_container is
    // present but that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

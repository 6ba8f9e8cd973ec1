/*
 * Binds the item_room_atmosphere layout to typed references for six child views: a Lottie
 * animation view, four image views and a title text. inflate creates the tree unattached,
 * optionally adds it to a parent, and passes the root to bind. bind looks the children up by id in
 * a fixed order and throws at the first one missing. When all are found it builds the holder
 * around the FrameLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomAtmosphereItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A LottieAnimationView, not an ImageView, even though its id is iv_download_state. The generic
   * lookup casts it to this type, so the layout must declare that class.
   */
  @NonNull
  public final LottieAnimationView downloadState;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final ImageView musicState;

  @NonNull
  public final ImageView selectState;

  @NonNull
  public final TextView title;

  public RoomAtmosphereItemBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView downloadState, @NonNull ImageView icon, @NonNull ImageView mask,
      @NonNull ImageView musicState, @NonNull ImageView selectState, @NonNull TextView title) {
    this.rootView = rootView;
    this.downloadState = downloadState;
    this.icon = icon;
    this.mask = mask;
    this.musicState = musicState;
    this.selectState = selectState;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomAtmosphereItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomAtmosphereItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the item view. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_room_atmosphere, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomAtmosphereItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is updated before each one. If iv_mask and tv_title
    // were both missing, iv_download_state and iv_icon would be found first, and only iv_mask
    // would be reported.
    missingId: {
      id = R.id.iv_download_state;
      LottieAnimationView downloadState = ViewBindings.findChildViewById(rootView, id);
      if (downloadState == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.iv_music_state;
      ImageView musicState = ViewBindings.findChildViewById(rootView, id);
      if (musicState == null) {
        break missingId;
      }

      id = R.id.iv_select_state;
      ImageView selectState = ViewBindings.findChildViewById(rootView, id);
      if (selectState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all six children are found. The cast then requires the root to be a
      // FrameLayout.
      return new RoomAtmosphereItemBinding((FrameLayout) rootView, downloadState, icon, mask,
          musicState, selectState, title);
    }
    // The name comes from the id left in place by the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the slice_room_gif_setting layout: a FrameLayout root, a LinearLayout container and three
 * text views. inflate builds the layout and passes it to bind. bind looks up the container first
 * and then the three text views, in a fixed order. The root view is exposed twice, as rootView and
 * as root, and only the four children can make binding fail with a missing-view exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SliceRoomGifSettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvClearFire;

  @NonNull
  public final TextView tvCloseFire;

  @NonNull
  public final TextView tvOpenFire;

  public SliceRoomGifSettingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull FrameLayout root, @NonNull TextView tvClearFire,
      @NonNull TextView tvCloseFire, @NonNull TextView tvOpenFire) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.root = root;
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
  public static SliceRoomGifSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the new root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomGifSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when attachToParent is true, the parent is only used here for layout parameters. The
    // explicit addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.slice_room_gif_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomGifSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break carries the id of the child that was not
    // found.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // root is the root view itself, cast rather than looked up, so it cannot be missing and does
      // not change id. A non-FrameLayout root throws ClassCastException at this point.
      FrameLayout root = (FrameLayout) rootView;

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

      // The same FrameLayout is passed as both rootView and root.
      return new SliceRoomGifSettingBinding((FrameLayout) rootView, llContainer, root, tvClearFire,
          tvCloseFire, tvOpenFire);
    }
    // This line runs only after a failed lookup and names that view's id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout slice_room_combo, which has a FrameLayout root with a CircleProgressView and an
 * ImageView found beneath it. Both inflate overloads defer to bind, which looks up the two
 * children in order and throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.view.CircleProgressView;

public final class SliceRoomComboBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircleProgressView cpvCombo;

  @NonNull
  public final ImageView ivCombo;

  /**
   * Same object as rootView. bind takes it from the root by cast instead of by id, because the
   * root itself is never searched.
   */
  @NonNull
  public final FrameLayout llCombo;

  public SliceRoomComboBinding(@NonNull FrameLayout rootView,
      @NonNull CircleProgressView cpvCombo, @NonNull ImageView ivCombo,
      @NonNull FrameLayout llCombo) {
    this.rootView = rootView;
    this.cpvCombo = cpvCombo;
    this.ivCombo = ivCombo;
    this.llCombo = llCombo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slice_room_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomComboBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cpv_combo;
      // cpvCombo is looked up first, so when both children are missing only cpv_combo appears in
      // the message.
      CircleProgressView cpvCombo = ViewBindings.findChildViewById(rootView, id);
      if (cpvCombo == null) {
        break missingId;
      }

      id = R.id.iv_combo;
      ImageView ivCombo = ViewBindings.findChildViewById(rootView, id);
      if (ivCombo == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A root that is not a FrameLayout then
      // throws ClassCastException here, before the identical cast in the return.
      FrameLayout llCombo = (FrameLayout) rootView;

      return new SliceRoomComboBinding((FrameLayout) rootView, cpvCombo, ivCombo, llCombo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

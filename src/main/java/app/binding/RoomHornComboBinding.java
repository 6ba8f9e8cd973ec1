/*
 * Binds the slice_room_horn_combo layout: a ConstraintLayout root holding a CircleProgressView, an
 * ImageView and a FontTextView. bind looks up the three children by ID and reuses the root for
 * comboLayout, so the binding has two fields that name one view. The inflate overloads build the
 * tree and delegate to bind, attaching to the parent only when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.lantaren.view.CircleProgressView;

public final class RoomHornComboBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressView cpvHornCombo;

  @NonNull
  public final ImageView ivHornCombo;

  /**
   * Always the same object as rootView, because bind passes the one cast root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout comboLayout;

  @NonNull
  public final FontTextView tvNum;

  public RoomHornComboBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView cpvHornCombo, @NonNull ImageView ivHornCombo,
      @NonNull ConstraintLayout comboLayout, @NonNull FontTextView tvNum) {
    this.rootView = rootView;
    this.cpvHornCombo = cpvHornCombo;
    this.ivHornCombo = ivHornCombo;
    this.comboLayout = comboLayout;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomHornComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomHornComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slice_room_horn_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomHornComboBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order progress view, image, then tvNum. The first missing one leaves
      // its ID in id for the message.
      id = R.id.cpv_horn_combo;
      CircleProgressView cpvHornCombo = ViewBindings.findChildViewById(rootView, id);
      if (cpvHornCombo == null) {
        break missingId;
      }

      id = R.id.iv_horn_combo;
      ImageView ivHornCombo = ViewBindings.findChildViewById(rootView, id);
      if (ivHornCombo == null) {
        break missingId;
      }

      // The root layout is also exposed as its own field.
      ConstraintLayout comboLayout = (ConstraintLayout) rootView;

      // id is not touched by the root cast above, so the error path can only name one of the three
      // child IDs. A root of the wrong type throws ClassCastException instead.
      id = R.id.tvNum;
      FontTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new RoomHornComboBinding(comboLayout, cpvHornCombo, ivHornCombo, comboLayout,
          tvNum);
    }
    // getResourceName turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the dialog_custom_mic_bg_picture layout to typed fields. inflate builds the
 * view tree without attaching it, adds it to a parent if asked, and hands the root to bind. bind
 * finds one ImageView and two TextViews by id and returns the binding, or throws
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class CustomMicBgPictureDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to LinearLayout in bind; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView allMicSelect;

  @NonNull
  public final TextView resetPhoto;

  @NonNull
  public final TextView selectPhoto;

  public CustomMicBgPictureDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView allMicSelect, @NonNull TextView resetPhoto,
      @NonNull TextView selectPhoto) {
    this.rootView = rootView;
    this.allMicSelect = allMicSelect;
    this.resetPhoto = resetPhoto;
    this.selectPhoto = selectPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMicBgPictureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMicBgPictureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters;
    // the addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_custom_mic_bg_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMicBgPictureDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_allmic_select;
      ImageView allMicSelect = ViewBindings.findChildViewById(rootView, R.id.iv_allmic_select);
      if (allMicSelect == null) {
        break missingId;
      }

      id = R.id.tv_reset_photo;
      TextView resetPhoto = ViewBindings.findChildViewById(rootView, R.id.tv_reset_photo);
      if (resetPhoto == null) {
        break missingId;
      }

      id = R.id.tv_select_photo;
      TextView selectPhoto = ViewBindings.findChildViewById(rootView, R.id.tv_select_photo);
      if (selectPhoto == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new CustomMicBgPictureDialogBinding((LinearLayout) rootView, allMicSelect, resetPhoto,
          selectPhoto);
    }
    // Example: if iv_allmic_select is found but tv_reset_photo is not, id still holds
    // R.id.tv_reset_photo, and getResourceName turns it into the package:type/entry name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

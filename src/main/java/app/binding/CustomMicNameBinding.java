/*
 * Builds typed references to the three required children of the dialog_custom_mic_name layout, one
 * EditText and two TextViews, under a LinearLayout root. Both inflate overloads end in bind, which
 * either returns a complete binding or throws a NullPointerException naming the first missing
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class CustomMicNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView saveButton;

  public CustomMicNameBinding(@NonNull LinearLayout rootView, @NonNull EditText usernameInput,
      @NonNull TextView resetButton, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.usernameInput = usernameInput;
    this.resetButton = resetButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMicNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMicNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // keeping the returned view as the layout's own root.
    View root = inflater.inflate(R.layout.dialog_custom_mic_name, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMicNameBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_put_username;
      EditText usernameInput = ViewBindings.findChildViewById(rootView, R.id.et_put_username);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.tv_reset_buttom;
      TextView resetButton = ViewBindings.findChildViewById(rootView, R.id.tv_reset_buttom);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.tv_save_buttom;
      TextView saveButton = ViewBindings.findChildViewById(rootView, R.id.tv_save_buttom);
      if (saveButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a LinearLayout.
      return new CustomMicNameBinding((LinearLayout) rootView, usernameInput, resetButton,
          saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

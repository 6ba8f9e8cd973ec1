/*
 * Binds the user id input dialog layout, with typed fields for its image, close icon, two text
 * inputs, their labels, a submit view, a title and two tips. inflate builds
 * R.layout.dialog_input_user_id and hands it to bind. bind checks ten ids in a fixed order and
 * returns a binding only if all are found; otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/** Binding for dialog_input_user_id.xml */
public final class UserIdInputDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView closeButton;

  /**
   * The two EditText fields are the only editable views here; bind only stores them and sets no
   * text or listeners.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText numberInput;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView numberLabel;

  /**
   * Declared as TextView, so the view at text_submit need not be a Button.
   */
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tipFirst;

  @NonNull
  public final TextView tipSecond;

  /**
   * Arguments must follow field order; the constructor stores each reference without checking it.
   */
  public UserIdInputDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull ImageView closeButton, @NonNull EditText nameInput, @NonNull EditText numberInput,
      @NonNull TextView nameLabel, @NonNull TextView numberLabel, @NonNull TextView submitButton,
      @NonNull TextView title, @NonNull TextView tipFirst, @NonNull TextView tipSecond) {
    this.root = root;
    this.image = image;
    this.closeButton = closeButton;
    this.nameInput = nameInput;
    this.numberInput = numberInput;
    this.nameLabel = nameLabel;
    this.numberLabel = numberLabel;
    this.submitButton = submitButton;
    this.title = title;
    this.tipFirst = tipFirst;
    this.tipSecond = tipSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserIdInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout parameters during inflation even when attachToParent is false;
   * addView is called only when it is true.
   */
  @NonNull
  public static UserIdInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_user_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserIdInputDialogBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id of the first view that could not
    // be found.
    int id;
    missingId: {
      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.input_id_name;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.input_id_number;
      EditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      // Example: with the four earlier views present and text_name absent, the break leaves id as
      // R.id.text_name and the thrown message ends with that resource's name.
      id = R.id.text_name;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.id.text_submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tipFirst = ViewBindings.findChildViewById(rootView, id);
      if (tipFirst == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tipSecond = ViewBindings.findChildViewById(rootView, id);
      if (tipSecond == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root class throws ClassCastException at this
      // cast.
      return new UserIdInputDialogBinding((ConstraintLayout) rootView, image, closeButton,
          nameInput, numberInput, nameLabel, numberLabel, submitButton, title, tipFirst, tipSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

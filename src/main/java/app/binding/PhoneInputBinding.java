/*
 * Binds the phone input screen layout, giving typed fields for the input box, delete icon, code
 * view, labels and back icon. Either inflate overload inflates R.layout.fragment_phone_input and
 * hands the root to bind. bind checks seven ids in order and returns a binding only when all are
 * found; otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/** Binding for fragment_phone_input.xml */
public final class PhoneInputBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ImageView deleteButton;

  /**
   * A RelativeLayout nested inside the tree and distinct from root; bind finds it by id_rl_phone.
   */
  @NonNull
  public final RelativeLayout phoneLayout;

  /**
   * Declared as TextView, so the view at id_tv_get_code must be a TextView or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView codeButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView tipText;

  public PhoneInputBinding(@NonNull RelativeLayout root, @NonNull EditText phoneInput,
      @NonNull ImageView deleteButton, @NonNull RelativeLayout phoneLayout,
      @NonNull TextView codeButton, @NonNull TextView labelText, @NonNull ImageView backButton,
      @NonNull TextView tipText) {
    this.root = root;
    this.phoneInput = phoneInput;
    this.deleteButton = deleteButton;
    this.phoneLayout = phoneLayout;
    this.codeButton = codeButton;
    this.labelText = labelText;
    this.backButton = backButton;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; when it
   * is false, parent only contributes layout parameters during inflation.
   */
  @NonNull
  public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_et_input_phone_num;
      // findChildViewById searches only the descendants of rootView, so an id set on rootView
      // itself would not be found.
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.id_iv_delete;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.id_rl_phone;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.id_tv_get_code;
      TextView codeButton = ViewBindings.findChildViewById(rootView, id);
      if (codeButton == null) {
        break missingId;
      }

      id = R.id.id_tv_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // iv_back is the sixth lookup; if only it is missing, the exception names iv_back after the
      // five earlier views have been found.
      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tv_register_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new PhoneInputBinding((RelativeLayout) rootView, phoneInput, deleteButton, phoneLayout,
          codeButton, labelText, backButton, tipText);
    }
    // getResourceName turns the stored int id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

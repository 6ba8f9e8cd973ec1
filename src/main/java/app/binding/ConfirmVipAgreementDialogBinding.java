/*
 * Binds the dialog_confirm_vip_agreement layout, whose root is a ConstraintLayout, to typed fields
 * for its close icon, confirm button, agreement text and title text. Both inflate overloads
 * inflate the layout and pass the result to bind. bind looks up each child by id and builds the
 * holder, and callers then reach the views through the public fields or getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class ConfirmVipAgreementDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView titleText;

  public ConfirmVipAgreementDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull TextView confirmButton,
      @NonNull TextView agreementText, @NonNull TextView titleText) {
    this.root = rootView;
    this.closeIcon = closeIcon;
    this.confirmButton = confirmButton;
    this.agreementText = agreementText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConfirmVipAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters declared on the XML root are not applied, and the
    // view stays detached until the caller adds getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmVipAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attaching happens in addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_vip_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmVipAgreementDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view not
    // found, and the views after it are not looked up.
    missingId: {
      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tvAffirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new ConfirmVipAgreementDialogBinding((ConstraintLayout) rootView, closeIcon,
          confirmButton, agreementText, titleText);
    }
    // getResourceName turns the number into a full resource name, so a missing close icon yields a
    // message ending in id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

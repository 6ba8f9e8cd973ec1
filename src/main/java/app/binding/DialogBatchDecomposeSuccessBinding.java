/*
 * Binds the dialog_batch_decompose_success layout: inflate builds the dialog's view tree and bind
 * finds its cancel and confirm texts, a FontTextView for the count and the notice text, keeping
 * them with the LinearLayout root. A caller fills the texts and sets click handlers through these
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class DialogBatchDecomposeSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final FontTextView decomposeNumText;

  @NonNull
  public final TextView notifyContentText;

  public DialogBatchDecomposeSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView confirmText,
      @NonNull FontTextView decomposeNumText, @NonNull TextView notifyContentText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.decomposeNumText = decomposeNumText;
    this.notifyContentText = notifyContentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatchDecomposeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given parent layout params, which fits a dialog that sets
    // the returned root as its whole content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchDecomposeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens in the next step so the return value
    // stays this layout's root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_batch_decompose_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchDecomposeSuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The four lookups run in id-name order, id_tv_cancel, id_tv_confirm, tv_decompose_num,
    // tv_notify_content; the first missing one ends the block with id pointing to it.
    missingId: {
      id = R.id.id_tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.id_tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_decompose_num;
      // The result is cast to FontTextView through the type of this local, so a plain TextView
      // under this id would throw ClassCastException here, not the missing-view exception.
      FontTextView decomposeNumText = ViewBindings.findChildViewById(rootView, id);
      if (decomposeNumText == null) {
        break missingId;
      }

      id = R.id.tv_notify_content;
      TextView notifyContentText = ViewBindings.findChildViewById(rootView, id);
      if (notifyContentText == null) {
        break missingId;
      }

      // Only reached when all four views were found; the layout's root must be a LinearLayout for
      // this cast.
      return new DialogBatchDecomposeSuccessBinding((LinearLayout) rootView, cancelText,
          confirmText, decomposeNumText, notifyContentText);
    }
    // The exception carries the full resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_healthymodel layout, a LinearLayout root with three text views. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up tv_clear, tv_know and
 * tv_open_healthy_model in that order. It returns the binding only when all three exist; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HealthyModelDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvOpenHealthyModel;

  public HealthyModelDialogBinding(@NonNull LinearLayout root, @NonNull TextView tvClear,
      @NonNull TextView tvKnow, @NonNull TextView tvOpenHealthyModel) {
    this.root = root;
    this.tvClear = tvClear;
    this.tvKnow = tvKnow;
    this.tvOpenHealthyModel = tvOpenHealthyModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HealthyModelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is standalone and can be given to a dialog
    // as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthyModelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_healthymodel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthyModelDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // If both tv_clear and tv_know are missing, only tv_clear is reported, because the block is
    // left at the first failed lookup.
    missingId: {
      id = R.id.tv_clear;
      TextView tvClear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_open_healthy_model;
      TextView tvOpenHealthyModel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenHealthyModel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found; another root
      // type throws ClassCastException.
      return new HealthyModelDialogBinding((LinearLayout) rootView, tvClear, tvKnow,
          tvOpenHealthyModel);
    }
    // Resolves the numeric id that was last assigned into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_remove_photo layout: a ConstraintLayout root and four required TextViews. A
 * binding is created through inflate, which may attach the root to a parent, and then bind. bind
 * checks the four IDs in order and throws a NullPointerException with the first missing resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class RemovePhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFix;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvTitle;

  public RemovePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvFix, @NonNull TextView tvPrompt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvFix = tvFix;
    this.tvPrompt = tvPrompt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemovePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemovePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root layout params generated by parent
    // while returning the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_remove_photo, parent, false);
    // parent must be non-null here when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemovePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // If tvFix and tvTitle are both missing, the message names tvFix, the earlier of the two
    // checks.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFix;
      TextView tvFix = ViewBindings.findChildViewById(rootView, R.id.tvFix);
      if (tvFix == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, R.id.tvPrompt);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other class throws ClassCastException.
      return new RemovePhotoBinding((ConstraintLayout) rootView, tvCancel, tvFix, tvPrompt,
          tvTitle);
    }
    // id is the last value assigned before the break, so it names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

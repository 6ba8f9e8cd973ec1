/*
 * Binds the activity_slice layout, whose root is a ConstraintLayout with no child views bound.
 * bind checks the view for null, casts it, and passes the same object twice, so rootView and
 * rootAlias always refer to one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branebex.kuoquan.R;

public final class SliceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root itself under a second name, not a child; a change made through either field affects
   * the same view.
   */
  @NonNull
  public final ConstraintLayout rootAlias;

  public SliceBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootAlias) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_slice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    ConstraintLayout rootAlias = (ConstraintLayout) rootView;

    // The same cast object is passed for both arguments.
    return new SliceBinding((ConstraintLayout) rootView, rootAlias);
  }
}

/*
 * Binds a layout whose root view is itself the FrameLayout, so rootView and emptyLayout refer to
 * the same object. Both inflate overloads lead to bind, which looks up no children and only checks
 * for null and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class BaseEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyLayout;

  public BaseEmptyLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout emptyLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams, because
    // attachToRoot is always false. The addView below does the attaching, so passing
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_base_emptyl_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseEmptyLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a FrameLayout, this cast throws ClassCastException.
    FrameLayout emptyLayout = (FrameLayout) rootView;
    return new BaseEmptyLayoutBinding(emptyLayout, emptyLayout);
  }
}

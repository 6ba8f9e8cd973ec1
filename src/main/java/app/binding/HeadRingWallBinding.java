/*
 * Binds the head_ring_wall layout by keeping only its RelativeLayout root. No child views are
 * looked up, so any contents under that root are accepted; inflate simply produces the root and
 * hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.kuoquan.R;

public final class HeadRingWallBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public HeadRingWallBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadRingWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadRingWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.head_ring_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadRingWallBinding bind(@NonNull View rootView) {
    // bind does no ID lookups, so this null check is its only validation, and the message names
    // the argument rather than a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails this cast with a ClassCastException.
    return new HeadRingWallBinding((RelativeLayout) rootView);
  }
}

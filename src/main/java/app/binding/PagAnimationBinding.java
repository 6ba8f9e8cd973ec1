/*
 * Binds the slice_pag_animation layout, whose FrameLayout root holds a PAGView. bind needs to find
 * only the pag child, because the container field is the root itself. Both inflate paths lead to
 * bind, and a missing pag view ends in a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

import org.libpag.PAGView;

public final class PagAnimationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final FrameLayout container;

  public PagAnimationBinding(@NonNull FrameLayout rootView, @NonNull PAGView pag,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.pagView = pag;
    this.container = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static PagAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here, and the attach is done by addView.
    View root = inflater.inflate(R.layout.slice_pag_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagAnimationBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id named in the error.

    int id;

    missingId: {
      id = R.id.pag;
      PAGView pag = ViewBindings.findChildViewById(rootView, id);
      if (pag == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root, so it can never be missing, though a
      // root that is not a FrameLayout throws a ClassCastException.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // rootView and container both hold the same FrameLayout object.
      return new PagAnimationBinding((FrameLayout) rootView, pag, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

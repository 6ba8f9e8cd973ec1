/*
 * Wraps the inflated view_gif_view layout in an object holding typed references to its
 * LinearLayout root and two child views. Both inflate overloads end in bind, and bind can also be
 * called on a root that is already inflated. bind resolves each child by ID in a fixed order and
 * throws if one is absent, so a binding it builds never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GifViewBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Triangle icon.
   */
  @NonNull
  public final ImageView triangleIcon;

  /**
   * Frame layout hosting the content.
   */
  @NonNull
  public final FrameLayout content;

  public GifViewBinding(@NonNull LinearLayout root, @NonNull ImageView triangleIcon,
      @NonNull FrameLayout content) {
    this.root = root;
    this.triangleIcon = triangleIcon;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GifViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below means parent only supplies layout params; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_gif_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break leaves this block with id still set to the lookup that failed. For example, if
    // ll_content is absent, id equals R.id.ll_content and the exception names that resource.
    missingId: {
      id = R.id.iv_triangle;
      ImageView triangleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (triangleIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new GifViewBinding((LinearLayout) rootView, triangleIcon, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

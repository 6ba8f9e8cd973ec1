package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.branebex.kuoquan.R;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Binds view_gif_view. The root is cast to LinearLayout only after both child lookups succeed.
 */
public final class GifViewBinding implements c_2 {
  /**
   * The root view of this binding.
   */
  @o0_2
  public final LinearLayout root;

  /**
   * Triangle icon.
   */
  @o0_2
  public final ImageView triangleIcon;

  /**
   * Frame layout hosting the content.
   */
  @o0_2
  public final FrameLayout content;

  public GifViewBinding(@o0_2 LinearLayout root, @o0_2 ImageView triangleIcon,
      @o0_2 FrameLayout content) {
    this.root = root;
    this.triangleIcon = triangleIcon;
    this.content = content;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return root;
  }

  @o0_2
  public static GifViewBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static GifViewBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. A non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.view_gif_view, parent, false);
    // When this is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static GifViewBinding bind(@o0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // iv_triangle is checked before ll_content, so if both are missing the error names
    // iv_triangle.
    missingId: {
      id = R.id.iv_triangle;
      ImageView triangleIcon = (ImageView) d_2.a(rootView, id);
      if (triangleIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      FrameLayout content = (FrameLayout) d_2.a(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new GifViewBinding((LinearLayout) rootView, triangleIcon, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

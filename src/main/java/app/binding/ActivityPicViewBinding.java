/*
 * Binds the activity_pic_view layout: inflate builds the tree and bind finds the background image,
 * the loading frame and the picture view, then keeps them with the RelativeLayout root. Creation
 * always ends in bind, so a returned binding holds every child it names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.BigImageView;

public final class ActivityPicViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final BigImageView picView;

  public ActivityPicViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView background,
      @NonNull FrameLayout loadingLayout, @NonNull BigImageView picView) {
    this.rootView = rootView;
    this.background = background;
    this.loadingLayout = loadingLayout;
    this.picView = picView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload returns a detached root with no parent layout params; it suits a caller that
    // sets the root as a whole content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true the view is added to
    // parent afterwards, so the returned tree is always this layout's root.
    View root = inflater.inflate(R.layout.activity_pic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run background, fl_loading, iv_one_pic; the first null breaks out with id still set
    // to that view, which decides which name the exception reports.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.iv_one_pic;
      // findChildViewById is generic and takes its type from this assignment, so a view under this
      // id that is not a BigImageView throws ClassCastException rather than returning null.
      BigImageView picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new ActivityPicViewBinding((RelativeLayout) rootView, background, loadingLayout,
          picView);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/**
 * Binds edit_desc_activity. bind returns an instance only when all 1 child views are found, so
 * every field is non-null.
 */
public final class EditDescActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRootView;

  private EditDescActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRootView) {
    this.rootView = rootView;
    this.flRootView = flRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDescActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDescActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_desc_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDescActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_rootView;
      FrameLayout flRootView = ViewBindings.findChildViewById(rootView, id);
      if (flRootView == null) {
        break missingId;
      }

      return new EditDescActivityBinding((LinearLayout) rootView, flRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_label_select layout: inflate builds the tree and bind finds its one child, a
 * WarpLinearLayout, and keeps it with the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.WarpLinearLayout;

public final class ViewLabelSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WarpLinearLayout warp;

  public ViewLabelSelectBinding(@NonNull LinearLayout rootView, @NonNull WarpLinearLayout warp) {
    this.rootView = rootView;
    this.warp = warp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLabelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the manual addView keeps the return value as this root
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_label_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLabelSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.id_warp;
      // A view under id_warp that is not a WarpLinearLayout throws ClassCastException here; an
      // absent one breaks to the report below.
      WarpLinearLayout warp = ViewBindings.findChildViewById(rootView, id);
      if (warp == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ViewLabelSelectBinding((LinearLayout) rootView, warp);
    }
    // With only one lookup, a break always reports id_warp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

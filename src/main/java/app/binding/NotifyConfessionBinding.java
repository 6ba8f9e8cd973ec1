/*
 * Binds the view_notify_confession layout as final fields: a ConstraintLayout root, a PAGView, a
 * description TextView and a plain View. inflate hands off to bind, which resolves the children
 * and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branebex.kuoquan.R;

import org.libpag.PAGView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotifyConfessionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, kept as a second field, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View viewClick;

  public NotifyConfessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llRoot, @NonNull PAGView pagView, @NonNull TextView tvDesc,
      @NonNull View viewClick) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.pagView = pagView;
    this.tvDesc = tvDesc;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyConfessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyConfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only. Attaching is done by addView when attachToParent
    // is true, and that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_notify_confession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyConfessionBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Taken from the root by cast instead of a lookup, because findChildViewById searches only
      // beneath rootView. This cast has no null check and throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.pag_view;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.viewClick;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      return new NotifyConfessionBinding((ConstraintLayout) rootView, llRoot, pagView, tvDesc,
          viewClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_online_nodate layout, a LinearLayout root with two required TextViews,
 * failedView and tvChuCp. Callers inflate through either inflate overload, or hand an already
 * inflated root to bind, which finds both views and builds the binding. If either view is missing,
 * bind throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnlineNoDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView failedView;

  @NonNull
  public final TextView tvChuCp;

  public OnlineNoDateBinding(@NonNull LinearLayout rootView, @NonNull TextView failedView,
      @NonNull TextView tvChuCp) {
    this.rootView = rootView;
    this.failedView = failedView;
    this.tvChuCp = tvChuCp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineNoDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineNoDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root rather than the parent;
    // addView then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_online_nodate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineNoDateBinding bind(@NonNull View rootView) {
    int id;
    // failed_view is checked before tv_chu_cp, so when both are missing the error names
    // failed_view.
    missingId: {
      id = R.id.failed_view;
      TextView failedView = ViewBindings.findChildViewById(rootView, id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.tv_chu_cp;
      TextView tvChuCp = ViewBindings.findChildViewById(rootView, id);
      if (tvChuCp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups pass; a root of another type
      // throws ClassCastException here.
      return new OnlineNoDateBinding((LinearLayout) rootView, failedView, tvChuCp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

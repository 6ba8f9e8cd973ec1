/*
 * Connects a layout whose root is itself a TextView. No children are looked up. bind checks the
 * root for null, casts it, and stores it in both fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.kuoquan.R;

public final class UsedTitleBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  /**
   * titleText is the root view itself, the same object as root.
   */
  @NonNull
  public final TextView titleText;

  public UsedTitleBinding(@NonNull TextView rootView, @NonNull TextView titleText) {
    this.root = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static UsedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_used_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsedTitleBinding bind(@NonNull View rootView) {
    // With no child ids to check, null is the only missing case. It is reported with the parameter
    // name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast needs a TextView root. Any other view type throws ClassCastException here.
    TextView titleText = (TextView) rootView;

    return new UsedTitleBinding((TextView) rootView, titleText);
  }
}

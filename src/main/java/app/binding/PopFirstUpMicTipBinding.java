/*
 * Binds the layout pop_first_up_mic_tip, whose root LinearLayout is also its one named view, so
 * bind looks up nothing by id and only casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.kuoquan.R;

public final class PopFirstUpMicTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * When bind builds the binding, rootView and llContent are the same object, so a change made
   * through one field shows through the other.
   */
  public PopFirstUpMicTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFirstUpMicTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFirstUpMicTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_first_up_mic_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFirstUpMicTipBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException named after the parameter on an explicit null, because the
    // @NonNull mark alone does nothing at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view passes the guard above; a view that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout llContent = (LinearLayout) rootView;

    return new PopFirstUpMicTipBinding((LinearLayout) rootView, llContent);
  }
}

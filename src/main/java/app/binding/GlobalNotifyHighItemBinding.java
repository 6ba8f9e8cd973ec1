/*
 * Binds item_global_notify_high, whose root view is itself a GlobalNotifyItemView. inflate creates
 * the view and bind wraps it without any child lookup. As a result, rootView and notifyItemView
 * hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.GlobalNotifyItemView;

public final class GlobalNotifyHighItemBinding implements ViewBinding {
  @NonNull
  public final GlobalNotifyItemView rootView;

  /**
   * bind sets this to the root view itself, not to a child, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final GlobalNotifyItemView notifyItemView;

  public GlobalNotifyHighItemBinding(@NonNull GlobalNotifyItemView rootView,
      @NonNull GlobalNotifyItemView notifyItemView) {
    this.rootView = rootView;
    this.notifyItemView = notifyItemView;
  }

  @Override
  @NonNull
  public GlobalNotifyItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalNotifyHighItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalNotifyHighItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when requested, so bind receives the item view
    // itself. A null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.item_global_notify_high, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalNotifyHighItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view passed in is not a GlobalNotifyItemView.
    GlobalNotifyItemView notifyItemView = (GlobalNotifyItemView) rootView;

    return new GlobalNotifyHighItemBinding(notifyItemView, notifyItemView);
  }
}

/*
 * Wraps a layout whose root is itself a GlobalNotifyItemView, so no child lookup is needed and
 * both fields point to the same view.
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

public final class ItemGlobalNotifyBinding implements ViewBinding {

  @NonNull
  public final GlobalNotifyItemView rootView;

  @NonNull
  public final GlobalNotifyItemView notifyItem;

  public ItemGlobalNotifyBinding(@NonNull GlobalNotifyItemView rootView,
      @NonNull GlobalNotifyItemView notifyItem) {
    this.rootView = rootView;
    this.notifyItem = notifyItem;
  }

  @Override
  @NonNull
  public GlobalNotifyItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by hand below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_global_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalNotifyBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a GlobalNotifyItemView throws ClassCastException here.
    GlobalNotifyItemView notifyItem = (GlobalNotifyItemView) rootView;
    // rootView and notifyItem are the same object, so changes through either field affect one
    // view.
    return new ItemGlobalNotifyBinding(notifyItem, notifyItem);
  }
}

/*
 * Binds the item_chat_system_safe_tip_item layout, whose root is itself a TextView with no
 * children to look up. Both inflate overloads end in bind, which casts the root once for each
 * field, so root and tipText always refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SystemSafeTipItemBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView tipText;

  public SystemSafeTipItemBinding(@NonNull TextView root, @NonNull TextView tipText) {
    this.root = root;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static SystemSafeTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemSafeTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; addView attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_system_safe_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemSafeTipItemBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail first, so a null root is rejected here by name
    // before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; tipText is the root itself,
    // not a child view.
    TextView tipText = (TextView) rootView;

    return new SystemSafeTipItemBinding((TextView) rootView, tipText);
  }
}

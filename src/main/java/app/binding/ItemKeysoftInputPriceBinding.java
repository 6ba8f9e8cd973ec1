/*
 * Binds the item_keysoft_input_price layout, whose whole tree is a single TextView, so bind needs
 * no child lookups and both fields refer to that one view.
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

public final class ItemKeysoftInputPriceBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Same object as rootView; changes made through either field act on the one TextView.
   */
  @NonNull
  public final TextView primaryText;

  public ItemKeysoftInputPriceBinding(@NonNull TextView rootView, @NonNull TextView primaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeysoftInputPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeysoftInputPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_keysoft_input_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeysoftInputPriceBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so a null is rejected here with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the only view of this layout.
    TextView textView = (TextView) rootView;

    // The cast above throws ClassCastException if the given root is not a TextView, so this line
    // is reached only with a real TextView.
    return new ItemKeysoftInputPriceBinding(textView, textView);
  }
}

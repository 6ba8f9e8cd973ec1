/*
 * Binds item_pop_gift_num: a RelativeLayout root with two TextViews and a plain View. bind finds
 * the three children in order (tv_num, tv_num_str, then view_bottom_line) and returns a binding
 * only when all exist. Otherwise it throws a NullPointerException with the first missing id's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopGiftNumBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView numStrText;

  @NonNull
  public final TextView numText;

  /**
   * Parameters come in a different order from the fields: numText, numStrText, bottomLine versus
   * bottomLine, numStrText, numText. Because the first two are both TextViews, swapping them would
   * still compile, so callers must follow this parameter order.
   */
  public PopGiftNumBinding(@NonNull RelativeLayout rootView, @NonNull TextView numText,
      @NonNull TextView numStrText, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.numStrText = numStrText;
    this.numText = numText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGiftNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGiftNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pop_gift_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGiftNumBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.tv_num;
      TextView numText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tv_num_str;
      TextView numStrText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numStrText == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      // No cast here because the field is typed as View, so any view class under this id is
      // accepted.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      return new PopGiftNumBinding((RelativeLayout) rootView, numText, numStrText, bottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

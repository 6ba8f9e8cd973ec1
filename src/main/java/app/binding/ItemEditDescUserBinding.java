/*
 * Binds the item_edit_desc_user layout, a LinearLayout root with a NiceImageView under pic and a
 * nickname text view. inflate builds the tree and passes it to bind, which finds both children
 * before the constructor stores them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;

public final class ItemEditDescUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NiceImageView pic;

  @NonNull
  public final TextView tvNickName;

  /**
   * Accepts the views without checks; use bind or inflate to get a binding whose children were
   * verified.
   */
  public ItemEditDescUserBinding(@NonNull LinearLayout rootView, @NonNull NiceImageView pic,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.pic = pic;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditDescUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditDescUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params here. addView attaches the root
    // afterwards when attachToParent is true, so a null parent then fails.
    View root = inflater.inflate(R.layout.item_edit_desc_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditDescUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.pic;
      NiceImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the passed tree is not a LinearLayout.
      return new ItemEditDescUserBinding((LinearLayout) rootView, pic, tvNickName);
    }
    // Example: if pic is present but tv_nick_name is not, id holds R.id.tv_nick_name when this
    // line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

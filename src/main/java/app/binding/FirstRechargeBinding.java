/*
 * Binds the dialog_first_recharge layout, a FrameLayout root with three ImageViews, to typed
 * fields. Both inflate overloads inflate the layout detached and hand the result to bind. bind
 * finds the three children by id in order and throws a NullPointerException naming the first
 * absent one, so it never builds a binding with a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class FirstRechargeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView descPic;

  @NonNull
  public final ImageView rechargeGoIcon;

  public FirstRechargeBinding(@NonNull FrameLayout root, @NonNull ImageView closeIcon,
      @NonNull ImageView descPic, @NonNull ImageView rechargeGoIcon) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.descPic = descPic;
    this.rechargeGoIcon = rechargeGoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root that bind
    // expects. parent must be non-null when attachToParent is true, because the view is then added
    // to it by hand.
    View root = inflater.inflate(R.layout.dialog_first_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_desc_pic;
      ImageView descPic = ViewBindings.findChildViewById(rootView, id);
      if (descPic == null) {
        break missingId;
      }

      id = R.id.iv_recharge_go;
      ImageView rechargeGoIcon = ViewBindings.findChildViewById(rootView, id);
      if (rechargeGoIcon == null) {
        break missingId;
      }

      // rootView is cast only after all three lookups succeed, so a root that is not a FrameLayout
      // shows up here as a ClassCastException rather than as a missing-id error.
      return new FirstRechargeBinding((FrameLayout) rootView, closeIcon, descPic, rechargeGoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

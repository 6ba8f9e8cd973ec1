/*
 * Wraps the item_sky_luck_list layout: a LinearLayout root with an oval image view and two text
 * views. The inflate overloads create the views and delegate to bind. bind resolves the three
 * children by id and constructs the binding only if all are present; otherwise it throws a
 * NullPointerException whose message carries the missing id's resource name. The fields are final
 * and set once, so a binding keeps referring to the views it was built from.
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
import com.branebex.kuoquan.common.views.OvalImageView;

public final class ItemSkyLuckListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OvalImageView ivUserPic;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUserName;

  public ItemSkyLuckListBinding(@NonNull LinearLayout rootView,
      @NonNull OvalImageView ivUserPic, @NonNull TextView tvNum, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserPic = ivUserPic;
    this.tvNum = tvNum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkyLuckListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without attachment and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkyLuckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, and the attach branch below calls parent.addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sky_luck_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkyLuckListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Checked first, so a layout missing both iv_user_pic and tv_num reports only iv_user_pic.
      id = R.id.iv_user_pic;
      OvalImageView ivUserPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast, not looked up, and must be a LinearLayout or a ClassCastException
      // follows.
      return new ItemSkyLuckListBinding((LinearLayout) rootView, ivUserPic, tvNum, tvUserName);
    }
    // id still holds the id whose lookup failed. getResourceName expands it to a package:id/name
    // string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

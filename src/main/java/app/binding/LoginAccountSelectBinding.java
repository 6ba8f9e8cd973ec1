/*
 * Gives typed access to the views of the login account selection item. inflate creates the layout
 * and passes its root to bind, which resolves seven children by id and builds the binding. Any
 * missing child aborts bind with a NullPointerException naming that id. The root must be a
 * LinearLayout for the final cast to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;

public final class LoginAccountSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanState;

  @NonNull
  public final NiceImageView ivPic;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCountdownLabel;

  @NonNull
  public final TextView tvCurrentAccount;

  /**
   * Declared after the other children, but the constructor and bind take it first, matching the
   * lookup order.
   */
  @NonNull
  public final FrameLayout flPicContainer;

  @NonNull
  public final TextView tvName;

  /**
   * Parameter order differs from field order: flPicContainer comes second, right after rootView,
   * so positional callers must follow this list.
   */
  public LoginAccountSelectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPicContainer, @NonNull ImageView ivBanState,
      @NonNull NiceImageView ivPic, @NonNull ImageView ivSelect,
      @NonNull TextView tvCountdownLabel, @NonNull TextView tvCurrentAccount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flPicContainer = flPicContainer;
    this.ivBanState = ivBanState;
    this.ivPic = ivPic;
    this.ivSelect = ivSelect;
    this.tvCountdownLabel = tvCountdownLabel;
    this.tvCurrentAccount = tvCurrentAccount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root itself; the parent, if any, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_login_account_select, parent, false);
    // Attaching needs a non-null parent; a null parent with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAccountSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is updated before each lookup, so on a break it still holds the id that failed; if
    // fl_pic_container and iv_ban_state are found but iv_pic is not, the error names iv_pic.
    missingId: {
      id = R.id.fl_pic_container;
      FrameLayout flPicContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPicContainer == null) {
        break missingId;
      }

      id = R.id.iv_ban_state;
      ImageView ivBanState = ViewBindings.findChildViewById(rootView, id);
      if (ivBanState == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      NiceImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_countdown_label;
      TextView tvCountdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownLabel == null) {
        break missingId;
      }

      id = R.id.tv_current_account;
      TextView tvCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAccount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast is the last check; a root that is not a LinearLayout throws ClassCastException
      // here, after all children were found.
      return new LoginAccountSelectBinding((LinearLayout) rootView, flPicContainer, ivBanState,
          ivPic, ivSelect, tvCountdownLabel, tvCurrentAccount, tvName);
    }
    // Only reached via a break; getResourceName converts the failing numeric id to its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_user_detail_title layout: a RelativeLayout root with five required children,
 * including an RMSwitch, each held in a final field. inflate produces the tree and bind validates
 * it, throwing on the first absent id so a binding never holds a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.swtich.RMSwitch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserDetailTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final LinearLayout llMenu;

  /**
   * Held as RMSwitch, so the switch_show element in the layout must be of that class or a
   * subclass.
   */
  @NonNull
  public final RMSwitch switchShow;

  @NonNull
  public final TextView tvMenuDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Accepts views without checks. Callers building it directly, rather than through bind, must
   * supply all six as non-null.
   */
  public UserDetailTitleBinding(@NonNull RelativeLayout root, @NonNull ImageView ivMenuIcon,
      @NonNull LinearLayout llMenu, @NonNull RMSwitch switchShow, @NonNull TextView tvMenuDesc,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.ivMenuIcon = ivMenuIcon;
    this.llMenu = llMenu;
    this.switchShow = switchShow;
    this.tvMenuDesc = tvMenuDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Delegates with a null parent and no attach.
   */
  @NonNull
  public static UserDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView below throw, so that combination
    // needs a real container.
    View root = inflater.inflate(R.layout.item_user_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order here decides which id the message names. A layout without both ll_menu and
    // tv_title reports ll_menu, the earlier lookup.
    missingId: {
      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.switch_show;
      RMSwitch switchShow = ViewBindings.findChildViewById(rootView, id);
      if (switchShow == null) {
        break missingId;
      }

      id = R.id.tv_menu_desc;
      TextView tvMenuDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UserDetailTitleBinding((RelativeLayout) rootView, ivMenuIcon, llMenu, switchShow,
          tvMenuDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout-rooted login layout to typed fields: a text input, two ImageViews, three
 * LinearLayout containers and three TextViews. Both inflate overloads lead to bind, which resolves
 * nine ids in a fixed order and either returns a binding that holds all of them or throws
 * NullPointerException naming the first id it did not find. Field names here do not mirror the
 * ids, so the mapping is read from bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class PhoneLoginCodeFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to R.id.et_input_content.
   */
  @NonNull
  public final EditText inputContent;

  /**
   * Bound to R.id.iv_back.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView launcherIcon;

  /**
   * Bound to R.id.iv_login_kuai; although that id starts with iv_, bind requires a LinearLayout,
   * and any other type fails at assignment with ClassCastException.
   */
  @NonNull
  public final LinearLayout loginKuaiButton;

  @NonNull
  public final LinearLayout loginQqButton;

  @NonNull
  public final LinearLayout loginWeChatButton;

  @NonNull
  public final TextView reGetCode;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TextView titleView;

  /**
   * Takes the root first and then the children in the same order bind resolves them.
   */
  public PhoneLoginCodeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputContent, @NonNull ImageView backIcon,
      @NonNull ImageView launcherIcon, @NonNull LinearLayout loginKuaiButton,
      @NonNull LinearLayout loginQqButton, @NonNull LinearLayout loginWeChatButton,
      @NonNull TextView reGetCode, @NonNull TextView sendCode, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.inputContent = inputContent;
    this.backIcon = backIcon;
    this.launcherIcon = launcherIcon;
    this.loginKuaiButton = loginKuaiButton;
    this.loginQqButton = loginQqButton;
    this.loginWeChatButton = loginWeChatButton;
    this.reGetCode = reGetCode;
    this.sendCode = sendCode;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLoginCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLoginCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true the root is added by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_login_code_a_kuoquan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLoginCodeFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Each id is recorded before its lookup, so after a break id names exactly the view that was
      // missing.
      id = R.id.et_input_content;
      EditText inputContent = ViewBindings.findChildViewById(rootView, R.id.et_input_content);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_launcher;
      ImageView launcherIcon = ViewBindings.findChildViewById(rootView, R.id.iv_launcher);
      if (launcherIcon == null) {
        break missingId;
      }

      id = R.id.iv_login_kuai;
      LinearLayout loginKuaiButton = ViewBindings.findChildViewById(rootView, R.id.iv_login_kuai);
      if (loginKuaiButton == null) {
        break missingId;
      }

      id = R.id.iv_login_qq;
      LinearLayout loginQqButton = ViewBindings.findChildViewById(rootView, R.id.iv_login_qq);
      if (loginQqButton == null) {
        break missingId;
      }

      id = R.id.iv_login_weChat;
      LinearLayout loginWeChatButton = ViewBindings.findChildViewById(rootView, R.id.iv_login_weChat);
      if (loginWeChatButton == null) {
        break missingId;
      }

      id = R.id.tv_re_get_code;
      TextView reGetCode = ViewBindings.findChildViewById(rootView, R.id.tv_re_get_code);
      if (reGetCode == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView sendCode = ViewBindings.findChildViewById(rootView, R.id.tv_send_code);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (titleView == null) {
        break missingId;
      }

      // The root cast happens only after all nine children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new PhoneLoginCodeFragmentBinding((LinearLayout) rootView, inputContent, backIcon,
          launcherIcon, loginKuaiButton, loginQqButton, loginWeChatButton, reGetCode, sendCode,
          titleView);
    }
    // Example: if the first three lookups succeed and iv_login_kuai is absent, the remaining five
    // ids are never checked and the message carries iv_login_kuai's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

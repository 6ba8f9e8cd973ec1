/*
 * Wraps the fragment_phone_login_phone_a layout, whose LinearLayout root holds twelve required
 * children. These include an EditText, BaseToolBar and LoginAgreeView views, and several
 * ImageViews and LinearLayouts. inflate inflates the layout, optionally attaches it to a parent
 * and then calls bind. bind finds every child by ID and either builds the binding or throws a
 * NullPointerException naming the first one missing. The binding keeps no state beyond these final
 * references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.login.view.LoginAgreeView;

public final class PhoneLoginBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText idEtInputPhoneNum;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLauncher;

  /**
   * Typed as LinearLayout, as is ivLoginWeChat; bind assigns the view found under this ID to that
   * type, so a view of another class there throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivLoginQq;

  @NonNull
  public final LinearLayout ivLoginWeChat;

  @NonNull
  public final RelativeLayout rlPhoneInput;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNobleDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LoginAgreeView viewLoginAgree;

  /**
   * Takes the views in the same order bind finds them; nothing is checked here, so only bind
   * guarantees non-null values.
   */
  public PhoneLoginBinding2(@NonNull LinearLayout rootView, @NonNull EditText idEtInputPhoneNum,
      @NonNull ImageView ivDelete, @NonNull ImageView ivLauncher, @NonNull LinearLayout ivLoginQq,
      @NonNull LinearLayout ivLoginWeChat, @NonNull RelativeLayout rlPhoneInput,
      @NonNull BaseToolBar toolbar, @NonNull TextView tvGetCode, @NonNull TextView tvNobleDesc,
      @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull LoginAgreeView viewLoginAgree) {
    this.rootView = rootView;
    this.idEtInputPhoneNum = idEtInputPhoneNum;
    this.ivDelete = ivDelete;
    this.ivLauncher = ivLauncher;
    this.ivLoginQq = ivLoginQq;
    this.ivLoginWeChat = ivLoginWeChat;
    this.rlPhoneInput = rlPhoneInput;
    this.toolbar = toolbar;
    this.tvGetCode = tvGetCode;
    this.tvNobleDesc = tvNobleDesc;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLoginAgree = viewLoginAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLoginBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes generate no params until the root is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLoginBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root, which bind needs; any attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_phone_login_phone_a, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly; the root is
    // attached before bind runs, so it stays attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLoginBinding2 bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Leaving this block by break is the only way to reach the throw; success returns from inside.
    missingId: {
      id = R.id.id_et_input_phone_num;
      EditText idEtInputPhoneNum = ViewBindings.findChildViewById(rootView, R.id.id_et_input_phone_num);
      if (idEtInputPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_launcher;
      ImageView ivLauncher = ViewBindings.findChildViewById(rootView, R.id.iv_launcher);
      if (ivLauncher == null) {
        break missingId;
      }

      id = R.id.iv_login_qq;
      LinearLayout ivLoginQq = ViewBindings.findChildViewById(rootView, R.id.iv_login_qq);
      if (ivLoginQq == null) {
        break missingId;
      }

      id = R.id.iv_login_weChat;
      LinearLayout ivLoginWeChat = ViewBindings.findChildViewById(rootView, R.id.iv_login_weChat);
      if (ivLoginWeChat == null) {
        break missingId;
      }

      id = R.id.rl_phone_input;
      RelativeLayout rlPhoneInput = ViewBindings.findChildViewById(rootView, R.id.rl_phone_input);
      if (rlPhoneInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, R.id.tv_get_code);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_noble_desc;
      TextView tvNobleDesc = ViewBindings.findChildViewById(rootView, R.id.tv_noble_desc);
      if (tvNobleDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_login_agree;
      LoginAgreeView viewLoginAgree = ViewBindings.findChildViewById(rootView, R.id.view_login_agree);
      if (viewLoginAgree == null) {
        break missingId;
      }

      return new PhoneLoginBinding2((LinearLayout) rootView, idEtInputPhoneNum, ivDelete, ivLauncher,
          ivLoginQq, ivLoginWeChat, rlPhoneInput, toolbar, tvGetCode, tvNobleDesc, tvTitle, viewLine,
          viewLoginAgree);
    }
    // id holds the ID assigned just before the failed lookup, for example R.id.tv_get_code if that
    // view was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Binding for activity_cancel_account_code; all eight child views and the LinearLayout root are
 * required.
 */
public final class CancelAccountCodeActivityBinding implements c_2 {
  @o0_2
  public final LinearLayout root;

  @o0_2
  public final EditText etInputContent;

  @o0_2
  public final TextView phoneNumInput;

  @o0_2
  public final RelativeLayout rlInputContent;

  @o0_2
  public final LinearLayout llPhoneInput;

  @o0_2
  public final BaseToolBar toolbar;

  @o0_2
  public final TextView cancelAccount;

  @o0_2
  public final TextView tvReGetCode;

  @o0_2
  public final View viewLine;

  public CancelAccountCodeActivityBinding(@o0_2 LinearLayout root,
      @o0_2 EditText etInputContent, @o0_2 TextView phoneNumInput,
      @o0_2 RelativeLayout rlInputContent, @o0_2 LinearLayout llPhoneInput,
      @o0_2 BaseToolBar toolbar, @o0_2 TextView cancelAccount, @o0_2 TextView tvReGetCode,
      @o0_2 View viewLine) {
    this.root = root;
    this.etInputContent = etInputContent;
    this.phoneNumInput = phoneNumInput;
    this.rlInputContent = rlInputContent;
    this.llPhoneInput = llPhoneInput;
    this.toolbar = toolbar;
    this.cancelAccount = cancelAccount;
    this.tvReGetCode = tvReGetCode;
    this.viewLine = viewLine;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return root;
  }

  @o0_2
  public static CancelAccountCodeActivityBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static CancelAccountCodeActivityBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Detached inflate returns the layout root itself; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_cancel_account_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static CancelAccountCodeActivityBinding bind(@o0_2 View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Eight lookups, and the first null wins: the exception names only that id, even if later ones
    // are missing too.
    missingId: {
      id = R.id.et_input_content;
      EditText etInputContent = (EditText) d_2.a(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      // Field name and id differ. phoneNumInput comes from id_et_input_phone_num and is cast to
      // TextView, so an EditText in the layout still fits.
      id = R.id.id_et_input_phone_num;
      TextView phoneNumInput = (TextView) d_2.a(rootView, id);
      if (phoneNumInput == null) {
        break missingId;
      }

      id = R.id.rl_input_content;
      RelativeLayout rlInputContent = (RelativeLayout) d_2.a(rootView, id);
      if (rlInputContent == null) {
        break missingId;
      }

      // The view under rl_phone_input must be a LinearLayout or a subclass, or this cast throws
      // ClassCastException.
      id = R.id.rl_phone_input;
      LinearLayout llPhoneInput = (LinearLayout) d_2.a(rootView, id);
      if (llPhoneInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = (BaseToolBar) d_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This view is stored in the field cancelAccount. Changing the id in the layout means
      // changing this line, not the field.
      id = R.id.tv_cancel_account;
      TextView cancelAccount = (TextView) d_2.a(rootView, id);
      if (cancelAccount == null) {
        break missingId;
      }

      id = R.id.tv_re_get_code;
      TextView tvReGetCode = (TextView) d_2.a(rootView, id);
      if (tvReGetCode == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast, so any View type under view_line is accepted.
      View viewLine = d_2.a(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CancelAccountCodeActivityBinding((LinearLayout) rootView, etInputContent,
          phoneNumInput, rlInputContent, llPhoneInput, toolbar, cancelAccount, tvReGetCode,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

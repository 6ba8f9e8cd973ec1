/*
 * Wraps the views of the activity_cancel_account_code layout in one object, so callers reach them
 * through final fields instead of repeated lookups. A caller either inflates the layout through
 * one of the two inflate overloads, which both end in bind, or hands an already inflated root
 * straight to bind. bind resolves eight child views by id in a fixed order and builds the object
 * only once every one of them is found. The first absent id stops the lookups with a
 * NullPointerException that names it. The root must be a LinearLayout, because bind casts it to
 * that type.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CancelAccountCodeActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final TextView phoneNumInput;

  @NonNull
  public final RelativeLayout rlInputContent;

  /**
   * Filled from the view with id rl_phone_input, which bind casts to LinearLayout, so another
   * widget type under that id fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llPhoneInput;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView cancelAccount;

  @NonNull
  public final TextView tvReGetCode;

  @NonNull
  public final View viewLine;

  public CancelAccountCodeActivityBinding(@NonNull LinearLayout root,
      @NonNull EditText etInputContent, @NonNull TextView phoneNumInput,
      @NonNull RelativeLayout rlInputContent, @NonNull LinearLayout llPhoneInput,
      @NonNull BaseToolBar toolbar, @NonNull TextView cancelAccount, @NonNull TextView tvReGetCode,
      @NonNull View viewLine) {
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
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CancelAccountCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so inflation gives the root no parent layout params and
    // nothing is attached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelAccountCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, and attaches afterwards
    // with addView. In that case parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cancel_account_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelAccountCodeActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup sets id before it searches, so breaking out of this block leaves id on the first
    // view that was not found. For example, if et_input_content exists but id_et_input_phone_num
    // does not, the exception names id_et_input_phone_num.
    missingId: {
      id = R.id.et_input_content;
      EditText etInputContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.id_et_input_phone_num;
      TextView phoneNumInput = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumInput == null) {
        break missingId;
      }

      id = R.id.rl_input_content;
      RelativeLayout rlInputContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlInputContent == null) {
        break missingId;
      }

      id = R.id.rl_phone_input;
      LinearLayout llPhoneInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPhoneInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = (BaseToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account;
      TextView cancelAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelAccount == null) {
        break missingId;
      }

      id = R.id.tv_re_get_code;
      TextView tvReGetCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReGetCode == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new CancelAccountCodeActivityBinding((LinearLayout) rootView, etInputContent,
          phoneNumInput, rlInputContent, llPhoneInput, toolbar, cancelAccount, tvReGetCode,
          viewLine);
    }
    // getResourceName turns the numeric id back into its package:type/name string for the message,
    // and it throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to fragment_phone_input_healthy_model. Its RelativeLayout root holds six
 * required children: three TextViews, an ImageView, a nested RelativeLayout and a BaseToolBar. The
 * inflate overloads only create the view tree and delegate to bind. bind searches for the six
 * children by id in a fixed order. It either returns a binding with every field set or throws a
 * NullPointerException naming the first id that was absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;

public final class PhoneInputHealthyModelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as TextView, so an EditText placed under this id is still accepted. Only TextView
   * methods are reachable through this field without a cast.
   */
  @NonNull
  public final TextView etInputPhoneNum;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final BaseToolBar toolbar;

  public PhoneInputHealthyModelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView etInputPhoneNum, @NonNull ImageView ivDelete,
      @NonNull RelativeLayout rlPhone, @NonNull TextView tvGetCode, @NonNull TextView tvLabel,
      @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.etInputPhoneNum = etInputPhoneNum;
    this.ivDelete = ivDelete;
    this.rlPhone = rlPhone;
    this.tvGetCode = tvGetCode;
    this.tvLabel = tvLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneInputHealthyModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneInputHealthyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterward, so bind gets the fragment's own root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_input_healthy_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneInputHealthyModelBinding bind(@NonNull View rootView) {
    // id keeps the first child id that was not found, for the error message.
    int id;
    // Lookups run from id_et_input_phone_num down to toolbar, and the first null stops the search
    // with id still set to that child. For example, if only the toolbar is absent, all five
    // earlier lookups succeed and id ends as R.id.toolbar.
    missingId: {
      id = R.id.id_et_input_phone_num;
      TextView etInputPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhoneNum == null) {
        break missingId;
      }

      id = R.id.id_iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.id_rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.id_tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.id_tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all six children were found. The root must be a RelativeLayout, or the
      // cast throws.
      return new PhoneInputHealthyModelBinding((RelativeLayout) rootView, etInputPhoneNum, ivDelete,
          rlPhone, tvGetCode, tvLabel, toolbar);
    }
    // Converts the remembered id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

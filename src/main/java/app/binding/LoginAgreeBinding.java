/*
 * Gives typed access to the view_login_agree layout: a selection image and an agreement text
 * inside a LinearLayout root. bind finds iv_agree_select, then tv_agreement, and throws naming
 * whichever is absent first. The root is exposed both as rootView and as agreeContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class LoginAgreeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgreeSelect;

  @NonNull
  public final LinearLayout agreeContainer;

  @NonNull
  public final TextView tvAgreement;

  public LoginAgreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAgreeSelect,
      @NonNull LinearLayout agreeContainer, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.ivAgreeSelect = ivAgreeSelect;
    this.agreeContainer = agreeContainer;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when asked, so parent may be null only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.view_login_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAgreeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_agree_select;
      ImageView ivAgreeSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeSelect == null) {
        break missingId;
      }

      // agreeContainer is not looked up by id: it is the root cast to LinearLayout, so both fields
      // point at the same view.
      LinearLayout agreeContainer = (LinearLayout) rootView;

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      return new LoginAgreeBinding((LinearLayout) rootView, ivAgreeSelect, agreeContainer,
          tvAgreement);
    }
    // If iv_agree_select is missing, tv_agreement is never checked and the message names
    // iv_agree_select alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

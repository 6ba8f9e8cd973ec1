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

/**
 * Binds dialog_recharge_child_agree. bind returns an instance only when all 2 child views are
 * found, so every field is non-null.
 */
public final class DialogRechargeChildAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvAgreeDetail;

  private DialogRechargeChildAgreeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKnow,
      @NonNull TextView tvAgreeDetail) {
    this.rootView = rootView;
    this.tvKnow = tvKnow;
    this.tvAgreeDetail = tvAgreeDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeChildAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeChildAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recharge_child_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeChildAgreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_agree_detail;
      TextView tvAgreeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeDetail == null) {
        break missingId;
      }

      return new DialogRechargeChildAgreeBinding((LinearLayout) rootView, tvKnow, tvAgreeDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

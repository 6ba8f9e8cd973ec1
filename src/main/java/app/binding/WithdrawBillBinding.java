/*
 * Binds the withdrawal bill item layout, exposing a RelativeLayout root and four children. bind
 * looks them up in a fixed order, throws a NullPointerException naming the first missing id, and
 * otherwise returns the binding. Both inflate overloads go through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class WithdrawBillBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCallbackWithdraw;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWithdrawDesc;

  @NonNull
  public final TextView tvWithdrawNum;

  public WithdrawBillBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCallbackWithdraw, @NonNull TextView tvTime,
      @NonNull TextView tvWithdrawDesc, @NonNull TextView tvWithdrawNum) {
    this.rootView = rootView;
    this.llCallbackWithdraw = llCallbackWithdraw;
    this.tvTime = tvTime;
    this.tvWithdrawDesc = tvWithdrawDesc;
    this.tvWithdrawNum = tvWithdrawNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, which bind then casts.
    View root = inflater.inflate(R.layout.item_withdraw_bill, parent, false);
    // A non-null parent is needed when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawBillBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id holds the lookup in progress; if only tv_withdraw_num is absent, the first three checks
    // pass and the error names tv_withdraw_num.
    missingId: {
      id = R.id.ll_callback_withdraw;
      LinearLayout llCallbackWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llCallbackWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_desc;
      TextView tvWithdrawDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawDesc == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_num;
      TextView tvWithdrawNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawNum == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new WithdrawBillBinding((RelativeLayout) rootView, llCallbackWithdraw, tvTime,
          tvWithdrawDesc, tvWithdrawNum);
    }
    // getResourceName maps the failing id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

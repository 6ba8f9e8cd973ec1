/*
 * Binds the dialog_withdraw_result layout: a LinearLayout root and six required TextViews. inflate
 * builds the tree and passes it to bind. bind resolves each TextView by id and throws on the first
 * that is missing. The layout field is not looked up; it is the root itself.
 */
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

public final class WithdrawResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, since bind takes both from the one root view.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvAlipayNum;

  @NonNull
  public final TextView tvBalanceNum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvResultDesc;

  @NonNull
  public final TextView tvTransactionTime;

  @NonNull
  public final TextView tvWithdrawNum;

  public WithdrawResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView tvAlipayNum, @NonNull TextView tvBalanceNum, @NonNull TextView tvCancel,
      @NonNull TextView tvResultDesc, @NonNull TextView tvTransactionTime,
      @NonNull TextView tvWithdrawNum) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvAlipayNum = tvAlipayNum;
    this.tvBalanceNum = tvBalanceNum;
    this.tvCancel = tvCancel;
    this.tvResultDesc = tvResultDesc;
    this.tvTransactionTime = tvTransactionTime;
    this.tvWithdrawNum = tvWithdrawNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout parameters come from the parent while attaching is
    // left to the flag below.
    View root = inflater.inflate(R.layout.dialog_withdraw_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout throws
      // ClassCastException before any child is checked.
      LinearLayout layout = (LinearLayout) rootView;

      // From here lookups go in a fixed order and stop at the first null. With tv_cancel absent,
      // for example, two lookups succeed, the third breaks out, and tv_result_desc,
      // tv_transaction_time and tv_withdraw_num are never searched.
      id = R.id.tv_alipay_num;
      TextView tvAlipayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayNum == null) {
        break missingId;
      }

      id = R.id.tv_balance_num;
      TextView tvBalanceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceNum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_result_desc;
      TextView tvResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_transaction_time;
      TextView tvTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTime == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_num;
      TextView tvWithdrawNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawNum == null) {
        break missingId;
      }

      // rootView is cast again and paired with layout, so both fields hold the same LinearLayout.
      return new WithdrawResultBinding((LinearLayout) rootView, layout, tvAlipayNum, tvBalanceNum,
          tvCancel, tvResultDesc, tvTransactionTime, tvWithdrawNum);
    }
    // The message names the first missing view, e.g. a resource name ending in "id/tv_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

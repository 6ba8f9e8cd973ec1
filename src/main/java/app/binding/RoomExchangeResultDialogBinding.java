/*
 * Binds the dialog_room_exchange_result layout, a LinearLayout root with five required TextViews.
 * Either inflate overload inflates the layout and passes its root to bind. bind finds the five
 * views by id in alphabetical id order and builds the binding. The binding holds only references
 * to these views; callers set their content through the public fields after binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomExchangeResultDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDiamondBalanceNum;

  @NonNull
  public final TextView tvExchangeGoldNum;

  @NonNull
  public final TextView tvExchangeGoldTitle;

  @NonNull
  public final TextView tvTransactionTime;

  @NonNull
  public final TextView tvUseDiamondNum;

  /**
   * The parameter order matches the order of bind's lookups and arguments; swapping two TextView
   * arguments still compiles, since all five share one type, but points each field at the wrong
   * view.
   */
  public RoomExchangeResultDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDiamondBalanceNum, @NonNull TextView tvExchangeGoldNum,
      @NonNull TextView tvExchangeGoldTitle, @NonNull TextView tvTransactionTime,
      @NonNull TextView tvUseDiamondNum) {
    this.rootView = rootView;
    this.tvDiamondBalanceNum = tvDiamondBalanceNum;
    this.tvExchangeGoldNum = tvExchangeGoldNum;
    this.tvExchangeGoldTitle = tvExchangeGoldTitle;
    this.tvTransactionTime = tvTransactionTime;
    this.tvUseDiamondNum = tvUseDiamondNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomExchangeResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomExchangeResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the dialog's root rather than the parent, then
    // attaches through addView only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_exchange_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomExchangeResultDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order from tv_diamond_balance_num to tv_use_diamond_num; the first null
    // breaks out with id naming that view, and later views are not checked.
    missingId: {
      id = R.id.tv_diamond_balance_num;
      TextView tvDiamondBalanceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondBalanceNum == null) {
        break missingId;
      }

      id = R.id.tv_exchange_gold_num;
      TextView tvExchangeGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_exchange_gold_title;
      TextView tvExchangeGoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGoldTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_time;
      TextView tvTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTime == null) {
        break missingId;
      }

      id = R.id.tv_use_diamond_num;
      TextView tvUseDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDiamondNum == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly; with five TextViews, the
      // compiler cannot catch a misordering.
      return new RoomExchangeResultDialogBinding((LinearLayout) rootView, tvDiamondBalanceNum,
          tvExchangeGoldNum, tvExchangeGoldTitle, tvTransactionTime, tvUseDiamondNum);
    }
    // Reached only by a break, so id here is the view that was missing; getResourceName gives its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

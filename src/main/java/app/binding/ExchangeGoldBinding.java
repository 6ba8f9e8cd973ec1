/*
 * Binds the activity_exchange_gold layout: a LinearLayout root holding eight required views, two
 * of them of the app's own classes, BaseToolBar and FontTextView. inflate builds the tree from
 * that layout and hands it to bind. bind looks up each view by id under the root, stops at the
 * first one that is absent, and reports it by resource name. Callers get either a binding with
 * every field set or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class ExchangeGoldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btExchange;

  @NonNull
  public final EditText etExchangeChiliNum;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvCanGetGoldNum;

  @NonNull
  public final TextView tvCanGetWealthNum;

  @NonNull
  public final TextView tvExchangeAll;

  @NonNull
  public final TextView tvExchangeRuleDesc;

  @NonNull
  public final FontTextView tvPawBalance;

  /**
   * Stores the views without lookup. Callers that skip bind must pass views from the same tree
   * themselves.
   */
  public ExchangeGoldBinding(@NonNull LinearLayout rootView, @NonNull Button btExchange,
      @NonNull EditText etExchangeChiliNum, @NonNull BaseToolBar toolbar,
      @NonNull TextView tvCanGetGoldNum, @NonNull TextView tvCanGetWealthNum,
      @NonNull TextView tvExchangeAll, @NonNull TextView tvExchangeRuleDesc,
      @NonNull FontTextView tvPawBalance) {
    this.rootView = rootView;
    this.btExchange = btExchange;
    this.etExchangeChiliNum = etExchangeChiliNum;
    this.toolbar = toolbar;
    this.tvCanGetGoldNum = tvCanGetGoldNum;
    this.tvCanGetWealthNum = tvCanGetWealthNum;
    this.tvExchangeAll = tvExchangeAll;
    this.tvExchangeRuleDesc = tvExchangeRuleDesc;
    this.tvPawBalance = tvPawBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only. Attaching is decided by
    // attachToParent below, and when that flag is true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_exchange_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeGoldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order. Suppose the layout lacks tv_exchange_all but has the five
    // views before it. Then five lookups succeed, the sixth breaks out with id set to
    // tv_exchange_all, and tv_exchange_rule_desc and tv_paw_balance are never looked up.
    missingId: {
      id = R.id.bt_exchange;
      Button btExchange = ViewBindings.findChildViewById(rootView, id);
      if (btExchange == null) {
        break missingId;
      }

      id = R.id.et_exchange_chili_num;
      EditText etExchangeChiliNum = ViewBindings.findChildViewById(rootView, id);
      if (etExchangeChiliNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The found view is cast to the variable's type on assignment. A view with this id that is
      // not a BaseToolBar throws ClassCastException instead of the missing-view error.
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_can_get_gold_num;
      TextView tvCanGetGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCanGetGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_can_get_wealth_num;
      TextView tvCanGetWealthNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCanGetWealthNum == null) {
        break missingId;
      }

      id = R.id.tv_exchange_all;
      TextView tvExchangeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeAll == null) {
        break missingId;
      }

      id = R.id.tv_exchange_rule_desc;
      TextView tvExchangeRuleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRuleDesc == null) {
        break missingId;
      }

      id = R.id.tv_paw_balance;
      FontTextView tvPawBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPawBalance == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, matching the type getRoot returns.
      return new ExchangeGoldBinding((LinearLayout) rootView, btExchange, etExchangeChiliNum,
          toolbar, tvCanGetGoldNum, tvCanGetWealthNum, tvExchangeAll, tvExchangeRuleDesc,
          tvPawBalance);
    }
    // The message carries the full resource name of the first missing id, which makes a mismatch
    // between layout and binding easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

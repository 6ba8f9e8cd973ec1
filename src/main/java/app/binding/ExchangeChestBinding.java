package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * ViewBinding for R.layout.dialog_luck_room_exchange_chest
 */
public final class ExchangeChestBinding implements c_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final GridView grid;

  @o0_2
  public final LinearLayout llFragment;

  @o0_2
  public final LinearLayout llInput;

  @o0_2
  public final TextView tvCancel;

  @o0_2
  public final TextView tvConfirm;

  @o0_2
  public final EditText tvExchangeNum;

  @o0_2
  public final TextView tvIncrease;

  @o0_2
  public final TextView tvReduce;

  @o0_2
  public final TextView tvTip;

  @o0_2
  public final TextView tvTitle;

  @o0_2
  public final FontTextView tvTotalPrice;

  public ExchangeChestBinding(@o0_2 LinearLayout rootView,
      @o0_2 GridView grid, @o0_2 LinearLayout llFragment, @o0_2 LinearLayout llInput,
      @o0_2 TextView tvCancel, @o0_2 TextView tvConfirm, @o0_2 EditText tvExchangeNum,
      @o0_2 TextView tvIncrease, @o0_2 TextView tvReduce, @o0_2 TextView tvTip,
      @o0_2 TextView tvTitle, @o0_2 FontTextView tvTotalPrice) {
    this.rootView = rootView;
    this.grid = grid;
    this.llFragment = llFragment;
    this.llInput = llInput;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvExchangeNum = tvExchangeNum;
    this.tvIncrease = tvIncrease;
    this.tvReduce = tvReduce;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Binds all eleven required children in the order listed. The first lookup that comes back null
   * stops the rest, and the thrown NullPointerException names that id. For example, if only tv_tip
   * is absent, tv_tip is named even though tv_title and tv_total_price were never checked.
   */
  @o0_2
  public static ExchangeChestBinding bind(@o0_2 View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.grid;
      GridView grid = d_2.a(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.ll_fragment;
      LinearLayout llFragment = d_2.a(rootView, id);
      if (llFragment == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = d_2.a(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = d_2.a(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = d_2.a(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_exchange_num;
      EditText tvExchangeNum = d_2.a(rootView, id);
      if (tvExchangeNum == null) {
        break missingId;
      }

      id = R.id.tv_increase;
      TextView tvIncrease = d_2.a(rootView, id);
      if (tvIncrease == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView tvReduce = d_2.a(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = d_2.a(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = d_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      FontTextView tvTotalPrice = d_2.a(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout. A root of any other type throws ClassCastException
      // here instead of the missing-view message.
      return new ExchangeChestBinding((LinearLayout) rootView, grid, llFragment, llInput,
          tvCancel, tvConfirm, tvExchangeNum, tvIncrease, tvReduce, tvTip, tvTitle, tvTotalPrice);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in this view's
    // resources, which would replace the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the inflater ignores the root element's layout_ attributes and the view stays
   * detached.
   */
  @o0_2
  public static ExchangeChestBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ExchangeChestBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching. addView below is the only
    // attachment and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_luck_room_exchange_chest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

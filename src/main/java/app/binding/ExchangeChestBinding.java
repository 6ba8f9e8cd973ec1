/*
 * Wraps the dialog_luck_room_exchange_chest layout: a LinearLayout holding a GridView, two nested
 * LinearLayouts, an EditText, a FontTextView and six TextViews. inflate builds the view tree and
 * hands it to bind. bind locates each of the eleven children by ID and builds the binding only
 * after all of them are found, so every field is non-null once an instance exists.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for R.layout.dialog_luck_room_exchange_chest
 */
public final class ExchangeChestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GridView grid;

  @NonNull
  public final LinearLayout llFragment;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Despite its prefix this field holds an editable EditText, not a plain TextView.
   */
  @NonNull
  public final EditText tvExchangeNum;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * If the view with this ID is not a FontTextView, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FontTextView tvTotalPrice;

  public ExchangeChestBinding(@NonNull LinearLayout rootView,
      @NonNull GridView grid, @NonNull LinearLayout llFragment, @NonNull LinearLayout llInput,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull EditText tvExchangeNum,
      @NonNull TextView tvIncrease, @NonNull TextView tvReduce, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull FontTextView tvTotalPrice) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeChestBinding bind(@NonNull View rootView) {
    // Records which ID is being resolved, and the labeled block breaks out with it still set.
    // Example: if grid and ll_fragment are found but ll_input is not, id equals R.id.ll_input when
    // the block ends. The exception then names ll_input and the remaining eight IDs are never
    // checked.
    int id;
    missingId: {
      id = R.id.grid;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches.
      GridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.ll_fragment;
      LinearLayout llFragment = ViewBindings.findChildViewById(rootView, id);
      if (llFragment == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_exchange_num;
      EditText tvExchangeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeNum == null) {
        break missingId;
      }

      id = R.id.tv_increase;
      TextView tvIncrease = ViewBindings.findChildViewById(rootView, id);
      if (tvIncrease == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      FontTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all eleven lookups succeed, so a root of the
      // wrong type is reported after the missing-ID checks, not before.
      return new ExchangeChestBinding((LinearLayout) rootView, grid, llFragment, llInput,
          tvCancel, tvConfirm, tvExchangeNum, tvIncrease, tvReduce, tvTip, tvTitle, tvTotalPrice);
    }
    // Reached only by a break from the block above; it turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExchangeChestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeChestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only builds layout params
    // and the addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_luck_room_exchange_chest, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds layout dialog_room_recharge, a LinearLayout root holding a list view, a progress bar, an
 * image, a nested LinearLayout and eight TextViews, to final fields. inflate creates the tree and
 * always passes the root to bind. bind also accepts a tree inflated elsewhere. It resolves twelve
 * ids in a fixed order and returns a binding only when every one is found; otherwise it throws
 * naming the first id that is absent. The constructor trusts its arguments, so bind is the path
 * that guarantees every field points into one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomRechargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Looked up by the id easyrecyclerandholderview, which is all lower case, unlike the field name.
   */
  @NonNull
  public final EasyRecyclerAndHolderView easyRecyclerAndHolderView;

  /**
   * Found by id id_tv_exchange; the field keeps the id_ prefix from that id.
   */
  @NonNull
  public final TextView idTvExchange;

  @NonNull
  public final ImageView ivSelectState;

  /**
   * A LinearLayout nested in the root; it is a different view from root even though both have the
   * same type.
   */
  @NonNull
  public final LinearLayout llWealthLevel;

  /**
   * A ProgressBar despite the rb prefix; if the view with id rb_progress is another type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar rbProgress;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCustomWealthNum;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvRechargeAgree;

  @NonNull
  public final TextView tvRechargeAgreeStart;

  @NonNull
  public final TextView tvWealthShow;

  /**
   * Found by the id tv_wealthii; only the field name carries the capitals.
   */
  @NonNull
  public final TextView tvWealthII;

  /**
   * Eight TextView parameters share one type, so the order here must match the call in bind; a
   * swap compiles but points fields at the wrong text.
   */
  public RoomRechargeBinding(@NonNull LinearLayout root,
      @NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView, @NonNull TextView idTvExchange,
      @NonNull ImageView ivSelectState, @NonNull LinearLayout llWealthLevel,
      @NonNull ProgressBar rbProgress, @NonNull TextView tvBalance,
      @NonNull TextView tvCustomWealthNum, @NonNull TextView tvLevelName,
      @NonNull TextView tvRechargeAgree, @NonNull TextView tvRechargeAgreeStart,
      @NonNull TextView tvWealthShow, @NonNull TextView tvWealthII) {
    this.root = root;
    this.easyRecyclerAndHolderView = easyRecyclerAndHolderView;
    this.idTvExchange = idTvExchange;
    this.ivSelectState = ivSelectState;
    this.llWealthLevel = llWealthLevel;
    this.rbProgress = rbProgress;
    this.tvBalance = tvBalance;
    this.tvCustomWealthNum = tvCustomWealthNum;
    this.tvLevelName = tvLevelName;
    this.tvRechargeAgree = tvRechargeAgree;
    this.tvRechargeAgreeStart = tvRechargeAgreeStart;
    this.tvWealthShow = tvWealthShow;
    this.tvWealthII = tvWealthII;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for parent without
    // adding it yet.
    View root = inflater.inflate(R.layout.dialog_room_recharge, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRechargeBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The list view is checked first, so if it is missing along with any later view,
      // easyrecyclerandholderview is the id reported.
      id = R.id.easyrecyclerandholderview;
      EasyRecyclerAndHolderView easyRecyclerAndHolderView = ViewBindings.findChildViewById(rootView, id);
      if (easyRecyclerAndHolderView == null) {
        break missingId;
      }

      id = R.id.id_tv_exchange;
      TextView idTvExchange = ViewBindings.findChildViewById(rootView, id);
      if (idTvExchange == null) {
        break missingId;
      }

      id = R.id.iv_select_state;
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.ll_wealth_level;
      LinearLayout llWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (llWealthLevel == null) {
        break missingId;
      }

      id = R.id.rb_progress;
      // The lookup searches below rootView and skips rootView itself.
      ProgressBar rbProgress = ViewBindings.findChildViewById(rootView, id);
      if (rbProgress == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_custom_wealth_num;
      TextView tvCustomWealthNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomWealthNum == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_recharge_agree;
      TextView tvRechargeAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAgree == null) {
        break missingId;
      }

      id = R.id.tv_recharge_agree_start;
      TextView tvRechargeAgreeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAgreeStart == null) {
        break missingId;
      }

      id = R.id.tv_wealth_show;
      TextView tvWealthShow = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthShow == null) {
        break missingId;
      }

      // Checked last; a failure here means all eleven earlier views were found.
      id = R.id.tv_wealthii;
      TextView tvWealthII = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthII == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new RoomRechargeBinding((LinearLayout) rootView, easyRecyclerAndHolderView,
          idTvExchange, ivSelectState, llWealthLevel, rbProgress, tvBalance, tvCustomWealthNum,
          tvLevelName, tvRechargeAgree, tvRechargeAgreeStart, tvWealthShow, tvWealthII);
    }
    // getResourceName yields a name of the form package:id/entry for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

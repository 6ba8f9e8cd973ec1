/*
 * Binds the spread application screen: a toolbar, a marquee, several image buttons and indicators,
 * prize and list-title texts, and a list view, all under a RelativeLayout root. Callers inflate
 * the layout through inflate or pass an existing root to bind, and both paths reach bind, which
 * resolves ten children by id in declaration order. If all ten are found they are handed to the
 * constructor and kept in final fields. The first one missing stops the process with a
 * NullPointerException naming its id, and no holder is created.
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

import com.sunfusheng.marqueeview.MarqueeView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

public final class SpreadApplicationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivButtonCheckone;

  @NonNull
  public final ImageView ivShareMoney;

  @NonNull
  public final ImageView ivWealthAsh;

  @NonNull
  public final ImageView ivWealthShow;

  /**
   * Widget from the marqueeview library, filled from the view with id marqueeView.
   */
  @NonNull
  public final MarqueeView marqueeView;

  /**
   * Filled from the view with id toolbar and typed as BaseToolBar, so that view must be one.
   */
  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvButtonPrizehistory;

  /**
   * Typed as EasyRecyclerAndHolderView and filled from the view with id tv_id_weal_list; the
   * lookup's result is cast on assignment, so that view must be of this type.
   */
  @NonNull
  public final EasyRecyclerAndHolderView weaList;

  @NonNull
  public final TextView tvIdWealListTitle;

  @NonNull
  public final TextView tvLuckyprizeNum;

  public SpreadApplicationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivButtonCheckone, @NonNull ImageView ivShareMoney,
      @NonNull ImageView ivWealthAsh, @NonNull ImageView ivWealthShow,
      @NonNull MarqueeView marqueeView, @NonNull BaseToolBar toolbar,
      @NonNull TextView tvButtonPrizehistory, @NonNull EasyRecyclerAndHolderView weaList,
      @NonNull TextView tvIdWealListTitle, @NonNull TextView tvLuckyprizeNum) {
    this.rootView = rootView;
    this.ivButtonCheckone = ivButtonCheckone;
    this.ivShareMoney = ivShareMoney;
    this.ivWealthAsh = ivWealthAsh;
    this.ivWealthShow = ivWealthShow;
    this.marqueeView = marqueeView;
    this.toolbar = toolbar;
    this.tvButtonPrizehistory = tvButtonPrizehistory;
    this.weaList = weaList;
    this.tvIdWealListTitle = tvIdWealListTitle;
    this.tvLuckyprizeNum = tvLuckyprizeNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpreadApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpreadApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_spread_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpreadApplicationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the code after the block can name the view that was
    // not found.
    missingId: {
      id = R.id.iv_button_checkone;
      ImageView ivButtonCheckone = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonCheckone == null) {
        break missingId;
      }

      id = R.id.iv_share_money;
      ImageView ivShareMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivShareMoney == null) {
        break missingId;
      }

      id = R.id.iv_wealth_ash;
      ImageView ivWealthAsh = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthAsh == null) {
        break missingId;
      }

      id = R.id.iv_wealth_show;
      ImageView ivWealthShow = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthShow == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_button_prizehistory;
      TextView tvButtonPrizehistory = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonPrizehistory == null) {
        break missingId;
      }

      id = R.id.tv_id_weal_list;
      EasyRecyclerAndHolderView weaList = ViewBindings.findChildViewById(rootView, id);
      if (weaList == null) {
        break missingId;
      }

      id = R.id.tv_id_weal_list_title;
      TextView tvIdWealListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdWealListTitle == null) {
        break missingId;
      }

      id = R.id.tv_luckyprize_num;
      TextView tvLuckyprizeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyprizeNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; this is reached
      // only once all ten children were found.
      return new SpreadApplicationBinding((RelativeLayout) rootView, ivButtonCheckone, ivShareMoney,
          ivWealthAsh, ivWealthShow, marqueeView, toolbar, tvButtonPrizehistory, weaList,
          tvIdWealListTitle, tvLuckyprizeNum);
    }
    // Example: with the first six views found and tv_button_prizehistory absent, id is
    // R.id.tv_button_prizehistory and the message is the fixed prefix followed by that resource's
    // full name; the remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

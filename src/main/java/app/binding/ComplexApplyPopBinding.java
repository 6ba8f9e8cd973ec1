/*
 * Binds the views of the pop_complex_apply layout to typed final fields, so callers can reach each
 * child without looking it up again. Both inflate overloads end in bind. bind finds each required
 * child by id in a fixed order and builds the binding only when all fourteen are found. The first
 * child that is absent stops the search and raises a NullPointerException that gives that child's
 * resource name. The top view of the layout must be a RelativeLayout, because bind casts it to
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.gift.view.GiftPanelView;

public final class ComplexApplyPopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final GiftPanelView giftPanel;

  @NonNull
  public final ImageView menuGift;

  @NonNull
  public final ImageView menuKeyboard;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final FrameLayout giftPanelLayout;

  @NonNull
  public final LinearLayout priceTotalLayout;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final RelativeLayout noticeLayout;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView priceTotalText;

  @NonNull
  public final TextView remarkMoreText;

  @NonNull
  public final TextView sendText;

  /**
   * Stores each reference exactly as given and checks nothing, so the non-null guarantee holds
   * only for instances that bind creates.
   */
  public ComplexApplyPopBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyRecyclerAndHolderView easyrecyclerandholderview, @NonNull EditText etContent,
      @NonNull GiftPanelView giftPanel, @NonNull ImageView ivMenuGift,
      @NonNull ImageView ivMenuKeyboard, @NonNull LinearLayout llContainer,
      @NonNull FrameLayout llGiftPanel, @NonNull LinearLayout llPriceTotal,
      @NonNull LinearLayout llSend, @NonNull RelativeLayout rlNoticeInstruction,
      @NonNull TextView tvNoticeInstruction, @NonNull TextView tvPriceTotal,
      @NonNull TextView tvRemarkMore, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.recyclerView = easyrecyclerandholderview;
    this.contentInput = etContent;
    this.giftPanel = giftPanel;
    this.menuGift = ivMenuGift;
    this.menuKeyboard = ivMenuKeyboard;
    this.containerLayout = llContainer;
    this.giftPanelLayout = llGiftPanel;
    this.priceTotalLayout = llPriceTotal;
    this.sendLayout = llSend;
    this.noticeLayout = rlNoticeInstruction;
    this.noticeText = tvNoticeInstruction;
    this.priceTotalText = tvPriceTotal;
    this.remarkMoreText = tvRemarkMore;
    this.sendText = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ComplexApplyPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root have no parent to produce
    // LayoutParams, so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplexApplyPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so the parent only supplies LayoutParams, and the
    // attach happens separately below.
    View root = inflater.inflate(R.layout.pop_complex_apply, parent, false);
    if (attachToParent) {
      // A call with attachToParent true and a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplexApplyPopBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id named in the error.
    int id;
    // Each break jumps over the return to the error code after the block, so the return is the
    // only way out without an exception.
    missingId: {
      id = R.id.easyrecyclerandholderview;
      // findChildViewById searches below rootView and casts the match to the declared type, so a
      // view of another class under this id gives a ClassCastException instead of the missing-view
      // error.
      EasyRecyclerAndHolderView easyrecyclerandholderview = ViewBindings.findChildViewById(rootView, id);
      if (easyrecyclerandholderview == null) {
        break missingId;
      }

      // The checks run in this fixed order, so when several children are missing the error names
      // the first one: if et_content and tv_send are both absent, the message names et_content.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.gift_panel;
      GiftPanelView giftPanel = ViewBindings.findChildViewById(rootView, id);
      if (giftPanel == null) {
        break missingId;
      }

      id = R.id.iv_menu_gift;
      ImageView ivMenuGift = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuGift == null) {
        break missingId;
      }

      id = R.id.iv_menu_keyboard;
      ImageView ivMenuKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_gift_panel;
      // The id ll_gift_panel is bound as a FrameLayout, so the layout must place a FrameLayout
      // under that id.
      FrameLayout llGiftPanel = ViewBindings.findChildViewById(rootView, id);
      if (llGiftPanel == null) {
        break missingId;
      }

      id = R.id.ll_price_total;
      LinearLayout llPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (llPriceTotal == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.rl_notice_instruction;
      RelativeLayout rlNoticeInstruction = ViewBindings.findChildViewById(rootView, id);
      if (rlNoticeInstruction == null) {
        break missingId;
      }

      id = R.id.tv_notice_instruction;
      TextView tvNoticeInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeInstruction == null) {
        break missingId;
      }

      id = R.id.tv_price_total;
      TextView tvPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotal == null) {
        break missingId;
      }

      id = R.id.tv_remark_more;
      TextView tvRemarkMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkMore == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a RelativeLayout
      // fails with a ClassCastException at this point.
      return new ComplexApplyPopBinding((RelativeLayout) rootView, easyrecyclerandholderview,
          etContent, giftPanel, ivMenuGift, ivMenuKeyboard, llContainer, llGiftPanel, llPriceTotal,
          llSend, rlNoticeInstruction, tvNoticeInstruction, tvPriceTotal, tvRemarkMore, tvSend);
    }
    // getResourceName turns the int id into its "package:type/entry" form for the message, and it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

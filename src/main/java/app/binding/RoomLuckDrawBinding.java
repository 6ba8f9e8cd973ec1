package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.lucyturntable.WheelSurfView;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Binds room_luck_draw. bind returns an instance only when all 33 child views are found, so
 * every field is non-null.
 */
public final class RoomLuckDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout integralLayout;

  @NonNull
  public final LinearLayout llMyBalance;

  @NonNull
  public final TextView tvLucyExplain;

  @NonNull
  public final FrameLayout luckTimesLayout;

  @NonNull
  public final View vClose2;

  @NonNull
  public final TextView tvLucyExplain2;

  @NonNull
  public final TextView tvLuckdrawFreeButtom;

  @NonNull
  public final TextView tvLuckdrawTwohundredButtom;

  @NonNull
  public final TextView tvLuckdrawTwothousandButtom;

  @NonNull
  public final TextView ftvIdGiftbackpack;

  @NonNull
  public final TextView ftvIdWinningrecord;

  @NonNull
  public final TextView ftvIdBlessedland;

  @NonNull
  public final TextView tvJumpShop;

  @NonNull
  public final WheelSurfView wheelSurfView;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final View backpackBadge;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvOneGoodsNum;

  @NonNull
  public final TextView tvTenGoodsNum;

  @NonNull
  public final TextView tvHundredGoodsNum;

  @NonNull
  public final TextView tvLuckTimes;

  @NonNull
  public final FrameLayout oneTicketLayout;

  @NonNull
  public final FrameLayout oneNoTicketLayout;

  @NonNull
  public final TextView tvOneTicketNum;

  @NonNull
  public final FrameLayout tenTicketLayout;

  @NonNull
  public final FrameLayout tenNoTicketLayout;

  @NonNull
  public final TextView tvTenTicketNum;

  @NonNull
  public final FrameLayout hundredTicketLayout;

  @NonNull
  public final FrameLayout hundredNoTicketLayout;

  @NonNull
  public final TextView tvHundredTicketNum;

  @NonNull
  public final LinearLayout wheelContainer;

  @NonNull
  public final View wheelBackground;

  private RoomLuckDrawBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout integralLayout,
      @NonNull LinearLayout llMyBalance, @NonNull TextView tvLucyExplain,
      @NonNull FrameLayout luckTimesLayout, @NonNull View vClose2, @NonNull TextView tvLucyExplain2,
      @NonNull TextView tvLuckdrawFreeButtom, @NonNull TextView tvLuckdrawTwohundredButtom,
      @NonNull TextView tvLuckdrawTwothousandButtom, @NonNull TextView ftvIdGiftbackpack,
      @NonNull TextView ftvIdWinningrecord, @NonNull TextView ftvIdBlessedland,
      @NonNull TextView tvJumpShop, @NonNull WheelSurfView wheelSurfView,
      @NonNull MarqueeView marqueeView, @NonNull View backpackBadge, @NonNull TextView tvIntegral,
      @NonNull TextView tvBalance, @NonNull TextView tvOneGoodsNum, @NonNull TextView tvTenGoodsNum,
      @NonNull TextView tvHundredGoodsNum, @NonNull TextView tvLuckTimes,
      @NonNull FrameLayout oneTicketLayout, @NonNull FrameLayout oneNoTicketLayout,
      @NonNull TextView tvOneTicketNum, @NonNull FrameLayout tenTicketLayout,
      @NonNull FrameLayout tenNoTicketLayout, @NonNull TextView tvTenTicketNum,
      @NonNull FrameLayout hundredTicketLayout, @NonNull FrameLayout hundredNoTicketLayout,
      @NonNull TextView tvHundredTicketNum, @NonNull LinearLayout wheelContainer,
      @NonNull View wheelBackground) {
    this.rootView = rootView;
    this.integralLayout = integralLayout;
    this.llMyBalance = llMyBalance;
    this.tvLucyExplain = tvLucyExplain;
    this.luckTimesLayout = luckTimesLayout;
    this.vClose2 = vClose2;
    this.tvLucyExplain2 = tvLucyExplain2;
    this.tvLuckdrawFreeButtom = tvLuckdrawFreeButtom;
    this.tvLuckdrawTwohundredButtom = tvLuckdrawTwohundredButtom;
    this.tvLuckdrawTwothousandButtom = tvLuckdrawTwothousandButtom;
    this.ftvIdGiftbackpack = ftvIdGiftbackpack;
    this.ftvIdWinningrecord = ftvIdWinningrecord;
    this.ftvIdBlessedland = ftvIdBlessedland;
    this.tvJumpShop = tvJumpShop;
    this.wheelSurfView = wheelSurfView;
    this.marqueeView = marqueeView;
    this.backpackBadge = backpackBadge;
    this.tvIntegral = tvIntegral;
    this.tvBalance = tvBalance;
    this.tvOneGoodsNum = tvOneGoodsNum;
    this.tvTenGoodsNum = tvTenGoodsNum;
    this.tvHundredGoodsNum = tvHundredGoodsNum;
    this.tvLuckTimes = tvLuckTimes;
    this.oneTicketLayout = oneTicketLayout;
    this.oneNoTicketLayout = oneNoTicketLayout;
    this.tvOneTicketNum = tvOneTicketNum;
    this.tenTicketLayout = tenTicketLayout;
    this.tenNoTicketLayout = tenNoTicketLayout;
    this.tvTenTicketNum = tvTenTicketNum;
    this.hundredTicketLayout = hundredTicketLayout;
    this.hundredNoTicketLayout = hundredNoTicketLayout;
    this.tvHundredTicketNum = tvHundredTicketNum;
    this.wheelContainer = wheelContainer;
    this.wheelBackground = wheelBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLuckDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLuckDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_luck_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLuckDrawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.integral_layout;
      LinearLayout integralLayout = ViewBindings.findChildViewById(rootView, id);
      if (integralLayout == null) {
        break missingId;
      }

      id = R.id.ll_my_balance;
      LinearLayout llMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (llMyBalance == null) {
        break missingId;
      }

      id = R.id.tv_lucy_explain;
      TextView tvLucyExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvLucyExplain == null) {
        break missingId;
      }

      id = R.id.luck_times_layout;
      FrameLayout luckTimesLayout = ViewBindings.findChildViewById(rootView, id);
      if (luckTimesLayout == null) {
        break missingId;
      }

      id = R.id.v_close2;
      View vClose2 = ViewBindings.findChildViewById(rootView, id);
      if (vClose2 == null) {
        break missingId;
      }

      id = R.id.tv_lucy_explain2;
      TextView tvLucyExplain2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLucyExplain2 == null) {
        break missingId;
      }

      id = R.id.tv_Luckdraw_free_buttom;
      TextView tvLuckdrawFreeButtom = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckdrawFreeButtom == null) {
        break missingId;
      }

      id = R.id.tv_luckdraw_twohundred_buttom;
      TextView tvLuckdrawTwohundredButtom = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckdrawTwohundredButtom == null) {
        break missingId;
      }

      id = R.id.tv_luckdraw_twothousand_buttom;
      TextView tvLuckdrawTwothousandButtom = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckdrawTwothousandButtom == null) {
        break missingId;
      }

      id = R.id.ftv_id_giftbackpack;
      TextView ftvIdGiftbackpack = ViewBindings.findChildViewById(rootView, id);
      if (ftvIdGiftbackpack == null) {
        break missingId;
      }

      id = R.id.ftv_id_winningrecord;
      TextView ftvIdWinningrecord = ViewBindings.findChildViewById(rootView, id);
      if (ftvIdWinningrecord == null) {
        break missingId;
      }

      id = R.id.ftv_id_blessedland;
      TextView ftvIdBlessedland = ViewBindings.findChildViewById(rootView, id);
      if (ftvIdBlessedland == null) {
        break missingId;
      }

      id = R.id.tv_jump_shop;
      TextView tvJumpShop = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpShop == null) {
        break missingId;
      }

      id = R.id.wheel_surf_view;
      WheelSurfView wheelSurfView = ViewBindings.findChildViewById(rootView, id);
      if (wheelSurfView == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.backpack_badge;
      View backpackBadge = ViewBindings.findChildViewById(rootView, id);
      if (backpackBadge == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_one_goods_num;
      TextView tvOneGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOneGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_ten_goods_num;
      TextView tvTenGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTenGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_hundred_goods_num;
      TextView tvHundredGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHundredGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_luck_times;
      TextView tvLuckTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckTimes == null) {
        break missingId;
      }

      id = R.id.one_ticket_layout;
      FrameLayout oneTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneTicketLayout == null) {
        break missingId;
      }

      id = R.id.one_no_ticket_layout;
      FrameLayout oneNoTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneNoTicketLayout == null) {
        break missingId;
      }

      id = R.id.tv_one_ticket_num;
      TextView tvOneTicketNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTicketNum == null) {
        break missingId;
      }

      id = R.id.ten_ticket_layout;
      FrameLayout tenTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (tenTicketLayout == null) {
        break missingId;
      }

      id = R.id.ten_no_ticket_layout;
      FrameLayout tenNoTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (tenNoTicketLayout == null) {
        break missingId;
      }

      id = R.id.tv_ten_ticket_num;
      TextView tvTenTicketNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTenTicketNum == null) {
        break missingId;
      }

      id = R.id.hundred_ticket_layout;
      FrameLayout hundredTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (hundredTicketLayout == null) {
        break missingId;
      }

      id = R.id.hundred_no_ticket_layout;
      FrameLayout hundredNoTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (hundredNoTicketLayout == null) {
        break missingId;
      }

      id = R.id.tv_hundred_ticket_num;
      TextView tvHundredTicketNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHundredTicketNum == null) {
        break missingId;
      }

      id = R.id.wheel_container;
      LinearLayout wheelContainer = ViewBindings.findChildViewById(rootView, id);
      if (wheelContainer == null) {
        break missingId;
      }

      id = R.id.wheel_background;
      View wheelBackground = ViewBindings.findChildViewById(rootView, id);
      if (wheelBackground == null) {
        break missingId;
      }

      return new RoomLuckDrawBinding((LinearLayout) rootView, integralLayout, llMyBalance,
          tvLucyExplain, luckTimesLayout, vClose2, tvLucyExplain2, tvLuckdrawFreeButtom,
          tvLuckdrawTwohundredButtom, tvLuckdrawTwothousandButtom, ftvIdGiftbackpack,
          ftvIdWinningrecord, ftvIdBlessedland, tvJumpShop, wheelSurfView, marqueeView,
          backpackBadge, tvIntegral, tvBalance, tvOneGoodsNum, tvTenGoodsNum, tvHundredGoodsNum,
          tvLuckTimes, oneTicketLayout, oneNoTicketLayout, tvOneTicketNum, tenTicketLayout,
          tenNoTicketLayout, tvTenTicketNum, hundredTicketLayout, hundredNoTicketLayout,
          tvHundredTicketNum, wheelContainer, wheelBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

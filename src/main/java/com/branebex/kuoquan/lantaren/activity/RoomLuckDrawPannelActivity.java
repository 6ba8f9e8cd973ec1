/*
 * Runs the room's lucky-wheel draw panel. It loads the wheel prizes, the ticket count and the
 * per-tier goods prices through two presenters, and lets the user pick a 1, 10 or 100 draw. When
 * the wheel calls onRotateBefore, the panel picks ticket or goods payment, sends the draw request
 * and starts the spin. The result arrives in showSpinReward on success or in showLuckState with a
 * failure code; both tell the wheel where to stop, and onRotateEnd then shows any prepared result
 * dialog and clears isDrawing after a short delay. While isDrawing is set, clicks and key presses
 * are ignored, and balance, points and the backpack badge are read from shared singletons and
 * refreshed on EventBus events.
 */
package com.branebex.kuoquan.lantaren.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import app.gift.PackageManager2;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.common.views.lucyturntable.WheelSurfView;
import com.branebex.kuoquan.shop.activity.LuckRoomActivity;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.userCenter.bean.LuckGoodsInfoBean;
import com.branebex.kuoquan.userCenter.bean.LuckHistoryInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.branebex.kuoquan.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserAndRoomLuckRanks;
import com.branebex.kuoquan.userCenter.bean.UserLuckGoodsInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserLuckTimesInfoBean;
import com.branebex.kuoquan.lantaren.view.IntegralReadView;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.RoomNavigator;
import app.util.SpUtils;
import app.util.ToastHelper;

import app.presenter2.LuckPresenter;

import androidx.annotation.Nullable;

import app.goods.GoodsNumManager;
import app.goods.StaticResourceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import app.stats.LotteryEvents;

import ui.popup.BindingPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.binding.PopuIntegralBinding;
import app.binding.RoomLuckDrawBinding;

import app.userpanel.LuckContract;

import app.giftevent.GiftSentEvent;
import app.event.LuckTimesChangedEvent;

import app.config2.ConfigUtils;

import app.contract3.LuckTurntableContract;


import luckdraw.LuckDrawView;

import app.dialog6.LuckGoodsDialog;
import app.dialog6.RechargeDialog2;
import app.dialog6.RoomLuckRankDialog;

import app.event2.ClosePanelEvent;
import app.event2.PackageReadEvent;
import roomevents.RoomCommandEvent;
import app.event2.UserStateEvent;

/**
 * 转盘面板
 */
public class RoomLuckDrawPannelActivity extends BaseActivity<RoomLuckDrawBinding> implements Consumer<View>, LuckDrawView, LuckTurntableContract.LuckView, LuckContract.LuckView {


    /**
     * Created in setupViews, so it stays null until setupViews has run; refreshLuckInfo and
     * setLuckTimes2 depend on it.
     */
    public LuckPresenter luckDrawPresenter;
    public app.presenter5.LuckPresenter turntablePresenter;
    public RoomLuckRankDialog blessedLandDialog;
    public LuckGoodsDialog luckResultDialog;
    /**
     * Prize list behind the wheel slots, in wheel order; it is null until showTurntableData runs,
     * and that null is how onRotateBefore tells the data has not loaded yet.
     */
    public List<LuckGoodsInfoBean> luckGoods;
    /**
     * Ticket count shown in the panel; written only through setLuckTimes2 and compared with
     * selectedDrawCount to choose ticket payment.
     */
    public int luckTimes;
    /**
     * Only 1, 10 or 100 are ever assigned, by the three draw-count buttons in accept;
     * showIntegralPopup has anchors only for these values.
     */
    public int selectedDrawCount = 1;
    public int drawMode; // 1-补充接口商品 2-抽奖券
    public int luckDrawFrom;
    public int freeDrawCount;
    /**
     * Set in onRotateBefore once a request is sent, and cleared 500 ms after onRotateEnd; while it
     * is true, accept, onKeyDown and further draw starts are all blocked.
     */
    public boolean isDrawing;
    /**
     * Both launchers put the source code into a bundle under "luck_draw_from" and attach it as the
     * "route_data" extra; initViews reads that key back from the navigator's route data.
     */
    public static void startFromActivity(Activity activity, LotteryEvents.LotteryFrom lotteryFrom) {
        Bundle b = new Bundle();
        b.putInt("luck_draw_from", lotteryFrom.getCode());
        Intent intent = new Intent(activity, RoomLuckDrawPannelActivity.class);
        intent.putExtra("route_data", b);
        activity.startActivity(intent);
    }

    public static void startFromContext(Context context, LotteryEvents.LotteryFrom lotteryFrom) {
        Bundle b = new Bundle();
        b.putInt("luck_draw_from", lotteryFrom.getCode());
        Intent intent = new Intent(context, RoomLuckDrawPannelActivity.class);
        intent.putExtra("route_data", b);
        context.startActivity(intent);
    }

    /**
     * Starts without a source bundle, so luckDrawFrom keeps its default of 0 unless the navigator
     * supplies route data; the open animation slides in from the bottom to match the slide-down in
     * finish.
     */
    public static void openSlideUp(BaseActivity from) {
        from.navigator.start(RoomLuckDrawPannelActivity.class);
        from.overridePendingTransition(R.anim.anim_slide_open_from_bottom, 0);
    }

    public static void openSlideUpWithSource(BaseActivity from, LotteryEvents.LotteryFrom lotteryFrom) {
        Bundle b = new Bundle();
        b.putInt("luck_draw_from", lotteryFrom.getCode());
        from.navigator.start(RoomLuckDrawPannelActivity.class, b);
        from.overridePendingTransition(R.anim.anim_slide_open_from_bottom, 0);
    }


    /**
     * 查找符合条件的转盘位置
     * 如果存在标记为停止位置的商品，则直接返回该位置，否则返回价值最低的商品位置
     */
    public final int findStopPosition() {
        // Any exception, including a null luckGoods, ends at return 0. For example, with prices
        // [50, 10, 30] and no flagged slot, the sorted copy starts with price 10, and its goodsId
        // is matched back to index 1. An empty list also gives 0. The copy is sorted so that the
        // wheel's own slot order in luckGoods is left unchanged.
        try {
            for (int i = 0; i < luckGoods.size(); i++) {
                if (luckGoods.get(i).isLuckStopPosition()) {
                    return i;
                }
            }
            List<LuckGoodsInfoBean> luckGoodsInfoBeans = new ArrayList<LuckGoodsInfoBean>(luckGoods);
            //按goodsPrice从低到高排序
            Collections.sort(luckGoodsInfoBeans, new Comparator<LuckGoodsInfoBean>() {
                //重写compare方法，实现按照goodsPrice由低到高排序
                public int compare(LuckGoodsInfoBean s1, LuckGoodsInfoBean s2) {
                    int price1 = s1.getGoodsPrice();
                    int price2 = s2.getGoodsPrice();
                    // Ascending by price. Collections.sort is stable, so among equally cheap goods
                    // the one earliest in luckGoods sorts first.
                    return price1 > price2 ? 1 : (price1 == price2 ? 0 : -1);
                }
            });
            if (luckGoods != null && luckGoods.size() > 0) {
                for (int i = 0; i < luckGoods.size(); i++) {
                    if (luckGoods.get(i).getGoodsId() == luckGoodsInfoBeans.get(0).getGoodsId()){
                        return i;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return 0;
    }

    /**
     * 判断补充接口商品是否不足本次抽奖
     */
    public final boolean hasEnoughGoodsForTimes(int count) {
        // Returns true when the held type-100 goods are fewer than the goodsNum of the cached tier
        // whose luckTimes equals count. It returns false when no tier info is cached or no tier
        // matches. onRotateBefore treats true as "cannot pay".
        UserLuckTimesInfoBean luckTimesInfoBean = PackageManager2.getInstance().getLuckInfoType2();
        if (luckTimesInfoBean != null) {
            for (UserLuckTimesInfoBean.LuckTimesInfoBean luckTimesInfoBean1 : luckTimesInfoBean.getLuckTimesInfoBeans()) {
                if (luckTimesInfoBean1.luckTimes == count) {
                    if (GoodsNumManager.getInstance().getNumOfType100() < luckTimesInfoBean1.goodsNum) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 判断抽奖券是否足够本次抽奖
     */
    public final boolean hasEnoughLuckTimes(int count) {
        return luckTimes >= count;
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public RoomLuckDrawBinding createBinding() {
        return RoomLuckDrawBinding.inflate(getLayoutInflater());
    }

    /**
     * 刷新幸运信息
     */
    public void refreshLuckInfo() {
        // Each call only starts loads; the results come back later through the view callbacks. It
        // relies on setupViews having already created both presenters.
        turntablePresenter.onLuckPage(3);
        luckDrawPresenter.loadLuckTimes();
        luckDrawPresenter.loadTurntableDatas();
        // The balance text is set at once from the locally held count, without waiting for any
        // response.
        setBalanceText(GoodsNumManager.getInstance().getNumOfType100Text());
    }

    /**
     * 初始化View
     */
    public void setupViews() {
        // Runs first so that the square wheel sizing is queued before any data arrives.
        adjustWheelSize();
        float mRadius = 12f;
        DrawableBuilder.create()
                .setRadius(mRadius)
                .setSolidColorRes(R.color.c_33ffffff)
                .buildDrawable(binding.integralLayout);

        DrawableBuilder.create()
                .setRadius(mRadius)
                .setSolidColorRes(R.color.c_33ffffff)
                .buildDrawable(binding.llMyBalance);

        DrawableBuilder.create()
                .setRadius(mRadius)
                .setSolidColorRes(R.color.c_33ffffff)
                .buildDrawable(binding.tvLucyExplain);

        DrawableBuilder.create()
                .setRadius(mRadius)
                .setSolidColorRes(R.color.c_33ffffff)
                .buildDrawable(binding.luckTimesLayout);


        // The decor view is bound as well, so taps outside the listed controls also reach accept,
        // where they fall to the default case.
        ClickUtils.bindClick(getWindow().getDecorView(), this);
        ClickUtils.bindClick(binding.vClose2, this);
        ClickUtils.bindClick(binding.tvLucyExplain2, this);
        ClickUtils.bindClick(binding.tvLuckdrawFreeButtom, this);
        ClickUtils.bindClick(binding.tvLuckdrawTwohundredButtom, this);
        ClickUtils.bindClick(binding.tvLuckdrawTwothousandButtom, this);
        ClickUtils.bindClick(binding.ftvIdGiftbackpack, this);
        ClickUtils.bindClick(binding.ftvIdWinningrecord, this);
        ClickUtils.bindClick(binding.ftvIdBlessedland, this);
        ClickUtils.bindClick(binding.llMyBalance, this);
        ClickUtils.bindClick(binding.tvJumpShop, this);
        binding.wheelSurfView.setRotateListener(this);
        // Both presenters are built here, after the click bindings. initViews calls
        // refreshLuckInfo only after this method, because refreshLuckInfo uses the presenters.
        luckDrawPresenter = new LuckPresenter(this);
        turntablePresenter = new app.presenter5.LuckPresenter();
        turntablePresenter.attachView(this);
        // The leaderboard entry is shown only when the server switch equals 1; any other value
        // hides it.
        if (StaticResourceManager.getInstance().getLeaderboardSwitch().getLottery_leaderboard() == 1){
            binding.ftvIdBlessedland.setVisibility(View.VISIBLE);
        }else
            binding.ftvIdBlessedland.setVisibility(View.GONE);
    }

    @Override
    public void onRotating(ValueAnimator animation) {

    }

    /**
     * 加载开奖用户排行
     */
    @Override
    public void showUserRanks(UserLuckRanksInfoBean bean) {

    }

    /**
     * 加载我的排名
     */
    @Override
    public void showUserAndRoomRanks(UserAndRoomLuckRanks userAndRoomLuckRanks, int myRank) {

    }

    /**
     * 加载房间用户排行
     */
    @Override
    public void showRoomRanks(RoomLuckRanksInfoBean datas) {

    }

    /**
     * 加载商品排行
     */
    @Override
    public void showGoodsPage(PageBean<LuckGoodsInfoBean> datas) {

    }

    /**
     * 加载转盘数据
     */
    @Override
    public void showTurntableData(LuckGoodsTurntableDatas turntableDatas) {
        // Set here only; onRotateBefore refuses to draw while it is still null.
        luckGoods = turntableDatas.getLuckGoodsInfoBeans();
        // The bitmaps are rotated and written back before the config is built, so the icons and
        // typeNum passed to the wheel both describe the rotated list.
        turntableDatas.setBitmaps(new ArrayList<>(WheelSurfView.rotateBitmaps(turntableDatas.getBitmaps())));
        WheelSurfView.WheelSurfConfig wheelSurfConfig = new WheelSurfView.WheelSurfConfig()
                .setDeses(turntableDatas.getDecs())
                .setIcons(turntableDatas.getBitmaps())
                .setTypeNum(turntableDatas.getBitmaps().size())
                .setPrices(turntableDatas.getPrices())
                .setDrawPositionMapping(turntableDatas.getDrawPositionmapping())
                .build();
        binding.wheelSurfView.setConfig(wheelSurfConfig);

        LotteryEvents.INSTANCE.reportLotteryPageLoaded();
    }

    /**
     * 显示幸运历史
     */
    @Override
    public void showLuckHistory(List<LuckHistoryInfoBean> list) {
        // Each history entry is formatted with the nickname, prize name and count into the
        // text_roll_tile pattern; an empty list starts the marquee with no lines.
        List<String> rollList = new ArrayList<>();
        for (LuckHistoryInfoBean luckHistoryInfoBean : list) {
            rollList.add(String.format(AppUtils.getStringRes(R.string.text_roll_tile), luckHistoryInfoBean.getUser().getNickName(),
                    luckHistoryInfoBean.getName(), luckHistoryInfoBean.getNum()));
        }
        binding.marqueeView.startWithList(rollList);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // With no route data the source stays 0; Bundle.getInt also yields 0 when the key is
        // missing.
        if (navigator.getRouteData() != null) {
            luckDrawFrom = navigator.getRouteData().getInt("luck_draw_from");
        }
        LotteryEvents.INSTANCE.reportEnterLotteryPage();
        applyStatusBarStyle(105);
        setupViews();
        refreshLuckInfo();
        refreshBadgeVisibility();

        // Ten gradient stops, symmetric left to right: c_transparent at both ends, c_0dffffff next
        // to them, and c_4dffffff across the six middle stops, applied as the marquee background.
        List<Integer> colors = new ArrayList<>();
        colors.add(R.color.c_transparent);
        colors.add(R.color.c_0dffffff);
        colors.add(R.color.c_4dffffff);
        colors.add(R.color.c_4dffffff);
        colors.add(R.color.c_4dffffff);
        colors.add(R.color.c_4dffffff);
        colors.add(R.color.c_4dffffff);
        colors.add(R.color.c_4dffffff);
        colors.add(R.color.c_0dffffff);
        colors.add(R.color.c_transparent);

        DrawableBuilder builder = DrawableBuilder.create();
        builder.gradient(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        builder.buildDrawable(binding.marqueeView);

    }


    /**
     * The balance is re-read from GoodsNumManager rather than taken from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSentEvent event) {
        //更新余幸运币显示
        setBalanceText(GoodsNumManager.getInstance().getNumOfType100Text());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageReadEvent event) {
        // Visibility follows the stored preference flag, not the event's own boolean, so it
        // matches refreshBadgeVisibility.
        if (SpUtils.getInstance().getBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT"))
            binding.backpackBadge.setVisibility(View.VISIBLE);
        else
            binding.backpackBadge.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLuckCount(int count) {

    }

    /**
     * The badge uses INVISIBLE rather than GONE, so the layout around it does not shift when it
     * toggles.
     */
    public final void refreshBadgeVisibility() {
        if (SpUtils.getInstance().getBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT"))
            binding.backpackBadge.setVisibility(View.VISIBLE);
        else
            binding.backpackBadge.setVisibility(View.INVISIBLE);
    }

    /**
     * Lets other screens close this panel; it goes through the overridden finish, so the
     * slide-down exit still plays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClosePanelEvent event) {
        this.finish();
    }

    /**
     * Because super is skipped while drawing, the back key cannot finish the activity in the
     * middle of a spin.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //抽奖中屏蔽按键
        if (isDrawing)
            return false;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 加载幸运用户商品异常
     */
    @Override
    public void showLuckState(int code) {

        // The failure is reported with the current drawMode before any dialog or toast is shown.
        LotteryEvents.INSTANCE.reportLotteryResult(drawMode, code);

        // 60003 opens the balance-insufficient dialog, 120003 shows a ticket toast, and every
        // other code goes to the generic request-failed toast.
        if (code == 60003) {
            AppUtils.showBalanceInsufficientDialog(this);
        } else if (code == 120003) {
            ToastHelper.showShort("抽奖券不足");
        } else {
            AppUtils.showRequestFailedToast(code);
        }
        // Clears any earlier result so onRotateEnd shows no dialog for this failed draw.
        luckResultDialog = null;
        // The wheel is still told to stop, at the default slot, so the spin ends and onRotateEnd
        // can clear isDrawing.
        binding.wheelSurfView.stopAtPosition(findStopPosition(), true);
    }

    @Override
    public void showLuckEmpty(int code) {

    }

    /**
     * 加载幸运用户商品成功
     */
    @Override
    public void showSpinReward(UserLuckGoodsInfoBean goods) {

        // A success is reported as result 0.
        LotteryEvents.INSTANCE.reportLotteryResult(drawMode, 0);
        try {
            luckResultDialog = new LuckGoodsDialog(this);
            luckResultDialog.showGoods(goods.getLuckList());

            AppUtils.applyGoodsNumInfoList(goods.getGoodsNumInfoBeanList());
            // Read before setLuckTimes2 replaces luckTimes, so the change event is posted only
            // when the user held at least one ticket before this draw.
            boolean hasEnoughTimes = luckTimes > 0;
            setLuckTimes2(goods.getLuckTimes());
            //修改房间幸运余额
            if (hasEnoughTimes)
                EventBus.getDefault().post(new LuckTimesChangedEvent(3));

            //抽中了物品，标记背包有新物品
            if (goods.getLuckList().size() != 0) {
                // The flag is written before PackageReadEvent is posted, because the subscriber
                // reads the flag rather than the event value.
                SpUtils.getInstance().putBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT", true);
                EventBus.getDefault().post(new PackageReadEvent(true));
                refreshBadgeVisibility();

            }

            // Only goods of type 107 are summed. For example, two such entries of 5 and 3 give 8,
            // which shows "+8" and adds 8 to the local type-107 count.
            int integralLuckNum = 0; //抽奖积分
            for (GoodsNumInfoBean goodsNumInfoBean : goods.getLuckRewardGoodsInfoBeanList()) {
                if (goodsNumInfoBean.getGoodsType() == 107) //抽中若干积分，这个积分背包没有
                {
                    integralLuckNum += goodsNumInfoBean.getGoodsNum();
                }
            }
            //有抽中的积分，获得若干积分
            if (integralLuckNum > 0) {
                showIntegralPopup(integralLuckNum);
                //把抽到的积分显示到幸运积分里
                GoodsNumManager goodsNumManager = GoodsNumManager.getInstance();
                // The count is updated locally so that refreshBalanceText shows the new points
                // without reloading.
                goodsNumManager.setNumOfType107(goodsNumManager.getNumOfType107() + integralLuckNum);
                refreshBalanceText();
            }

            //默认停在价值最低的位置
            int position = findStopPosition();

            //按价值从高到低排序
            Collections.sort(goods.getLuckList(), new Comparator<UserLuckGoodsInfoBean.LuckInfoBean>() {
                @Override
                public int compare(UserLuckGoodsInfoBean.LuckInfoBean luckInfoBean, UserLuckGoodsInfoBean.LuckInfoBean t1) {
                    // Reversed arguments sort by descending worth: worths [5, 50, 20] become [50,
                    // 20, 5], and the prize worth 50 picks the stop slot.
                    Integer luckInfoBean1 = luckInfoBean.goodsWorth;
                    return Integer.compare(t1.goodsWorth, luckInfoBean1);
                }
            });

            //取价值最高的奖品，按映射找到转盘停止位置
            UserLuckGoodsInfoBean.LuckInfoBean luckInfoBean = goods.getLuckList().isEmpty() ? null : goods.getLuckList().get(0);
            // If there is no prize, or no mapping key matches the prize's drawPosition, the wheel
            // stops at findStopPosition.
            for (Map.Entry<Integer, Integer> drawPositionMapping : binding.wheelSurfView.getDrawPositionmapping()) {
                // Mapping keys are prize draw positions and values are wheel slots. For example,
                // an entry 3→5 with a prize drawPosition of 3 stops the wheel at slot 5.
                if (luckInfoBean != null && drawPositionMapping.getKey() == luckInfoBean.drawPosition) {
                    position = drawPositionMapping.getValue();
                    break;
                }
            }
            binding.wheelSurfView.stopAtPosition(position, true);

        } catch (Throwable throwable) {
            // Any exception in building the result still stops the wheel at the default slot, so
            // the spin ends and isDrawing can be cleared.
            throwable.printStackTrace();
            ToastHelper.showShort("抽奖失败！");
            binding.wheelSurfView.stopAtPosition(findStopPosition(), true);
        }

    }

    @Override
    public void showUserLuckGoods(com.branebex.kuoquan.userCenter.bean.UserLuckGoodsInfoBean goods) {


    }

    @Override
    public void showUserLuckGoodsPage(com.branebex.kuoquan.userCenter.bean.UserLuckGoodsInfoBean goods) {

    }

    @Override
    public void showLoading() {


    }

    @Override
    public void hideLoading() {


    }

    @Override
    public void showRefreshError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showSpinError() {

    }

    @Override
    public void showNoMore() {

    }

    /**
     * 点击开始抽奖
     */
    @Override
    public void onRotateBefore(ImageView luckLayout, WheelSurfView mWheelSurfView) {
        // A draw needs the prize list, because findStopPosition and the stop mapping both read it.
        if (luckGoods == null) {
            ToastHelper.showShort("转盘数据加载中请稍等");
            return;
        }
        // Repeated calls during a spin are dropped, so only one request is in flight at a time.
        if (isDrawing)
            return;
        //上报抽奖数量到大数据
        LotteryEvents.INSTANCE.reportClickLottery(selectedDrawCount);

        //先判断抽奖次数
        if (hasEnoughLuckTimes(selectedDrawCount))
        {
            //有足够抽奖券
            drawMode = 2;
            // Tickets are checked first. For example, with luckTimes 12 and a 10-draw the ticket
            // path is taken; with luckTimes 7 it falls through to the goods check.
            luckDrawPresenter.loadLuckGoods(selectedDrawCount, selectedDrawCount);
        }
        else
        {
            //没抽奖券先检查有没有足够的商品
            if (hasEnoughGoodsForTimes(selectedDrawCount))
            {
                //没足够商品余额
                //上报抽奖结果到大数据
                LotteryEvents.INSTANCE.reportLotteryResult(0, -2);
                // This path reports mode 0 with result -2 and returns before startRotate, so
                // isDrawing stays false and the wheel never moves.
                AppUtils.showBalanceInsufficientDialog(this);
                return;
            }
            else //有足够余额
            {
                drawMode = 1;
                // Goods payment passes 0 as the second argument, while ticket payment passes the
                // draw count twice.
                luckDrawPresenter.loadLuckGoods(selectedDrawCount, 0);

            }
        }

        // Reached only after a request was sent. isDrawing stays set until onRotateEnd clears
        // it.
        mWheelSurfView.startRotate();
        isDrawing = true;
    }

    public final void showIntegralPopup(int integralNum) {
        View view = null;
        // The popup is anchored above the button of the selected tier; any count other than 1, 10
        // or 100 leaves view null and shows nothing.
        switch (selectedDrawCount) {
            case 1:
                view = binding.tvLuckdrawFreeButtom;
                break;
            case 10:
                view = binding.tvLuckdrawTwohundredButtom;
                break;
            case 100:
                view = binding.tvLuckdrawTwothousandButtom;
                break;
        }
        if (view == null)
            return;
        // The popup is built from the base context and cannot take focus or touches, so it does
        // not block the panel.
        LuckDrawIntegralPopup drawIntegralPopup = new LuckDrawIntegralPopup(getBaseContext());

        TextView tvNum = drawIntegralPopup.getContentView().findViewById(R.id.tv_integral_num);
        tvNum.setText("+" + integralNum);
        drawIntegralPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        drawIntegralPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        drawIntegralPopup.setAnimations(AnimationUtils.loadAnimation(this, R.anim.anim_activity_integral_close_exit),
                AnimationUtils.loadAnimation(this, R.anim.anim_activity_integral_close_exit));
        // The popup is centred over the button and raised by its own height. For example, a 300 px
        // button and a 100 px popup give an x offset of 100.
        drawIntegralPopup.showAt(view, view.getWidth() / 2 - drawIntegralPopup.getWidth2() / 2, -drawIntegralPopup.getHeight2());
    }

    //结束抽奖
    @Override
    public void onRotateEnd(int errCode, String errMsg) {
        // The result dialog is shown only for a non-negative errCode and only if a success stored
        // one. showLuckState nulls it, so a failed draw shows none.
        if (errCode >= 0) {
            if (luckResultDialog != null) {
                // The display is reported only when the dialog has prizes and is not already on
                // screen, so a repeat show is not counted twice.
                if (luckResultDialog.binding.recyclerView.getList().size() != 0 && !luckResultDialog.isShowing())
                    LotteryEvents.INSTANCE.reportShowGiftResultDialog();
                luckResultDialog.show();
            }
        }
        // The reset is delayed by 500 ms and runs for every errCode, so clicks, keys and new draws
        // stay blocked briefly after the wheel stops.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isDrawing = false;
                if (binding.wheelSurfView != null) {
                    binding.wheelSurfView.markStopped();  //再可以刷新动画
                }
            }
        }, 500);
    }

    @Override
    public void accept(View view) throws Exception {
        // Every click, including close, is ignored while a draw is running.
        if (isDrawing)
            return;

        switch (view.getId()) {
            case R.id.v_close2:
                this.finish();
                break;
            case R.id.ll_my_balance:
                RechargeDialog2.showOnCurrentActivity();
                break;
            case R.id.ftv_id_giftbackpack:  //背包
                // Three events are posted before finish: user state, badge cleared, and a room
                // command (10021) that the existing note ties to showing the room's gift view.
                EventBus.getDefault().post(new UserStateEvent(null));
                EventBus.getDefault().post(new PackageReadEvent(false));
                //跳转房间处显示礼物界面
                EventBus.getDefault().post(new RoomCommandEvent(10021));
                this.finish();
                break;
            case R.id.ftv_id_winningrecord:  //打开中奖排行
                navigator.start(RoomPrizeHistoryActivity.class);
                break;
            case R.id.ftv_id_blessedland:  //福地面板
                // The dialog is created lazily and reused, and it opens on tab 0 each time.
                if (blessedLandDialog == null) {
                    blessedLandDialog = new RoomLuckRankDialog(this);
                }
                blessedLandDialog.setCurrentTab(0).show();
                break;
            case R.id.tv_Luckdraw_free_buttom: //1次
                // Each tier button resets freeDrawCount, tells the wheel's rotate listener, and
                // replays the bounce on the tapped button; the choice takes effect on the next
                // onRotateBefore.
                selectedDrawCount = 1;
                freeDrawCount = 0;
                binding.wheelSurfView.notifyRotateListener();
                playBounceAnimation(view);
                break;
            case R.id.tv_luckdraw_twohundred_buttom: //10次
                selectedDrawCount = 10;
                freeDrawCount = 0;
                binding.wheelSurfView.notifyRotateListener();
                playBounceAnimation(view);
                break;
            case R.id.tv_luckdraw_twothousand_buttom: //100次
                selectedDrawCount = 100;
                freeDrawCount = 0;
                binding.wheelSurfView.notifyRotateListener();
                playBounceAnimation(view);
                break;
            case R.id.tv_lucy_explain2: //说明
                // The explanation page URL is looked up in remote config under the key held in the
                // key_first_charge string resource.
                RoomNavigator.openWebView(this, ConfigUtils.getConfigValue(AppUtils.getStringRes(R.string.key_first_charge)));
                break;
            case R.id.tv_jump_shop:  //跳转抽奖箱
                navigator.start(LuckRoomActivity.class);
                // After the shop is opened, the points view is marked as already shown.
                IntegralReadView.markShown();
                break;

            default:
                break;
        }
    }

    /**
     * 刷新用户的积分
     */
    public final void refreshBalanceText() {
        // Shows the type-107 count from GoodsNumManager; it is called on resume and after points
        // are won.
        GoodsNumManager goodsNumManager = GoodsNumManager.getInstance();
        binding.tvIntegral.setText("" + goodsNumManager.getNumOfType107Text());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch during a draw calls markStopped on the wheel and is then dispatched as usual;
        // isDrawing itself is left for onRotateEnd to clear.
        if (isDrawing)
            binding.wheelSurfView.markStopped();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish path, so each exit plays the slide-down animation that mirrors the
        // slide-up open.
        overridePendingTransition(0, R.anim.anim_slide_close_to_bottom);

    }

    /**
     * 刷新用户的余额
     *
     * @param balance 余额
     */
    public void setBalanceText(String balance) {
        binding.tvBalance.setText(balance);
    }


    /**
     * 加载幸运余额设置,并刷新View
     */
    @Override
    public void showUserTimes(UserLuckTimesInfoBean luckInfoBean) {

        // The bean is cached before setLuckTimes2 runs, so that method sees non-null tier info,
        // updates the views, and does not start another load.
        PackageManager2.getInstance().setLuckInfoType2(luckInfoBean);

        for (UserLuckTimesInfoBean.LuckTimesInfoBean luckTimesInfoBean : luckInfoBean.getLuckTimesInfoBeans()) {
            // Only tiers 1, 10 and 100 have price labels; other tiers in the list are ignored.
            switch (luckTimesInfoBean.luckTimes) {
                case 1:
                    binding.tvOneGoodsNum.setText(luckTimesInfoBean.goodsNum + "");
                    break;
                case 10:
                    binding.tvTenGoodsNum.setText(luckTimesInfoBean.goodsNum + "");
                    break;
                case 100:
                    binding.tvHundredGoodsNum.setText(luckTimesInfoBean.goodsNum + "");
                    break;
            }
        }
        setLuckTimes2(luckInfoBean.getLuckTimes());
    }

    /**
     * 设置抽奖券数量,并刷新View
     */
    public final void setLuckTimes2(int count) {
        // The field is always updated first, even on the path that only starts a reload.
        luckTimes = count;
        // Without cached tier info, only the field is updated and a reload is started; the views
        // are refreshed once showUserTimes calls back.
        if (PackageManager2.getInstance().getLuckInfoType2() == null) {
            luckDrawPresenter.loadLuckTimes();
            return;
        }
        PackageManager2.getInstance().getLuckInfoType2().setLuckTimes(count);
        updateLuckTimesView(count);

    }

    //更新抽奖券的变化
    public final void updateLuckTimesView(int luckTimes) {

        binding.tvLuckTimes.setText("" + luckTimes);
        // Each tier shows its ticket layout once the count reaches its size. For example, 12
        // tickets show the 1 and 10 ticket layouts, while 100 keeps its no-ticket layout.
        if (luckTimes >= 1) {
            binding.oneTicketLayout.setVisibility(View.VISIBLE);
            binding.oneNoTicketLayout.setVisibility(View.INVISIBLE);
            binding.tvOneTicketNum.setText("1");
        } else {
            binding.oneNoTicketLayout.setVisibility(View.VISIBLE);
            binding.oneTicketLayout.setVisibility(View.INVISIBLE);
        }
        if (luckTimes >= 10) {
            binding.tenTicketLayout.setVisibility(View.VISIBLE);
            binding.tenNoTicketLayout.setVisibility(View.INVISIBLE);
            binding.tvTenTicketNum.setText("10");
        } else {
            binding.tenNoTicketLayout.setVisibility(View.VISIBLE);
            binding.tenTicketLayout.setVisibility(View.INVISIBLE);
        }
        if (luckTimes >= 100) {
            binding.hundredTicketLayout.setVisibility(View.VISIBLE);
            binding.hundredNoTicketLayout.setVisibility(View.INVISIBLE);
            binding.tvHundredTicketNum.setText("100");
        } else {
            binding.hundredNoTicketLayout.setVisibility(View.VISIBLE);
            binding.hundredTicketLayout.setVisibility(View.INVISIBLE);
        }
    }

    public final void adjustWheelSize() {
        // Posting defers the measurement until the container has been laid out, so width and
        // height are real values rather than 0.
        binding.wheelContainer.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int width = binding.wheelContainer.getWidth();
                    int height = binding.wheelContainer.getHeight();
                    // The smaller side wins, so both the background and the wheel become the same
                    // square. For example, a 1080×900 container gives 900×900.
                    if (width < height)
                        height = width;
                    else
                        width = height;
                    ViewGroup.LayoutParams layoutParams = binding.wheelBackground.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = width;
                    binding.wheelBackground.setLayoutParams(layoutParams);
                    layoutParams = binding.wheelSurfView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = width;
                    binding.wheelSurfView.setLayoutParams(layoutParams);
                } catch (Throwable ignored) {
                }
            }
        });
    }

    public final void playBounceAnimation(View view) {
        List<Animator> animators = new ArrayList<Animator>();
        // Both axes grow from 0 to full size together under a bounce interpolator, using the
        // animator's default duration.
        animators.add(ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.0f));
        animators.add(ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.0f));

        AnimatorSet animationSet = new AnimatorSet();
        animationSet.setInterpolator(new BounceInterpolator());
        animationSet.playTogether(animators);
        animationSet.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The points text is re-read every time the activity returns to the foreground.
        refreshBalanceText();
    }


    /**
     * A non-static inner class, so each popup keeps a reference to this activity.
     */
    public class LuckDrawIntegralPopup extends BindingPopup<PopuIntegralBinding> {
        public LuckDrawIntegralPopup(Context mContext) {
            super(mContext, PopuIntegralBinding.inflate(LayoutInflater.from(mContext), null, false));
            // Not focusable and not touchable, so touches pass through to the panel beneath.
            setFocusable(false);
            setTouchable(false);
        }

        @Override
        public void setAnimations(Animation inAnim, Animation outAnim) {
            super.setAnimations(inAnim, outAnim);
            // The popup dismisses itself when its entry animation ends, so it stays on screen only
            // for that animation's length.
            inAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismissWindow();

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }
}

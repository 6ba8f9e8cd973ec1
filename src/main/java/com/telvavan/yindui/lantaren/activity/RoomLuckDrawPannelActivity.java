/*
 * Runs a lucky-draw wheel screen. At start it sizes the wheel, wires the click handlers and two
 * presenters, then asks them for the wheel prizes, the user's ticket count and the history
 * marquee. A GO tap on the wheel chooses ticket or goods payment from the cached ticket count,
 * sends the draw request and starts the spin. The drawing flag then ignores clicks and keys. The
 * presenter's success or failure callback picks a sector and asks the wheel to stop there; when
 * the wheel reports the stop, the result dialog is shown and the flag is cleared half a second
 * later. EventBus subscribers keep the balance and the backpack red dot in step with other
 * screens.
 */
package com.telvavan.yindui.lantaren.activity;

import ak.LuckContract;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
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

import bk.LuckRankDialog;
import bk.LuckResultDialog;

import ck.GiftPackageEvent;
import ck.RoomCloseEvent;
import ck.RoomRefreshEvent;
import ck.UploadContract;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.common.views.lucyturntable.WheelSurfView;
import com.telvavan.yindui.shop.activity.IntegralShopActivity;
import com.telvavan.yindui.userCenter.activity.MyWalletActivity;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.LuckGoodsInfoBean;
import com.telvavan.yindui.userCenter.bean.LuckHistoryInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.telvavan.yindui.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserAndRoomLuckRanks;
import com.telvavan.yindui.lantaren.bean.resp.UserLuckGoodsInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserLuckTimesInfoBean;
import com.telvavan.yindui.lantaren.view.IntegralReadView;

import e.NonNull2;

import gj.GoodsContract;

import hk.LuckDrawPresenter;

import ij.GoodsChangedEvent;
import ij.RewardEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import mf.Analytics;
import mf.UserInfoManager;

import nj.GoodsPresenter;

import nm.ClickConsumer;

import org.greenrobot.eventbus.ThreadMode;

import qg.ConfigManager;
import qg.GoodsCountManager;

import ug.BasePopup;

import uj.ClickUtil;
import uj.DialogUtil;
import uj.DrawableBuilder;
import uj.PreferenceManager;
import uj.ResUtil;
import uj.ToastUtils;

import xg.RotateListener;

import xp.EventBus;
import xp.Subscribe;

import zg.IntegralPopupBinding;
import zg.RoomLuckDrawPannelBinding;

import df.UrlUtil;

/**
 * 抽奖界面
 */

public class RoomLuckDrawPannelActivity extends BaseActivity<RoomLuckDrawPannelBinding>
        implements ClickConsumer<View>, RotateListener, LuckContract.BaseView, GoodsContract.LuckView {

    /**
     * * 打开界面
     *
     * @param activity 父Activity
     */
    public static void open(BaseActivity activity) {
        // Starts the screen through the navigator, then replaces the enter transition with a slide
        // up from the bottom; finish() pairs this with a slide back down.
        activity.navigator.startActivity(RoomLuckDrawPannelActivity.class);
        activity.overridePendingTransition(R.anim.anim_slide_open_from_bottom, 0);
    }

    // 转盘奖品
    private List<LuckGoodsInfoBean> luckGoods;

    // Presenter
    private LuckDrawPresenter drawPresenter;
    /**
     * Built in initViews and attached as the view, so its results arrive through the
     * GoodsContract.LuckView methods of this activity, such as onTurntableDataSuccess.
     */
    private GoodsPresenter goodsPresenter;

    //抽奖次数  1 10 100
    public int drawCount = 1;
    /**
     * Reset to 0 each time a draw size is chosen in accept.
     */
    public int pendingCount = 0;
    //是否正在抽奖
    private boolean drawing = false;

    /**
     * Built again for each successful draw response but shown only in onRotateEnd. It is set to
     * null on failure, so the stop that follows a failed draw shows no stale result.
     */
    private LuckResultDialog luckResultDialog;
    /**
     * Created on the first rank tap and reused afterwards, always opened on tab 0.
     */
    private LuckRankDialog luckRankDialog;

    /**
     * Cached ticket count, written only by setLuckTimes2. hasEnoughTimes compares draw sizes
     * against it, and onLuckDrawSuccess reads it before overwriting it.
     */
    private int luckTimes; // 礼物抽奖卷数量

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    @Override
    public void initViewAndData(@NonNull2 Bundle savedInstanceState) {
        setStatusBarStyle(105);
        // initViews must run before loadData, because it creates drawPresenter and goodsPresenter,
        // which loadData calls straight away.
        initViews();
        loadData();
        // Sets the red dot from the stored flag at start-up; after that, UploadContract events and
        // won draws keep it current.
        refreshPackageRedDot();

        // 设置渐变背景
        List<Integer> colorArray = new ArrayList<>();
        // Ten symmetric stops: transparent at both ends, faint white next to them and six stronger
        // white stops in the middle, so the marquee strip fades out at its left and right edges.
        colorArray.add(R.color.c_transparent);
        colorArray.add(R.color.c_0dffffff);
        colorArray.add(R.color.c_4dffffff);
        colorArray.add(R.color.c_4dffffff);
        colorArray.add(R.color.c_4dffffff);
        colorArray.add(R.color.c_4dffffff);
        colorArray.add(R.color.c_4dffffff);
        colorArray.add(R.color.c_4dffffff);
        colorArray.add(R.color.c_0dffffff);
        colorArray.add(R.color.c_transparent);
        DrawableBuilder builder = DrawableBuilder.create();
        builder.gradient(GradientDrawable.Orientation.LEFT_RIGHT, colorArray);
        builder.into(binding.marqueeView);
    }

    // 数据加载
    public void loadData() {
        // 获取抽奖礼物列表 详细配置
        goodsPresenter.getLuckGoods(3);

        // 获取卷的数量
        drawPresenter.getLuckTimes();

        // 跑马灯数据
        drawPresenter.getLuckHistory();

        // 刷新我的余额
        binding.tvBalance.setText(GoodsCountManager.getInstance().getBalance());

    }

    public void initViews() {
        //调整轮盘合适大小
        adjustWheelSize();

        // The four panels get the same rounded, translucent background.
        DrawableBuilder.create().radius(12).solidColor(R.color.c_33ffffff).into(binding.infoPanel);
        DrawableBuilder.create().radius(12).solidColor(R.color.c_33ffffff).into(binding.llMyBalance);
        DrawableBuilder.create().radius(12).solidColor(R.color.c_33ffffff).into(binding.explainPanel);
        DrawableBuilder.create().radius(12).solidColor(R.color.c_33ffffff).into(binding.countPanel);

        // Every registered view routes its clicks to accept(), which ignores them while a draw is
        // running.
        ClickUtil.setOnClick(getWindow().getDecorView(), this);
        ClickUtil.setOnClick(binding.vClose, this);
        ClickUtil.setOnClick(binding.tvLucyExplain, this);
        ClickUtil.setOnClick(binding.tvLuckdrawOne, this);
        ClickUtil.setOnClick(binding.tvLuckdrawTen, this);
        ClickUtil.setOnClick(binding.tvLuckdrawHundred, this);
        ClickUtil.setOnClick(binding.ftvGiftBackpack, this);
        ClickUtil.setOnClick(binding.ftvWinningRecord, this);
        ClickUtil.setOnClick(binding.ftvBlessedland, this);
        ClickUtil.setOnClick(binding.llMyBalance, this);
        ClickUtil.setOnClick(binding.tvJumpShop, this);

        // The wheel reports GO taps, rotation frames and the final stop back to this activity
        // through RotateListener.
        binding.wheelSurfView.setRotateListener(this);

        // drawPresenter receives this view in its constructor, while goodsPresenter is attached
        // through attachView.
        drawPresenter = new LuckDrawPresenter(this);
        goodsPresenter = new GoodsPresenter();
        goodsPresenter.attachView(this);

        // The leaderboard entry appears only when the config value is exactly 1; any other value
        // hides it.
        if (ConfigManager.getInstance().getConfig().getLottery_leaderboard() == 1) {
            binding.ftvBlessedland.setVisibility(View.VISIBLE);
        } else {
            binding.ftvBlessedland.setVisibility(View.GONE);
        }
    }

    // 刷新礼物背包红点
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadContract event) {
        // Reads the stored flag instead of anything carried by the event, so the dot always
        // matches the saved state.
        if (PreferenceManager.getInstance().getBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT")) {
            binding.giftPackageRedDot.setVisibility(View.VISIBLE);
        } else {
            binding.giftPackageRedDot.setVisibility(View.INVISIBLE);
        }
    }

    //刷新我的礼物背包小红点
    private void refreshPackageRedDot() {
        // INVISIBLE rather than GONE keeps the dot's space in the layout, so nothing around it
        // shifts when it toggles.
        if (PreferenceManager.getInstance().getBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT")) {
            binding.giftPackageRedDot.setVisibility(View.VISIBLE);
        } else {
            binding.giftPackageRedDot.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch anywhere during a spin calls finishRotate to jump to the result. The touch is
        // still passed on, but accept drops clicks while drawing is set.
        if (drawing) {//抽奖中，点击界面 立刻出结果
            binding.wheelSurfView.finishRotate();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key while a spin runs and skips super, so back cannot close the
        // screen mid-draw.
        if (drawing) {//抽奖中，屏蔽返回键
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Updates the integral text whenever the screen returns to the front, for example after a
        // visit to the wallet or the shop.
        refreshBalance();
    }

    @Override
    public void accept(View view) throws Exception {
        // No click does anything while a draw is running, including close.
        if (drawing) {
            return;
        }
        switch (view.getId()) {
            case R.id.v_close2:
                finish();
                break;
            case R.id.tv_luckdraw_twothousand_buttom://一百次
                // Choosing a draw size stores it for the next GO tap, resets the wheel's rotation
                // and plays the bounce on the tapped button. The ten and one cases below follow
                // the same pattern.
                drawCount = 100;
                pendingCount = 0;
                binding.wheelSurfView.resetRotate();
                playBounceAnimation(view);
                Analytics.getInstance().report("room_roll_gift_select_hundred");
                break;
            case R.id.tv_luckdraw_twohundred_buttom://十次
                drawCount = 10;
                pendingCount = 0;
                binding.wheelSurfView.resetRotate();
                playBounceAnimation(view);
                Analytics.getInstance().report("room_roll_gift_select_ten");
                break;
            case R.id.tv_Luckdraw_free_buttom://一次
                drawCount = 1;
                pendingCount = 0;
                binding.wheelSurfView.resetRotate();
                playBounceAnimation(view);
                Analytics.getInstance().report("room_roll_gift_select_one");
                break;
            case R.id.tv_lucy_explain2://查看中奖概率
                // Opens the web page whose URL is built from this string resource through UrlUtil.
                DialogUtil.openWeb(this, UrlUtil.getUrl(ResUtil.getString(R.string.key_first_charge)));
                break;
            case R.id.ftv_id_blessedland://我的幸运排行
                Analytics.getInstance().report("room_roll_gift_luck_area_rank");
                if (luckRankDialog == null) {
                    luckRankDialog = new LuckRankDialog(this);
                }
                // Opens the rank dialog on tab 0.
                luckRankDialog.setTab(0).show();
                break;
            case R.id.ftv_id_giftbackpack://我的礼物背包
                // Posts the backpack, red-dot and room-refresh events before this screen finishes.
                EventBus.getDefault().post(new GiftPackageEvent(null));
                EventBus.getDefault().post(new UploadContract(false));
                EventBus.getDefault().post(new RoomRefreshEvent(10021));

                Analytics.getInstance().report("room_roll_gift_my_package");

                finish();
                break;
            case R.id.ftv_id_winningrecord:
                // Opens the prize history screen without closing this one.
                navigator.startActivity(RoomPrizeHistoryActivity.class);
                Analytics.getInstance().report("room_roll_gift_my_history");
                break;
            case R.id.ll_my_balance: // 我的余额 跳钱包
                navigator.startActivity(MyWalletActivity.class);
                break;
            case R.id.tv_jump_shop:
                navigator.startActivity(IntegralShopActivity.class);
                IntegralReadView.enableAndNotify();
                break;
        }

    }

    @Override
    public void onTurntableDataSuccess(LuckGoodsTurntableDatas luckGoodsTurntableDatas) {
        // Until this field is set, onGoClick refuses to draw. Each prize's index in this list is
        // also the sector index that findStopPosition returns.
        luckGoods = luckGoodsTurntableDatas.getLuckGoodsInfoBeans();
        // The rotated bitmaps are written back to the data object, so the builder calls below read
        // the rotated list. The sector count equals the number of bitmaps.
        List<Bitmap> rotate180Lists = WheelSurfView.rotateBitmaps(luckGoodsTurntableDatas.getBitmaps());
        luckGoodsTurntableDatas.setBitmaps(rotate180Lists);
        WheelSurfView.Builder config = new WheelSurfView.Builder()
                .setDescriptions(luckGoodsTurntableDatas.getDecs())//标题
                .setIcons(luckGoodsTurntableDatas.getBitmaps())//图片
                .setAreaCount(luckGoodsTurntableDatas.getBitmaps().size())//区域个数
                .setPrices(luckGoodsTurntableDatas.getPrices())//价格
                .setDrawPositionMapping(luckGoodsTurntableDatas.getDrawPositionmapping())//抽奖位置
                .build();

        // Applying the config also supplies the draw-position mapping that onLuckDrawSuccess later
        // walks.
        binding.wheelSurfView.setConfig(config);
    }


    @Override
    public void onUserLuckGoodsSuccess(com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean userLuckGoodsInfoBean) {

    }

    @Override
    public void onLuckDrawSuccess(UserLuckGoodsInfoBean userLuckGoodsInfoBean) {
        try {
            // The dialog holds the won list now but is shown only once the wheel stops, in
            // onRotateEnd.
            luckResultDialog = new LuckResultDialog(this);
            luckResultDialog.setLuckList(userLuckGoodsInfoBean.getLuckList());

            ResUtil.updateGoodsNum(userLuckGoodsInfoBean.getGoodsNumInfoBeanList());


            // 执行成功 刷新次数
            boolean hadTimes = luckTimes > 0;
            // hadTimes is taken before setLuckTimes2 overwrites luckTimes, so RewardEvent(3) is
            // posted only if the user held tickets before this draw. For example, 5 tickets before
            // gives true, whatever count the server returns; 0 before gives false.
            setLuckTimes2(userLuckGoodsInfoBean.getLuckTimes());

            if (hadTimes) {
                EventBus.getDefault().post(new RewardEvent(3));
            }
            // Only a non-empty win list sets the stored flag, broadcasts UploadContract(true) and
            // shows the red dot.
            if (userLuckGoodsInfoBean.getLuckList().size() != 0) {
                PreferenceManager.getInstance().putBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT", true);
                EventBus.getDefault().post(new UploadContract(true));
                refreshPackageRedDot();
            }

            // 处理积分
            int addIntergral = 0;
            // Sums the counts of entries whose goods type is 107. For example, entries of 5 and 20
            // give 25, which shows "+25" above the button, adds 25 to the stored integral and
            // refreshes its text.
            for (GoodsNumInfoBean giftNumber : userLuckGoodsInfoBean.getLuckRewardGoodsInfoBeanList()) {
                if (giftNumber.getGoodsType() == 107) {
                    addIntergral += giftNumber.getGoodsNum();
                }
            }
            if (addIntergral > 0) {
                showIntegralPopup(addIntergral);
                GoodsCountManager.getInstance().setIntegral(GoodsCountManager.getInstance().getIntegral() + addIntergral);
                refreshBalance();
            }

            // 默认停留位置
            int index = findStopPosition();
            // 按价值从高到低排序，停在价值最高的奖品上
            Collections.sort(userLuckGoodsInfoBean.getLuckList(), new Comparator<UserLuckGoodsInfoBean.LuckInfoBean>() {
                @Override
                public int compare(UserLuckGoodsInfoBean.LuckInfoBean o1, UserLuckGoodsInfoBean.LuckInfoBean o2) {
                    // Arguments are swapped, so the sort runs in descending order of goodsWorth.
                    // For example, worths 50, 200, 10 become 200, 50, 10, and element 0 is the
                    // most valuable prize.
                    return Integer.compare(o2.goodsWorth, o1.goodsWorth);
                }
            });
            // With nothing won there is no prize to match, so the mapping loop below never changes
            // index.
            UserLuckGoodsInfoBean.LuckInfoBean luckInfoBean = userLuckGoodsInfoBean.getLuckList().isEmpty() ? null : userLuckGoodsInfoBean.getLuckList().get(0);
            // Keys are draw positions from the server and values are wheel sector indexes. The
            // first matching key wins. With no prize, or if none matches, the default stop from
            // findStopPosition() is kept.
            for (Map.Entry<Integer, Integer> entry : binding.wheelSurfView.getDrawPositionmapping()) {
                if (luckInfoBean != null && entry.getKey() == luckInfoBean.drawPosition) {
                    index = entry.getValue();
                    break;
                }
            }
            // Stops the wheel on the chosen sector; the wheel then reports the stop through
            // onRotateEnd.
            binding.wheelSurfView.rotateToPosition(index, true);
        } catch (Throwable e) {
            // Any error while handling the response shows a toast and still stops the wheel at the
            // default sector, so the spin started in onGoClick comes to an end.
            e.printStackTrace();
            ToastUtils.show("抽奖失败！");
            // 出错时也让转盘停下
            binding.wheelSurfView.rotateToPosition(findStopPosition(), true);
        }
    }

    /**
     * Empty callbacks: this screen takes no action for these presenter results.
     */
    @Override
    public void onUserStockFailed(int code) {

    }

    @Override
    public void onUserLuckRanksSuccess(UserLuckRanksInfoBean userLuckRanksInfoBean) {

    }

    @Override
    public void onUserLuckRanksFailed() {

    }

    @Override
    public void onRoomStockFailed(int code) {

    }

    @Override
    public void onRoomLuckRanksFailed() {

    }

    @Override
    public void onRoomLuckRanksSuccess(RoomLuckRanksInfoBean roomLuckRanksInfoBean) {

    }

    @Override
    public void onUserAndRoomLuckRanksFailed() {

    }

    @Override
    public void onUserAndRoomLuckRanksSuccess(UserAndRoomLuckRanks userAndRoomLuckRanks, int index) {

    }

    @Override
    public void onLuckGoodsPageSuccess(PageBean<LuckGoodsInfoBean> goodsInfoBeanPageBean) {

    }

    /**
     * 积分提示弹窗
     */
    public class IntegralPopup extends BasePopup<IntegralPopupBinding> {
        public IntegralPopup(Context context) {
            // The popup neither takes focus nor accepts touches, so taps go through to the screen
            // beneath it.
            super(context, IntegralPopupBinding.inflate(LayoutInflater.from(context), null, false));
            setFocusable(false);
            setTouchable(false);
        }

        @Override
        public void setAnimation(Animation load, Animation exit) {
            super.setAnimation(load, exit);
            // Dismisses the popup as soon as its enter animation ends, so it plays once and
            // removes itself. showIntegralPopup passes the same animation resource for both enter
            // and exit.
            load.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismissPopup();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    @Override
    public void onUserLuckGoodsListSuccess(com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean userLuckGoodsInfoBeans) {

    }

    //开始抽奖 开始动画
    @Override
    public void onGoClick(ImageView goImg, WheelSurfView wheelSurfView) {
        // luckGoods stays null until onTurntableDataSuccess, so a GO tap before that only shows a
        // wait message.
        if (luckGoods == null) {
            ToastUtils.show("转盘数据加载中请稍等");
            return;
        }
        // GO taps come from the wheel, not from accept, so this check is needed separately to stop
        // a second request during a spin.
        if (drawing) { // 去重点击
            return;
        }
        // With enough cached tickets, drawCount is passed as both arguments; otherwise the goods
        // path passes 0 as the second. For example, 7 tickets with drawCount 10 takes the goods
        // path.
        if (hasEnoughTimes(drawCount)) { // 抽奖卷够不够  不够走兑换礼券方式
            drawPresenter.luckDraw(drawCount, drawCount);
        } else {
            // 礼物是否短缺
            if (isGoodsShortage(drawCount)) {
                // Returns before startRotate and before drawing is set, so a shortage leaves the
                // wheel idle and the screen responsive.
                ResUtil.showRechargeDialog(this);
                return;
            }
            // 兑换礼券的抽奖方式
            drawPresenter.luckDraw(drawCount, 0);
        }
        // The spin and the drawing flag start right after the request is sent. The response later
        // stops the wheel through rotateToPosition in the success or failure callback.
        wheelSurfView.startRotate();
        drawing = true;
        Analytics.getInstance().report("room_roll_gift_go");
    }

    // position 抽取结果位置
    // 出结果 结束动画
    @Override
    public void onRotateEnd(int position, String des) {
        // A negative position skips the dialog, which is also skipped when a failure has set the
        // dialog to null.
        if (position >= 0) {
            if (luckResultDialog != null) {
                luckResultDialog.show();
            }
        }
        // 延迟结束抽奖状态
        new Handler().postDelayed(new Runnable() {
            // drawing stays true for 500 ms after the stop, so clicks and keys are still blocked
            // for that long and a touch in that window calls finishRotate again.
            @Override
            public void run() {
                drawing = false;
                if (binding.wheelSurfView != null) {
                    binding.wheelSurfView.finishRotate();
                }
            }
        }, 500L);
    }

    @Override
    public void onLuckDrawFailed(int code) {
        // 60003 opens the recharge dialog, 120003 shows the ticket toast, and every other code
        // goes to the generic error toast.
        if (code == 60003) {
            ResUtil.showRechargeDialog(this);
        } else if (code == 120003) {
            ToastUtils.show("抽奖券不足");
        } else {
            ResUtil.showErrorToast(code);
        }
        // Drops any earlier dialog, so the stop below shows no result for a failed draw.
        luckResultDialog = null;
        binding.wheelSurfView.rotateToPosition(findStopPosition(), true);
    }

    /**
     * 找到我应该停留的地方
     */
    private int findStopPosition() {
        // The first prize flagged as a stop position wins. Otherwise the cheapest prize wins, for
        // example prices 30, 10, 20 return index 1. A null list throws inside the try and falls
        // through to 0, and an empty list also returns 0.
        try {
            for (int i = 0; i < luckGoods.size(); i++) {
                if (luckGoods.get(i).isLuckStopPosition()) {
                    return i;
                }
            }

            // 进行排序
            List<LuckGoodsInfoBean> beanList = new ArrayList<>(luckGoods);
            // Sorts a copy in ascending order of price, so luckGoods keeps its order and the
            // returned index still matches its wheel sector.
            Collections.sort(beanList, new Comparator<LuckGoodsInfoBean>() {
                public int compare(LuckGoodsInfoBean o1, LuckGoodsInfoBean o2) {
                    int price1 = o1.getGoodsPrice();
                    int price2 = o2.getGoodsPrice();
                    if (price1 > price2) {
                        return 1;
                    } else if (price1 == price2) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });

            if (luckGoods != null && luckGoods.size() > 0) {
                for (int i = 0; i < luckGoods.size(); i++) {
                    // Maps the cheapest prize back to its index in the unsorted list by goodsId;
                    // if several prizes share that id, the first one wins.
                    if (luckGoods.get(i).getGoodsId() == beanList.get(0).getGoodsId()) {
                        return i;
                    }
                }
            }
        } catch (Throwable e) {

        }
        return 0;
    }

    //礼物是否短缺
    private boolean isGoodsShortage(int luckTimes) {
        // Uses the cached ticket info to find the entry for this draw size and reports a shortage
        // when the goods count is below its goodsNum. For example, an entry for 10 that needs 50,
        // with a count of 30, is short. With no cache or no matching entry the result is false,
        // and the draw goes ahead.
        if (UserInfoManager.getInstance().getLuckTimesInfo() != null) {
            for (UserLuckTimesInfoBean.LuckTimesInfoBean luckTimesInfoBeans : UserInfoManager.getInstance().getLuckTimesInfo().getLuckTimesInfoBeans()) {
                if (luckTimesInfoBeans.luckTimes == luckTimes) {
                    if (GoodsCountManager.getInstance().getGoodsCount() < luckTimesInfoBeans.goodsNum) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 是否有足够的抽奖券
     */
    private boolean hasEnoughTimes(int luckTimes) {
        // Uses >=, so holding exactly as many tickets as the draw size counts as enough.
        return this.luckTimes >= luckTimes;
    }

    @Override
    public void onLuckGoodsFailed() {

    }

    @Override
    public void onLuckGoodsPageFailed() {

    }


    @Override
    public void onLuckHistoryFailed() {

    }

    @Override
    public void onRotating(ValueAnimator animation) {
    }

    //积分弹框
    private void showIntegralPopup(int integral) {
        View atView = null;
        // Anchors the popup on the button for the current draw size; any other drawCount shows no
        // popup at all.
        switch (drawCount) {
            case 1:
                atView = binding.tvLuckdrawOne;
                break;
            case 10:
                atView = binding.tvLuckdrawTen;
                break;
            case 100:
                atView = binding.tvLuckdrawHundred;
                break;
        }
        if (atView == null) {
            return;
        }
        IntegralPopup popup = new IntegralPopup(getBaseContext());
        TextView textView = popup.getContentView().findViewById(R.id.tv_integral_num);
        textView.setText("+" + integral);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_activity_integral_close_exit),
                AnimationUtils.loadAnimation(this, R.anim.anim_activity_integral_close_exit));
        // The x offset is half the button width minus half the popup width, so a 300-wide button
        // and a 120-wide popup give 90; the y offset is the negative popup height.
        popup.showAtView(atView, atView.getWidth() / 2 - popup.getPopupWidth() / 2, -popup.getPopupHeight());
    }

    private void adjustWheelSize() {
        // Posted so it runs after layout, when the container has real dimensions; before layout
        // getWidth and getHeight return 0.
        binding.wheelContainer.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int width = binding.wheelContainer.getWidth();
                    int height = binding.wheelContainer.getHeight();
                    // Takes the smaller side so the background and the wheel are square and fit
                    // the container. For example, 1080 by 900 gives 900 by 900.
                    width = width < height ? width : height;
                    ViewGroup.LayoutParams pLayoutParams = binding.wheelBackground.getLayoutParams();
                    pLayoutParams.width = width;
                    pLayoutParams.height = width;
                    binding.wheelBackground.setLayoutParams(pLayoutParams);

                    ViewGroup.LayoutParams cLayoutParams = binding.wheelSurfView.getLayoutParams();
                    cLayoutParams.width = width;
                    cLayoutParams.height = width;
                    binding.wheelSurfView.setLayoutParams(cLayoutParams);
                } catch (Throwable e) {

                }
            }
        });
    }

    private void playBounceAnimation(View target) {
        List<Animator> animatorList = new ArrayList<>();
        // Both axes grow from 0 to full size together, and the bounce interpolator makes the
        // button settle with a bounce.
        animatorList.add(ObjectAnimator.ofFloat(target, "scaleY", 0f, 1f));
        animatorList.add(ObjectAnimator.ofFloat(target, "scaleX", 0f, 1f));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new BounceInterpolator());
        animatorSet.playTogether(animatorList);
        animatorSet.start();
    }

    // 刷新积分
    private void refreshBalance() {
        GoodsCountManager roomGoodsCountManager = GoodsCountManager.getInstance();
        // Shows the integral count, which is separate from the balance text that loadData and
        // setBalance write.
        binding.tvIntegral.setText(roomGoodsCountManager.getIntegralNum() + "");
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the slide-down exit replaces the default close transition.
        overridePendingTransition(0, R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public RoomLuckDrawPannelBinding createBinding() {
        return RoomLuckDrawPannelBinding.inflate(getLayoutInflater());
    }

    // 刷新余额
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsChangedEvent event) {
        // Takes the latest balance from GoodsCountManager rather than from the event.
        setBalance(GoodsCountManager.getInstance().getBalance());
    }

    //房间关闭
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomCloseEvent event) {
        // Closes this panel when the room is closed.
        finish();
    }

    public void setBalance(String newBalance) {
        binding.tvBalance.setText(newBalance);
    }

    @Override
    public void onLuckTimesSuccess(UserLuckTimesInfoBean userLuckTimesInfoBean) {
        // Cached first, because setLuckTimes2 and isGoodsShortage read this cache. Without it,
        // setLuckTimes2 below would request the ticket count again.
        UserInfoManager.getInstance().setLuckTimesInfo(userLuckTimesInfoBean); // 缓存起来
        for (UserLuckTimesInfoBean.LuckTimesInfoBean luckInfoBean : userLuckTimesInfoBean.getLuckTimesInfoBeans()) {
            // Shows the goods cost for each draw size on that size's label; entries for other
            // sizes are ignored.
            switch (luckInfoBean.luckTimes) {
                case 1:
                    binding.tvOneGoodsNum.setText(luckInfoBean.goodsNum + "");
                    break;
                case 10:
                    binding.tvTenGoodsNum.setText(luckInfoBean.goodsNum + "");
                    break;
                case 100:
                    binding.tvHundredGoodsNum.setText(luckInfoBean.goodsNum + "");
                    break;
            }
        }
        setLuckTimes2(userLuckTimesInfoBean.getLuckTimes());
    }

    // 刷新抽奖券数量
    private void setLuckTimes2(int luckTimes) {
        this.luckTimes = luckTimes;
        // With no cache, it requests the count again instead of updating the views.
        // onLuckTimesSuccess then fills the cache and calls this method once more, and this time
        // the views are updated.
        if (UserInfoManager.getInstance().getLuckTimesInfo() == null) {
            // 没有缓存的抽奖券信息，重新获取
            drawPresenter.getLuckTimes();
        } else {
            UserInfoManager.getInstance().getLuckTimesInfo().setLuckTimes(luckTimes);
            updateTimesViews(luckTimes);
        }
    }

    /**
     * 更新抽奖卷view
     */
    private void updateTimesViews(int luckTimes) {
        // Each size shows its ticket layout once the count reaches that size, and its goods layout
        // otherwise. For example, 12 tickets shows tickets for the one and ten draws and goods for
        // the hundred draw.
        binding.tvLuckTimes.setText(luckTimes + ""); // 总券数
        // 1抽的卷数
        if (luckTimes >= 1) {
            binding.llOneTicket.setVisibility(View.VISIBLE);
            binding.llOneGoods.setVisibility(View.INVISIBLE);
            binding.tvOneTicketNum.setText("1");
        } else {
            binding.llOneGoods.setVisibility(View.VISIBLE);
            binding.llOneTicket.setVisibility(View.INVISIBLE);
        }
        // 10抽的卷数
        if (luckTimes >= 10) {
            binding.llTenTicket.setVisibility(View.VISIBLE);
            binding.llTenGoods.setVisibility(View.INVISIBLE);
            binding.tvTenTicketNum.setText("10");
        } else {
            binding.llTenGoods.setVisibility(View.VISIBLE);
            binding.llTenTicket.setVisibility(View.INVISIBLE);
        }
        // 100抽的卷数
        if (luckTimes >= 100) {
            binding.llHundredTicket.setVisibility(View.VISIBLE);
            binding.llHundredGoods.setVisibility(View.INVISIBLE);
            binding.tvHundredTicketNum.setText("100");
        } else {
            binding.llHundredGoods.setVisibility(View.VISIBLE);
            binding.llHundredTicket.setVisibility(View.INVISIBLE);
        }
    }

    // 跑马灯数据
    @Override
    public void onLuckHistorySuccess(List<LuckHistoryInfoBean> luckHistoryInfoBeanList) {
        // Each history entry becomes one marquee line, built from the format string with the
        // user's nickname, the prize name and the count.
        List<String> strings = new ArrayList<>();
        for (LuckHistoryInfoBean luckHistoryInfoBean : luckHistoryInfoBeanList) {
            strings.add(String.format(ResUtil.getString(R.string.text_roll_tile), luckHistoryInfoBean.getUser().getNickName(),
                    luckHistoryInfoBean.getName(), luckHistoryInfoBean.getNum()));
        }
        // Starts the marquee with the new lines; an empty history gives an empty list.
        binding.marqueeView.startWithList(strings);

    }
}

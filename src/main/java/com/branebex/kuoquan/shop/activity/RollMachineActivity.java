/*
 * Runs the lucky-roll screen. The user starts a single roll or a ten-roll, and a looping SVGA
 * animation plays while the presenter's request is outstanding. The result is shown once the reply
 * has arrived and either the animation ends or the user taps it. The presenter answers through the
 * LuckRollView callbacks, which fill rollResult, luckTimes and priceByTimes; the click handler and
 * updateRollButtons read those fields. Three MediaPlayers are built off the main thread in
 * initViews, looped while a roll runs, muted while the user is in a room and released in
 * onDestroy.
 */
package com.branebex.kuoquan.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import app.binding.RollMachineBinding;
import app.config2.ConfigUtils;
import app.core.ActivityLifecycleTracker;
import app.dialog2.LoadingDialog;
import app.giftevent.GiftSentEvent;
import app.event.LuckTimesChangedEvent;
import app.gift.GoodsManager;
import app.gift.PackageManager2;
import app.gift.LantaRenManager;
import app.goods.GoodsNumManager;
import app.goodsevent.PackageGoodsChangedEvent;
import app.callbacks.LuckRollCallbacks;
import app.model.payload.RoomSessionEndedEvent;
import app.presenter3.LuckPresenter;
import app.gift.RingWallManager.RefreshEvent;
import app.service.ImChatMessageBridge;
import app.shop.dialog.LuckListDialog;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.Logger;
import app.util.ObservableUtils;
import app.util.RoomNavigator;
import app.util.SpUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import com.opensource.svgaplayer.SVGACallback;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.shop.bean.RollResultBean;
import com.branebex.kuoquan.userCenter.bean.LuckHistoryInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserLuckTimesInfoBean;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import observer.ResultObserver;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RollMachineActivity extends BaseActivity<RollMachineBinding>
        implements Consumer<View>, LuckRollCallbacks.LuckRollView {
    public static final String TAG = "RollMachineActivity___";

    /**
     * Starts the screen from whichever activity the tracker reports as current, so no caller
     * context is needed; when no activity is tracked it does nothing.
     */
    public static void launch() {
        Activity curActivity = ActivityLifecycleTracker.getInstance()
                .getCurrentActivity();
        if (curActivity != null) {
            curActivity.startActivity(new Intent(
                    curActivity, RollMachineActivity.class));
        }
    }

    /**
     * Created in initViews; it takes roll and data requests and answers through the LuckRollView
     * methods below.
     */
    public LuckRollCallbacks.LuckRollActions presenter;

    /**
     * Looping background track, started in onStart and on unmute and paused in onStop.
     */
    public MediaPlayer bgPlayer;
    /**
     * This player and the sunshine player below are looped tracks that play only while a roll is
     * running, through setLoopSoundsPlaying.
     */
    public MediaPlayer machineSoundPlayer;
    public MediaPlayer sunshinePlayer;
    /**
     * Remaining roll tickets, set by showUserLuckTimes and by each roll reply; it decides the
     * button labels, the balance checks and the second argument passed to the presenter.
     */
    public int luckTimes;
    /**
     * Coin price text keyed by roll count (1 or 10), null until showUserLuckTimes runs; the click
     * handler skips its balance check while it is null.
     */
    public SparseArray<String> priceByTimes;

    /**
     * Created for the first result and reused for later rolls.
     */
    public LuckListDialog resultDialog;
    /**
     * Reply for the roll in progress. Null means no reply yet, which keeps the animation looping;
     * resetRollUi clears it after each result.
     */
    public RollResultBean rollResult;

    @Override
    public RollMachineBinding createBinding() {
        return RollMachineBinding.inflate(getLayoutInflater());
    }

    /**
     * Drives only the machine and sunshine loops and leaves the background track alone. Each
     * player may still be null while initViews creates them on the IO thread, or after release,
     * hence the checks.
     */
    public final void setLoopSoundsPlaying(boolean isPlaying) {
        if (isPlaying) {
            if (machineSoundPlayer != null) {
                machineSoundPlayer.start();
            }
            if (sunshinePlayer != null) {
                sunshinePlayer.start();
            }
        } else {
            if (machineSoundPlayer != null) {
                machineSoundPlayer.pause();
            }
            if (sunshinePlayer != null) {
                sunshinePlayer.pause();
            }
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // This dialog is dismissed when the ticket count or a request error comes back, not in
        // this method.
        LoadingDialog.getInstance(this).show();
        // Building MediaPlayers decodes audio, so it runs on an IO thread. The success callback
        // then applies the mute state, which can only reach players that already exist.
        ObservableUtils.subscribeOnIo(new ResultObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // Inside a room all three tracks are muted. Outside a room, setSoundsMuted(false)
                // also starts the background track, which onStart may have skipped because the
                // player was still null.
                setSoundsMuted(LantaRenManager.getInstance().isInRoom());

                presenter.hideRollAnim(2);
                presenter.showRollAnim(2);
            }

            @Override
            public void onApiError(ApiException e) {
            }
        }, new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                bgPlayer = MediaPlayer.create(RollMachineActivity.this, R.raw.shop_roll_bg);
                if (bgPlayer != null) {
                    bgPlayer.setLooping(true);
                }
                machineSoundPlayer = MediaPlayer.create(RollMachineActivity.this, R.raw.shop_roll_machine);
                if (machineSoundPlayer != null) {
                    machineSoundPlayer.setLooping(true);
                }
                sunshinePlayer = MediaPlayer.create(RollMachineActivity.this, R.raw.shop_roll_sunshine);
                if (sunshinePlayer != null) {
                    sunshinePlayer.setLooping(true);
                }
                // A player whose creation fails stays null and is skipped by every later null
                // check; true is still emitted.
                emitter.onNext(true);
            }
        });

        presenter = new LuckPresenter(this);
        restartRollAnimations();

        ClickUtils.setOnClick(binding.llPrizePreview, this);
        ClickUtils.setOnClick(binding.llRollHelp, this);
        ClickUtils.setOnClick(binding.ivRollOne, this);
        ClickUtils.setOnClick(binding.ivRollTen, this);
        ClickUtils.setOnClick(binding.svgaRollPlayOne, this);
        ClickUtils.setOnClick(binding.svgaRollPlayTen, this);

        // One callback serves both play animations.
        SVGACallback animCallback = new SVGACallback() {
            @Override
            public void onStep(int i, double v) {

            }

            // Picks the ten-roll animation when it is visible and the single one otherwise, so the
            // animation the user started is the one that repeats.
            @Override
            public void onFinished() {
                if (binding.llPrizePreview == null) return;
                // 结果未返回时继续播放动画
                if (rollResult == null) {
                    (binding.svgaRollPlayTen.getVisibility() == View.VISIBLE ? binding.svgaRollPlayTen : binding.svgaRollPlayOne).startAnimation();
                } else {
                    showRollResult();
                }
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onPause() {

            }
        };
        binding.svgaRollPlayTen.setCallback(animCallback);
        binding.svgaRollPlayOne.setCallback(animCallback);
        binding.shopToolbar.showThirdView();
        // Leaves the screen idle: the ready animation runs, the buttons are enabled and the loops
        // are paused.
        resetRollUi();
    }

    /**
     * Fields are nulled after release, so the null checks elsewhere skip them and a second call
     * does nothing.
     */
    public final void releasePlayers() {
        if (bgPlayer != null) {
            bgPlayer.release();
            bgPlayer = null;
        }
        if (machineSoundPlayer != null) {
            machineSoundPlayer.release();
            machineSoundPlayer = null;
        }
        if (sunshinePlayer != null) {
            sunshinePlayer.release();
            sunshinePlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayers();
    }

    /**
     * Runs after every result or failure. Clearing rollResult means the next roll waits for its
     * own reply.
     */
    public final void resetRollUi() {
        rollResult = null;
        binding.svgaRollReady.startAnimation();
        binding.svgaRollReady.setVisibility(View.VISIBLE);
        binding.svgaRollPlayOne.stopAnimation(false);
        binding.svgaRollPlayOne.setVisibility(View.INVISIBLE);
        binding.svgaRollPlayTen.stopAnimation(false);
        binding.svgaRollPlayTen.setVisibility(View.INVISIBLE);
        setRollButtonsEnabled(true);
    }

    /**
     * When disabled, the buttons drop to half opacity and the loop sounds run. When enabled, full
     * opacity returns and the loops pause, so the loops sound only while a roll blocks the
     * buttons.
     */
    public final void setRollButtonsEnabled(boolean isEnabled) {
        if (isEnabled) {
            binding.ivRollOne.setAlpha(1.0f);
            binding.ivRollTen.setAlpha(1.0f);
            setLoopSoundsPlaying(false);
        } else {
            binding.ivRollOne.setAlpha(0.5f);
            binding.ivRollTen.setAlpha(0.5f);
            setLoopSoundsPlaying(true);
        }
        binding.ivRollOne.setEnabled(isEnabled);
        binding.ivRollTen.setEnabled(isEnabled);
    }

    /**
     * Reached from onFinished, or from a tap on the play animation, once rollResult is set. A
     * missing or empty luck list is treated as a data error: toast, reset and nothing else.
     */
    public final void showRollResult() {
        Logger.log(TAG, "展示结果");
        if (rollResult == null || rollResult.getLuckList() == null || rollResult.getLuckList().size() == 0) {
            ToastHelper.showShortResource(R.string.data_error);
            resetRollUi();
            return;
        }

        // The reply's ticket count replaces luckTimes only when the type-1 info that
        // showUserLuckTimes caches is present; the change is then posted and the buttons
        // relabelled.
        if (PackageManager2.getInstance().getLuckInfoType1() != null) {
            // 抽奖结果内返回总次数
            luckTimes = rollResult.getLuckTimes();
            PackageManager2.getInstance().getLuckInfoType1().setLuckTimes(luckTimes);
            EventBus.getDefault().post(new LuckTimesChangedEvent(2));
            updateRollButtons();
        }

        if (resultDialog == null) {
            resultDialog = new LuckListDialog(this);
        }
        resultDialog.showLuckList(rollResult.getLuckList());
        resultDialog.show();

        // 显示背包新物品角标
        binding.shopToolbar.setFlagVisible(true);
        // The flag is persisted as well as shown, so onResume here and in ShopHomeActivity can
        // restore the badge.
        SpUtils.getInstance().putBoolean("new_packagegood", true);

        // 抽奖结果返回后，发送提示消息
        for (RollResultBean.LuckListBean bean : rollResult.getLuckList()) {
            // Sends one tip message per won item; the current time is passed twice, once as text
            // and once as a number.
            String tip = String.format(AppUtils.getStringRes(R.string.roll_result_system_tip), bean.getName());
            ImChatMessageBridge.INSTANCE
                    .sendMessage(String.valueOf(System.currentTimeMillis()),
                            tip, System.currentTimeMillis(), null);
        }

        // Resetting after the dialog opens clears rollResult, so the next roll starts without a
        // stale reply.
        resetRollUi();
    }

    // 抽奖出现异常
    @Override
    public void showRollStop(int code) {
        // The reset runs before the message for every code, so the buttons come back and the loops
        // stop whatever the failure.
        resetRollUi();
        switch (code) {
            case 60003:// 余额不足
                AppUtils.showBalanceInsufficientDialog(this);
                break;
            case 120003://抽奖券不足
                ToastHelper.showShort("抽奖券不足");
                break;
            default:
                // Any other code gets the generic request-failed toast.
                AppUtils.showRequestFailedToast(code);
        }
    }
    @Override
    public void showRollResult(int code) {
        // This overload takes an error code, not a result: it closes the loading dialog and shows
        // the failure toast.
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(code);
    }

    @Override
    public void showRollReward(RollResultBean bean) {
        // Only stores the reply and updates goods. Display waits for showRollResult, triggered by
        // the animation ending or a tap.
        rollResult = bean;
        AppUtils.applyGoodsNumInfoList(bean.getGoodsNumInfoBeanList());
        List<RollResultBean.LuckListBean> luckList = bean.getLuckList();
        //更新物品管理类
        if (luckList != null && luckList.size() > 0) {
            for (RollResultBean.LuckListBean ll : luckList) {
                // Only goods types 2 and 112 are added to the package, and only when GoodsManager
                // knows the goods; every other item is skipped.
                if (ll.getGoodsType() == 2 || ll.getGoodsType() == 112) {
                    GoodsItemBean good = GoodsManager.getInstance().
                            getGoods(ll.getGoodsType(), ll.getGoodsId());
                    if (good != null) {
                        PackageManager2.getInstance().addPackage(good, ll.getNum());
                    }
                }
            }
        }
        EventBus.getDefault().post(new RefreshEvent());
    }

    /**
     * Reloads only the toolbar's diamond and gold balance texts; no animation is touched.
     */
    public final void restartRollAnimations() {
        binding.shopToolbar.refreshDiamondText();
        binding.shopToolbar.refreshGoldText();
    }

    /**
     * Each button shows tickets when the count covers that roll, otherwise the coin price. For
     * example, with 7 tickets the single roll shows a ticket and 1, while the ten-roll shows coins
     * and priceByTimes.get(10). Before priceByTimes is loaded the coin price stays empty.
     */
    public final void updateRollButtons() {
        if (luckTimes >= 1) {
            binding.ivRollOneResource.setImageResource(R.mipmap.ic_gift_panel_roll_egg);
            binding.tvRollOneNum.setText(String.valueOf(1));
        } else {
            binding.ivRollOneResource.setImageResource(R.mipmap.ic_gold_coin);
            binding.tvRollOneNum.setText(priceByTimes == null ? null : priceByTimes.get(1));
        }

        if (luckTimes >= 10) {
            binding.ivRollTenResource.setImageResource(R.mipmap.ic_gift_panel_roll_egg);
            // With enough tickets the ten-roll button also swaps its own image, not just the small
            // icon.
            binding.ivRollTen.setImageResource(R.mipmap.ic_roll_ten_no_sale);
            binding.tvRollTenNum.setText(String.valueOf(10));
        } else {
            binding.ivRollTenResource.setImageResource(R.mipmap.ic_gold_coin);
            binding.ivRollTen.setImageResource(R.mipmap.ic_roll_ten);
            binding.tvRollTenNum.setText(priceByTimes == null ? null : priceByTimes.get(10));
        }

        // The toolbar's package count is set to the ticket count.
        binding.shopToolbar.setPackageCount(luckTimes);
    }

    @Override
    public void showUserLuckTimes(UserLuckTimesInfoBean bean) {
        // This reply ends the loading dialog shown in initViews. Caching the bean lets
        // showRollResult update its ticket count later.
        LoadingDialog.getInstance(this).dismiss();
        PackageManager2.getInstance().setLuckInfoType1(bean);
        luckTimes = bean.getLuckTimes();

        List<UserLuckTimesInfoBean.LuckTimesInfoBean> priceList = bean.getLuckTimesInfoBeans();
        // Rebuilt on every reply. Entries (1, 20) and (10, 180) give get(1) = "20" and get(10) =
        // "180", kept as text for the labels and parsed back in the click handler; a repeated roll
        // count keeps the last entry.
        priceByTimes = new SparseArray<>();
        for (UserLuckTimesInfoBean.LuckTimesInfoBean info : priceList) {
            priceByTimes.put(info.getLuckTimes(), info.getGoodsNum() + "");
        }
        updateRollButtons();
    }

    /**
     * Left empty; the ticket count arrives through showUserLuckTimes and the roll replies instead.
     */
    @Override
    public void showLuckTimes(int times) {
    }

    // 弹幕数据
    @Override
    public void showLuckHistory(List<LuckHistoryInfoBean> bean) {
        // One marquee line per history record, filled with the user's nickname, the prize name and
        // the count.
        List<String> str = new ArrayList<>();
        for (LuckHistoryInfoBean b : bean) {
            str.add(String.format(getBaseContext().getResources().getString(R.string.text_roll_tile),
                    b.getUser().getNickName(), b.getName(), b.getNum()));
        }
        binding.marqueeView.startWithList(str);
    }

    /**
     * Muting zeroes all three players. Unmuting restores full volume and also starts the
     * background track, while the loops keep their current play state.
     */
    public final void setSoundsMuted(boolean isMuted) {
        if (isMuted) {
            if (machineSoundPlayer != null) {
                machineSoundPlayer.setVolume(0.0f, 0.0f);
            }
            if (sunshinePlayer != null) {
                sunshinePlayer.setVolume(0.0f, 0.0f);
            }
            if (bgPlayer != null) {
                bgPlayer.setVolume(0.0f, 0.0f);
            }
        } else {
            if (machineSoundPlayer != null) {
                machineSoundPlayer.setVolume(1.0f, 1.0f);
            }
            if (sunshinePlayer != null) {
                sunshinePlayer.setVolume(1.0f, 1.0f);
            }
            if (bgPlayer != null) {
                bgPlayer.setVolume(1.0f, 1.0f);
                bgPlayer.start();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Still null if the IO task has not created it yet.
        if (bgPlayer != null) {
            bgPlayer.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paused rather than released, so onStart can resume it.
        if (bgPlayer != null) {
            bgPlayer.pause();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageGoodsChangedEvent event) {
        // Any package change marks new items, the same way showRollResult does.
        binding.shopToolbar.setFlagVisible(true);
        SpUtils.getInstance().putBoolean("new_packagegood", true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the new-items badge from the saved preference.
        binding.shopToolbar.setFlagVisible(SpUtils.getInstance().getBoolean("new_packagegood"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSentEvent event) {
        restartRollAnimations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomSessionEndedEvent eventD) {
        // Leaving a room unmutes, which also starts the background track.
        setSoundsMuted(false);
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_prize_preview:
                navigator.startActivity(RollPrizePreviewActivity.class);
                break;
            case R.id.ll_roll_help:
                RoomNavigator.openWebViewWithTitle(this, ConfigUtils.getConfigValue("luck_desc"),
                        AppUtils.getStringRes(R.string.roll_help));
                break;
            case R.id.ll_my_package:
                navigator.startActivity(MyPackageActivity.class);
                break;
            case R.id.svga_roll_play_ten:
            case R.id.svga_roll_play_one:
                // A tap on the running animation shows the result at once if it has arrived;
                // before that the tap is ignored.
                if (rollResult == null) return;
                showRollResult();
                break;
            case R.id.iv_roll_one:
                // The coin check applies only with no tickets and prices loaded. For example, 0
                // tickets, price "20" and a balance of 15 show the dialog and no roll starts.
                if (luckTimes == 0 && priceByTimes != null && GoodsNumManager.getInstance().getNumOfType100()
                        < ColorUtils.parseInt(priceByTimes.get(1))) {
                    AppUtils.showBalanceInsufficientDialog(this);
                    return;
                }
                setRollButtonsEnabled(false);
                binding.svgaRollPlayOne.startAnimation();
                binding.svgaRollPlayOne.setVisibility(View.VISIBLE);
                binding.svgaRollReady.stopAnimation(false);
                binding.svgaRollReady.setVisibility(View.INVISIBLE);
                // The second argument is 1 when a ticket is available and 0 otherwise.
                presenter.setRollResult(1, luckTimes > 0 ? 1 : 0);
                break;
            case R.id.iv_roll_ten:
                // With fewer than 10 tickets the ten-roll checks coins, even if some tickets are
                // held.
                if (luckTimes < 10 && priceByTimes != null && GoodsNumManager.getInstance().getNumOfType100()
                        < ColorUtils.parseInt(priceByTimes.get(10))) {
                    AppUtils.showBalanceInsufficientDialog(this);
                    return;
                }
                setRollButtonsEnabled(false);
                binding.svgaRollPlayTen.setVisibility(View.VISIBLE);
                binding.svgaRollPlayTen.startAnimation();
                binding.svgaRollReady.stopAnimation(false);
                binding.svgaRollReady.setVisibility(View.INVISIBLE);
                // The second argument is 10 only with at least 10 tickets; with 7 tickets it is 0.
                presenter.setRollResult(10, luckTimes >= 10 ? 10 : 0);
                break;
        }
    }
}

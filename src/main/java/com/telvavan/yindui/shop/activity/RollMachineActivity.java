/*
 * Runs the prize-draw screen. A one-draw or ten-draw button starts a play animation and two
 * looping sound effects, then asks the presenter to roll. The result dialog appears only after the
 * animation's end callback finds rollResult, which onRollSuccess stores. onLuckTimesLoaded
 * supplies the free-draw count and the gold prices that updateRollButtons shows, and each shown
 * result replaces that count. Three MediaPlayers are built inside the task passed to
 * RequestUtil.execute. They are muted by setMusicVolume, started and paused by the lifecycle and
 * by button state, and released in onDestroy. rollResult also marks a draw in progress:
 * resetRollState clears it and re-enables the buttons.
 */
package com.telvavan.yindui.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import af.RequestCallback;

import cj.RollPresenterImpl;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.shop.bean.RollResultBean;
import com.telvavan.yindui.userCenter.bean.LuckHistoryInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserLuckTimesInfoBean;

import df.UrlUtil;

import e.k0_2;

import ff.SystemMessageManager;

import fm.d0_2;
import fm.e0_2;

import gd.e_2;

import ij.GoodsChangedEvent;
import ij.UserInfoChangeEvent;

import java.util.ArrayList;
import java.util.List;

import mf.Analytics;
import mf.GoodsManager;
import mf.RoomManager;
import mf.UserInfoManager;

import ne.ActivityStack;

import nm.g_2;

import og.LoadingDialog;

import org.greenrobot.eventbus.ThreadMode;

import pf.PackageRefreshEvent;

import qg.GoodsCountManager;

import uf.ShowMusicPlayerEvent;

import uj.ClickUtil;
import uj.DialogUtil;
import uj.PreferenceManager;
import uj.RequestUtil;
import uj.ResUtil;
import uj.ToastUtils;
import uj.Logger;

import wi.RollContract.RollPresenter;
import wi.RollContract.RollView;

import xi.RollResultDialog;

import xp.c_2;
import xp.l_2;

import yi.GoodsRefresher;

import zg.RollMachineBinding;

public class RollMachineActivity extends BaseActivity<RollMachineBinding> implements g_2<View>, RollView {
    private final static String TAG4 = "RollMachineActivity___";

    /**
     * Created in initViewAndData; every load and roll request goes through it, and the answers
     * come back through the RollView methods below.
     */
    private RollPresenter presenter;

    private RollResultDialog resultDialog;

    /**
     * Free draws the user holds. onLuckTimesLoaded sets it, and each shown result replaces it with
     * rollResult.getLuckTimes(). At zero, a single draw takes the gold path; below ten, a ten-draw
     * takes the gold path.
     */
    private int luckTimes;

    /**
     * Gold price as a string, keyed by draw count; the buttons read keys 1 and 10. It is null
     * until onLuckTimesLoaded first builds it, and each load rebuilds it from scratch.
     */
    private SparseArray<String> luckTimesPrices;

    /**
     * Non-null only between onRollSuccess and the next resetRollState; the animation end callback
     * keeps waiting while it is null.
     */
    private RollResultBean rollResult;
    private MediaPlayer bgPlayer, machinePlayer, sunshinePlayer;

    @Override
    public RollMachineBinding createBinding() {
        return RollMachineBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@k0_2 Bundle savedInstanceState) {
        // The loading dialog stays up until onLuckTimesLoaded or onRollFailed dismisses it.
        LoadingDialog.with(this).show();
        // onSuccess sets volume on the players built in the task below, then starts both loads; it
        // reads presenter, which is assigned further down in this method. onError is empty, so no
        // load starts in that case.
        RequestUtil.execute(new RequestCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean b) {
                //初始化音量
                setMusicVolume(RoomManager.getInstance().isInRoom());
                //获取个人宝箱信息
                presenter.loadLuckTimes(2);
                //获取宝箱历史信息
                presenter.loadLuckHistory(2);
            }

            @Override
            public void onError(ApiException e) {

            }
        }, new e0_2<Boolean>() {
            @Override
            public void a(d0_2<Boolean> emitter) throws Exception {
                // MediaPlayer.create returns null when the resource cannot be prepared, hence each
                // null check; looping keeps every sound going until it is paused.
                bgPlayer = MediaPlayer.create(RollMachineActivity.this, R.raw.shop_roll_bg);
                if (bgPlayer != null) {
                    bgPlayer.setLooping(true);
                }
                machinePlayer = MediaPlayer.create(RollMachineActivity.this, R.raw.shop_roll_machine);
                if (machinePlayer != null) {
                    machinePlayer.setLooping(true);
                }
                sunshinePlayer = MediaPlayer.create(RollMachineActivity.this, R.raw.shop_roll_sunshine);
                if (sunshinePlayer != null) {
                    sunshinePlayer.setLooping(true);
                }
                emitter.f(true);
            }
        });

        presenter = new RollPresenterImpl(this);

        // Refreshes the top bar's goods and balance before any draw data arrives.
        resetRollView();

        ClickUtil.setOnClick(binding.ivBack, this);
        ClickUtil.setOnClick(binding.llRollHelp, this);
        ClickUtil.setOnClick(binding.ivRollOne, this);
        ClickUtil.setOnClick(binding.ivRollTen, this);
        // Tapping either play animation lets the user jump to the result once it has arrived.
        ClickUtil.setOnClick(binding.svgaRollPlayOne, this);
        ClickUtil.setOnClick(binding.svgaRollPlayTen, this);

        // 设置svga动画结束回调
        e_2 callback = new e_2() {
            @Override
            public void a() {
                if (binding.ivBack == null) {
                    return;
                }
                // While no result exists, y() is called again on whichever play view is visible:
                // the ten-draw view if shown, otherwise the one-draw view. This repeats on each
                // end callback until onRollSuccess stores a result or onRollError resets the
                // state.
                if (rollResult == null) {
                    // 抽奖结果未返回，不停止动画
                    (binding.svgaRollPlayTen.getVisibility() == View.VISIBLE ? binding.svgaRollPlayTen : binding.svgaRollPlayOne).y();
                    return;
                }
                // 展示抽奖结果
                playRollResult();
            }

            @Override
            public void b(int currentFrame, double percentage) {

            }

            @Override
            public void c() {

            }

            @Override
            public void d() {

            }
        };
        // Both play views share one callback, which picks its view by visibility rather than by
        // which view fired.
        binding.svgaRollPlayTen.setCallback(callback);
        binding.svgaRollPlayOne.setCallback(callback);

        binding.topBar.init();

        // The screen starts idle, with both buttons enabled and the effect loops paused.
        resetRollState();
    }

    /**
     * setMusicVolume(false) restores full volume on all players and starts the background loop.
     */
    @l_2(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowMusicPlayerEvent event) {
        setMusicVolume(false);
    }

    @l_2(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsChangedEvent event) {
        resetRollView();
    }

    @l_2(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageRefreshEvent event) {
        // The stored flag is what onResume reads to redraw the dot, so the dot survives leaving
        // and returning.
        binding.topBar.showPackageDot(true);
        PreferenceManager.getInstance().putBoolean("new_packagegood", true);
    }

    /**
     * 重置抽奖状态
     */
    private void resetRollState() {
        // Clearing the result first makes the next draw wait for its own result instead of
        // replaying the old one.
        rollResult = null;
        binding.svgaRollIdle.y();
        binding.svgaRollIdle.setVisibility(View.VISIBLE);
        binding.svgaRollPlayOne.F(false);
        binding.svgaRollPlayOne.setVisibility(View.INVISIBLE);
        binding.svgaRollPlayTen.F(false);
        binding.svgaRollPlayTen.setVisibility(View.INVISIBLE);
        // Enabling the buttons also pauses the machine and sunshine loops.
        setRollButtonsEnabled(true);
    }

    /**
     * 设置抽奖按钮启用状态
     *
     * @param enable true表示启用按钮，false表示禁用按钮
     */
    private void setRollButtonsEnabled(boolean enable) {
        // Disabled buttons are dimmed to half alpha and the two effect loops play for the length
        // of a draw; enabling pauses them again. The background loop is not touched here.
        if (enable) {
            binding.ivRollOne.setAlpha(1.0f);
            binding.ivRollTen.setAlpha(1.0f);
            setMusicPlaying(false);
        } else {
            binding.ivRollOne.setAlpha(0.5f);
            binding.ivRollTen.setAlpha(0.5f);
            setMusicPlaying(true);
        }
        binding.ivRollOne.setEnabled(enable);
        binding.ivRollTen.setEnabled(enable);
    }

    private void playRollResult() {
        Logger.log(TAG4, "展示结果");
        // A missing or empty prize list shows a data-error toast and returns to idle without
        // changing luckTimes.
        if (null == rollResult || null == rollResult.getLuckList() || rollResult.getLuckList().size() == 0) {
            ToastUtils.show(R.string.data_error);
            resetRollState();
            return;
        }
        // The free-draw count and the buttons are updated only when UserInfoManager already holds
        // draw info, which onLuckTimesLoaded stores; otherwise the buttons keep their old labels.
        if (UserInfoManager.getInstance().getLuckTimesInfo() != null) {
            luckTimes = rollResult.getLuckTimes();
            UserInfoManager.getInstance().getLuckTimesInfo().setLuckTimes(luckTimes);
            c_2.f().q(new UserInfoChangeEvent(2));
            updateRollButtons();
        }
        // One dialog is created and reused; each result replaces its data.
        if (null == resultDialog) {
            resultDialog = new RollResultDialog(this);
        }
        resultDialog.setData(rollResult.getLuckList());
        resultDialog.show();
        binding.topBar.showPackageDot(true);
        PreferenceManager.getInstance().putBoolean("new_packagegood", true);
        // Adds one system tip per prize, each built from the roll_result_system_tip format and the
        // prize name.
        for (RollResultBean.LuckListBean luckListBean : rollResult.getLuckList()) {
            String result = String.format(ResUtil.getString(R.string.roll_result_system_tip), luckListBean.getName());
            SystemMessageManager.getInstance().addSystemTip(result, null);
        }
        // Resetting after show leaves the dialog open over an idle, re-enabled machine.
        resetRollState();
    }

    @Override
    public void onLuckTimesLoaded(UserLuckTimesInfoBean userLuckTimesInfoBean) {
        LoadingDialog.with(this).dismiss();
        UserInfoManager.getInstance().setLuckTimesInfo(userLuckTimesInfoBean);
        luckTimes = userLuckTimesInfoBean.getLuckTimes();
        // The list is iterated directly, so it must be non-null. Each entry becomes one price
        // keyed by its draw count: entries (1, 20) and (10, 180) give luckTimesPrices.get(10) ==
        // "180". A repeated count keeps the last entry.
        List<UserLuckTimesInfoBean.LuckTimesInfoBean> bean = userLuckTimesInfoBean.getLuckTimesInfoBeans();
        luckTimesPrices = new SparseArray<>();
        for (UserLuckTimesInfoBean.LuckTimesInfoBean timesInfoBean : bean) {
            luckTimesPrices.put(timesInfoBean.getLuckTimes(), timesInfoBean.getGoodsNum() + "");
        }
        updateRollButtons();
    }

    @Override
    public void onRollFailed(int ERROR) {
        // Only dismisses the loading dialog and reports the code; the draw state is left as it is.
        LoadingDialog.with(this).dismiss();
        ResUtil.showError(ERROR);
    }

    @Override
    public void onRollError(int ERROR) {
        // Resets to idle before any dialog or toast. Code 60003 opens the recharge dialog, 120003
        // shows a fixed toast, and any other code goes to ResUtil.showError.
        resetRollState();
        switch (ERROR) {
            case 60003:
                ResUtil.showRechargeDialog(RollMachineActivity.this);
                break;
            case 120003:
                ToastUtils.show("抽奖券不足");
                break;
            default:
                ResUtil.showError(ERROR);
                break;
        }
    }

    /**
     * Leaves rollResult null, so the play animation keeps waiting.
     */
    @Override
    public void onRollIgnored(int ERROR) {
    }

    @Override
    public void onRollSuccess(RollResultBean rollResultBean) {
        // Storing the result is all that ends the wait: the next animation end callback sees it
        // and calls playRollResult. No dialog is shown here.
        rollResult = rollResultBean;

        ResUtil.updateGoodsNum(rollResult.getGoodsNumInfoBeanList());
        // 保存返回的物品
        List<RollResultBean.LuckListBean> luckListBean = rollResultBean.getLuckList();
        if (luckListBean != null && luckListBean.size() > 0) {
            for (RollResultBean.LuckListBean bean : luckListBean) {
                // Only goods types 2 and 112 are added to the user's held goods, and only when
                // GoodsManager knows the id; other prizes are skipped in this loop.
                if (bean.getGoodsType() == 2 || bean.getGoodsType() == 112) {
                    GoodsItemBean goods = GoodsManager.getInstance().getGoods(bean.getGoodsType(), bean.getGoodsId());
                    if (goods != null) {
                        UserInfoManager.getInstance().addGoods(goods, bean.getNum());
                    }
                }
            }
        }

        GoodsRefresher.refresh();
    }

    @Override
    public void onLuckHistoryLoaded(List<LuckHistoryInfoBean> luckHistoryInfoBeanList) {
        List<String> messages = new ArrayList<>();
        for (LuckHistoryInfoBean systemInfoBean : luckHistoryInfoBeanList) {
            // Each history entry becomes one marquee line from the text_roll_tile format, with the
            // nickname, prize name and count.
            String message = String.format(getBaseContext().getResources().getString(R.string.text_roll_tile), systemInfoBean.getUser().getNickName(), systemInfoBean.getName(), systemInfoBean.getNum());
            messages.add(message);
        }
        binding.marqueeView.startWithList(messages);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.svga_roll_play_one:
            case R.id.svga_roll_play_ten:
                // Before a result arrives, a tap on the animation does nothing.
                if (rollResult != null) {
                    playRollResult();
                } else {
                    return;
                }
                break;
            case R.id.iv_roll_one:
                Analytics.getInstance().onEvent("roll_egg_one");
                // The balance is checked only when no free draw is held and prices are loaded. It
                // is compared with the key-1 price: gold 15 against price "20" opens the recharge
                // dialog instead of drawing. Before prices load, the draw goes ahead.
                if (luckTimes == 0 && luckTimesPrices != null && GoodsCountManager.getInstance().getGoldNum() < Integer.parseInt(luckTimesPrices.get(1))) {
                    ResUtil.showRechargeDialog(this);
                } else {
                    setRollButtonsEnabled(false);
                    // The play animation starts and idle stops before the request, so the end
                    // callback has a visible view to repeat on.
                    binding.svgaRollPlayOne.y();
                    binding.svgaRollPlayOne.setVisibility(View.VISIBLE);
                    binding.svgaRollIdle.F(false);
                    binding.svgaRollIdle.setVisibility(View.INVISIBLE);
                    presenter.roll(1, luckTimes > 0 ? 1 : 0);
                }
                break;
            case R.id.iv_roll_ten:
                Analytics.getInstance().onEvent("roll_egg_ten");
                // Ten free draws are needed to skip the gold check. With luckTimes 9, gold is
                // compared with luckTimesPrices.get(10).
                if (luckTimes < 10 && luckTimesPrices != null && GoodsCountManager.getInstance().getGoldNum() < Integer.parseInt(luckTimesPrices.get(10))) {
                    ResUtil.showRechargeDialog(this);
                } else {
                    setRollButtonsEnabled(false);
                    binding.svgaRollPlayTen.setVisibility(View.VISIBLE);
                    binding.svgaRollPlayTen.y();
                    binding.svgaRollIdle.F(false);
                    binding.svgaRollIdle.setVisibility(View.INVISIBLE);
                    // Passes either 10 or 0, never a partial count: with 7 free draws held, 0 is
                    // passed.
                    presenter.roll(10, luckTimes >= 10 ? 10 : 0);
                }
                break;
            case R.id.ll_my_package:
                Analytics.getInstance().onEvent("roll_egg_package");
                navigator.start(MyPackageActivity.class);
                break;
            case R.id.ll_roll_help:
                Analytics.getInstance().onEvent("roll_egg_help");
                // The help page address comes from UrlUtil under the key "luck_desc".
                DialogUtil.showWebDialog(this, UrlUtil.getUrl("luck_desc"), ResUtil.getString(R.string.roll_help));
                break;
            case R.id.ll_prize_preview:
                navigator.start(RollPrizePreviewActivity.class);
            default:
                break;
        }
    }

    /**
     * The gold branches show luckTimesPrices, which stays empty until onLuckTimesLoaded fills it.
     */
    private void updateRollButtons() {
        // With one or more free draws, the one-draw cost shows the roll icon and 1. Otherwise it
        // shows the gold icon and the key-1 price, and that text is null before prices load.
        if (luckTimes >= 1) {
            binding.ivOneCostIcon.setImageResource(R.mipmap.ic_gift_panel_roll_egg);
            binding.tvOneCost.setText(String.valueOf(1));
        } else {
            binding.ivOneCostIcon.setImageResource(R.mipmap.ic_gold_coin);
            binding.tvOneCost.setText(luckTimesPrices == null ? null : luckTimesPrices.get(1));
        }

        // The no-sale image for the ten-draw button appears only from 10 free draws; at 9, the
        // gold icon and the key-10 price show.
        if (luckTimes >= 10) {
            binding.ivTenCostIcon.setImageResource(R.mipmap.ic_gift_panel_roll_egg);
            binding.ivRollTen.setImageResource(R.mipmap.ic_roll_ten_no_sale);
            binding.tvTenCost.setText(String.valueOf(10));
        } else {
            binding.ivTenCostIcon.setImageResource(R.mipmap.ic_gold_coin);
            binding.ivRollTen.setImageResource(R.mipmap.ic_roll_ten);
            binding.tvTenCost.setText(luckTimesPrices == null ? null : luckTimesPrices.get(10));
        }

        binding.topBar.setLuckTimes(luckTimes);
    }

    private void resetRollView() {
        binding.topBar.refreshGoods();
        binding.topBar.refreshBalance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the flag written by the package events and by playRollResult.
        binding.topBar.showPackageDot(PreferenceManager.getInstance().getBoolean("new_packagegood"));
    }

    /**
     * Opens from whichever activity is on top of ActivityStack; does nothing when there is none.
     */
    public static void start() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, RollMachineActivity.class));
        }
    }

    @Override
    public void onStart() {
        // The background loop follows visibility: started here and paused in onStop. The effect
        // loops are started and paused only through setRollButtonsEnabled.
        super.onStart();
        if (bgPlayer != null) {
            bgPlayer.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (bgPlayer != null) {
            bgPlayer.pause();
        }
    }

    /**
     * true mutes all three players; false restores full volume and starts bgPlayer. It is called
     * with isInRoom() after loading, so being in a room starts the screen muted.
     */
    private void setMusicVolume(boolean flag) {
        if (flag) {
            if (machinePlayer != null) {
                machinePlayer.setVolume(0, 0);
            }
            if (sunshinePlayer != null) {
                sunshinePlayer.setVolume(0, 0);
            }
            if (bgPlayer != null) {
                bgPlayer.setVolume(0, 0);
            }
        } else {
            if (machinePlayer != null) {
                machinePlayer.setVolume(1, 1);
            }
            if (sunshinePlayer != null) {
                sunshinePlayer.setVolume(1, 1);
            }
            if (bgPlayer != null) {
                bgPlayer.setVolume(1, 1);
                bgPlayer.start();
            }
        }
    }

    /**
     * A paused MediaPlayer resumes from where it stopped, so each draw continues the effect loops
     * rather than restarting them.
     */
    private void setMusicPlaying(boolean isPlaying) {
        if (isPlaying) {
            if (machinePlayer != null) {
                machinePlayer.start();
            }
            if (sunshinePlayer != null) {
                sunshinePlayer.start();
            }
        } else {
            if (machinePlayer != null) {
                machinePlayer.pause();
            }
            if (sunshinePlayer != null) {
                sunshinePlayer.pause();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each player is nulled after release, so the null checks elsewhere skip it from then on.
        releasePlayers();
    }

    /**
     * 释放所有 MediaPlayer 资源
     */
    private void releasePlayers() {
        if (bgPlayer != null) {
            bgPlayer.release();
            bgPlayer = null;
        }
        if (machinePlayer != null) {
            machinePlayer.release();
            machinePlayer = null;
        }
        if (sunshinePlayer != null) {
            sunshinePlayer.release();
            sunshinePlayer = null;
        }
    }
}

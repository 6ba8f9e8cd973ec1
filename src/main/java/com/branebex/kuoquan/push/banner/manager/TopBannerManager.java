/*
 * Plays top-of-screen banners one at a time from a first-in first-out queue, each as a window
 * attached to the current activity. Event-bus subscribers, all on the main thread, filter goods
 * notices and level or animation messages and enqueue them; enqueue starts playback when idle,
 * playNext takes the head, and dispatch picks the gift path or the level path. Each path builds a
 * BaseTopBannerView, binds the message and adds it through addView. When a banner ends or is
 * skipped, BannerFinishedEvent is posted and its subscriber calls playNext, so the queue advances
 * one message per event.
 */
package com.branebex.kuoquan.push.banner.manager;

import android.app.Activity;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ActivityLifecycleTracker;

import app.banner.BannerView;

import banner.BannerMessage;
import banner.ConfessionBannerView;
import banner.GlobalNotifyView;
import banner.SuperGiftBannerView;

import com.branebex.kuoquan.push.banner.view.BaseTopBannerView;

import user.model.UserLevelMessage;

import app.room.event.AnimationEvent;

import app.util.StoragePaths;
import app.util.EventBusUtils;
import app.util.Logger;

import app.im.GoodsNoticeMessage;
import app.im.GenericMessage;

import app.config.AppConfigHolder;

import app.event2.FlagEvent;

import app.level.LevelManager;
import app.level2.LevelData;

import app.session.SessionManager;

import bannerevent.BannerFinishedEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.lifecycle.LifecycleObserver;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @Des: 顶部banner
 * 1. 队列处理
 */
public class TopBannerManager implements LifecycleObserver {
    public static final String TAG = "TopBannerManager_";

    public static final TopBannerManager INSTANCE = new TopBannerManager();

    /**
     * Pending messages in arrival order; playNext always takes index 0.
     */
    public List<BannerMessage> queue = new ArrayList<>();

    /**
     * 当前是否在动画播放中
     */
    public boolean playing;
    /**
     * 当前动画从哪个时间开始播放的
     */
    public long playStartTime;


    /**
     * The view attached through windowManager; addView replaces it and dismiss clears it.
     */
    public BaseTopBannerView currentView;
    public WindowManager windowManager;


    private TopBannerManager() {
    }

    public void enqueue(BannerMessage message) {
        Logger.log(TAG, "新增一条横幅消息：" + message.toString());
        queue.add(message);
        // 正在播放中 && 播放时长小于20s
        if (playing && System.currentTimeMillis() - 20 * 1000 < playStartTime) {
            Logger.log(TAG, "当前正在播放中 && 播放时长 < 20s，本条横幅已经入队");
            return;
        }
        playNext();
    }

    public final void dispatch(BannerMessage message) {
        // GenericMessage and AnimationEvent share the level path and are cast to UserLevelMessage;
        // any other type that is not a GoodsNoticeMessage is not dispatched.
        if (message instanceof GenericMessage || message instanceof AnimationEvent) {
            showTypedBanner((UserLevelMessage) message);
        } else if (message instanceof GoodsNoticeMessage) {
            showGiftBanner((GoodsNoticeMessage) message);
        }
    }

    /**
     * Lets the current view end itself with the given flag, then clears both fields.
     */
    public void dismiss(boolean remove) {
        if (currentView != null) {
            currentView.dismiss(remove);
            currentView = null;
        }
        windowManager = null;
    }

    public final WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, 0, WindowManager.LayoutParams.WRAP_CONTENT);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        // Flags follow the banner kind: the super gift banner takes touches but never focus;
        // BannerView stays focusable, with FLAG_ALT_FOCUSABLE_IM flipping its input-method
        // behaviour; the confession banner uses FLAG_NOT_TOUCH_MODAL so outside touches reach the
        // activity; any other view takes neither touch nor focus.
        if (currentView instanceof SuperGiftBannerView) {
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        } else if (currentView instanceof BannerView) {
            params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR |
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        } else if (currentView instanceof ConfessionBannerView) {
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        } else {
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        }

        // The attached-dialog type places the window above the activity window it is added
        // through.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;

        return params;
    }

    public final void playNext() {
        // An empty queue only marks the manager idle; the next enqueue then starts playback at
        // once.
        if (queue.size() == 0) {
            Logger.log(TAG, "横幅队列已没有数据，将队列置为空闲状态");
            playing = false;
        } else {
            // The start time is taken before dispatch, so the 20 s check in enqueue measures from
            // this message.
            playStartTime = System.currentTimeMillis();
            playing = true;
            BannerMessage msg = queue.remove(0);
            Logger.log(TAG, "开始播放横幅动画：" + msg.toString());
            dispatch(msg);
        }
    }

    /**
     * 播放动画
     */
    public final void showView(AppCompatActivity activity, BaseTopBannerView view, boolean back) {
        // bindData returning false means the view has nothing to show, so the banner is skipped
        // and the queue moves on at once.
        if (back) {
            addView(activity, view);
        } else {
            EventBus.getDefault().post(new BannerFinishedEvent());
        }
    }

    public final void addView(final AppCompatActivity activity, final BaseTopBannerView bv) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A view still attached is removed first, so only one top banner window exists at a time.
        if (windowManager != null) {
            try {
                windowManager.removeViewImmediate(currentView);
            } catch (Exception e) {
            } finally {
                currentView = null;
            }
        }
        currentView = bv;
        windowManager = activity.getWindowManager();

        activity.getLifecycle().addObserver(this);
        try {
            // createLayoutParams reads currentView, so it must run after currentView is assigned
            // above.
            windowManager.addView(currentView, createLayoutParams());
        } catch (Exception e) {
            // When the window cannot be added, the queue moves on at once, because no timer was
            // set.
            currentView = null;
            EventBus.getDefault().post(new BannerFinishedEvent());
            return;
        }
        // 延迟关闭动画
        bv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If a newer banner has replaced this one, its own timer handles the dismissal and
                // this one does nothing; if currentView is already null, the event is still posted
                // so the queue keeps moving.
                if (currentView != null && currentView != bv) return;
                dismiss(false);
                EventBus.getDefault().post(new BannerFinishedEvent());
            }
        }, bv.getPlayTime());
    }

    /***********************************************************
     *   动画入口
     ***********************************************************/

    //送礼横幅
    public void showGiftBanner(GoodsNoticeMessage data) {
        // With no unfinished AppCompatActivity on top, the message is dropped and
        // BannerFinishedEvent is posted so the queue continues.
        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (activity instanceof AppCompatActivity && !activity.isFinishing()) {
            BaseTopBannerView view = null;
            // goodsType 24 selects the confession banner before noticeType is looked at; after
            // that, noticeType 2 gives the global notify view and any other type the super gift
            // view.
            if (data.goodsType == 24) {
                //表白横幅
                view = new ConfessionBannerView(activity);
            } else if (data.noticeType == 2) {
                view = new GlobalNotifyView(activity);
            } else {
                view = new SuperGiftBannerView(activity);
            }
            boolean back = view.bindData(data);
            Logger.log(TAG, "showGiftBanner ========== result = " + back);
            showView((AppCompatActivity) activity, view, back);
        } else
            EventBus.getDefault().post(new BannerFinishedEvent());
    }

    public void showTypedBanner(UserLevelMessage message) {
        // levelType 1 always shows; levelType 3 shows only when at least one background asset for
        // that noble level exists in the level directory; every other type is skipped with
        // BannerFinishedEvent.
        switch (message.levelType) {
            case 1:
                showNoticeBanner(message);
                break;
            case 3:
                LevelData level = LevelManager.getInstance().getNobleLevel(message.level);
                File pagFile = new File(StoragePaths.getLevelDir(), level.getNobleUpgradeBannerBgPag());
                File webpFile = new File(StoragePaths.getLevelDir(), level.getNobleUpgradeBannerBg());
                if (pagFile.exists() || webpFile.exists())
                    showNoticeBanner(message);
                else
                    EventBus.getDefault().post(new BannerFinishedEvent());
                break;
            default:
                EventBus.getDefault().post(new BannerFinishedEvent());
                break;
        }
    }


    public final void showNoticeBanner(UserLevelMessage data) {
        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (activity instanceof AppCompatActivity && !activity.isFinishing()) {
            BannerView bv = new BannerView(activity, data.levelType);
            // As in the gift path, the bind result decides whether the banner is shown or skipped.
            boolean back = bv.bindLevelMessage(data);
            showView((AppCompatActivity) activity, bv, back);
        } else
            EventBus.getDefault().post(new BannerFinishedEvent());
    }


    /***********************************************************
     *   动画播放结束回来的监听
     ***********************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BannerFinishedEvent event) {
        Logger.log(TAG, "上个动画已经播放完成，触发下条消息");
        playNext();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GenericMessage message) {
        // Only displayType 2 generic messages join the queue.
        if (2 == message.displayType) {
            enqueue(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnimationEvent message) {
        // AnimationEvents join only with levelType 1 or 3 and displayType 2, the same level types
        // showTypedBanner can display.
        if ((message.levelType == 1 || message.levelType == 3) && 2 == message.displayType) {
            enqueue(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsNoticeMessage message) {
        // 未登录
        if (!SessionManager.getInstance().hasToken()) return;
        // 小于2类别的礼物
        if (message.noticeType < 2) return;
        // Reached only with a session token and noticeType 2 or higher, since noticeType 1 is
        // shown by LowerGlobalNotifyManager; the flag event goes out before the message is queued.
        if (AppConfigHolder.getInstance().getUiConfig().isFlagEnabled()) {
            EventBus.getDefault().post(new FlagEvent(true));
        }
        enqueue(message);
    }

    /***********************************************************
     *   单例
     ***********************************************************/
    public static TopBannerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Drops pending messages only; a banner already on screen and the playing flag stay as they
     * are.
     */
    public void clear() {
        queue.clear();
    }

    /***********************************************************
     *   注册EventBus
     ***********************************************************/

    public void register() {
        // Must be called before the subscribers above get any event, including
        // BannerFinishedEvent, which the queue needs in order to advance.
        EventBusUtils.register(this);
    }

}

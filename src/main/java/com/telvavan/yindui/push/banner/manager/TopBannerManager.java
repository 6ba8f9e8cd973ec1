/*
 * Queues banner messages from event-bus subscribers and plays them one at a time as windows over
 * the current top activity. enqueue adds a message and starts playNext when idle or when the
 * current banner started at least 20 s ago. playNext pops the head and dispatches it to the chat
 * or resource path. Each path either shows a view, whose timer later removes it and posts
 * BannerFinishedEvent, or posts that event at once. The BannerFinishedEvent subscriber calls
 * playNext again, which chains the queue. All subscribers run on the main thread.
 */
package com.telvavan.yindui.push.banner.manager;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavan.yindui.push.banner.view.BaseTopBannerView;

import ei.BannerPauseEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import of.ResourceMessage;

import org.greenrobot.eventbus.ThreadMode;

import pf.ResourceUpdateEvent;

import qi.BannerFinishedEvent;

import ri.ChatTopBannerView;
import ri.NotifyMessage;
import ri.SystemTopBannerView;

import sf.ChatMessageEvent;
import sf.ResourceMessageEvent;

import sh.ResourceInfo;

import th.ResourceBannerView;

import oh.ResourceManager;

import ne.ActivityStack;

import ue.UserManager;

import uj.Logger;
import uj.EventBusHelper;
import uj.StoragePathUtil;

import wj.AccountManager;

import xp.EventBus;
import xp.Subscribe;

import z1.LifecycleObserver;

public class TopBannerManager implements LifecycleObserver {
    public static final String TAG = "TopBannerManager_";

    private static final TopBannerManager instance = new TopBannerManager();
    /**
     * FIFO of pending messages. playNext takes from index 0, and clear() empties it without
     * touching the banner on screen.
     */
    private List<NotifyMessage> queue = new ArrayList<>();
    /**
     * Set when playNext starts a message and cleared only when playNext finds the queue empty.
     */
    private boolean busy;
    private BaseTopBannerView currentView;
    /**
     * Wall-clock ms when playNext last started a message, used by enqueue's 20 s check.
     */
    private long lastStartTime;
    private WindowManager windowManager;

    private TopBannerManager() {
    }

    /**
     * Both resource event types are cast to ResourceMessage. Any other type is dropped with
     * nothing posted, and busy stays true, so the queue next moves through enqueue's 20 s check.
     */
    private void dispatch(NotifyMessage msg) {
        if (msg instanceof ResourceMessageEvent
                || msg instanceof ResourceUpdateEvent) {
            handleResource((ResourceMessage) msg);
            return;
        }
        if (msg instanceof ChatMessageEvent) {
            showChatMessage((ChatMessageEvent) msg);
            return;
        }
    }

    public static TopBannerManager getInstance() {
        return instance;
    }

    /**
     * Reads currentView, so it must run after showView assigns it. SystemTopBannerView stays
     * touchable, while every other banner gets FLAG_NOT_TOUCHABLE so touches reach the activity
     * below.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, PixelFormat.TRANSPARENT);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP;
        if (currentView instanceof SystemTopBannerView) {
            lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        return lp;
    }

    private void playNext() {
        if (queue.size() == 0) {
            Logger.debug(TAG, "横幅队列已没有数据，将队列置为空闲状态");
            busy = false;
            return;
        }
        // Timestamp and busy are set before dispatch, because dispatch may post
        // BannerFinishedEvent, which leads back into playNext.
        lastStartTime = System.currentTimeMillis();
        busy = true;

        NotifyMessage msg = queue.remove(0);
        Logger.debug(TAG, "开始播放横幅动画：" + msg.toString());
        dispatch(msg);
    }

    private void showOrFallback(AppCompatActivity activity, BaseTopBannerView view, boolean result) {
        // A false result from bind skips the banner and posts BannerFinishedEvent so the queue
        // moves on.
        if (result) {
            showView(activity, view);
        } else {
            EventBus.getDefault().post(new BannerFinishedEvent());
        }
    }

    private void showView(AppCompatActivity activity, BaseTopBannerView view) {
        if (activity == null) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        // The previous banner is removed at once, and currentView is cleared even when removal
        // throws.
        if (windowManager != null) {
            try {
                windowManager.removeViewImmediate(currentView);
            } catch (Exception ignored) {
            } finally {
                currentView = null;
            }
        }

        currentView = view;
        this.windowManager = activity.getWindowManager();

        activity.getLifecycle().addObserver(this);

        try {
            windowManager.addView(view, createLayoutParams());
        } catch (Exception e) {
            // A failed add still posts BannerFinishedEvent so the queue is not stalled.
            currentView = null;
            EventBus.getDefault().post(new BannerFinishedEvent());
            return;
        }

        // 定时移除
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A timer belonging to an older view does nothing once another view is current.
                // For example, if A is replaced by B through the 20 s rule, A's timer returns and
                // B's own timer advances the queue. When currentView is null, the timer still
                // posts the finish.
                if (currentView != null && currentView != view) return;
                removeCurrent(false);
                EventBus.getDefault().post(new BannerFinishedEvent());
            }
        }, view.getPlayTime());
    }

    private void showResourceMessage(ResourceMessage message) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (!(topActivity instanceof AppCompatActivity) || topActivity.isFinishing()) {
            EventBus.getDefault().post(new BannerFinishedEvent());
            return;
        }

        // The banner view is built with the message's type, and a top activity that cannot host it
        // skips the message.
        ResourceBannerView view = new ResourceBannerView(topActivity, message.type);
        showOrFallback((AppCompatActivity) topActivity, view, view.bindResource(message));
    }

    public void enqueue(NotifyMessage msg) {
        Logger.debug(TAG, "新增一条横幅消息：" + msg.toString());
        queue.add(msg);
        // Example: a message at t=0 plays because the queue is idle, and one at t=5 s is only
        // queued. One at t=25 s plays at once even while busy, so a missing finish event holds the
        // queue for at most 20 s.
        if (!busy || System.currentTimeMillis() - 20000L >= lastStartTime) {
            playNext();
        } else {
            Logger.debug(TAG, "当前正在播放中 && 播放时长 < 20s，本条横幅已经入队");
        }
    }

    public void clear() {
        queue.clear();
    }

    /**
     * Clearing windowManager stops the next showView from removing this view a second time.
     */
    public void removeCurrent(boolean immediately) {
        if (currentView != null) {
            currentView.dismiss(immediately);
            currentView = null;
        }
        windowManager = null;
    }

    /**
     * 注册 EventBus
     */
    public void register() {
        EventBusHelper.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BannerFinishedEvent bannerFinishedEvent) {
        Logger.debug(TAG, "上个动画已经播放完成，触发下条消息");
        playNext();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResourceMessageEvent resourceMessageEvent) {
        // Only channel 2 resource events are queued.
        switch (resourceMessageEvent.channel) {
            case 2:
                enqueue(resourceMessageEvent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResourceUpdateEvent resourceUpdateEvent) {
        // Update types 1 and 3 are queued only when their state is 2. handleResource then switches
        // on that same type.
        switch (resourceUpdateEvent.type) {
            case 1:
            case 3: {
                if (resourceUpdateEvent.state == 2) {
                    enqueue(resourceUpdateEvent);
                }
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatMessageEvent chatMessageEvent) {
        // Ignored when logged out. Chat types below 2 are skipped here, and
        // LowerGlobalNotifyManager shows type 1 separately.
        if (!UserManager.getInstance().isLoggedIn()) return;

        if (chatMessageEvent.type < 2) return;

        if (AccountManager.getInstance().getUserInfo().isSpecialUser()) {
            EventBus.getDefault().post(new BannerPauseEvent(true));
        }
        enqueue(chatMessageEvent);
    }

    public void showChatMessage(ChatMessageEvent message) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (!(topActivity instanceof AppCompatActivity) || topActivity.isFinishing()) {
            EventBus.getDefault().post(new BannerFinishedEvent());
            return;
        }

        BaseTopBannerView chatTipView;
        // Type 2 gets a chat banner and any higher type a system banner, which createLayoutParams
        // keeps touchable.
        if (message.type == 2) {
            chatTipView = new ChatTopBannerView(topActivity);
        } else {
            chatTipView = new SystemTopBannerView(topActivity);
        }

        showOrFallback((AppCompatActivity) topActivity, chatTipView, chatTipView.bind(message));
    }

    public void handleResource(ResourceMessage message) {
        // Type 1 is shown directly. Type 3 is shown only when one of its two files exists, the
        // opposite of LowerGlobalNotifyManager's check. Every other type is skipped through
        // BannerFinishedEvent.
        switch (message.type) {
            case 1: {
                showResourceMessage(message);
            }
            break;
            case 3: {
                ResourceInfo resourceInfo = ResourceManager.getInstance().getResourceInfo(message.resourceId);
                File resourceFile = new File(StoragePathUtil.getStorageDir(), resourceInfo.getFileName());
                File resourceFile2 = new File(StoragePathUtil.getStorageDir(), resourceInfo.getAltFileName());
                if (resourceFile.exists() || resourceFile2.exists()) {
                    showResourceMessage(message);
                } else {
                    EventBus.getDefault().post(new BannerFinishedEvent());
                }
            }
            break;
            default:
                EventBus.getDefault().post(new BannerFinishedEvent());
                break;
        }
    }
}

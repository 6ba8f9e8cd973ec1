/*
 * Shows a single transient tip at the top of the current activity, with no queue, so each new tip
 * replaces the last. The two event subscribers build a ChatTipView in showMessage. showView
 * attaches it as a sub-panel window, stores it with that activity's WindowManager, and arms a
 * delayed handler message that calls hide(false). hide, onActivityDestroy and showView reset
 * chatTipView and windowManager together. No events arrive until register() has been called.
 */
package com.telvavan.yindui.push.banner.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavan.yindui.main.activity.HomeActivity;
import com.telvavan.yindui.lantaren.activity.RoomActivity;

import e.NonNull;

import ei.BannerPauseEvent;

import java.io.File;

import ne.ActivityStack;

import org.greenrobot.eventbus.ThreadMode;

import ri.ChatTipView;
import ri.NotifyMessage;

import sf.ChatMessageEvent;
import sf.ResourceMessageEvent;

import sh.ResourceInfo;

import oh.ResourceManager;

import uj.EventBusHelper;
import uj.StoragePathUtil;

import wj.AccountManager;

import xp.EventBus;
import xp.Subscribe;

import z1.LifecycleObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public class LowerGlobalNotifyManager implements LifecycleObserver {
    /**
     * The instance is created eagerly when the class loads, so hideHandler binds to the looper of
     * the thread that first loads the class.
     */
    private static LowerGlobalNotifyManager instance = new LowerGlobalNotifyManager();

    private LowerGlobalNotifyManager() {
    }

    public static LowerGlobalNotifyManager getInstance() {
        return instance;
    }

    /**
     * Full width, wrapped height and pinned to the top. FLAG_NOT_FOCUSABLE leaves key input with
     * the activity, and the sub-panel type ties the tip to the activity window it is added
     * through.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, PixelFormat.TRANSPARENT);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP;
        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        return lp;
    }

    /**
     * Leaves the actual removal to the view's dismiss, then drops both references so a later
     * showView does not try to remove this view again.
     */
    public void hide(boolean immediately) {
        if (chatTipView != null) {
            chatTipView.dismiss(immediately);
        }
        chatTipView = null;
        windowManager = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy(LifecycleOwner owner) {
        // Each owner is observed only until it is destroyed.
        owner.getLifecycle().removeObserver(this);
        // showView may attach this observer to several activities, so teardown runs only when the
        // destroyed activity owns the stored WindowManager. An older activity's destruction leaves
        // a tip on a newer one alone, and the pending hide is cancelled before removal.
        if (windowManager != null && owner instanceof Activity
                && ((Activity) owner).getWindowManager() == windowManager) {
            hideHandler.removeMessages(0);
            try {
                windowManager.removeViewImmediate(chatTipView);
            } catch (Exception ignored) {
            }
            chatTipView = null;
            windowManager = null;
        }
    }

    /**
     * 注册 EventBus
     */
    public void register() {
        EventBusHelper.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatMessageEvent chatMessageEvent) {
        switch (chatMessageEvent.type) {
            // Type 1 only, and suppressed while RoomActivity is on top. Other types are ignored.
            case 1: {
                if (ActivityStack.getInstance().getTopActivity() instanceof RoomActivity) {
                    return;
                }

                if (AccountManager.getInstance().getUserInfo().isSpecialUser()) {
                    EventBus.getDefault().post(new BannerPauseEvent(true));
                }
                showMessage(chatMessageEvent);
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResourceMessageEvent resourceMessageEvent) {
        switch (resourceMessageEvent.type) {
            case 3: {
                // Shown only with HomeActivity on top and only when neither of the resource's two
                // files exists in the storage directory.
                if (ActivityStack.getInstance().getTopActivity() instanceof HomeActivity) {
                    ResourceInfo resourceInfo = ResourceManager.getInstance().getResourceInfo(resourceMessageEvent.resourceId);
                    File resourceFile = new File(StoragePathUtil.getStorageDir(), resourceInfo.getFileName());
                    File resourceFile2 = new File(StoragePathUtil.getStorageDir(), resourceInfo.getAltFileName());
                    if (!resourceFile.exists() && !resourceFile2.exists()) {
                        showMessage(resourceMessageEvent);
                    }
                }
            }
            break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            LowerGlobalNotifyManager.this.hide(false);
        }
    };
    private ChatTipView chatTipView;
    private WindowManager windowManager;

    public void showMessage(NotifyMessage message) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        // An AppCompatActivity is needed because showView observes its lifecycle. With any other
        // activity, or a finishing one, on top, the message is dropped.
        if (!(topActivity instanceof AppCompatActivity) || topActivity.isFinishing()) {
            return;
        }

        ChatTipView view = new ChatTipView(topActivity);
        view.bind(message);
        showView((AppCompatActivity) topActivity, view);
    }

    public void showView(AppCompatActivity activity, ChatTipView view) {
        if (activity == null || view == null) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        // Any previous tip is removed at once, skipping its dismiss animation, and errors such as
        // an already detached view are ignored.
        if (windowManager != null) {
            try {
                windowManager.removeViewImmediate(chatTipView);
            } catch (Exception ignored) {
            }
        }
        chatTipView = null;

        this.chatTipView = view;
        this.windowManager = activity.getWindowManager();

        // Adding the same observer again to one activity's lifecycle registry has no effect.
        activity.getLifecycle().addObserver(this);

        try {
            windowManager.addView(view, createLayoutParams());
        } catch (Exception e) {
            // With no view attached, no hide is scheduled below.
            chatTipView = null;
        }

        // Cancels the previous tip's timer so it cannot cut the new tip short. For example, a
        // getPlayTime() of 3000 hides the new tip about 3 s after it is added.
        hideHandler.removeMessages(0);
        if (chatTipView != null) {
            hideHandler.sendEmptyMessageDelayed(0, chatTipView.getPlayTime());
        }
    }
}

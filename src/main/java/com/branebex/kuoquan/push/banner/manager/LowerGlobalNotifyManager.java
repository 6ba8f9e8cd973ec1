/*
 * Shows one text notification banner at a time as a sub-panel window over the current activity,
 * and removes it after the banner's own play time. Event-bus subscribers filter goods notices and
 * generic level messages, then show() builds a TextNotifyView for the current AppCompatActivity,
 * and showBanner() attaches it through that activity's WindowManager. The banner and windowManager
 * fields describe the single attached view, and showBanner, dismiss and onActivityDestroy set or
 * clear them together. The manager observes the host activity's lifecycle so the window is removed
 * when that activity is destroyed. register() must run before any event reaches it.
 */
package com.branebex.kuoquan.push.banner.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import banner.BannerMessage;
import banner.TextNotifyView;

import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;

import app.core.ActivityLifecycleTracker;

import app.util.StoragePaths;
import app.util.EventBusUtils;

import androidx.annotation.NonNull;

import app.im.GoodsNoticeMessage;
import app.im.GenericMessage;

import app.config.AppConfigHolder;

import app.level.LevelManager;
import app.level2.LevelData;

import java.io.File;

import app.event2.FlagEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import org.greenrobot.eventbus.ThreadMode;

public class LowerGlobalNotifyManager implements LifecycleObserver {

    /**
     * Single shared instance created eagerly; the constructor is private and getInstance() returns
     * this object.
     */
    public static LowerGlobalNotifyManager instance = new LowerGlobalNotifyManager();

    /**
     * The banner attached through windowManager, or null when nothing is shown; both fields are
     * assigned in showBanner and cleared as a pair.
     */
    public TextNotifyView banner;
    public WindowManager windowManager;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            dismiss(false);
        }
    };

    private LowerGlobalNotifyManager() {
    }

    /**
     * Lets the banner run its own dismissal with the given flag, then forgets both fields so a
     * later showBanner does not try to remove it again.
     */
    public void dismiss(boolean remove) {
        if (banner != null) {
            banner.dismiss(remove);
        }
        banner = null;
        windowManager = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy(LifecycleOwner owner) {
        // Stops observing first so the destroyed activity no longer reports to this manager; the
        // banner is torn down only when it belongs to this same activity's window manager, because
        // a newer banner may already sit on another activity.
        owner.getLifecycle().removeObserver(this);
        if (windowManager != null && owner instanceof Activity
                && ((Activity) owner).getWindowManager() == windowManager) {
            // Cancels the pending auto-dismiss so it cannot act on a banner that is being removed
            // now.
            handler.removeMessages(0);
            try {
                // Removal failures are ignored; the fields are cleared either way.
                windowManager.removeViewImmediate(banner);
            } catch (Exception e) {
            }
            banner = null;
            windowManager = null;
        }
    }

    public final WindowManager.LayoutParams createLayoutParams() {
        // Full width, content height, pinned to the top; FLAG_NOT_FOCUSABLE leaves key input with
        // the activity, and the layout flags let the window extend under system decorations.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, 0, WindowManager.LayoutParams.WRAP_CONTENT);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;

        // The sub-panel type ties the window to the activity window it is added through.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;

        return params;
    }

    public void show(BannerMessage message) {
        // Only an unfinished AppCompatActivity can host the banner, since showBanner needs its
        // lifecycle; in any other case the message is dropped.
        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (activity instanceof AppCompatActivity && !activity.isFinishing()) {
            TextNotifyView bv = new TextNotifyView(activity);
            bv.bindData(message);
            showBanner((AppCompatActivity) activity, bv);
        }
    }

    public void showBanner(AppCompatActivity activity, TextNotifyView banner) {
        if (activity == null || banner == null || activity.isFinishing()) {
            return;
        }

        // Banners replace each other: one still attached from an earlier call is removed before
        // the new one takes its place.
        if (windowManager != null) {
            try {
                windowManager.removeViewImmediate(this.banner);
            } catch (Exception e) {
            }
        }
        this.banner = banner;
        windowManager = activity.getWindowManager();

        // Lets onActivityDestroy clean up; adding an observer that is already registered is
        // ignored by the lifecycle library.
        activity.getLifecycle().addObserver(this);
        try {
            windowManager.addView(banner, createLayoutParams());
        } catch (Exception e) {
            // If the window cannot be added the banner is forgotten, so no auto-dismiss is
            // scheduled below.
            this.banner = null;
        }
        // The old timer is cancelled so the new banner gets its full play time, e.g. a 3000 ms
        // play time counted from this call rather than from the previous banner.
        handler.removeMessages(0);
        if (this.banner != null) {
            handler.sendEmptyMessageDelayed(0, this.banner.getPlayTime());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsNoticeMessage message) {
        // 小于2类别的礼物
        if (message.noticeType != 1) {
            return;
        }
        // 房间内，不显示
        if (ActivityLifecycleTracker.getInstance().getCurrentActivity() instanceof RoomActivity) {
            return;
        }
        // When the UI config flag is on, a FlagEvent(true) goes out before the banner is shown.
        if (AppConfigHolder.getInstance().getUiConfig().isFlagEnabled()) {
            EventBus.getDefault().post(new FlagEvent(true));
        }
        show(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GenericMessage message) {
        // Only levelType 3 messages are considered, and only while HomeActivity is the current
        // activity.
        if (3 != message.levelType)
            return;

        if (ActivityLifecycleTracker.getInstance().getCurrentActivity() instanceof HomeActivity) {
            LevelData level = LevelManager.getInstance().getNobleLevel(message.level);
            File pagFile = new File(StoragePaths.getLevelDir(), level.getNobleUpgradeBannerBgPag());
            File webpFile = new File(StoragePaths.getLevelDir(), level.getNobleUpgradeBannerBg());
            // The text banner is a fallback: it appears only when neither background asset for
            // that noble level exists in the level directory, while TopBannerManager shows its
            // banner when at least one exists.
            if (!pagFile.exists() && !webpFile.exists())
                show(message);
        }

    }

    // ========== 单例 ==========
    public static LowerGlobalNotifyManager getInstance() {
        return instance;
    }

    /**
     * Until this runs, no event reaches the subscribers above.
     */
    public void register() {
        EventBusUtils.register(this);
    }

}

/*
 * Shows full-window level animations one at a time in the current activity's window, driven by
 * EventBus events that are delivered on the main thread once register has been called. An
 * AnimationEvent of type 3 shows a NobleAnimView for subType 1 and opens a NobleRewardDialog for
 * subType 2; types 1 and 2 with subType 1 show a LevelWealthAnimView. While animating is true, new
 * animation events wait in pending, and a ShowNobleEvent clears the flag and starts the oldest
 * one. Both show paths share animating, lastShowTime and pending.
 */
package app.banner;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import app.room.event.AnimationEvent;
import app.core.ActivityLifecycleTracker;
import app.event.ShowNobleEvent;
import app.level.LevelManager;
import app.level2.LevelData;
import app.reward.NobleRewardDialog;
import app.util.EventBusUtils;
import app.util.Logger;

import com.branebex.kuoquan.login.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NobleAnimManager {

    public static final NobleAnimManager INSTANCE = new NobleAnimManager();
    /**
     * Events that wait while an animation plays; the ShowNobleEvent handler takes them oldest
     * first, and nothing limits the list's size.
     */
    public List<AnimationEvent> pending = new ArrayList<>();
    /**
     * Set when a view is added. It is cleared by ShowNobleEvent, or by the timeout check at the
     * start of either show method once lastShowTime is more than 10 s old.
     */
    public boolean animating;
    public long lastShowTime;

    public static NobleAnimManager getInstance() {
        return INSTANCE;
    }

    public void register() {
        EventBusUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnimationEvent event) {
        if (event.type == 3) {
            if (event.subType == 1) {
                showWithActivity(event);
            } else if (event.subType == 2) {
                // The reward dialog needs a live foreground activity; with none, or on the splash
                // screen, the event is dropped rather than queued.
                Activity topActivity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
                if (topActivity == null || topActivity instanceof SplashActivity) {
                    return;
                }
                LevelData levelData = LevelManager.getInstance().getNobleLevel(event.level);
                if (!TextUtils.isEmpty(levelData.getLevelName())) {
                    new NobleRewardDialog(topActivity)
                            .showRewards(levelData.getLevelName(), event.rewards);
                }
            }
        } else if (event.type == 1 || event.type == 2) {
            if (event.subType == 1) {
                showWithoutActivity(event);
            }
        }
    }

    public final void showWithoutActivity(AnimationEvent event) {
        // 如果上次超过10秒未收到消息结束回调，自动将标志位置false
        if (System.currentTimeMillis() - lastShowTime > 10000) {
            animating = false;
        }
        if (animating) {
            pending.add(event);
        } else {
            Activity at = ActivityLifecycleTracker.getInstance().getCurrentActivity();
            // With no usable activity the event is dropped and animating stays false, so the next
            // event tries again at once.
            if (at != null && !(at instanceof SplashActivity)) {
                lastShowTime = System.currentTimeMillis();
                animating = true;
                View view = new LevelWealthAnimView(at);
                addToWindow(view);
                ((LevelWealthAnimView) view).bind(event);
            }
        }
    }

    public final void showWithActivity(AnimationEvent event) {
        if (System.currentTimeMillis() - lastShowTime > 10000) {
            animating = false;
        }
        if (animating) {
            pending.add(event);
        } else {
            Activity at = ActivityLifecycleTracker.getInstance().getCurrentActivity();
            if (at != null && !(at instanceof SplashActivity)) {
                lastShowTime = System.currentTimeMillis();
                animating = true;
                View view = new NobleAnimView(at);
                addToWindow(view);
                ((NobleAnimView) view).bind(event);
            }
        }
    }

    public final void addToWindow(View popType) {
        Activity currentActivity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (currentActivity != null && !currentActivity.isFinishing()) {
            Logger.d("SelfNobleAnimView_", "顶部Activity名称:" + currentActivity.getLocalClassName());
            WindowManager windowManager = currentActivity.getWindowManager();
            WindowManager.LayoutParams params = null;
            try {
                // A full-screen transparent sub-panel at the top of the current activity's window.
                // If adding it throws, the error is only logged, and animating stays true until a
                // ShowNobleEvent or the timeout clears it.
                params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT, 0,
                        0,
                        PixelFormat.TRANSPARENT);
                params.gravity = Gravity.TOP;
                params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
                windowManager.addView(popType, params);
            } catch (Exception e) {
                Logger.d("SelfNobleAnimView_", "加载View发生异常:" + e.getLocalizedMessage());
            }
        } else {
            Logger.d("SelfNobleAnimView_", "顶部Activity异常");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowNobleEvent event) {
        // Cleared before dequeuing, so the show call below starts the next animation instead of
        // putting it back into pending.
        animating = false;
        if (pending.size() == 0) {
            return;
        }
        AnimationEvent top = pending.remove(0);
        // Types 1 and 2 return to the wealth path; every other queued event came from
        // showWithActivity.
        if (top.type == 1 || top.type == 2) {
            showWithoutActivity(top);
        } else {
            showWithActivity(top);
        }
    }
}

/*
 * Shows queued in-app message banners one at a time, as a window over the current foreground
 * activity. enqueue adds a ChatTipInfo and posts a delayed message. The main-thread handler then
 * takes the head of the queue, and tryShow decides from the current activity and the tip type
 * whether to show it, skip it or drop the whole queue. showTip adds the built view to the
 * activity's WindowManager, sets tipShowing and schedules an automatic dismissal; while tipShowing
 * is set, the handler re-checks every two seconds. When the view leaves the window, ChatTipView
 * clears tipShowing and calls restartQueue, which moves on to the next tip.
 */
package com.branebex.kuoquan.chat.view.chatTip;

import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ActivityLifecycleTracker;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;
import app.report.PushReporter;
import app.session.SessionManager;
import app.stats.RoomJoinReporter;
import app.util.ClickUtils;
import app.util.RoomNavigator;
import app.util.SoundPlayer;
import app.util.VibratorHelper;

import com.branebex.kuoquan.chat.activity.ChatActivity;
import com.branebex.kuoquan.login.activity.SplashActivity;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;

import java.util.LinkedList;
import io.reactivex.functions.Consumer;

public class ChatTipManager implements LifecycleObserver {
    /**
     * Single shared instance; the queue, the current view and the showing flag live here, and
     * ChatTipView reads and writes them.
     */
    public static ChatTipManager instance = new ChatTipManager();

    /**
     * WindowManager of the activity that holds currentView. Non-null means a tip was added and not
     * yet dismissed through dismiss, and showTip uses this to remove a stale view first.
     */
    public WindowManager windowManager;

    private ChatTipManager() {

    }

    public static ChatTipManager getInstance() {
        return instance;
    }

    /**
     * Reports the foreground push, then queues the tip. Each call posts its own message after 500
     * ms, but the first one handled clears the rest, so a burst of enqueues triggers one pass.
     */
    public synchronized void enqueue(ChatTipView.ChatTipInfo info) {
        PushReporter.INSTANCE.reportForegroundPush("","1","" + SessionManager.getInstance().getSelfUser().userId);
        queue.add(info);
        handler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * Dismisses the tracked view, animated unless immediate, and forgets it; the next tip is
     * started by the view's detach, not here.
     */
    public void dismiss(boolean immediate) {
        if (currentView != null) {
            currentView.dismiss(immediate, 0);
        }
        currentView = null;
        windowManager = null;
    }

    /**
     * Full-width, content-height panel pinned to the top; FLAG_NOT_FOCUSABLE leaves key input with
     * the activity underneath.
     */
    public final WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, PixelFormat.TRANSPARENT);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;

        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        return params;
    }

    public LinkedList<ChatTipView.ChatTipInfo> queue = new LinkedList<>();

    /**
     * Runs on the main looper, so tip views are built and added on the UI thread. msg.what is
     * never checked, so messages from enqueue and restartQueue are handled alike.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            try {
                // A tip is still on screen, so poll again in two seconds instead of showing over
                // it.
                if (tipShowing) {
                    handler.sendEmptyMessageDelayed(0, 2000);
                    return;
                }

                // On an empty queue LinkedList.remove throws NoSuchElementException, which the
                // catch below swallows, so an empty pass does nothing.
                ChatTipView.ChatTipInfo tip = queue.remove();
                if (tip != null) {
                    // Drops every other pending message, including the duplicates posted by
                    // enqueue; after this the queue advances only through restartQueue or a new
                    // enqueue.
                    handler.removeCallbacksAndMessages(null);
                    tryShow(tip);
                }

            } catch (Throwable ignore) {
            }
        }
    };

    public ChatTipView currentView;
    public boolean tipShowing;

    /**
     * Called from ChatTipView.onDetachedFromWindow. Clears pending messages and posts one for
     * immediate handling, so the next queued tip shows as soon as the old one is gone.
     */
    public void restartQueue() {
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(500);
    }

    /**
     * Requires a live activity; a finishing one returns without showing anything.
     */
    public final void showTip(AppCompatActivity context, ChatTipView tipView) {
        if (context == null || tipView == null || context.isFinishing()) {
            return;
        }

        // A previous tip is still tracked, so it is removed at once and only one tip stays
        // attached; exceptions are ignored because it may already be detached.
        if (windowManager != null) {
            try {
                windowManager.removeViewImmediate(currentView);
            } catch (Exception ignore) {
            } finally {
                currentView = null;
            }
        }

        currentView = tipView;
        windowManager = context.getWindowManager();
        context.getLifecycle().addObserver(this);

        try {
            // tipShowing is set only if addView succeeds. On failure nothing is on screen, and the
            // handler is not blocked.
            windowManager.addView(tipView, createLayoutParams());
            tipShowing = true;
        } catch (Exception e) {
            currentView = null;
        }

        // Auto-dismiss after three seconds, the same value as ChatTipView.SHOW_DURATION. The
        // identity check keeps it from dismissing a newer tip that replaced this one.
        tipView.postDelayed(() -> { if (currentView == tipView) dismissCurrent(); }, 3000);

        // Tapping the banner body clears the queue so no further tips follow, dismisses with
        // animation, then runs custom action 1 or opens the chat. A positive room id also enters
        // that room, whether or not a custom listener ran.
        ClickUtils.onClick(tipView.binding.root, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                PushReporter.INSTANCE.reportForegroundPush("","2","" + SessionManager.getInstance().getSelfUser().userId);
                queue.clear();
                dismiss(false);

                if (tipView.clickListener != null) {
                    tipView.clickListener.onAction(1);
                } else {
                    ChatActivity.start(v.getContext(), tipView.getUserId());
                }
                if (tipView.getRoomId() > 0) {
                    RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.INVITED_ROOM;
                    RoomNavigator.enterRoomWithJoinTag(v.getContext(), tipView.getRoomId(), 0, "", 2, tipView.getNickname());
                    PushReporter.INSTANCE.reportInviteRoomPush("2","1");
                }
            }
        });
        // The action button clears and dismisses the same way, then runs action 2 if a listener
        // exists; otherwise a positive room id enters the room and any other tip opens the chat.
        ClickUtils.onClick(tipView.binding.callBack, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                PushReporter.INSTANCE.reportForegroundPush("","2","" + SessionManager.getInstance().getSelfUser().userId);
                queue.clear();
                dismiss(false);

                if (tipView.clickListener != null) {
                    tipView.clickListener.onAction(2);
                } else {
                    if (tipView.getRoomId() > 0) {
                        RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.INVITED_ROOM;
                        RoomNavigator.enterRoomWithJoinTag(v.getContext(), tipView.getRoomId(), 0, "", 2, tipView.getNickname());
                        PushReporter.INSTANCE.reportInviteRoomPush("2","0");
                    } else {
                        ChatActivity.start(v.getContext(), tipView.getUserId());
                    }
                }
            }
        });

        //上报推送
        if (tipView.type==10000){
            PushReporter.INSTANCE.reportPushApply("1","0");
        }else if (tipView.type==6){
            PushReporter.INSTANCE.reportInviteRoomPush("1","0");
        }else if (tipView.type==11||tipView.type==12){
            PushReporter.INSTANCE.reportSystemPushShow("1","0");
        }else if (tipView.type==9){
            PushReporter.INSTANCE.reportSystemPushShow("0","0");
        }
    }

    private void dismissCurrent() {
        dismiss(false);
    }

    /**
     * Every early return leaves the dequeued tip unshown. When the app is not in the foreground,
     * the rest of the queue is kept.
     */
    public final void tryShow(ChatTipView.ChatTipInfo info) {
        if (!ActivityLifecycleTracker.getInstance().isForeground()) {
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) ActivityLifecycleTracker.getInstance().getCurrentActivity();
        // Tips are not shown over the chat screen or the splash screen, and the whole backlog is
        // dropped.
        if (activity == null || activity instanceof ChatActivity || activity instanceof SplashActivity) {
            queue.clear();
            return;
        }

        // Tab index 2 of the home screen drops the backlog the same way.
        if (activity instanceof HomeActivity && ((HomeActivity) activity).getCurrentTab() == 2) {
            queue.clear();
            return;
        }

        // Inside a room only invitations (type 6) are shown; any other tip is skipped, and an
        // immediate message moves on to the next one.
        if (activity instanceof RoomActivity) {
            boolean isInviteMsg = info.type == 6;
            if(!isInviteMsg){
                handler.sendEmptyMessage(0);
                return;
            }
        }

        // Sound plays only when the signed-in user's setting allows it; type 10000 also vibrates
        // for 500 ms.
        if (SessionManager.getInstance().getSelfUser() != null && SessionManager.getInstance().getSelfUser().getSetting().pushSystem) {
            if (info.type == 10000) {
                // 角色申请
                SoundPlayer.getInstance()
                        .playSound(SoundPlayer.applySoundId);
                VibratorHelper.getInstance().vibrate(500);
            } else {
                // 一般的消息通知
                SoundPlayer.getInstance()
                        .playSound(SoundPlayer.messageSoundId);
            }
        }

        // The view is built with the same activity whose WindowManager it is added to.
        showTip(activity, info.build(activity));
    }

}

/*
 * Hosts an audio room screen. It snapshots the current room from LantaRenManager, listens to that
 * manager through roomListener2, and turns the callbacks into EventBus events for the room's
 * slices or into finish(). Slices are attached in two stages: the background in onCreate, then on
 * the first onStart the pager directly and every other presenter through mainHandler posts.
 * Touches pass through a pinch detector and a long-press detector before normal dispatch, and both
 * can end in onBackPressed. onBackPressed tries a visible game view first, then each slice, then
 * cylaRaHelper. The refresh timer and the optional full-screen game view live as long as the
 * activity, and finish() removes the listener, pending posts and the timer.
 */
package com.branebex.kuoquan.lantaren.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lantaren.game.GameContainerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.SliceActivity;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.EmojInfo;
import com.branebex.kuoquan.lantaren.bean.MicInfo;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import roomview.AudioRoomHelper;

import app.util.AppUtils;
import app.util.Logger;
import app.util.ScreenUtils;
import app.util.SpUtils;
import app.util.ToastHelper;

import app.room.ui2.RoomMenuDialog;
import app.room.ui2.RoomRefreshFragment;
import app.room.ui2.RoomSettingsFragment;
import app.room.ui2.RoomMenuFragment;
import app.room.ui2.VoiceEffectFragment;
import app.room.ui2.RoomPanelFragment;
import app.room.ui2.EmojiPanelFragment;
import app.room.ui2.FireSettingPresenter;
import app.room.ui2.RoomMicFragment;
import app.room.ui2.RoomGifFragment;
import app.room.ui2.RoomGiftPanelFragment;
import app.room.ui2.GiftPanelPresenter;
import app.room.ui2.GiftShowPresenter;
import app.room.ui2.GiftEffectTogglePresenter;
import app.room.ui2.MicMenuPanel;
import app.room.ui2.TopicPanel;
import app.room.ui2.GraffitiPanel;
import app.room.ui2.RoomDescEditFragment;
import app.room.ui2.HornPresenter;
import app.room.ui2.RoomPagerPresenter;
import app.room.ui2.RoomUserMenuPresenter;
import app.room.ui2.RankingDialog;
import app.room.ui2.RoomInputPanel;
import app.room.ui2.RoomRankFollowView;
import app.room.ui2.RoomSendMessageSlice;
import app.room.ui2.EffectListSlice;
import app.room.ui2.JoinEffectsSlice;
import app.room.ui2.RoomBackgroundSlice;
import app.room.ui2.CountdownPresenter;
import app.room.ui2.ContractPresenter;
import app.room.ui2.GoodsBagPresenter;
import app.room.ui2.RoomClosePresenter;
import app.room.ui2.BreathingLampPresenter;
import app.room.ui2.PlayListPresenter;
import app.room.ui2.GiftQueueFragment;
import app.room.ui2.RoomMenuPresenter;

import app.goods.StaticResourceManager;
import app.config.AppConfigHolder;
import app.gift.LantaRenManager;
import app.gift.EmojiManager;
import app.session.SessionManager;
import app.core.ActivityLifecycleTracker;
import app.room.ui.RoomOnlineHelper;
import app.stats.RoomJoinReporter;
import app.base.SliceFragment;

import app.dialog2.BaseDialog;
import app.dialog2.CommonDialog;
import app.dialog2.LoadingDialog;
import app.dialog2.IdCardDialog;
import app.dialog6.ConfirmDialog;
import app.dialog6.JoinRoomDialog;
import app.dialog6.QuotaGiftDialog;

import refresh.RoomRefreshEvent;

import app.event2.AtmosphereResumeEvent;
import event.OnlineCountEvent;
import event.CurrencyChangeEvent;
import app.event2.MicModeEvent;
import app.event2.UserRoomEvent;
import event.SwitchRoomPageEvent;
import event.SelfUserUpdateEvent;
import event.CancelLongClickEvent;
import event.StopLongClickEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomActivity extends SliceActivity {

    /**
     * Created in initViews before the base setup runs; when non-null it decides the last step of
     * onBackPressed instead of the default back handling.
     */
    public AudioRoomHelper cylaRaHelper;

    /**
     * Static accessor used by the layout listener in showAfterLayout to reach the helper of the
     * given activity.
     */
    public static AudioRoomHelper getCylaRaHelper(RoomActivity activity) {
        return activity.cylaRaHelper;
    }

    /**
     * Full-screen game container that showFloatView adds over the decor view; null when no game
     * view is attached, and while visible it swallows every back press.
     */
    public GameContainerView floatView;

    /**
     * Becomes true once the period armed by scheduleRefresh has elapsed; stopRefresh reads it to
     * decide whether to post a final RoomRefreshEvent.
     */
    public boolean refreshing;
    public Handler refreshHandler = new Handler();

    /**
     * 保存房间的id,用于对比是否是同一个房间
     */
    public int savedRoomId;
    /**
     * 房间类型
     */
    public int savedRoomMode;

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // On API 26 the platform rejects a fixed orientation on translucent or floating
        // activities, so the orientation held in the activity info is cleared before
        // super.onCreate applies it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            resetOrientation();
        }

        super.onCreate(savedInstanceState);
        // The background slice is attached here, before the presenters that registerPresenters
        // adds on the first onStart.
        addSlice(RoomBackgroundSlice.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        RoomJoinReporter.INSTANCE.reportRoomResume();
    }

    @SuppressLint("WrongConstant")
    public final boolean resetOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the platform's internal Window styleable, resolves it against this activity's theme
     * and passes it to ActivityInfo.isTranslucentOrFloating; any reflective failure yields false.
     */
    public final boolean isTranslucent() {
        boolean isTranslucent = false;
        try {
            @SuppressLint("PrivateApi") Class<?> translucentStyleable = Class.forName("com.android.internal.R$styleable");
            @SuppressLint("DiscouragedPrivateApi") Field Window = translucentStyleable.getField("Window");
            int[] o = (int[]) Window.get(null);
            TypedArray ta = obtainStyledAttributes(o);
            @SuppressLint("PrivateApi") Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucent = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucent;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Pairs with the onCreate check: on API 26 with a translucent window every orientation
        // request is dropped, so the cleared orientation stays unspecified.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void onPause() {
        super.onPause();
        // If the manager has moved to another room id or type since initSlices took the snapshot,
        // this screen belongs to the old room and closes when it leaves the foreground.
        if (savedRoomId != LantaRenManager.getInstance().getRoomId()
                || savedRoomMode != LantaRenManager.getInstance().getRoomType()) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also done in finish; this call covers the case where the activity is destroyed without
        // finish being called.
        LantaRenManager.getInstance().removeRoomListener(roomListener2);
        refreshHandler.removeCallbacksAndMessages(null);
        if (backPressDetector != null) {
            backPressDetector.release();
        }

        postLeaveEvents();

        RoomOnlineHelper.INSTANCE.reset();
    }

    /**
     * Posts a fresh self-user snapshot and the manager's current paused state for the mic, so
     * listeners can update once the room screen is gone.
     */
    public void postLeaveEvents() {
        EventBus.getDefault().post(new SelfUserUpdateEvent(UserInfo.buildSelf()));

        boolean isPause = LantaRenManager.getInstance().isPaused();
        EventBus.getDefault().post(new RoomMicFragment.MicStateEvent(isPause));
    }

    /**
     * Pinch-to-close: a pinch that starts with a wide finger span and shrinks to under half of it
     * triggers back once per gesture.
     */
    public class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
        /**
         * Reset at each gesture start, so onBackPressed fires at most once per pinch.
         */
        public boolean backTriggered;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float min_scale_factor = 0.5f;
            float factor = detector.getScaleFactor();
            Logger.debug("RoomActivity_双指缩放比例", factor);
            // The threshold is checked on each onScale call. Because onScale returns false, the
            // detector keeps measuring against the span at gesture start. Example: begin at 1200
            // px, and back fires once, when the span falls below 600 px.
            if (factor < min_scale_factor && !backTriggered) {
                backTriggered = true;
                RoomActivity.this.onBackPressed();
            }
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            backTriggered = false;
            float span = detector.getCurrentSpan();
            Logger.debug("RoomActivity", "currentSpan:" + span);
            // Only pinches whose starting span is at least half the real screen height are
            // accepted; on a 2400 px tall screen a pinch starting at 1000 px apart is ignored. If
            // the height lookup throws, the gesture is refused.
            float min_span = 0;
            try {
                min_span = ScreenUtils.getRealScreenHeight() / 2;
            } catch (Throwable e) {
                return false;
            }
            return !(span < min_span);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
    }

    /**
     * Created lazily on the first touch, in handleScale.
     */
    public ScaleGestureDetector scaleGestureDetector;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Both detectors see every event before the views do, and neither consumes it, so child
        // views still get normal touch handling.
        handleScale(event);
        backPressDetector.trackTouch(event);
        return super.dispatchTouchEvent(event);
    }

    public final void handleScale(MotionEvent event) {
        if (scaleGestureDetector == null) {
            scaleGestureDetector = new ScaleGestureDetector(this, new RoomActivity.ScaleListener());
        }
        // Anything the detector throws is swallowed, so the event still reaches normal dispatch.
        try {
            scaleGestureDetector.onTouchEvent(event);
        } catch (Throwable e) {
        }
    }

    public LongPressDetector backPressDetector = new LongPressDetector();

    /**
     * Press-and-hold to leave: a touch held for longPressDelay ms (2000) without leaving a box of
     * touchSlop pixels (20) around the down point fires longPressHandler.
     */
    public class LongPressDetector {
        public int touchSlop = 20;
        public long longPressDelay = 2000;
        /**
         * Set once the pointer leaves the slop box; later moves are not checked again until the
         * next down.
         */
        public boolean moved;
        public boolean longClickFired;
        public int downX;
        public int downY;

        public LongPressDetector() {
        }

        public void trackTouch(MotionEvent event) {
            // getAction is not masked, and coordinates come from pointer 0. Actions other than
            // down, move, up and cancel leave the state unchanged.
            int actionMasked = event.getAction();
            int x = (int) event.getX(0);
            int y = (int) event.getY(0);

            switch (actionMasked) {
                case MotionEvent.ACTION_DOWN:
                    longClickFired = false;
                    moved = false;
                    downX = x;
                    downY = y;
                    // The message fires after 2000 ms unless a large move, an up, a cancel or one
                    // of the cancel events clears it first.
                    longPressHandler.sendEmptyMessageDelayed(0, longPressDelay);

                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!moved) {
                        // Example with slop 20: down at (100,100), a move to (115,118) keeps the
                        // timer; a move to (125,100) exceeds it on x and cancels it.
                        boolean canClick = Math.abs(downX - x) <= touchSlop && Math.abs(downY - y) <= touchSlop;
                        if (!canClick) {
                            moved = true;
                            longPressHandler.removeCallbacksAndMessages(null);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    longPressHandler.removeCallbacksAndMessages(null);
                    break;
            }
        }

        /**
         * Called from onDestroy, which drops any pending long-press message before the activity
         * goes away.
         */
        public void release() {
            if (longPressHandler != null) {
                longPressHandler.removeCallbacksAndMessages(null);
            }
        }

        /**
         * Used by the StopLongClickEvent and CancelLongClickEvent handlers to abandon the current
         * hold.
         */
        public void cancelPending() {
            longPressHandler.removeCallbacksAndMessages(null);
        }

        /**
         * Until the user has confirmed once, a hold shows a ConfirmDialog: confirming stores the
         * flag and dismisses it, and the dismiss listener then goes back. After that, a hold goes
         * straight to onBackPressed.
         */
        public Handler longPressHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (!isFirstLongClick()) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(RoomActivity.this);
                    confirmDialog.setConfirmListener(new CommonDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            isFirstLongClick(true);
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.setDismissListener(new ConfirmDialog.ConfirmDismissListener() {
                        @Override
                        public void onDismiss() {
                            RoomActivity.this.onBackPressed();
                        }
                    });
                    confirmDialog.show();
                } else {
                    RoomActivity.this.onBackPressed();
                }

                return false;
            }
        });

        /**
         * @return 是否已经确认过长按退出
         */
        public final boolean isFirstLongClick(boolean... longClick) {
            String key = getClass().getSimpleName() + "_isFirstLongClick";
            if (longClick.length != 0) {
                SpUtils.getInstance().putBoolean(key, longClick[0]);
            }

            return SpUtils.getInstance().getBoolean(key);
        }
    }

    @Override
    public void finish() {
        // After the base finish, cleanup runs: the room listener is detached, pending main-handler
        // posts are dropped (including presenter adds not yet run), and stopRefresh may post a
        // final refresh event.
        super.finish();
        LantaRenManager.getInstance().removeRoomListener(roomListener2);

        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        stopRefresh();

        ActivityLifecycleTracker.getInstance().finishActivitiesAboveRoom();
        // Zero resource ids turn off the exit transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Both long-click events only cancel a pending long press; the touch is otherwise handled as
     * before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StopLongClickEvent event) {
        backPressDetector.cancelPending();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CancelLongClickEvent event) {
        backPressDetector.cancelPending();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRoomEvent event) {
        // Removes the game view when the joined room reports games disabled; a room with games
        // enabled leaves any current view alone.
        boolean gameEnable = event.roomInfo.gameIdEnable();
        if (!gameEnable) {
            removeFloatView();
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedState) {
        // Runs before super.initViews, so cylaRaHelper is already set when the base setup runs.
        setupCylaRaView(savedState);
        super.initViews(savedState);
    }

    @Override
    public void initSlices() {
        applyStatusBarStyle(105);
        // Keeps the screen on while this window is shown, then registers for room callbacks and
        // snapshots the room id and type that onPause compares against.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        LantaRenManager.getInstance().addRoomListener(roomListener2);
        savedRoomId = LantaRenManager.getInstance().getRoomId();
        savedRoomMode = LantaRenManager.getInstance().getRoomType();

        JoinRoomDialog.showIfAllowed(this);

        scheduleRefresh();

        if (!SessionManager.getInstance().isIdCardVerified()) {
            new IdCardDialog(this).show();
        }

        QuotaGiftDialog.checkAndShow();
    }

    /**
     * Arms a one-shot timer. The global in_room_refresh_period is in seconds and 0 means 300, so 0
     * gives 300 * 1000 = 300000 ms before refreshing becomes true. Any earlier pending timer is
     * cleared first, so only one is armed at a time.
     */
    public final void scheduleRefresh() {
        refreshing = false;
        int period = StaticResourceManager.getInstance().getGlobalItem().in_room_refresh_period;
        if (period == 0) {
            period = 300;
        }
        refreshHandler.removeCallbacksAndMessages(null);
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = true;
            }
        }, period * 1000);
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Main-looper handler that queues presenter registration; finish clears whatever it still
     * holds.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * No slices are declared up front; every slice is attached through addSlice.
     */
    @NonNull
    @Override
    public List<SliceFragment> getSlices() {
        return new ArrayList<>();
    }

    @Override
    public void onBackPressed() {
        // A visible game view consumes back entirely, so neither the slices nor the room helper
        // see the press.
        if (floatView != null && floatView.getVisibility() == View.VISIBLE) {
            //游戏悬浮球回退
            return;
        }
        // Slices are asked in the order of the base class's slices list; the first one that
        // dismisses something consumes the press.
        for (SliceFragment sliceFragment : slices) {
            if (sliceFragment.tryDismiss()) {
                //返回true表示不进行下一个
                return;
            }
        }


        // With no slice to dismiss, the room helper decides what back does; the default back path
        // runs only when there is no helper.
        if (cylaRaHelper != null) {
            cylaRaHelper.handleBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back on any pager page other than 1 switches to page 1 and consumes the key, so
            // onBackPressed is not reached. On page 1, or before the pager exists, normal key
            // handling follows.
            if (roomPresenter != null &&
                    roomPresenter.getCurrentPage() != 1) {
                SwitchRoomPageEvent placeholder = new SwitchRoomPageEvent(1);
                EventBus.getDefault().post(placeholder);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag stops presenters from being added again on later onStart calls, such as on
        // return from another screen.
        if (!initialized) {
            initialized = true;
            registerPresenters();
        }
    }

    public boolean initialized = false;

    public EmojInfo getEmojInfo(int id) {
        return EmojiManager.getInstance().findById(id);
    }

    /**
     * Wraps the window's content view in the helper, then holds back showing it until layout.
     */
    public final void setupCylaRaView(Bundle savedInstanceState) {
        View targetView = this.findViewById(android.R.id.content);

        cylaRaHelper = new AudioRoomHelper("audio_room_view", targetView, this);
        showAfterLayout(savedInstanceState, targetView);
    }

    public final void showAfterLayout(Bundle savedInstanceState, View targetView) {
        // On a fresh start the content stays invisible until the first global layout pass; the
        // helper's show then runs once and the listener removes itself. A restored instance makes
        // the content visible at once and does not call show.
        if (savedInstanceState == null) {
            targetView.setVisibility(View.INVISIBLE);
            ViewTreeObserver viewTreeObserver = targetView.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                getCylaRaHelper(RoomActivity.this).show();
                                targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
            }
        } else {
            targetView.setVisibility(View.VISIBLE);
        }
    }


    public final void registerPresenters() {
        LoadingDialog.getInstance(this).dismiss();

        // The pager is added directly, so roomPresenter is set before any back key can arrive;
        // every other presenter is queued.
        roomPresenter = addSlice(RoomPagerPresenter.class);
        // Each registerPresenter call posts one addSlice, so the adds run one per message in this
        // order after the current main-thread work. A finish before then drops those not yet run.
        registerPresenter(RoomMicFragment.class);
        registerPresenter(RoomRankFollowView.class);
        registerPresenter(RoomClosePresenter.class);
        registerPresenter(RoomGiftPanelFragment.class);
        registerPresenter(CountdownPresenter.class);
        registerPresenter(HornPresenter.class);
        registerPresenter(RoomRefreshFragment.class);
        registerPresenter(ContractPresenter.class);
        registerPresenter(GiftQueueFragment.class);
        registerPresenter(GiftShowPresenter.class);
        registerPresenter(GiftPanelPresenter.class);
        registerPresenter(GraffitiPanel.class);
        registerPresenter(EmojiPanelFragment.class);
        registerPresenter(RoomSendMessageSlice.class);
        registerPresenter(RoomInputPanel.class);
        registerPresenter(PlayListPresenter.class);
        registerPresenter(RoomMenuPresenter.class);
        // The user card presenter class comes from the instance created by the UI config's
        // factory.
        registerPresenter(AppConfigHolder.getInstance().getUiConfig().createUserCard().getClass());
        registerPresenter(MicMenuPanel.class);
        registerPresenter(RoomMenuDialog.class);
        registerPresenter(RoomMenuFragment.class);
        registerPresenter(RoomSettingsFragment.class);
        registerPresenter(RoomUserMenuPresenter.class);
        registerPresenter(FireSettingPresenter.class);
        registerPresenter(RoomGifFragment.class);
        registerPresenter(RoomDescEditFragment.class);
        registerPresenter(EffectListSlice.class);
        registerPresenter(TopicPanel.class);
        registerPresenter(VoiceEffectFragment.class);
        registerPresenter(RankingDialog.class);
        registerPresenter(GiftEffectTogglePresenter.class);
        registerPresenter(JoinEffectsSlice.class);
        registerPresenter(BreathingLampPresenter.class);
        registerPresenter(RoomPanelFragment.class);
        registerPresenter(GoodsBagPresenter.class);
    }

    public final void registerPresenter(final Class<? extends SliceFragment> clazz) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                addSlice(clazz);
            }
        });
    }

    /**
     * Set in registerPresenters and null before the first onStart, which is why onKeyDown checks
     * it.
     */
    public RoomPagerPresenter roomPresenter;
    /**
     * 房间监听器
     */
    public LantaRenManager.RoomListener roomListener2 = new LantaRenManager.RoomListener() {

        @Override
        public void onGiftCount(int kickTime) {
            if (isFinishing()) {
                return;
            }
            // The value is passed to the request-failed toast, and then the room atmosphere is
            // resumed.
            AppUtils.showRequestFailedToast(kickTime);
            EventBus.getDefault().post(new AtmosphereResumeEvent());
        }

        @Override
        public void onMicChanged(MicInfo oldMicInfo, int oldMicIndex, int newMicIndex) {
            if (isFinishing()) {
                return;
            }
            EventBus.getDefault().post(new MicModeEvent(oldMicInfo, oldMicIndex, newMicIndex));
        }

        @Override
        public void onMicCleared() {
            finish();
        }

        @Override
        public void onLeaveRoom(boolean isCreate) {
            // Only a leave with isCreate true closes this screen.
            if (isCreate) {
                finish();
            }
        }

        @Override
        public void onUserLeft() {
            ToastHelper.showShortResource(R.string.text_be_kick_mic_down);
            EventBus.getDefault().post(new AtmosphereResumeEvent());
        }

        @Override
        public void onTimeTick(long time) {
            // The value is compared with a fixed threshold that picks one of the two kick
            // messages; either way the screen closes.
            if (time >= 1471228928L) {
                ToastHelper.showShort(AppUtils.getStringRes(R.string.text_join_room_kick_error_forever));
            } else {
                ToastHelper.showShort(AppUtils.getStringRes(R.string.text_join_room_kick_error_desc));
            }
            finish();
        }

        @Override
        public void onMicSpeaking(int onlineUserCount, boolean isAdd) {
            if (isFinishing()) {
                return;
            }
            EventBus.getDefault().post(new OnlineCountEvent(onlineUserCount, isAdd));
        }

        @Override
        public void onMicReset() {
            if (isFinishing()) {
                return;
            }
            ToastHelper.showShortResource(R.string.text_room_error);
            finish();
        }

        @Override
        public void onUserJoined(UserInfo anchorInfo, RoomInfo roomInfo) {
            if (isFinishing()) {
                return;
            }
            EventBus.getDefault().post(new UserRoomEvent(anchorInfo, roomInfo));
        }

        @Override
        public void onMicUpdated(int currency) {
            if (isFinishing()) {
                return;
            }
            EventBus.getDefault().post(new CurrencyChangeEvent(currency));
        }

        @Override
        public void onRoomJoined(RoomInfo roomInfo) {
        }
    };

    public boolean isSelfInRoom() {
        // A missing self user is treated as id 0.
        return isRoomUser(SessionManager.getInstance().getSelfUser() == null ? 0 : SessionManager.getInstance().getSelfUser().userId);
    }

    /**
     * True only when room info exists and its user id equals uid.
     */
    public boolean isRoomUser(int uid) {
        if (LantaRenManager.getInstance().getRoomInfo() == null) {
            return false;
        }
        if (LantaRenManager.getInstance().getRoomInfo().getUserId() == uid) {
            return true;
        }

        return false;
    }

    /**
     * Cancels the timer. A RoomRefreshEvent is posted only if the period had already elapsed, and
     * then the flag is cleared.
     */
    public final void stopRefresh() {
        refreshHandler.removeCallbacksAndMessages(null);
        if (refreshing) {
            RoomRefreshEvent placeholder = new RoomRefreshEvent();
            EventBus.getDefault().post(placeholder);
        }
        refreshing = false;
    }

    /**
     * Detaches the view and drops the reference, so the next showFloatView builds a new container.
     */
    public void removeFloatView() {
        if (floatView != null) {
            ViewGroup parent = (ViewGroup) floatView.getParent();
            parent.removeView(floatView);
            floatView = null;
        }
    }

    /**
     * The first call builds a full-screen container over the decor view and enters the game with
     * the room id as a string. Later calls, while the view exists, only make it visible again and
     * ignore gameId.
     */
    public void showFloatView(long gameId) {
        if (floatView == null) {
            floatView = new GameContainerView(this);
            floatView.setRoomActivity(this);
            ((FrameLayout) getWindow().getDecorView()).addView(floatView
                    , new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            String roomId = String.valueOf(LantaRenManager.getInstance().getRoomId());

            floatView.enterGame(gameId, roomId, this);
        } else {
            floatView.setVisibility(View.VISIBLE);
        }
    }

}

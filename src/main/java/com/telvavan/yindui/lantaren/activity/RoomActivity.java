/*
 * Hosts the voice-room screen as a set of slices. loadSlices creates each slice and returns them
 * in add order, onSliceAdded makes per-slice layout calls on the supplied a0.a_2 object, and
 * onSlicesReady hides all but a few. initSlices registers roomListener2 with RoomManager, records
 * the room and user ids that onPause later compares, and starts a refresh timer whose fired state
 * finish() checks. Room callbacks become EventBus events, or end the activity on error, close,
 * kick-out or exit. Touches pass through a pinch detector and a long-press guard, both of which
 * can lead into onBackPressed, which closes one open layer per press before leaving.
 */
package com.telvavan.yindui.lantaren.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import roomdialog.ConfirmDialog;
import roomdialog.RoomHelper;

import events.CancelLongClickEvent;
import events.CloseMenuEvent;
import events.CloseSheetEvent;
import events.ExitEvent;
import events.MicDownEvent;
import events.MicSpeakEvent;
import events.MicUpdateEvent;
import events.PanelEvent;
import events.RefreshEvent;
import events.RoomJoinEvent;
import events.RoomStateEvent;
import events.SelfInfoEvent;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.SliceActivity;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.EmojInfo;
import com.telvavan.yindui.lantaren.bean.MicInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.view.BreathingLampView;

import e.NonNull;
import e.Nullable;

import bus.LeaveRoomEvent;

import slices.BackgroundSlice;
import slices.BottomSlice;
import slices.ChatSlice;
import slices.DialogSlice;
import slices.EffectSlice;
import slices.FooterSlice;
import slices.GiftSlice;
import slices.HeaderSlice;
import slices.HintSlice;
import slices.HostSlice;
import slices.InviteSlice;
import slices.KickSlice;
import slices.LockSlice;
import slices.MessageSlice;
import slices.MicListSlice;
import slices.MicSlice;
import slices.ModeEvents;
import slices.MusicSlice;
import slices.NoticeSlice;
import slices.OnlineSlice;
import slices.OverlaySlice;
import slices.PanelSlice;
import slices.PlaySlice;
import slices.QueueSlice;
import slices.RankSlice;
import slices.ReportSlice;
import slices.RoomSlice;
import slices.SeatSlice;
import slices.SettingSlice;
import slices.TitleSlice;
import slices.ToolbarSlice;
import slices.VoteSlice;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import core.Slice;

import helper.CpViewHelper;

import manager.Analytics;
import manager.EmojManager;
import manager.RoomManager;

import stack.ActivityStack;

import dialogs.DialogCallbacks;

import org.greenrobot.eventbus.ThreadMode;

import config.AppConfigManager;

import userdata.UserManager;

import util.DensityUtils;
import util.Logger;
import util.PreferenceManager;
import util.ResUtil;
import util.ToastUtils;

import account.AccountManager;

import xp.EventBus;
import xp.Subscribe;

/**
 * 语音房界面
 */
public class RoomActivity extends SliceActivity {

    /**
     * Created in initCylaRaView around the window content view. Whenever it is set, onBackPressed
     * leaves through its exit() instead of the default back handling.
     */
    private CpViewHelper cylaRaView;

    public MicSlice micSlice;
    public SeatSlice seatSlice;
    public ChatSlice chatSlice;
    public ReportSlice reportSlice;
    public TitleSlice titleSlice;
    public MusicSlice musicSlice;
    public HostSlice hostSlice;
    public BottomSlice bottomSlice;
    public OnlineSlice onlineSlice;
    public QueueSlice queueSlice;
    public VoteSlice voteSlice;
    public PlaySlice playSlice;
    public DialogSlice dialogSlice;
    public RoomSlice roomSlice;
    public GiftSlice giftSlice;

    public SettingSlice settingSlice;
    public Slice gameSlice;
    public HeaderSlice headerSlice;
    public PanelSlice panelSlice;
    public EffectSlice effectSlice;
    public RankSlice rankSlice;
    public NoticeSlice noticeSlice;
    public KickSlice kickSlice;

    public InviteSlice inviteSlice;

    public LockSlice lockSlice;

    public MessageSlice messageSlice;
    public ToolbarSlice toolbarSlice;

    private BackgroundSlice backgroundSlice;
    private MicListSlice micListSlice;
    private OverlaySlice overlaySlice;
    private HintSlice hintSlice;
    private FooterSlice footerSlice;


    /**
     * The helper is built and the first-layout hook installed before the base initialisation runs,
     * so cylaRaView is already set when later code such as onBackPressed reads it.
     */
    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        initCylaRaView(savedInstanceState);
        super.initViewAndData(savedInstanceState);
    }

    private void initCylaRaView(@Nullable Bundle savedInstanceState) {
        View contentView = findViewById(android.R.id.content);
        cylaRaView = new CpViewHelper("audio_room_view", contentView, this);
        showWhenLaidOut(savedInstanceState, contentView);
    }

    /**
     * On a fresh start (no saved state) on API 21 or later, the content view is made invisible and
     * cylaRaView.enter() runs on its first global layout. The listener then removes itself so
     * later layouts don't repeat the call. On a restore, or below API 21, the content is made
     * visible and enter() is not called here.
     */
    private void showWhenLaidOut(@Nullable Bundle savedInstanceState, final View containerView) {
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            containerView.setVisibility(View.INVISIBLE);
            ViewTreeObserver viewTreeObserver = containerView.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        cylaRaView.enter();
                        containerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        } else {
            containerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    /**
     * Every slice created here is assigned to its field and added to the list exactly once. The
     * list order, not the creation order, is the add order: overlaySlice is created first but
     * added second to last. headerSlice is added before hintSlice, and onSliceAdded reads
     * headerSlice.getViewId() when placing hintSlice.
     */
    @NonNull
    @Override
    public List<Slice> loadSlices() {
        overlaySlice = new OverlaySlice();
        roomSlice = new RoomSlice();
        panelSlice = new PanelSlice();
        backgroundSlice = new BackgroundSlice();
        hintSlice = new HintSlice();
        micListSlice = new MicListSlice();
        headerSlice = new HeaderSlice();

        titleSlice = new TitleSlice();
        messageSlice = new MessageSlice();
        queueSlice = new QueueSlice();
        voteSlice = new VoteSlice();
        hostSlice = new HostSlice();
        musicSlice = new MusicSlice();

        playSlice = new PlaySlice();
        onlineSlice = new OnlineSlice();
        bottomSlice = new BottomSlice();
        giftSlice = new GiftSlice();
        // The game slice comes from the account provider rather than being constructed here, so
        // its concrete type is whatever that provider returns.
        gameSlice = AccountManager.getInstance().getProvider().createGameSlice();

        seatSlice = new SeatSlice();
        chatSlice = new ChatSlice();
        reportSlice = new ReportSlice();
        micSlice = new MicSlice();
        settingSlice = new SettingSlice();
        effectSlice = new EffectSlice();
        dialogSlice = new DialogSlice();
        rankSlice = new RankSlice();
        noticeSlice = new NoticeSlice();
        kickSlice = new KickSlice();
        inviteSlice = new InviteSlice();
        lockSlice = new LockSlice();

        toolbarSlice = new ToolbarSlice();
        footerSlice = new FooterSlice();

        List<Slice> slices = new ArrayList<>();

        slices.add(roomSlice);
        slices.add(panelSlice);
        slices.add(headerSlice);
        slices.add(hintSlice);
        slices.add(micListSlice);
        slices.add(backgroundSlice);
        slices.add(titleSlice);
        slices.add(messageSlice);
        slices.add(hostSlice);
        slices.add(musicSlice);
        slices.add(queueSlice);
        slices.add(voteSlice);
        slices.add(playSlice);
        slices.add(onlineSlice);
        slices.add(bottomSlice);
        slices.add(giftSlice);
        slices.add(gameSlice);
        slices.add(seatSlice);
        slices.add(chatSlice);
        slices.add(reportSlice);
        slices.add(dialogSlice);
        slices.add(micSlice);
        slices.add(inviteSlice);
        slices.add(lockSlice);
        slices.add(kickSlice);
        slices.add(noticeSlice);
        slices.add(settingSlice);
        slices.add(effectSlice);
        slices.add(rankSlice);
        slices.add(toolbarSlice);
        slices.add(overlaySlice);
        slices.add(footerSlice);

        return slices;
    }

    /**
     * Runs super.finish() first, then unregisters the room listener and stops the refresh timer
     * through cancelRefresh, which may emit a LeaveRoomEvent. It then releases ActivityStack.
     * onPause and several listener callbacks call this, so it can be reached from more than one
     * path.
     */
    @Override
    public void finish() {
        super.finish();
        RoomManager.getInstance().removeListener(roomListener2);
        cancelRefresh();
        ActivityStack.getInstance().release();
    }

    /**
     * Reaches the private Activity.mActivityInfo field by reflection and overwrites its
     * screenOrientation with SCREEN_ORIENTATION_UNSPECIFIED. Any reflection failure is printed and
     * reported as false, and the only caller ignores the result.
     */
    @SuppressLint("WrongConstant")
    private boolean forceUnspecifiedOrientation() {
        try {
            Field activityInfoField = Activity.class.getDeclaredField("mActivityInfo");
            activityInfoField.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) activityInfoField.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            activityInfoField.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Looks up the internal Window styleable array by reflection and resolves it against this
     * activity's theme. It then passes the TypedArray to the hidden static
     * ActivityInfo.isTranslucentOrFloating. Any exception is printed and the answer is false, so
     * on failure the window is treated as neither translucent nor floating.
     */
    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The declared orientation is cleared only on API 26, and only when the theme is translucent
     * or floating, before super.onCreate runs. Every other version goes straight to the base
     * class.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                forceUnspecifiedOrientation();
            }
        }

        super.onCreate(savedInstanceState);
    }


    /**
     * Called once per slice with its container id. Each branch matches the slice by equals against
     * a field and makes the s/h0 calls on transitionSet, with pixel values converted from dp: 34
     * dp for the header, 330 dp for the background, and 16 and 53 dp for the title. A slice that
     * matches no branch gets no calls.
     */
    @Override
    public void onSliceAdded(Slice slice, a0.a_2 transitionSet, int containerId) {
        if (slice.equals(headerSlice)) {
            transitionSet.s(containerId, 3, 0, 3);
            transitionSet.h0(containerId, 3, DensityUtils.dp2px(34.0F));
        }
        if (slice.equals(panelSlice)) {
            transitionSet.s(containerId, 3, 0, 3);
        }
        if (slice.equals(micListSlice)) {
            transitionSet.s(containerId, 3, 0, 3);
        }
        if (slice.equals(backgroundSlice)) {
            transitionSet.s(containerId, 3, 0, 3);
            transitionSet.h0(containerId, 3, DensityUtils.dp2px(330.0F));
        }
        if (slice.equals(hostSlice)) {
        }
        if (slice.equals(musicSlice)) {
        }
        if (slice.equals(titleSlice)) {
            transitionSet.s(containerId, 2, 0, 2);
            transitionSet.s(containerId, 4, 0, 4);
            transitionSet.h0(containerId, 2, DensityUtils.dp2px(16.0F));
            transitionSet.h0(containerId, 4, DensityUtils.dp2px(53.0F));
        }
        if (slice.equals(messageSlice)) {
        }
        if (slice.equals(queueSlice)) {
            transitionSet.s(containerId, 4, 0, 4);
        }
        if (slice.equals(voteSlice)) {
            transitionSet.s(containerId, 4, 0, 4);
        }
        if (slice.equals(playSlice)) {
            transitionSet.s(containerId, 4, 0, 4);
        }
        if (slice.equals(onlineSlice)) {
            transitionSet.s(containerId, 4, 0, 4);
        }
        if (slice.equals(bottomSlice)) {
            transitionSet.s(containerId, 4, 0, 4);
        }
        if (slice.equals(giftSlice)) {
            transitionSet.s(containerId, 4, 0, 4);
        }
        // The game slice's calls depend on ResUtil.isGameAtBottom(). When false it gets four s
        // calls; when true it gets only the single (containerId, 4, 0, 4) call that most other
        // slices also get.
        if (!ResUtil.isGameAtBottom()) {
            if (slice.equals(gameSlice)) {
                transitionSet.s(containerId, 4, 0, 4);
                transitionSet.s(containerId, 1, 0, 1);
                transitionSet.s(containerId, 2, 0, 2);
                transitionSet.s(containerId, 3, 0, 3);
            }
        } else {
            if (slice.equals(gameSlice)) {
                transitionSet.s(containerId, 4, 0, 4);
            }
        }

        if (slice.equals(seatSlice)) {
            transitionSet.s(containerId, 4, 0, 4);
        }
        if (slice.equals(kickSlice)) {
            transitionSet.s(containerId, 4, 0, 4);
        }
        if (slice.equals(chatSlice)) {
            transitionSet.s(containerId, 4, 0, 4);
        }
        if (slice.equals(reportSlice)) {
        }
        if (slice.equals(micSlice)) {
            transitionSet.s(containerId, 4, 0, 4);
        }

        if (slice.equals(settingSlice)) {
            transitionSet.s(containerId, 4, 0, 4);
        }
        if (slice.equals(effectSlice)) {
            transitionSet.s(containerId, 4, 0, 4);
        }
        if (slice.equals(rankSlice)) {
            transitionSet.s(containerId, 4, 0, 4);
        }
        if (slice.equals(noticeSlice)) {
            transitionSet.s(containerId, 4, 0, 4);
        }

        if (slice.equals(overlaySlice)) {
            transitionSet.s(containerId, 3, 0, 3);
        }
        if (slice.equals(hintSlice)) {
            // hintSlice is tied to headerSlice's view id, so the header slice must already exist
            // here. It is built in loadSlices.
            transitionSet.s(containerId, 3, headerSlice.getViewId(), 4);
        }
        if (slice.equals(footerSlice)) {
            transitionSet.s(containerId, 4, 0, 4);
        }
    }

    /**
     * Keeps the screen on, registers roomListener2 and snapshots the current room and user id for
     * onPause, then attaches RoomHelper and starts the refresh timer. The snapshot is taken only
     * here, so if RoomManager switches room or user while this activity is alive, the next onPause
     * finishes it.
     */
    @Override
    public void initSlices() {
        setStatusBarStyle(105);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        RoomManager.getInstance().addListener(roomListener2);
        savedRoomId = RoomManager.getInstance().getRoomId();
        savedUserId = RoomManager.getInstance().getUserId();
        Analytics.getInstance().track("room");
        RoomHelper.attach(this);
        scheduleRefresh();
    }

    /**
     * Room and user id as seen in initSlices. onPause finishes the activity once either differs
     * from RoomManager's current value.
     */
    private int savedRoomId;
    private int savedUserId;
    /**
     * Set only by the delayed runnable in scheduleRefresh. cancelRefresh reads it to decide
     * whether to emit a LeaveRoomEvent, then clears it.
     */
    private boolean refreshPending;

    /**
     * Used only for the refresh timer. LongClickGuard has its own Handler, so clearing this one
     * never drops a pending long-press message.
     */
    private Handler handler = new Handler();

    /**
     * 安排一次定时任务，周期从配置中读取（默认 300 秒），到期后只标记 refreshPending。
     */
    private void scheduleRefresh() {
        refreshPending = false;
        int period = AppConfigManager.getInstance().getConfig().in_room_refresh_period;
        // For example, period 0 gives 300 * 1000 = 300000 ms, and period 60 gives 60000 ms.
        long refreshPeriod = (period == 0 ? 300 : period) * 1000;
        // Clearing first means a repeat call to scheduleRefresh restarts the countdown instead of
        // stacking a second timer.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshPending = true;
            }
        }, refreshPeriod);
    }

    /**
     * Callbacks are removed before the flag is read, so the runnable cannot flip refreshPending
     * after the check. A LeaveRoomEvent goes to EventBus only if the full period elapsed before
     * this call.
     */
    private void cancelRefresh() {
        handler.removeCallbacksAndMessages(null);
        if (refreshPending) {
            EventBus.f().q(new LeaveRoomEvent());
        }
        refreshPending = false;
    }

    /**
     * Compares the ids captured in initSlices with RoomManager's current ones. For example, if
     * savedRoomId is 12 and RoomManager now reports 15, this screen finishes on pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (savedRoomId != RoomManager.getInstance().getRoomId() || (savedUserId != RoomManager.getInstance().getUserId())) {
            finish();
        }
    }

    /**
     * Unregisters the room listener and drops the refresh timer and any pending long-press message
     * (so the confirm dialog can't open on a destroyed activity), then broadcasts the self info and
     * visitor mode.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RoomManager.getInstance().removeListener(roomListener2);
        // Unlike cancelRefresh, this drops the timer without checking refreshPending, so no
        // LeaveRoomEvent is produced here.
        handler.removeCallbacksAndMessages(null);
        if (longClickGuard != null) {
            longClickGuard.releaseHandler();
        }
        sendSelfInfoEvent();
    }

    /**
     * Created lazily by handleScaleTouch on the first touch and reused for every later event.
     */
    private ScaleGestureDetector scaleDetector;

    /**
     * 发送当前用户信息
     */
    public void sendSelfInfoEvent() {
        EventBus.f().q(new SelfInfoEvent(UserInfo.buildSelf()));
        boolean visitorMode = RoomManager.getInstance().isVisitorMode();
        EventBus.f().q(new ModeEvents.Changed(visitorMode));
    }

    /**
     * Any Throwable the detector raises is swallowed, so a failure in pinch detection never
     * interrupts normal touch dispatch.
     */
    private void handleScaleTouch(MotionEvent event) {
        if (scaleDetector == null) {
            scaleDetector = new ScaleGestureDetector(this, new ScaleListener());
        }
        try {
            scaleDetector.onTouchEvent(event);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Every touch goes first to the pinch detector and the long-press guard, but neither can
     * consume it. The return value is always the base dispatch result.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        handleScaleTouch(event);
        longClickGuard.onTouch(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Hides every slice except roomSlice, panelSlice, headerSlice, hostSlice, musicSlice and
     * voteSlice, which keep their default visibility.
     */
    @Override
    public void onSlicesReady() {
        onlineSlice.setVisible(false);
        messageSlice.setVisible(false);
        playSlice.setVisible(false);
        queueSlice.setVisible(false);
        gameSlice.setVisible(false);
        giftSlice.setVisible(false);
        seatSlice.setVisible(false);
        chatSlice.setVisible(false);
        reportSlice.setVisible(false);
        micSlice.setVisible(false);
        bottomSlice.setVisible(false);
        kickSlice.setVisible(false);
        settingSlice.setVisible(false);
        effectSlice.setVisible(false);
        dialogSlice.setVisible(false);
        rankSlice.setVisible(false);
        titleSlice.setVisible(false);
        inviteSlice.setVisible(false);
        lockSlice.setVisible(false);
        noticeSlice.setVisible(false);
        micListSlice.setVisible(false);
        backgroundSlice.setVisible(false);
        toolbarSlice.setVisible(false);
        overlaySlice.setVisible(false);
        hintSlice.setVisible(false);
        footerSlice.setVisible(false);
    }

    /**
     * Drops any pending long-press message, so neither the confirm dialog nor the back action
     * fires for a press that began before the state change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomStateEvent event) {
        longClickGuard.cancelPending();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CancelLongClickEvent event) {
        longClickGuard.cancelPending();
    }


    /**
     * While panelSlice exists and its state is not 1, the back key is consumed here with
     * ExitEvent(1), so onBackPressed is not reached. Otherwise the key goes to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean panelShow = panelSlice != null
                    && panelSlice.getState() != 1;
            if (panelShow) {
                EventBus.f().q(new ExitEvent(1));
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes at most one layer per press, in a fixed priority: message menus, overlay, background
     * panel, then the settings, play, online, queue, dialog, report, gift and toolbar slices. Only
     * when none is showing does it leave, through cylaRaView.exit() if the helper is set, else the
     * default back handling. The pinch and long-press paths also call this, so they follow the
     * same layering.
     */
    @Override
    public void onBackPressed() {
        if (messageSlice.isShowing()) {
            EventBus.f().q(new CloseMenuEvent());
            EventBus.f().q(new CloseSheetEvent());
            return;
        }

        if (backgroundSlice != null && overlaySlice.isShowing()) {
            overlaySlice.hide();
            BreathingLampView.postEmptyEvent();
            return;
        }

        if (backgroundSlice != null && backgroundSlice.isShowing()) {
            EventBus.f().q(new PanelEvent(false));
            return;
        }

        if (settingSlice != null && settingSlice.isShowing()) {
            settingSlice.hide();
            return;
        }

        if (playSlice != null && playSlice.isShowing()) {
            playSlice.hide();
            return;
        }

        if (onlineSlice != null && onlineSlice.isShowing()) {
            onlineSlice.hide();
            return;
        }

        if (queueSlice != null && queueSlice.isShowing()) {
            queueSlice.hide();
            return;
        }

        if (dialogSlice != null && dialogSlice.isShowing()) {
            dialogSlice.hide();
            return;
        }

        if (reportSlice != null && reportSlice.isShowing()) {
            reportSlice.hide();
            return;
        }
        if (giftSlice != null && giftSlice.isShowing()) {
            giftSlice.hide();
            return;
        }
        if (toolbarSlice != null && toolbarSlice.isShowing()) {
            toolbarSlice.hide();
            return;
        }
        if (cylaRaView != null) {
            cylaRaView.exit();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * On API 26 with a translucent or floating theme, orientation requests are silently dropped.
     * Everywhere else they pass to the base class.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * 将表情id转换成表情信息
     */
    public EmojInfo getEmojInfo(int emojId) {
        return EmojManager.getInstance().getEmoj(emojId);
    }

    /**
     * Turns a wide two-finger pinch-in into one back action per gesture. onScaleBegin accepts only
     * gestures whose fingers start at least half the screen width apart. Because onScale returns
     * false, the detector keeps accumulating from the gesture start, so the scale factor compares
     * the current span with the starting span. For example, with a 1080 px screen the start span
     * must be at least 540 px; starting at 800 px and pinching to under 400 px gives a factor
     * below 0.5 and calls onBackPressed once.
     */
    public class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
        /**
         * Reset in onScaleBegin and set on the first trigger, so a single gesture calls
         * onBackPressed at most once.
         */
        private boolean backTriggered;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float v = detector.getScaleFactor();
            Logger.log("RoomActivity_双指缩放比例", v);
            if (v < 0.5 && !backTriggered) {
                backTriggered = true;
                onBackPressed();
                Analytics.getInstance().track("room_back");
            }
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            backTriggered = false;
            float distance = detector.getCurrentSpan();
            Logger.log("RoomActivity", "currentSpan:" + distance);
            try {
                // A failure in DensityUtils is caught and treated like a too-narrow start, so the
                // gesture is refused.
                int downDis = DensityUtils.getScreenWidth() / 2;
                if (distance < downDis) {
                    return false;
                }
            } catch (Throwable e) {
                return false;
            }
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
    }

    /**
     * 当前登录用户是否为房间所属用户
     */
    public boolean isSelfInRoom() {
        // A logged-out user maps to id 0, which is then compared with the room's user id.
        return isCurrentRoomUser(UserManager.getInstance().getUser() == null
                ? 0 : UserManager.getInstance().getUser().userId);
    }

    /**
     * 是否为房间所属用户
     */
    public boolean isCurrentRoomUser(int userId) {
        // With no RoomInfo loaded, the answer is false for every id. Otherwise the id is compared
        // with getUserId() on RoomInfo re-read from RoomManager.
        RoomInfo roomInfo = RoomManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return false;
        }
        return RoomManager.getInstance().getRoomInfo().getUserId() == userId;
    }


    /**
     * Created along with the activity, so dispatchTouchEvent and the event handlers use it without
     * a null check.
     */
    private LongClickGuard longClickGuard = new LongClickGuard();

    /**
     * Detects a press held for longPressTimeout (2000 ms) while pointer 0 stays within slop (20
     * px) of where it went down. While the preference flag reads false, the elapsed timeout opens
     * a ConfirmDialog: confirming stores the flag as true and dismisses, and cancelling calls
     * onBackPressed. Once the flag reads true, every later long press calls onBackPressed
     * directly.
     */
    public class LongClickGuard {

        private long longPressTimeout = 2000;
        public int downX;
        public int downY;
        public boolean moved;
        public boolean fired;

        public int slop = 20;

        /**
         * A message reaching this callback means the press survived the full timeout. The
         * message's what and contents are not read.
         */
        private Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (!firstLongClickFlag()) {
                    ConfirmDialog dialog = new ConfirmDialog(RoomActivity.this);
                    dialog.setOnConfirmListener(new DialogCallbacks.OnConfirm() {
                        @Override
                        public void onConfirm() {
                            firstLongClickFlag(true);
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnCancelListener(new ConfirmDialog.Listener() {
                        @Override
                        public void onCancel() {
                            onBackPressed();
                        }
                    });
                    dialog.show();
                } else {
                    onBackPressed();
                }
                return false;
            }
        });

        /**
         * With an argument, writes it under the key and then reads it back; without one, only
         * reads. getClass() here is LongClickGuard, so the key is
         * "LongClickGuard_isFirstLongClick".
         */
        private boolean firstLongClickFlag(boolean... value) {
            String key = getClass().getSimpleName() + "_isFirstLongClick";
            if (value.length != 0) {
                PreferenceManager.getInstance().putBoolean(key, value[0]);
            }
            return PreferenceManager.getInstance().getBoolean(key);
        }

        /**
         * Only pointer 0's coordinates are compared. ACTION_DOWN re-arms the timer; moving past
         * slop on either axis, ACTION_UP or ACTION_CANCEL cancels it.
         */
        public void onTouch(MotionEvent ev) {
            final int x = (int) ev.getX(0);
            final int y = (int) ev.getY(0);
            // getAction() is not masked, so secondary-pointer down and up actions carry index
            // bits, fall into default and leave the timer running.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    fired = false;
                    moved = false;
                    downX = x;
                    downY = y;
                    // A new ACTION_DOWN adds a message without clearing older ones, relying on the
                    // ACTION_UP or ACTION_CANCEL of the previous press to have cleared them.
                    handler.sendEmptyMessageDelayed(0, longPressTimeout);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!moved) {
                        // For example, a press down at (100, 100) that moves to (110, 125) has dy
                        // 25 > 20, so it counts as moved and the timer is dropped. Further moves
                        // are ignored until the next ACTION_DOWN.
                        if (Math.abs(downX - x) > slop || Math.abs(downY - y) > slop) {
                            moved = true;
                            handler.removeCallbacksAndMessages(null);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    handler.removeCallbacksAndMessages(null);
                    break;
                default:
                    break;
            }
        }

        public void releaseHandler() {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }

        /**
         * Has the same effect as releaseHandler, minus the null check. The RoomStateEvent and
         * CancelLongClickEvent handlers call it.
         */
        public void cancelPending() {
            handler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Registered in initSlices and removed in finish and onDestroy. Most callbacks return early
     * once the activity is finishing and otherwise pass an event to EventBus. The room-error,
     * close, kick-out and finishing-exit callbacks end the screen.
     */
    private RoomManager.RoomListener roomListener2 = new RoomManager.RoomListener() {
        @Override
        public void onRoomInfoChange(RoomInfo roomInfo) {
        }

        @Override
        public void onMicSpeak(int micId, boolean speak) {
            if (isFinishing()) return;
            EventBus.f().q(new MicSpeakEvent(micId, speak));
        }

        @Override
        public void onMicChange(MicInfo micInfo, int toPosition, int curPosition) {
            if (isFinishing()) return;
            EventBus.f().q(new MicUpdateEvent(micInfo, toPosition, curPosition));
        }

        @Override
        public void onUserJoin(UserInfo userInfo, RoomInfo roomInfo) {
            if (isFinishing()) return;
            EventBus.f().q(new RoomJoinEvent(userInfo, roomInfo));
        }

        @Override
        public void onRoomError() {
            // The finishing check keeps a later error from toasting again once finish() has begun.
            if (isFinishing()) return;
            ToastUtils.showRes(R.string.text_room_error);
            finish();
        }

        @Override
        public void onExitRoom(boolean isFinish) {
            // Only an exit reporting isFinish closes this screen, and no finishing check is made
            // first.
            if (isFinish) {
                finish();
            }
        }

        @Override
        public void onMicDown(int micId) {
            if (isFinishing()) return;
            EventBus.f().q(new MicDownEvent(micId));
        }

        @Override
        public void onKickMicDown() {
            // Unlike most callbacks, this one has no finishing check, so the toast and the
            // RefreshEvent happen even while the activity is closing.
            ToastUtils.showRes(R.string.text_be_kick_mic_down);
            EventBus.f().q(new RefreshEvent());
        }

        @Override
        public void onCloseRoom() {
            finish();
        }

        @Override
        public void onKickOut(long expireTime) {
            // Expiry values at or above 1471228928 get the "forever" message and anything lower
            // gets the descriptive one. Either way the activity finishes.
            if (expireTime >= 1471228928) {
                // 永久踢出房间
                ToastUtils.show(ResUtil.getString(R.string.text_join_room_kick_error_forever));
            } else {
                ToastUtils.show(ResUtil.getString(R.string.text_join_room_kick_error_desc));
            }
            finish();
        }

        @Override
        public void onRequestError(int code) {
            if (isFinishing()) return;
            ResUtil.showError(code);
            EventBus.f().q(new RefreshEvent());
        }
    };
}

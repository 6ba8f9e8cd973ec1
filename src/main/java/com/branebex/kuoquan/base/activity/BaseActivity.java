/*
 * Base screen that binds a subclass's view binding, applies a status bar style and then layers
 * app-wide overlays on top of the content: an offline banner, a draggable room bubble with a
 * drop-to-close target, and a draggable friend panel fed by OnlineCpManager. onCreate builds
 * everything in a fixed order: binding first, then subclass views, then toolbar, banner and
 * floating views, and finally a layout listener that infers soft keyboard show and hide from the
 * visible window frame and posts them on the EventBus. Lifecycle callbacks then restore, hide or
 * tear down those overlays, and onDestroy unregisters this activity, its room listener and every
 * cached presenter from the shared managers and bus.
 */
package com.branebex.kuoquan.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog2.ConfirmDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import banner.TopBannerView;

import com.umeng.analytics.MobclickAgent;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.main.activity.ContactMicActivity;
import com.branebex.kuoquan.main.bean.ConnectCpBeanCombination;
import com.branebex.kuoquan.push.banner.manager.LowerGlobalNotifyManager;
import com.branebex.kuoquan.push.banner.manager.TopBannerManager;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.MicInfo;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import com.branebex.kuoquan.lantaren.view.WaveView;

import app.config2.ConfigUtils;

import app.dialog3.NotInRoomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ui.popup.DragView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feature.register.ContextHolder;
import app.feature.register.ContextTypeHolder;

import app.core.ActivityLifecycleTracker;

import app.navigation.Navigator;

import weltatra.BooleanBox;

import observer.ResultObserver;

import org.greenrobot.eventbus.ThreadMode;

import app.base.presenter.BasePresenter2;
import app.base.BaseView;

import app.report.ClientClickTracker;

import app.gift.OnlineCpManager;
import app.gift.LantaRenManager;

import app.session.SessionManager;

import user.AvatarChangeEvent;

import app.util.AppUtils;
import app.util.DrawableBuilder;
import app.util.EventBusUtils;
import app.util.ImageLoader2;
import app.util.Logger;
import app.util.NetworkType;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.ToastHelper;
import app.util.WindowUtil;

import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * Set from createBinding() in onCreate; stays null if that call throws, in which case the
     * activity finishes before any overlay setup.
     */
    public T binding;

    /**
     * The window's android.R.id.content container, looked up in onCreate before setContentView; it
     * anchors the keyboard layout listener.
     */
    public ViewGroup contentView;

    /**
     * When false, ACTION_DOWN skips the hide-keyboard check and goes the same direct window route
     * as every other action.
     */
    public boolean touchEnabled = true;
    /**
     * One presenter per presenter class, filled lazily by getPresenter and unregistered from the
     * EventBus in onDestroy.
     */
    public Map<Class, BasePresenter2> presenters = new HashMap<>();

    /**
     * Last height gap between root view and visible frame recorded while the keyboard was hidden
     * or steady; subtracted when the keyboard appears so the posted height excludes the gap that
     * was already there.
     */
    public int keyboardHeight;
    public boolean keyboardShown = false;
    public int exitAnimRes;
    public int enterAnimRes;

    /**
     * Static, so it holds the local class name of whichever BaseActivity ran onCreate most
     * recently, shared across all instances.
     */
    public static String activityName = "";

    public Navigator navigator;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN && touchEnabled) {
                View v = getCurrentFocus();
                // Hides the keyboard when a tap lands outside the focused EditText; a focused view
                // that is not an EditText yields false, so nothing is hidden.
                if (isTouchOutsideEditText(v, event)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }

                return super.dispatchTouchEvent(event);
            } else if (getWindow().superDispatchTouchEvent(event)) {
                return true;
            }
        } catch (Exception e) {
        }
        return onTouchEvent(event);
    }

    /**
     * Each class is instantiated once through its no-arg constructor and cached; every call
     * re-attaches the cached presenter to the view passed in, so the latest caller becomes its
     * view.
     */
    public <T extends BasePresenter2> T getPresenter(Class presenterClass, BaseView view) {
        BasePresenter2 presenter = presenters.get(presenterClass);
        if (presenter == null) {
            try {
                presenter = (BasePresenter2) presenterClass.newInstance();
                presenters.put(presenterClass, presenter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        presenter.attachView(view);
        return (T) presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.log(activityName,"onCreate start:" + System.currentTimeMillis());
        super.onCreate(savedInstanceState);

        // Looked up before setContentView, which works because the decor's content frame already
        // exists once super.onCreate has run.
        contentView = findViewById(android.R.id.content);
        activityName = getLocalClassName();
        // Keeps an application context for code that runs before any other place assigns
        // App.appContext.
        if (App.appContext == null) App.appContext = getApplicationContext();

        // Registered before the binding is created, so the BooleanBox and AvatarChangeEvent
        // handlers can fire even for an instance that then finishes on a binding error.
        EventBusUtils.register(this);
        navigator = new Navigator(this);
        try {
            // finish() only schedules closing. The remaining setup below is skipped for this
            // instance.
            binding = createBinding();
            setContentView(binding.getRoot());
        } catch (Exception e) {
            ToastHelper.showShortResource(R.string.text_error_common_tip);
            finish();
            return;
        }

        if (needsStatusBar()) {
            // Subclasses opt out through needsStatusBar(); the default branch makes the status bar
            // translucent with colour 0 and dark-mode icons off.
            applyStatusBarStyle(105);
        }

        //读取window动画资源中的activityCloseEnterAnimation、activityCloseExitAnimation属性资源id
        loadAnimationStyles();

        // Subclass views are built before the toolbar lookup, so initViews can rely on the binding
        // but not on initToolBar having run.
        initViews(savedInstanceState);
        if (findViewById(R.id.toolbar) != null) {
            initToolBar((BaseToolBar) findViewById(R.id.toolbar));
        }

        // Inserts the offline banner now if the network is already unavailable; onStart and
        // BooleanBox events recheck it later.
        updateTopBanner();

        // The bubble is built only when no RoomActivity is running, so the room screen never shows
        // a bubble for itself; roomListener is registered only in this branch.
        if(isFloatingEnabled() && !ActivityLifecycleTracker.getInstance().hasRunningRoomActivity()){
            //show room floating window
            LantaRenManager.getInstance().addRoomListener(roomListener);
            final ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            // Inflated into the decor view rather than the content, so the close target sits above
            // the whole window; FloatingRoomView keeps it as rootView and shows it only while
            // dragging.
            View view = LayoutInflater.from(this).inflate(R.layout.view_room_close_tag, decorView, false);
            DrawableBuilder.create().setShapeOval().setSolidColorRes(R.color.c_ff5353).buildDrawable(view.findViewById(R.id.id_iv_head), view.findViewById(R.id.id_iv_head2));
            decorView.addView(view);
            floatingView = new FloatingRoomView(view, this);
            floatingView.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoomNavigator.enterRoom(BaseActivity.this, LantaRenManager.getInstance().getRoomId(),
                            LantaRenManager.getInstance().getRoomType(), "");
                }
            });
            floatingView.setCloseListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                    // A visitor who has not followed the room is offered the follow prompt instead
                    // of leaving, and nothing is reset on that path.
                    if (!LantaRenManager.getInstance().isRoomOwner() && roomInfo != null && !roomInfo.isFollow()) {
                        AppUtils.showUnfollowDialog(roomInfo);
                        return;
                    }

                    // showIfNotShown returns false when it does not display the dialog; then the
                    // room state is reset at once, otherwise only after the user confirms.
                    if (!NotInRoomDialog.showIfNotShown(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            LantaRenManager.getInstance().resetRoomState();
                        }
                    })) {
                        LantaRenManager.getInstance().resetRoomState();
                    }
                }
            });
        }

        // Same guard as the room bubble: no friend panel while ContactMicActivity is already
        // running.
        if (isFriendCpEnabled() && !ActivityLifecycleTracker.getInstance().hasRunningContactMicActivity()) {
            friendCpView = new FriendCpFloatingView();
        }

        OnlineCpManager.getInstance().attachActivity(this);

        // Each view gets a reference to the other only when both exist, so linking needs both
        // guards above to have passed.
        if (floatingView != null && friendCpView != null) {
            floatingView.setLinked(friendCpView);
            friendCpView.setLinked(floatingView);
        }

        // Shows whichever bubbles apply right away instead of waiting for the first room or
        // combination callback.
        updateFloatingViews();

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);
                // Root height minus visible frame height is the part of the window covered by
                // system bars and, when open, the keyboard.
                int heightDifference = contentView.getRootView().getHeight() - (r.bottom - r.top);
                // Check if the keyboard is displayed (height difference is significant)
                if (!keyboardShown && heightDifference > contentView.getRootView().getHeight() * 0.3) {
                    keyboardShown = true;
                    // Keyboard is displayed
                    EventBus.getDefault().post(new ContextTypeHolder(BaseActivity.this, heightDifference - keyboardHeight));
                } else if (keyboardShown && heightDifference < contentView.getRootView().getHeight() * 0.3) {
                    keyboardShown = false;
                    keyboardHeight = heightDifference;
                    // Keyboard is hidden
                    EventBus.getDefault().post(new ContextHolder(BaseActivity.this));
                } else {
                    // While no state change happens the gap is tracked every layout, so
                    // keyboardHeight follows bar or keyboard size changes.
                    keyboardHeight = heightDifference;
                }
            }
        });
        Logger.log(activityName,"onCreate end:" + System.currentTimeMillis());
    }

    @Override
    public void onDestroy() {
        // Navigator is null only when onCreate never got past its creation.
        if (navigator != null) navigator.release();
        LowerGlobalNotifyManager.getInstance().dismiss(true);
        TopBannerManager.getInstance().dismiss(true);

        EventBusUtils.unregister(this);
        // RoomActivity skips removal because it never registers roomListener, having no room
        // bubble.
        if(!(this instanceof RoomActivity)){
            LantaRenManager.getInstance().removeRoomListener(roomListener);
        }
        // Presenters may have registered themselves with the EventBus; unregistering each here
        // keeps the bus from holding them after this screen is gone.
        for (BasePresenter2 presenter : presenters.values()) {
            EventBusUtils.unregister(presenter);
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the decor-level close target, not the draggable bubble itself.
        if(floatingView!=null){
            floatingView.hideView();
        }

        MobclickAgent.onPause(this);
    }

    /**
     * Each recognised code sets translucency and, for most codes, a status bar colour and the
     * light-icon mode; any other code leaves the window unchanged.
     */
    public void applyStatusBarStyle(int style) {
        switch (style) {
            case 103:
                WindowUtil.setTranslucent(this, true);
                WindowUtil.setStatusBarColor(this, AppUtils.getColor2(R.color.c_text_main_color));
                WindowUtil.setLightMode(this, true);
                break;
            case 108:
                WindowUtil.setTranslucent(this, true);
                WindowUtil.setStatusBarColor(this, AppUtils.getColor2(R.color.c_010827));
                WindowUtil.setLightMode(this, false);
                break;
            case 106:
                WindowUtil.setTranslucent(this, true);
                WindowUtil.setStatusBarColor(this, AppUtils.getColor2(R.color.c_f8f8f8));
                WindowUtil.setLightMode(this, true);
                break;
            case 105:
                WindowUtil.setTranslucent(this, true);
                // Colour 0 is fully transparent black, so the content shows through the
                // translucent status bar.
                WindowUtil.setColor(this, 0);
                WindowUtil.setLightMode(this, false);
                break;
            case 104:
                WindowUtil.setTranslucent(this, true);
                WindowUtil.setColor(this, 0);
                WindowUtil.setLightMode(this, true);
                break;
            // This code only turns translucency off and leaves colour and icon mode as they were.
            case 102:
                WindowUtil.setTranslucent(this, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BooleanBox event) {
        updateTopBanner();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AvatarChangeEvent event) {
        // Only the owner's picture is shown in the bubble, so other users' avatar changes are
        // ignored.
        if (LantaRenManager.getInstance().isRoomOwner()) {
            if (floatingView != null) {
                floatingView.refreshAvatar();
            }
        }
    }

    /**
     * The banner is created once, on the first check that finds no network, then toggled between
     * VISIBLE and GONE; it is never removed.
     */
    public final void updateTopBanner(){
        if(!isTopBannerEnabled()) return;
        if (NetworkType.isAvailable()) {
            if (topBanner != null) {
                topBanner.setVisibility(View.GONE);
            }
        } else {
            if (topBanner == null) {
                topBanner = new TopBannerView(this);
                // 24dp tall and pushed 21dp down inside the content frame; addContentView places
                // it over the binding root.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(24));
                layoutParams.topMargin = ScreenUtils.dpToPx(21);
                addContentView(topBanner, layoutParams);
            }
            topBanner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否需要使用统一的状态栏风格
     *
     * @return 默认：true
     */
    public boolean needsStatusBar() {
        return true;
    }

    /**
     * 需要创建的view类型
     */
    public abstract T createBinding();

    /**
     * 初始化view
     */
    public abstract void initViews(@Nullable Bundle savedInstanceState);

    /**
     * Subclasses return false to keep the room bubble out of this screen; it is also consulted in
     * onResume.
     */
    public boolean isFloatingEnabled(){
        return true;
    }

    /**
     * Subclasses return false to suppress the friend panel; also checked by hide/showFriendCpView.
     */
    public boolean isFriendCpEnabled(){
        return true;
    }

    /**
     * Returning false makes updateTopBanner a no-op, so no banner is ever created.
     */
    public boolean isTopBannerEnabled(){
        return true;
    }

    public void loadAnimationStyles() {
        //当前activity的theme
        final Resources.Theme theme = getTheme();

        //获取style中android:windowAnimationStyle属性值，即window动画资源id
        TypedArray windowAnimationStyle = theme.obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        // Resource id 0 here means the theme sets no window animation style; the next lookup then
        // reads only theme defaults.
        int windowAnimationStyleResId = windowAnimationStyle.getResourceId(0, 0);
        windowAnimationStyle.recycle();

        //获取动画资源中属性列表
        TypedArray typedArray = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});

        //读取activityCloseEnterAnimation, activityCloseExitAnimation属性值
        enterAnimRes = typedArray.getResourceId(0, 0);
        // Each id stays 0 when the style does not define that attribute.
        exitAnimRes = typedArray.getResourceId(1, 0);
        typedArray.recycle();
    }

    public TopBannerView topBanner;

    /**
     * The view must be the current focus; returns false for null or any non-EditText view.
     */
    public boolean isTouchOutsideEditText(View view, MotionEvent ev) {
        boolean isTouchOutside = false;
        if (view instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // Raw screen coordinates are compared with the on-screen location, so these match
            // wherever the window sits. Edges are exclusive: an EditText at
            // y=300 with height 120 counts rawY 301..419 as inside.
            isTouchOutside = !((ev.getRawX() > left) && (ev.getRawX() < right) && ev.getRawY() > top
                    && ev.getRawY() < bottom);
        }
        return isTouchOutside;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public FloatingRoomView floatingView;
    public FriendCpFloatingView friendCpView;
    /**
     * Callbacks drive the room bubble: joining loads the owner avatar and shows it, mic speaking
     * toggles the wave, and clearing, resetting or leaving hides it.
     */
    public LantaRenManager.RoomListener roomListener = new LantaRenManager.RoomListener() {
        @Override
        public void onGiftCount(int roomId) {

        }

        @Override
        public void onUserLeft() {

        }

        @Override
        public void onRoomJoined(RoomInfo info) {
            // A missing owner loads an empty URL, which leaves the default oval placeholder.
            if (info.getOwner() != null) {
                floatingView.loadAvatar(info.getOwner().getHeadPic());
            } else {
                floatingView.loadAvatar("");
            }

            floatingView.setupDrag();
        }

        @Override
        public void onUserJoined(UserInfo info, RoomInfo roomInfo) {

        }

        @Override
        public void onTimeTick(long timestampInterval) {

        }

        @Override
        public void onMicSpeaking(int micIndex, boolean isSpeaking) {
            MicInfo micInfo = LantaRenManager.getInstance().findMic(micIndex);
            if (micInfo == null) return;
            // For the current user's own mic, a paused state or mic state 3 forces the wave off
            // regardless of isSpeaking.
            if (micIndex == LantaRenManager.getInstance().getCurrentMicId() &&
                    (LantaRenManager.getInstance().isPaused() || micInfo.getMicState() == 3)) {
                floatingView.waveView.stop();
            } else {
                if (isSpeaking) {
                    floatingView.waveView.start();
                } else {
                    floatingView.waveView.stop();
                }
            }
        }

        @Override
        public void onMicCleared() {
            floatingView.hide();
        }

        @Override
        public void onMicReset() {
            floatingView.hide();
        }

        @Override
        public void onLeaveRoom(boolean isDelete) {
            floatingView.hide();
        }

        @Override
        public void onMicChanged(MicInfo micInfo, int position, int type) {

        }

        @Override
        public void onMicUpdated(int micIndex) {
        }
    };

    /**
     * Draggable room bubble that also controls a separate close target (rootView) passed in from
     * the decor view; dropping the bubble close to the bottom-right screen corner fires the close
     * listener.
     */
    public static class FloatingRoomView extends DragView {
        public ImageView avatarView;
        public View rootView;
        public WaveView waveView;

        public FloatingRoomView(View view, Activity activity) {
            // The key names the saved position, and 280dp and 348dp are the starting coordinates
            // handed to DragView.
            super(activity, R.layout.view_room_floating, "audio_room_view",
                    ScreenUtils.dpToPx(280), ScreenUtils.dpToPx(348));
            this.avatarView = this.view.findViewById(R.id.id_iv_head);
            waveView = this.view.findViewById(R.id.id_wave_view);
            // rootView is the decor-level close target, distinct from the inflated view that
            // DragView moves.
            rootView = view;
        }

        @Override
        public void onMove(MotionEvent event, float x, float y) {
            Point point = new Point(ScreenUtils.getRealScreenWidth(), ScreenUtils.getRealScreenHeight());
            Point point2 = new Point((int) x, (int) y);
            double distance = Math.sqrt(Math.abs((point.x - point2.x) * (point.x - point2.x) + (point.y - point2.y) * (point.y - point2.y)));
            int width = rootView.findViewById(R.id.id_iv_head).getWidth() / 2;
            Logger.debug("upTouchEvent=====rawX:" + x + "====rawY:" + y);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Starting a drag slides the close target back from its docked offset and
                    // makes it visible.
                    undockFromEdge();
                    Logger.debug("upTouchEvent显示了");
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (distance < width) {
                        if (rootView != null) {
                            rootView.findViewById(R.id.id_iv_head2).setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (rootView != null) {
                            rootView.findViewById(R.id.id_iv_head2).setVisibility(View.GONE);
                        }
                    }
                    Logger.debug("upTouchEvent关闭了");
                    break;
                case MotionEvent.ACTION_UP:
                    if (distance < width) {
                        // closeListener is called with null, so it must not rely on its View
                        // argument; it is the close listener set in onCreate.
                        closeListener.onClick(null);
                        placeDefault();
                    }
                    // The close target is slid back out after every release, whether or not the
                    // bubble was dropped on it.
                    dockToEdge();
                    Logger.debug("upTouchEvent关闭了");
                    break;
            }
        }

        /**
         * 移除时加动画
         */
        public final void dockToEdge() {
            // Slides the close target by half the head width on both axes over 500ms; setFillAfter
            // keeps it at the offset afterwards.
            if (rootView != null) {
                View iv = rootView.findViewById(R.id.id_iv_head);
                Animation animation = new TranslateAnimation(0, iv.getWidth() / 2, 0, iv.getWidth() / 2);
                animation.setFillAfter(true);
                animation.setDuration(500);
                rootView.startAnimation(animation);
                rootView.setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.id_iv_head2).setVisibility(View.GONE);
            }
        }

        /**
         * 回到不移除时状态
         */
        public final void undockFromEdge() {
            if (rootView != null) {
                View head = rootView.findViewById(R.id.id_iv_head);
                // Reverse of dockToEdge: starts from the half-width offset and ends at the
                // original spot.
                Animation animation = new TranslateAnimation(head.getWidth() / 2, 0, head.getWidth() / 2, 0);
                animation.setFillAfter(true);
                animation.setDuration(500);
                rootView.startAnimation(animation);
                rootView.setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.id_iv_head2).setVisibility(View.GONE);
            }
        }

        public final void hideView() {
            if (rootView != null) {
                rootView.setVisibility(View.GONE);
                // clearAnimation also drops the filled-after offset, so the next drag starts from
                // the unshifted position.
                rootView.clearAnimation();
            }
        }

        @Override
        public void onClick2(float x, float y) {
            // Taps are forwarded with the dragged view; onCreate's listener opens the current
            // room.
            clickListener.onClick(view);
        }

        public View.OnClickListener clickListener;
        public View.OnClickListener closeListener;

        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public void setCloseListener(View.OnClickListener closeListener) {
            this.closeListener = closeListener;
        }

        public void loadAvatar(String url) {
            // The URL is turned into a thumbnail URL first; the oval default image covers loading
            // and failures.
            ImageLoader2.load(avatarView, ConfigUtils.toThumbnailUrl(url), R.mipmap.ic_pic_default_oval);
        }

        public void refreshAvatar() {
            // Loads the signed-in user's picture, which is why callers invoke it only when that
            // user owns the room.
            loadAvatar(SessionManager.getInstance().getSelfUser().getHeadPic());
        }
    }

    /**
     * No-op when the panel was never built or a subclass has disabled it.
     */
    public void hideFriendCpView() {
        if (friendCpView != null && isFriendCpEnabled()) {
            friendCpView.hide();
        }
    }

    public void showFriendCpView() {
        if (friendCpView != null && isFriendCpEnabled()) {
            friendCpView.setupDrag();
        }
    }

    /**
     * The room bubble is shown only when in a room whose info and owner are known; the friend
     * panel is shown whenever it exists.
     */
    public final void updateFloatingViews() {
        if (LantaRenManager.getInstance().isInRoom()) {
            RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
            if (roomInfo != null && roomInfo.getOwner() != null) {
                if (floatingView != null) {
                    floatingView.loadAvatar(roomInfo.getOwner().getHeadPic());
                    floatingView.setupDrag();
                }
            }
        }

        if (friendCpView != null) {
            friendCpView.setupDrag();
        }
    }

    /**
     * Draggable friend panel that summarises OnlineCpManager combinations as counts and changes
     * its background and blinking picture depending on which screen edge it is docked to.
     */
    public class FriendCpFloatingView extends DragView implements OnlineCpManager.CombinationListener {

        public View contentCenterLayout, onlineCpLayout, ddMyLayout, emptyView;
        public OvalImageView leftPic, rightPic;
        public TextView onlineCpText, ddMyText;
        public final GradientDrawable bgCenter, bgLeft, bgRight;

        public FriendCpFloatingView() {
            // Starts 49dp in from the display's right edge and 200dp above the bottom of the real
            // screen.
            super(BaseActivity.this, R.layout.view_friendcp_floating, "friend_cp_view",
                    getWindowManager().getDefaultDisplay().getWidth() - ScreenUtils.dpToPx(49),
                    ScreenUtils.getRealScreenHeight() - ScreenUtils.dpToPx(200));
            // A show is reported as soon as the panel is constructed, before any data arrives.
            ClientClickTracker.INSTANCE.reportShow("0", System.currentTimeMillis());
            bgLeft = DrawableBuilder.create().setSolidColorRes(R.color.c_2f1868).setTopRightRadius(14).setBottomLeftRadius(14).buildDrawable();
            bgRight = DrawableBuilder.create().setSolidColorRes(R.color.c_2f1868).setTopLeftRadius(14).setBottomRightRadius(14).buildDrawable();
            bgCenter = DrawableBuilder.create().setSolidColorRes(R.color.c_2f1868).setRadius(14).buildDrawable();

            contentCenterLayout = view.findViewById(R.id.ll_content_center);
            view.setBackground(bgRight);
            rightPic = view.findViewById(R.id.ni_pic_right);
            leftPic = view.findViewById(R.id.ni_pic_left);
            // The tags mark which picture is on the free side; setPosition swaps them when the
            // panel docks left or right.
            leftPic.setTag(true);
            ddMyLayout = view.findViewById(R.id.ll_dd_my);
            onlineCpLayout = view.findViewById(R.id.ll_online_cp);
            onlineCpText = view.findViewById(R.id.tv_online_cp);
            ddMyText = view.findViewById(R.id.tv_dd_my);
            emptyView = view.findViewById(R.id.iv_not_data);

            // Registers with the manager for updates and hands it both pictures to animate.
            OnlineCpManager.getInstance().addListener(this);
            OnlineCpManager.getInstance().addAnimViews(rightPic, leftPic);
        }

        @Override
        public void onCombinationsUpdated(List<ConnectCpBeanCombination> rspList, boolean continueWithTimer, boolean isSilentTimer, ResultObserver... observers) {
            // Only sort types 1, 3, 5 and 7 are counted; others are ignored. Example: types [1, 1,
            // 3, 5, 7] give first 2, second 2 (3 plus 5), third 1.
            HashMap<Integer, Integer> countMap = new HashMap<>();
            for (ConnectCpBeanCombination entry : rspList) {
                if (entry.sortType == 1 || entry.sortType == 3 || entry.sortType == 5 || entry.sortType == 7) {
                    countMap.put(entry.sortType, (countMap.get(entry.sortType) == null) ? 1 : countMap.get(entry.sortType) + 1);
                }
            }

            int firstCount = countOf(countMap, 1);
            int secondCount = countOf(countMap, 5) + countOf(countMap, 3);
            int thirdCount = countOf(countMap, 7);

            emptyView.setVisibility(View.GONE);
            if (firstCount > 0) {
                ddMyLayout.setVisibility(View.VISIBLE);
                ddMyText.setText(firstCount + "人");
            } else {
                ddMyLayout.setVisibility(View.GONE);
            }

            if (secondCount > 0) {
                onlineCpLayout.setVisibility(View.VISIBLE);
                onlineCpText.setText(secondCount + "人");
            } else if (thirdCount > 0 && secondCount <= 0 && firstCount <= 0) {
                onlineCpLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                onlineCpLayout.setVisibility(View.GONE);
            }

            // An empty list or one with no counted types hides the panel; otherwise it is shown by
            // setupDrag.
            if (firstCount + secondCount + thirdCount <= 0) {
                hide();
            } else {
                setupDrag();
            }

            // Re-docks after the layout changes, then restores the saved position.
            onRefresh();
            restoreLastPosition();
        }

        @Override
        public void setPosition(int x, int y) {
            // measure(0, 0) uses UNSPECIFIED specs, so width is the content's natural width.
            // Example: screen 1080 and width 300 give maxX 780; only x of exactly 0 or 780 counts
            // as docked.
            super.setPosition(x, y);
            view.measure(0, 0);
            int width = view.getMeasuredWidth();
            DisplayMetrics metrics = new DisplayMetrics();
            BaseActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            int maxX = screenWidth - width;

            if (x == 0) {//在左边停靠
                leftPic.setTag(false);
                rightPic.setTag(true);
                view.setBackground(bgLeft);
                // Only when the manager is animating, the picture on the free side blinks forever
                // with a 1s fade while the one against the edge stops and is hidden.
                if (OnlineCpManager.getInstance().animating) {
                    rightPic.setVisibility(View.VISIBLE);
                    Animation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setDuration(1000);
                    animation.setRepeatCount(Animation.INFINITE);
                    rightPic.startAnimation(animation);
                    leftPic.clearAnimation();
                    leftPic.setVisibility(View.GONE);
                }

            } else if (x == maxX) {//在右边停靠
                leftPic.setTag(true);
                rightPic.setTag(false);
                view.setBackground(bgRight);
                if (OnlineCpManager.getInstance().animating) {
                    leftPic.setVisibility(View.VISIBLE);
                    Animation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setDuration(1000);
                    animation.setRepeatCount(Animation.INFINITE);
                    leftPic.startAnimation(animation);
                    rightPic.clearAnimation();
                    rightPic.setVisibility(View.GONE);
                }
            } else {//在中间
                // Anywhere between the edges uses the fully rounded background and leaves tags and
                // animations unchanged.
                view.setBackground(bgCenter);
            }
        }

        @Override
        public void onClick2(float x, float y) {
            // Opens the contact mic screen with a slide-in-from-bottom transition, then reports
            // the click.
            super.onClick2(x, y);
            navigator.openActivity(ContactMicActivity.class);
            overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
            ClientClickTracker.INSTANCE.reportClick("0", System.currentTimeMillis());
        }

        /**
         * Missing keys count as zero, so absent sort types never need a null check by callers.
         */
        public final int countOf(HashMap<Integer, Integer> countMap, int position) {
            Integer count = countMap.get(position);
            if (count == null) return 0;
            return count;
        }

        @Override
        public void onRefresh() {
            try {
                setPosition(view.getLeft(), view.getTop());

                int left = view.getLeft() == 0 ? getSavedX() : view.getLeft();
                if (left > ScreenUtils.getRealScreenWidth() / 2) {
                    left = ScreenUtils.getRealScreenWidth() - view.getMeasuredWidth();
                }

                snapTo(left, view.getTop() == 0 ? getSavedY() : view.getTop());
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Called from onCreate only when the layout contains R.id.toolbar; the base does nothing.
     */
    public void initToolBar(BaseToolBar toolBar) {}

    @Override
    public void onResume() {
        super.onResume();
        // Restores the bubble position and, for the room owner, refreshes the avatar in case it
        // changed while paused.
        if (isFloatingEnabled() && LantaRenManager.getInstance().isInRoom()) {
            if (floatingView != null) {
                floatingView.restoreLastPosition();
            }
            if (LantaRenManager.getInstance().isRoomOwner()) {
                if (floatingView != null) {
                    floatingView.refreshAvatar();
                }
            }
        }

        if (friendCpView != null) {
            friendCpView.restoreLastPosition();
        }

        // The close target is hidden after positions are restored, so no drag overlay remains
        // visible on return.
        if(floatingView!=null){
            floatingView.hideView();
        }

        MobclickAgent.onResume(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Overwrites what super stored under this key with null, so the saved fragment state under
        // that key is not carried into a recreated activity.
        outState.putParcelable("android:support:fragments", null);
    }

    @Override
    public void onStart() {
        // Rechecks the network each time the screen becomes visible, as connectivity may have
        // changed while it was stopped.
        super.onStart();
        updateTopBanner();
    }

    /** Told when the gift panel opens over this screen; a screen that must make room overrides it. */
    public void onGiftPanelShow() {
    }

    /** Told when the gift panel over this screen closes. */
    public void onGiftPanelHide() {
    }
}

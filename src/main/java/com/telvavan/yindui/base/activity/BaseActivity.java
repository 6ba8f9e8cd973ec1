/*
 * Base activity that builds the view binding and wires shared screen features around the
 * subclass's initViewAndData. onCreate sets the content from createBinding, registers with
 * EventBus, applies the status bar style, reads the theme's close animations for finish, then adds
 * the notice banner and two floating views: one for the audio room the user is in (driven by
 * RoomManager callbacks) and one for friend CP counts (driven by FloatingManager). A global layout
 * listener on the content view infers the soft keyboard from the visible frame and posts show and
 * hide events. dispatchTouchEvent hides the keyboard on a tap outside the focused EditText.
 * onDestroy releases the navigator, the banner managers, the EventBus registrations and the room
 * listener.
 */
package com.telvavan.yindui.base.activity;

import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.main.activity.ContactMicActivity;
import com.telvavan.yindui.main.bean.ConnectCpBeanCombination;
import com.telvavan.yindui.push.banner.manager.LowerGlobalNotifyManager;
import com.telvavan.yindui.push.banner.manager.TopBannerManager;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.MicInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.view.WaveView;
import com.umeng.analytics.MobclickAgent;

import dialog.ConfirmDialog;

import event.RoomEvent;

import floating.FloatingView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import keyboard.KeyboardHideEvent;
import keyboard.KeyboardShowEvent;

import manager.Analytics;
import manager.FloatingManager;
import manager.RoomManager;

import mvp.Presenter;
import mvp.PresenterView;

import navigation.Navigator;

import net.UrlUtil;

import notice.NoticeBannerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import request.RequestCallback;

import roomdialog.ExitRoomDialog;

import stack.ActivityStack;

import user.UserManager;

import userinfo.UserEvent;

import util.AppStateUtil;
import util.DensityUtils;
import util.DialogUtil;
import util.DrawableBuilder;
import util.EventBusHelper;
import util.ImageLoader;
import util.Logger;
import util.ResUtil;
import util.StatusBarUtil;
import util.ViewClickUtil;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * Static, so all activities share it: onCreate overwrites it with the local class name, and
     * the "onCreate start" log runs before that assignment, so it prints the tag of the previously
     * created activity.
     */
    public static String TAG = "";

    /**
     * 点击输入框以外的区域时是否收起软键盘
     */
    private boolean keyboardHideEnabled = true;

    /**
     * One presenter per class, filled by getPresenter; every cached presenter is unregistered from
     * EventBus in onDestroy.
     */
    private Map<Class, Presenter> presenterCache = new HashMap<>();

    public Navigator navigator;
    private ViewGroup contentView;
    private RoomFloatingView roomFloatingView;
    private FriendCpFloatingView friendCpFloatingView;
    private NoticeBannerView noticeBanner;

    /**
     * Height hidden behind the window while no keyboard is shown (for example a navigation bar),
     * kept as the baseline that is subtracted when a KeyboardShowEvent is posted.
     */
    public int keyboardHeight;
    /**
     * Animation resource ids read by loadWindowAnimations and passed to overridePendingTransition
     * in finish; 0 when the theme defines none.
     */
    public int closeEnterAnim;
    public int closeExitAnim;

    public T binding;

    /**
     * Called once in onCreate before setContentView, and its root becomes the content view.
     */
    public abstract T createBinding();

    public abstract void initViewAndData(@Nullable Bundle savedInstanceState);

    public boolean isTransparentStatusBar() {
        return true;
    }

    /**
     * These hooks are read in onCreate, and isFloatingRoomEnabled also in onResume, so changing
     * what they return later has no effect on views already created.
     */
    public boolean isFloatingRoomEnabled() {
        return true;
    }

    public boolean isFriendCpEnabled() {
        return true;
    }

    public boolean isNoticeBannerEnabled() {
        return true;
    }

    /**
     * Called only when the inflated layout has a view with id toolbar, and only after
     * initViewAndData.
     */
    public void initToolBar(com.telvavan.yindui.base.custom.BaseToolBar toolbar) {
    }

    /**
     * 按类型获取缓存的 Presenter，没有则通过反射创建
     */
    @SuppressWarnings("unchecked")
    public <T extends Presenter> T getPresenter(Class cls, PresenterView view) {
        // Cached per class; the view is attached on every call, so the cached presenter is
        // re-attached to whichever view asked last. A new one needs an accessible no-argument
        // constructor for newInstance.
        T presenter = (T) presenterCache.get(cls);

        if (presenter == null) {
            try {
                //通过反射实例化 Presenter
                presenter = (T) cls.newInstance();
                presenterCache.put(cls, presenter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        presenter.attachView(view);
        return presenter;
    }

    public void loadWindowAnimations() {
        // Two-step lookup: first the theme's windowAnimationStyle resource id, then the close
        // enter and exit animations declared inside that style.
        TypedArray typedArray = this.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = typedArray.getResourceId(0, 0);

        // Each TypedArray is recycled before the variable is reused for the second lookup.
        typedArray.recycle();

        typedArray = this.getTheme().obtainStyledAttributes(
                windowAnimationStyleResId, new int[]{
                        android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation
                });

        closeEnterAnim = typedArray.getResourceId(0, 0);
        closeExitAnim = typedArray.getResourceId(1, 0);
        typedArray.recycle();
    }

    public boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        // A null view or a focused view that is not an EditText yields false, so the keyboard is
        // left alone.
        if (v instanceof EditText) {
            int[] loc = {0, 0};
            v.getLocationOnScreen(loc);
            int left = loc[0];
            int top = loc[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //如果点击了文字
            boolean hasTouchEditText = ev.getRawX() > left && ev.getRawX() < right &&
                    ev.getRawY() > top && ev.getRawY() < bottom;

            return !hasTouchEditText;
        }
        return false;
    }


    public void setKeyboardHideEnabled(boolean isAllow) {
        keyboardHideEnabled = isAllow;
    }

    /**
     * Codes 105 and 104 both make the bar translucent and transparent and differ only in light
     * mode; 106, 103 and 108 set a fixed colour; 102 turns translucency off; any other value
     * changes nothing.
     */
    public void setStatusBarStyle(int style) {
        switch (style) {
            case 105:
                StatusBarUtil.setTranslucent(this, true);
                StatusBarUtil.setTransparent(this, 0);
                StatusBarUtil.setLightMode(this, false);
                break;
            case 102:
                StatusBarUtil.setTranslucent(this, false);
                break;
            case 104:
                StatusBarUtil.setTranslucent(this, true);
                StatusBarUtil.setTransparent(this, 0);
                StatusBarUtil.setLightMode(this, true);
                break;
            case 106:
                StatusBarUtil.setTranslucent(this, true);
                StatusBarUtil.setColor(this, ResUtil.getColor(R.color.c_f8f8f8));
                StatusBarUtil.setLightMode(this, true);
                break;
            case 103:
                StatusBarUtil.setTranslucent(this, true);
                StatusBarUtil.setColor(this, ResUtil.getColor(R.color.c_text_main_color));
                StatusBarUtil.setLightMode(this, true);
                break;
            case 108:
                StatusBarUtil.setTranslucent(this, true);
                StatusBarUtil.setColor(this, ResUtil.getColor(R.color.c_010827));
                StatusBarUtil.setLightMode(this, false);
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Only ACTION_DOWN with hiding enabled takes the keyboard check, and that path uses
            // the normal super dispatch.
            if (ev.getAction() == MotionEvent.ACTION_DOWN && keyboardHideEnabled) {
                View view = getCurrentFocus();
                if (isTouchOutsideEditText(view, ev)) {
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            getSystemService(INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
                return super.dispatchTouchEvent(ev);
            } else if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
        } catch (Exception e) {
        }
        return onTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish() so the close animations read from the theme replace the
        // default exit transition.
        overridePendingTransition(closeEnterAnim, closeExitAnim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.debug(TAG, "onCreate start:" + System.currentTimeMillis());
        super.onCreate(savedInstanceState);
        // The framework's content frame, which holds the binding root and the notice banner added
        // through addContentView, and is watched for keyboard changes.
        contentView = this.findViewById(android.R.id.content);

        TAG = getLocalClassName();

        if (App.context == null) {
            App.context = getApplicationContext();
        }

        // Registration pairs with the unregister in onDestroy; the RoomEvent and UserEvent
        // subscribers depend on it.
        EventBusHelper.register(this);
        navigator = new Navigator(this);

        // The binding must exist before initViewAndData, because subclasses reach their views
        // through binding there.
        binding = createBinding();
        setContentView(binding.getRoot());

        if (isTransparentStatusBar()) {
            setStatusBarStyle(105);
        }

        // Loaded before any finish() can run, so closeEnterAnim and closeExitAnim are set by the
        // time finish uses them.
        loadWindowAnimations();
        initViewAndData(savedInstanceState);
        if (findViewById(R.id.toolbar) != null) {
            initToolBar(findViewById(R.id.toolbar));
        }

        updateNoticeBanner();
        // The room listener is registered only in this branch, where roomFloatingView is also
        // created, so the listener's callbacks can use that view.
        if (isFloatingRoomEnabled() && !ActivityStack.getInstance().isRoomFloatingDisabled()) {
            RoomManager.getInstance().addRoomListener(roomListener);
            roomFloatingView = new RoomFloatingView();

            roomFloatingView.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.enterRoom(BaseActivity.this, RoomManager.getInstance().getRoomId(),
                            RoomManager.getInstance().getRoomType(), "");
                    Analytics.getInstance().onEvent("room_floating_click");
                }
            });
            roomFloatingView.setCloseListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoomInfo roomInfo = RoomManager.getInstance().getRoomInfo();
                    // Owners, users without room info and users who follow the room may leave
                    // directly; anyone else gets the follow dialog instead of leaving.
                    if (RoomManager.getInstance().isSelfOwner() || roomInfo == null || roomInfo.isFollow()) {
                        // showIfNeeded returning false means no dialog was shown, so the room is
                        // exited at once; otherwise exiting waits for the confirm callback.
                        if (!ExitRoomDialog.showIfNeeded(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                RoomManager.getInstance().exitRoom();
                            }
                        })) {
                            RoomManager.getInstance().exitRoom();
                        }
                    } else {
                        ResUtil.showFollowDialog(roomInfo);
                    }
                }
            });
        }
        if (isFriendCpEnabled() && !ActivityStack.getInstance().isFriendCpDisabled()) {
            friendCpFloatingView = new FriendCpFloatingView();
        }

        FloatingManager.getInstance().bindActivity(this);

        // Each floating view is linked to the other only when both exist in this activity.
        if (roomFloatingView != null && friendCpFloatingView != null) {
            roomFloatingView.addLinkedView(friendCpFloatingView);
            friendCpFloatingView.addLinkedView(roomFloatingView);
        }

        // Shows views whose state already applies at creation, such as a room joined on an earlier
        // screen.
        refreshFloatingViews();

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);
                // Height of the root view hidden by the visible frame. With a root of 2000 px and
                // a visible frame of 1900 px it is 100 (kept as keyboardHeight); with the keyboard
                // up and a frame of 1100 px it is 900, above 30% (600), so the show event carries
                // 900 - 100 = 800.
                int screenHeight = contentView.getRootView().getHeight() - (r.bottom - r.top);
                //软键盘弹起
                if (!keyboardShowing && screenHeight > contentView.getRootView().getHeight() * 0.3) {
                    keyboardShowing = true;
                    EventBus.getDefault().post(
                            new KeyboardShowEvent(BaseActivity.this, screenHeight - keyboardHeight));
                } else {
                    //软键盘收起
                    if (keyboardShowing && screenHeight < contentView.getRootView().getHeight() * 0.3) {
                        keyboardShowing = false;
                        keyboardHeight = screenHeight;
                        EventBus.getDefault().post(new KeyboardHideEvent(BaseActivity.this));
                    } else {
                        keyboardHeight = screenHeight;
                    }
                }
            }
        });
        Logger.debug(TAG, "onCreate end:" + System.currentTimeMillis());
    }

    /**
     * Tracks the last detected keyboard state so that show and hide events are posted once per
     * transition, not on every layout pass.
     */
    public boolean keyboardShowing = false;

    private RoomManager.RoomListener roomListener = new RoomManager.RoomListener() {
        @Override
        public void onMicChanged(int micId) {

        }

        @Override
        public void onMicInfoChanged(MicInfo micInfo, int type, int param) {

        }

        @Override
        public void onRoomExit(boolean isFinish) {
            // Room exit, leaving and closing all hide the floating view, and the view is shown
            // again only through onRoomInfoUpdated or refreshFloatingViews.
            roomFloatingView.hide();
        }

        @Override
        public void onLeaveRoom() {
            roomFloatingView.hide();
        }

        @Override
        public void onRoomRefresh() {

        }

        @Override
        public void onRoomClosed() {
            roomFloatingView.hide();
        }

        @Override
        public void onMicVoice(int micId, boolean playing) {
            MicInfo micInfo = RoomManager.getInstance().getMicInfo(micId);
            if (micInfo == null) {
                return;
            }

            // The wave stops for the user's own mic when they are muted or its mic state is 3,
            // whatever the playing flag says; for other mics it follows playing.
            if (micId == RoomManager.getInstance().getSelfMicId()
                    && (RoomManager.getInstance().isSelfMuted() || micInfo.getMicState() == 3)) {
                roomFloatingView.waveView.stop();
            } else if (playing) {
                roomFloatingView.waveView.start();
            } else {
                roomFloatingView.waveView.stop();
            }
        }

        @Override
        public void onTimeTick(long time) {

        }

        @Override
        public void onRoomError(int code) {
        }

        @Override
        public void onUserRoomChanged(UserInfo userInfo, RoomInfo roomInfo) {

        }

        @Override
        public void onRoomInfoUpdated(RoomInfo roomInfo) {
            // A room without an owner loads an empty URL, which falls back to the default oval
            // placeholder in loadHeadPic.
            if (roomInfo.getOwner() != null) {
                roomFloatingView.loadHeadPic(roomInfo.getOwner().getHeadPic());
            } else {
                roomFloatingView.loadHeadPic("");
            }
            roomFloatingView.show();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomEvent event) {
        // Delivered on the main thread, because updateNoticeBanner changes views.
        updateNoticeBanner();
    }

    /**
     * Called from onCreate, onStart and on each RoomEvent. The banner is created lazily once per
     * activity, 24dp high and 21dp below the top of the content frame, and is hidden rather than
     * removed when AppStateUtil reports notices hidden; with the banner disabled for this activity
     * nothing happens.
     */
    private void updateNoticeBanner() {
        if (!isNoticeBannerEnabled()) {
            return;
        }

        if (AppStateUtil.isNoticeHidden()) {
            if (noticeBanner != null) {
                noticeBanner.setVisibility(View.GONE);
            }
            return;
        }

        if (noticeBanner == null) {
            noticeBanner = new NoticeBannerView(this);
            FrameLayout.LayoutParams bannerParams =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(24));
            bannerParams.topMargin = DensityUtils.dp2px(21);
            addContentView(noticeBanner, bannerParams);
        }
        noticeBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Overwrites the fragment state saved under the support fragments key with null, so
        // fragments are not restored from it when the activity is recreated.
        super.onSaveInstanceState(outState);
        // 不保存 Fragment 的状态
        outState.putParcelable("android:support:fragments", null);
    }

    private void refreshFloatingViews() {
        // The room view is shown only when the user is in a room whose info has an owner; the CP
        // view is shown whenever it exists, and onCpListUpdated may hide it again.
        if (RoomManager.getInstance().isInRoom()) {
            RoomInfo roomInfo = RoomManager.getInstance().getRoomInfo();
            if (roomInfo != null && roomInfo.getOwner() != null && roomFloatingView != null) {
                roomFloatingView.loadHeadPic(roomInfo.getOwner().getHeadPic());
                roomFloatingView.show();
            }
        }

        if (friendCpFloatingView != null) {
            friendCpFloatingView.show();
        }
    }

    @Override
    public void onDestroy() {
        if (navigator != null) {
            navigator.release();
        }
        LowerGlobalNotifyManager.getInstance().release(true);
        TopBannerManager.getInstance().release(true);
        EventBusHelper.unregister(this);
        // RoomActivity keeps its listener registered with RoomManager on destroy; every other
        // activity removes it.
        if (!(this instanceof RoomActivity)) {
            RoomManager.getInstance().removeRoomListener(roomListener);
        }
        for (Presenter presenter : presenterCache.values()) {
            EventBusHelper.unregister(presenter);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume the room view is refreshed, and when the user owns the room its head
        // picture is reloaded from the current user.
        if (isFloatingRoomEnabled() && RoomManager.getInstance().isInRoom()) {
            if (roomFloatingView != null) {
                roomFloatingView.refresh();
            }
            if (RoomManager.getInstance().isSelfOwner() && roomFloatingView != null) {
                roomFloatingView.refreshHeadPic();
            }
        }
        if (friendCpFloatingView != null) {
            friendCpFloatingView.refresh();
        }
        // Paired with MobclickAgent.onPause in onPause so the analytics session matches what the
        // user sees.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-checked on every start, because the hidden state may have changed while another
        // activity was in front.
        updateNoticeBanner();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
        // Only an owner's picture is refreshed, since the floating room view shows the owner's
        // head and that is the current user only then.
        if (RoomManager.getInstance().isSelfOwner() && roomFloatingView != null) {
            roomFloatingView.refreshHeadPic();
        }
    }

    /**
     * Floating widget with CP counts. Its data comes from FloatingManager through onCpListUpdated,
     * and on each position change its background and blinking picture follow the screen edge it
     * sits against.
     */
    public class FriendCpFloatingView extends FloatingView
            implements FloatingManager.FloatingListener {
        public View myCpLayout;

        public View emptyView;

        public OvalImageView rightPic;
        public OvalImageView leftPic;

        public TextView myCountText;
        public View onlineCpLayout;

        public TextView onlineCountText;

        public View contentCenterLayout;

        private final GradientDrawable backgroundRight = DrawableBuilder.create()
                .solid(R.color.c_2f1868)
                .topRightRadius(14).bottomRightRadius(14).build();
        private final GradientDrawable backgroundLeft = DrawableBuilder.create()
                .solid(R.color.c_2f1868)
                .topLeftRadius(14).bottomLeftRadius(14).build();

        private final GradientDrawable backgroundCenter = DrawableBuilder.create()
                .solid(R.color.c_2f1868)
                .radius(14)
                .build();

        public FriendCpFloatingView() {
            // Starts 49dp from the right edge of the display and 200dp above the bottom of the
            // screen.
            super(BaseActivity.this, R.layout.view_friendcp_floating, "friend_cp_view",
                    BaseActivity.this.getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dp2px(49),
                    DensityUtils.getScreenHeight() - DensityUtils.dp2px(200));

            // The left-rounded background and leftPic's true tag together mark the right-edge
            // state at start.
            rootView.setBackground(backgroundLeft);
            rightPic = rootView.findViewById(R.id.ni_pic_right);
            leftPic = rootView.findViewById(R.id.ni_pic_left);
            leftPic.setTag(true);

            myCpLayout = rootView.findViewById(R.id.ll_dd_my);
            onlineCpLayout = rootView.findViewById(R.id.ll_online_cp);
            onlineCountText = rootView.findViewById(R.id.tv_online_cp);
            myCountText = rootView.findViewById(R.id.tv_dd_my);
            contentCenterLayout = rootView.findViewById(R.id.ll_content_center);
            emptyView = rootView.findViewById(R.id.iv_not_data);
            FloatingManager.getInstance().addListener(this);
            FloatingManager.getInstance().bindCpPics(rightPic, leftPic);
        }

        @Override
        public void onPositionChanged(int x, int y) {
            super.onPositionChanged(x, y);
            // measure(0, 0) gives the unspecified-size width, which fixes the right-edge x: on a
            // 1080 px display with a 150 px view, width is 930, and only x == 930 counts as docked
            // right.
            rootView.measure(0, 0);
            final int viewWidth = rootView.getMeasuredWidth();
            DisplayMetrics dm = new DisplayMetrics();
            BaseActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels - viewWidth;

            if (x == 0) {
                leftPic.setTag(false);
                rightPic.setTag(true);
                rootView.setBackground(backgroundRight);
                if (FloatingManager.getInstance().blinking) {
                    rightPic.setVisibility(View.VISIBLE);
                    // Fades from opaque to transparent over 1000 ms and repeats without end (-1),
                    // while the picture on the other side stops and is removed.
                    AlphaAnimation animation = new AlphaAnimation(1, 0);
                    animation.setDuration(1000);
                    animation.setRepeatCount(-1);
                    rightPic.startAnimation(animation);

                    leftPic.clearAnimation();
                    leftPic.setVisibility(View.GONE);
                }
            } else if (x == width) {
                leftPic.setTag(true);
                rightPic.setTag(false);
                rootView.setBackground(backgroundLeft);
                if (FloatingManager.getInstance().blinking) {
                    leftPic.setVisibility(View.VISIBLE);
                    AlphaAnimation animation = new AlphaAnimation(1, 0);
                    animation.setDuration(1000);
                    animation.setRepeatCount(-1);
                    leftPic.startAnimation(animation);
                    rightPic.clearAnimation();
                    rightPic.setVisibility(View.GONE);
                }

            } else {
                rootView.setBackground(backgroundCenter);
            }
        }

        @Override
        public void onTap(float x, float y) {
            super.onTap(x, y);
            navigator.startActivity(ContactMicActivity.class);
        }

        @Override
        public void onCpListUpdated(List<ConnectCpBeanCombination> combinations, boolean isOnline, boolean isNotOnline, RequestCallback... callbacks) {
            // Counts entries per sortType, keeping only 1, 3, 5 and 7. For sortTypes [1, 1, 5, 3,
            // 7, 2] the map is {1:2, 3:1, 5:1, 7:1}, giving myNumber 2, oneLineCount 2 and
            // noLineCount 1, so both layouts show "2人"; type 2 is ignored.
            HashMap<Integer, Integer> numberMap = new HashMap<>();
            for (ConnectCpBeanCombination combination : combinations) {
                if (combination.sortType == 1 || combination.sortType == 3 || combination.sortType == 5 || combination.sortType == 7) {
                    numberMap.put(combination.sortType, numberMap.get(combination.sortType) == null ? 1 : numberMap.get(combination.sortType) + 1);
                }
            }

            //我的cp
            int myNumber = getCountOrZero(numberMap, 1);
            //在线 CP
            int oneLineCount = getCountOrZero(numberMap, 5) + getCountOrZero(numberMap, 3);
            int noLineCount = getCountOrZero(numberMap, 7);

            emptyView.setVisibility(View.GONE);
            if (myNumber > 0) {
                myCpLayout.setVisibility(View.VISIBLE);
                myCountText.setText(myNumber + "人");
            } else {
                myCpLayout.setVisibility(View.GONE);
            }
            if (oneLineCount > 0) {
                onlineCpLayout.setVisibility(View.VISIBLE);
                onlineCountText.setText(oneLineCount + "人");
            } else {
                // The empty image appears only when entries of type 7 alone exist; with no counted
                // entries at all the view is hidden below.
                if (noLineCount > 0 && oneLineCount <= 0 && myNumber <= 0) {
                    onlineCpLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    onlineCpLayout.setVisibility(View.GONE);
                }
            }

            // An empty list or one with none of the counted types hides the widget, and the
            // position is refreshed after each update either way.
            if (myNumber + oneLineCount + noLineCount <= 0) {
                hide();
            } else {
                show();
            }
            refreshPosition();
            refresh();
        }


        @Override
        public void refreshPosition() {
            try {
                // Re-runs the edge logic for the current location first, so the background matches
                // before the move.
                onPositionChanged(rootView.getLeft(), rootView.getTop());
                int x, y;
                // A left or top of 0 is read as not placed yet and falls back to the initial
                // coordinate; an x past half the screen width is snapped to the right edge using
                // the measured width.
                if (rootView.getLeft() == 0) {
                    x = getInitX();
                } else {
                    x = rootView.getLeft();
                }
                int width = rootView.getMeasuredWidth();
                if (x > DensityUtils.getScreenWidth() / 2) {
                    x = DensityUtils.getScreenWidth() - width;
                }
                if (rootView.getTop() == 0) {
                    y = getInitY();
                } else {
                    y = rootView.getTop();
                }
                moveTo(x, y);
            } catch (Throwable throwable) {
            }
        }

        /**
         * Returns the count for a sortType, or 0 when that type never occurred.
         */
        private int getCountOrZero(HashMap<Integer, Integer> numberMap, int sortType) {
            Integer oneLine = numberMap.get(sortType);
            if (oneLine == null) {
                return 0;
            } else {
                return oneLine;
            }
        }
    }

    /**
     * Floating view for the current audio room, placed at 280dp by 348dp. Its tap and close
     * actions are handled through listeners that onCreate sets right after construction.
     */
    public class RoomFloatingView extends FloatingView {

        public ImageView headImage;
        public ImageView closeImage;

        public WaveView waveView;

        public View.OnClickListener onFloatingClickListener;
        public View.OnClickListener onCloseClickListener;

        public RoomFloatingView() {
            super(BaseActivity.this, R.layout.view_room_floating, "audio_room_view",
                    DensityUtils.dp2px(280), DensityUtils.dp2px(348));

            headImage = rootView.findViewById(R.id.id_iv_head);
            closeImage = rootView.findViewById(R.id.id_iv_close);
            waveView = rootView.findViewById(R.id.id_wave_view);

            ViewClickUtil.setOnClick(closeImage, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    // Forwards to the listener given through setCloseListener, which must be set
                    // before the close image is clicked.
                    onCloseClickListener.onClick(v);
                }
            });
        }

        @Override
        public void onTap(float x, float y) {
            onFloatingClickListener.onClick(rootView);
        }

        public void setClickListener(View.OnClickListener onClickListener) {
            onFloatingClickListener = onClickListener;
        }

        public void setCloseListener(View.OnClickListener onClickListener) {
            onCloseClickListener = onClickListener;
        }

        public void loadHeadPic(String urls) {
            // The id is turned into a full image URL, and the default oval picture is used as the
            // placeholder.
            ImageLoader.load(headImage, UrlUtil.getImageUrl(urls), R.mipmap.ic_pic_default_oval);
        }

        public void refreshHeadPic() {
            loadHeadPic(UserManager.getInstance().getUser().getHeadPic());
        }
    }
}

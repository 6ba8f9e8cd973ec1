/*
 * Shows a refreshable list of ConnectCpBeanCombination rows from OnlineCpManager, with header
 * rows, person rows with one action button each, and a toggle that expands or collapses the
 * sortType 7 rows. initViews installs the row binder and refresh hook, then registers this
 * activity as an OnlineCpManager listener; onDestroy removes it. Each onCombinationsUpdated call
 * recomputes the flags cpEnabled, hasSpecialCp and hasMore, may move sortType 7 rows into
 * hiddenCpList, and pushes the rest to the recycler. The binder reads those flags through the
 * static accessors to pick header text and buttons. Click handlers move rows between the recycler
 * list and hiddenCpList. A two-finger pinch-in closes the screen, and on API 26 translucent
 * windows have their orientation requests bypassed.
 */
package com.branebex.kuoquan.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.functions.Consumer;

import app.gift.OnlineCpManager;
import app.gift.FriendManager2;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.friend.activity.GrantTitleActivity;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.main.bean.ConnectCpBean;
import com.branebex.kuoquan.main.bean.ConnectCpBeanCombination;
import com.branebex.kuoquan.userCenter.activity.UserDetailActivity;

import app.util.RoomNavigator;
import app.util.ClickUtils;
import app.util.ScreenUtils;
import app.util.DrawableBuilder;
import app.util.AppUtils;
import app.util.Logger;
import app.util.TimeUtils;

import app.dialog2.LoadingDialog;
import app.notify.NotificationHelper;
import app.stats.RoomJoinReporter;
import app.binding.ContactMicBinding;
import app.binding.ContactMicItemBinding;
import app.recycler.AdapterContracts;
import observer.ResultObserver;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Screen that lists friend and CP rows to invite onto the mic. It receives data through
 * OnlineCpManager.CombinationListener and handles the llHideNotOnline click through
 * Consumer<View>.
 */
public class ContactMicActivity extends BaseActivity<ContactMicBinding> implements OnlineCpManager.CombinationListener, Consumer<View> {

    /**
     * Null until the first touch event; handleScaleTouch creates it on demand and reuses it for
     * every later event.
     */
    public ScaleGestureDetector
            scaleDetector;

    /**
     * cpEnabled and hasMore are copied from each update, and hasSpecialCp is recomputed on each
     * update. hideNotOnline starts false, meaning collapsed: sortType 7 rows are kept out of the
     * list. It becomes true when the user expands or when an invite-all or clear request succeeds.
     */
    public boolean cpEnabled, hasSpecialCp, hideNotOnline, hasMore;

    /**
     * Holds the sortType 7 rows while they are kept out of the recycler. The invite-all and clear
     * handlers also read it, so those users' ids are sent even while their rows are not displayed.
     */
    public List<ConnectCpBeanCombination> hiddenCpList = new ArrayList<>();

    /**
     * Inflates the view binding; every view used below is reached through the binding field filled
     * from this.
     */
    @Override
    public ContactMicBinding createBinding() {
        return ContactMicBinding.inflate(getLayoutInflater());
    }

    /**
     * Swaps the back icon and resizes its touch area to 38 by 40 dp, converted to pixels. The
     * edited LayoutParams must be set back on the view for the new size to take effect.
     */
    @Override
    public void initToolBar(BaseToolBar toolBar) {
        super.initToolBar(toolBar);
        toolBar.setBackIcon(R.mipmap.icon_shrink_arrow);
        View view = toolBar.getToolBarBack();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = ScreenUtils.dpToPx(38.0F);
        lp.height = ScreenUtils.dpToPx(40.0F);
        view.setLayoutParams(lp);
    }

    /**
     * Called by OnlineCpManager with a fresh row list. The varargs observer controls only the
     * loading dialog: a call with no observer dismisses it, and a call with one or more observers
     * leaves it as it is.
     */
    @Override
    public void onCombinationsUpdated(List<ConnectCpBeanCombination> list, boolean cpEnabled, boolean hasMore, ResultObserver... emptyWhenAuto) {
        this.cpEnabled = cpEnabled;

        // Works on a copy, so removing sortType 7 rows below does not alter the list the manager
        // passed in.
        ArrayList<ConnectCpBeanCombination> combinationList = new ArrayList<>(list);

        // Emptied on every update, so stale rows never carry over. When the list is expanded or CP
        // is disabled, nothing is added back and it stays empty.
        hiddenCpList.clear();
        // Collapses only when the user has not expanded and the CP feature is on. Example: list
        // [header 4, A(5), B(7), toggle 8] gives displayed [header 4, A, toggle 8] and
        // hiddenCpList [B].
        if (!hideNotOnline && cpEnabled) {
            Iterator<ConnectCpBeanCombination> iterator = combinationList.iterator();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                if (object instanceof ConnectCpBeanCombination) {
                    ConnectCpBeanCombination connectCpBeanCombination = (ConnectCpBeanCombination) object;
                    if (connectCpBeanCombination.sortType == 7) {
                        hiddenCpList.add(connectCpBeanCombination);
                        // The iterator's remove is needed here; removing from the list inside a
                        // for-each loop would throw ConcurrentModificationException.
                        iterator.remove();
                    }
                }
            }
        }

        this.cpEnabled = cpEnabled;
        this.hasMore = hasMore;
        // The flag becomes true when a displayed row has status 0 and sortType 5 or 7. When
        // collapsed, the sortType 7 rows are already removed, so only sortType 5 rows can set it.
        // Example: displayed A(5, status 1) and C(5, status 0) gives true. The sortType 4 header
        // uses this flag to show ddAll instead of tvConfirmClear.
        hasSpecialCp = false;
        for (ConnectCpBeanCombination connectCpBeanCombination : combinationList) {
            if (connectCpBeanCombination.status != 0) {
                continue;
            }
            if (connectCpBeanCombination.sortType == 5 || connectCpBeanCombination.sortType == 7) {
                hasSpecialCp = true;
                break;
            }
        }
        // Ends any pull-to-refresh animation whether or not the update produced rows.
        binding.easyrecyclerandholderview.getSmartRefreshLayout().finishRefresh();
        // An empty result hides the list and shows failedView. The recycler keeps its previous
        // data in that case, because setNewDate is not called.
        if (combinationList.size() > 0) {
            binding.easyrecyclerandholderview.setNewDate(combinationList);
            binding.failedView.setVisibility(View.GONE);
            binding.easyrecyclerandholderview.setVisibility(View.VISIBLE);
        } else {
            binding.failedView.setVisibility(View.VISIBLE);
            binding.easyrecyclerandholderview.setVisibility(View.GONE);
        }

        // Observer-carrying calls skip this, so a loading dialog shown for another flow is not
        // closed by them.
        if (emptyWhenAuto.length == 0) {
            LoadingDialog.dismissLoading(this);
        }

        // Hidden here only. The bar is made visible only by the sortType 8 binder branch, by the
        // row toggle, and by a successful invite-all.
        if (!cpEnabled) {
            binding.llHideNotOnline.setVisibility(View.GONE);
        }
    }

    /**
     * Called as the last step of initViews. It has no body, so no data is requested here. Rows
     * arrive through the listener registered just before it.
     */
    public final void onInitData(Bundle savedInstanceState) {

    }

    /**
     * Uses reflection to reach Activity's private mActivityInfo and set its stored orientation to
     * unspecified. It returns true on success. Any reflection failure is printed and gives false,
     * leaving the orientation untouched. onCreate calls it only on API 26 for translucent or
     * floating windows, where the platform is known to reject a fixed orientation.
     */
    @SuppressLint("WrongConstant")
    public final boolean resetScreenOrientation() {
        boolean result = false;
        try {
            Field SCREEN_ORIENTATION = Activity.class.getDeclaredField("mActivityInfo");
            // The field is private, so access must be opened before reading it. It is closed again
            // after the write.
            SCREEN_ORIENTATION.setAccessible(true);
            // Reset the stored orientation of this activity to unspecified
            ((ActivityInfo) SCREEN_ORIENTATION.get(this))
                    .screenOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            SCREEN_ORIENTATION.setAccessible(false);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads the platform-internal Window styleable array by reflection, resolves those attributes
     * against this activity's theme, and passes them to the hidden static
     * ActivityInfo.isTranslucentOrFloating. Any failure prints the trace and returns false, so
     * callers treat the window as opaque and behave normally.
     */
    public final boolean isTranslucentActivity() {
        boolean result = false;
        try {
            Class clazz = Class.forName("com.android.internal.R$styleable");
            Field field = clazz.getField("Window");
            int[] styleableRes = (int[]) field.get(null);

            // Resolving through the activity context applies the activity's own theme, which
            // decides translucency.
            final TypedArray ta = ContactMicActivity.this.obtainStyledAttributes(styleableRes);
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            // The hidden method is static, so it is invoked with a null receiver.
            result = (boolean) method.invoke(null, ta);
            ta.recycle();
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Feeds each event to the shared detector. Any Throwable from the detector is swallowed, so
     * normal touch dispatch always continues.
     */
    public final void handleScaleTouch(MotionEvent event) {
        if (scaleDetector == null) {
            scaleDetector = new ScaleGestureDetector(this, new ScaleListener());
        }

        try {
            scaleDetector.onTouchEvent(event);
        } catch (Throwable e) {

        }
    }

    /**
     * Runs before the normal dispatch, so the pinch is seen even when list rows consume the touch.
     * The super result is returned unchanged, so children still receive every event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        handleScaleTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * backTriggered limits each accepted pinch to one onBackPressed call, even though onScale
     * keeps firing while the fingers move.
     */
    public class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
        public boolean backTriggered;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // onScale always returns false, so the detector keeps accumulating. This factor is
            // therefore measured against the span at gesture start. For example, a 1200 px
            // starting span triggers back once, when it shrinks below 600 px.
            float scale = detector.getScaleFactor();
            Logger.log("RoomActivity_双指缩放比例", scale);

            // The threshold is half the starting span. The flag blocks a second back call while
            // the gesture continues below it.
            if (scale < 0.5 && !backTriggered) {
                backTriggered = true;
                onBackPressed();
            }

            return false;
        }

        /**
         * Resets the one-shot flag and accepts the gesture only when the fingers start at least
         * half of the value from ScreenUtils.getRealScreenHeight apart. With 2400 returned, a span
         * of 1199 is rejected and 1200 is accepted. Returning false makes the detector skip
         * onScale for this gesture, so small pinches never close the screen. Any Throwable also
         * rejects the gesture.
         */
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            backTriggered = false;
            float currentSpan = detector.getCurrentSpan();
            Logger.log("RoomActivity", "currentSpan:" + currentSpan);
            int screenWidth = 0;
            try {
                screenWidth = ScreenUtils.getRealScreenHeight();
                if (currentSpan < (screenWidth / 2)) {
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
     * The exit animation pair must be set right after finish, or the platform uses the default
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    /**
     * Wires the activity-level toggle bar to accept, installs the row binder and the refresh hook,
     * then registers this activity with OnlineCpManager. Registering last means updates arrive
     * only after the recycler is fully configured.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        ClickUtils.setOnClick(binding.llHideNotOnline, this);
        // Every view type gets the same holder builder. Header rows and person rows are told apart
        // in onBind by sortType.
        binding.easyrecyclerandholderview.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new AdapterContracts.BaseViewHolder2.ViewHolderBuilder<ConnectCpBeanCombination, ContactMicItemBinding>(parent) {

                    @Override
                    public void onBind(ContactMicItemBinding i, ConnectCpBeanCombination item, int position) {
                        // Opens the profile only for rows that carry friend info. It passes a
                        // fixed page type and the user id converted to a string.
                        ClickUtils.setOnClick(i.ivPic, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                if (item.getFriendInfoBean() != null) {
                                    Bundle args = new Bundle();
                                    args.putInt("DATA_PAGE_TYPE", 11536);
                                    args.putString("DATA_USER_ID", "" + item.getFriendInfoBean().getUserId());
                                    ContactMicActivity.this.navigator.startActivity(UserDetailActivity.class, args);
                                }
                            }
                        });
                        // Without these resets, a reused holder would keep the room icon, lock or
                        // invite button from the row it showed before.
                        i.vOnRoom.setVisibility(View.GONE);
                        i.tvRoomNum.setVisibility(View.GONE);
                        i.vRoomLock.setVisibility(View.GONE);
                        i.ddAll.setVisibility(View.GONE);
                        i.onRoomTitle.setVisibility(View.GONE);
                        int sortType = item.getSortType();
                        // sortTypes 0, 2, 4 and 8 are header rows and show rlTitle. Every other
                        // sortType is a person row and shows llData.
                        if (sortType == 0 || sortType == 2 || sortType == 4 || sortType == 8) {
                            i.llData.setVisibility(View.GONE);
                            i.rlTitle.setVisibility(View.VISIBLE);
                            i.llHideNotOnline.setVisibility(View.GONE);
                            if (sortType == 0) {
                                i.tvTitle.setVisibility(View.VISIBLE);
                                i.tvTitle.setText("DD你的人");
                                i.tvConfirmClear.setVisibility(View.GONE);
                                i.llHideNotOnline.setVisibility(View.GONE);
                            } else if (sortType == 2) {
                                // The sortType 2 header also shows onRoomTitle, which the reset
                                // above hid.
                                i.onRoomTitle.setVisibility(View.VISIBLE);
                                i.tvTitle.setVisibility(View.VISIBLE);
                                i.tvTitle.setText(AppUtils.getStringRes(R.string.text_on_room_cp));
                                i.tvConfirmClear.setVisibility(View.GONE);
                                i.llHideNotOnline.setVisibility(View.GONE);
                            } else if (sortType == 4) {
                                i.tvTitle.setVisibility(View.VISIBLE);
                                // Title text depends on cpEnabled. The button depends on
                                // hasSpecialCp: ddAll when a status-0 sortType 5 or 7 row is
                                // displayed, otherwise tvConfirmClear.
                                if (isCpEnabled(ContactMicActivity.this)) {
                                    i.tvTitle.setText(AppUtils.getStringRes(R.string.text_online_cp));
                                } else {
                                    i.tvTitle.setText("我的CP");
                                }
                                if (hasSpecialCpState(ContactMicActivity.this)) {
                                    i.ddAll.setVisibility(View.VISIBLE);
                                    i.tvConfirmClear.setVisibility(View.GONE);
                                } else {
                                    i.ddAll.setVisibility(View.GONE);
                                    i.tvConfirmClear.setVisibility(View.VISIBLE);
                                }
                                i.llHideNotOnline.setVisibility(View.GONE);
                            } else if (sortType == 8) {
                                if (!isCpEnabled(ContactMicActivity.this)) {
                                    i.llData.setVisibility(View.GONE);
                                    i.rlTitle.setVisibility(View.GONE);
                                }
                                i.tvTitle.setVisibility(View.GONE);
                                i.tvConfirmClear.setVisibility(View.GONE);
                                i.llHideNotOnline.setVisibility(View.VISIBLE);
                                if (isHideNotOnline(ContactMicActivity.this)) {
                                    i.llHideNotOnline.setVisibility(View.GONE);
                                    i.tvHideNotOnline.setText("收起");
                                    i.ivHideNotOnlineIc.setImageResource(R.mipmap.icon_put_away);
                                    ContactMicActivity.this.binding.llHideNotOnline.setVisibility(View.VISIBLE);
                                } else {
                                    ContactMicActivity.this.binding.llHideNotOnline.setVisibility(View.GONE);
                                    i.llHideNotOnline.setVisibility(View.VISIBLE);
                                    i.tvHideNotOnline.setText("展开全部CP");
                                    i.ivHideNotOnlineIc.setImageResource(R.mipmap.icon_put_open);
                                }
                            }
                        } else {
                            // Every sortType other than 0, 2, 4 and 8 is a person row. The row
                            // content is filled further down only when friend info is present.
                            i.llData.setVisibility(View.VISIBLE);
                            i.rlTitle.setVisibility(View.GONE);
                        }
                        // Invite-all: shows loading and reloads the CP list. On success it
                        // collects ids from the recycler's current rows and from hiddenCpList,
                        // keeping only rows with friend info and sortType 5 or 7, and sends one
                        // batch invite. A successful send marks the list expanded and shows the
                        // bar. Both error callbacks are empty.
                        ClickUtils.setOnClick(i.ddAll, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                LoadingDialog.showLoading(ContactMicActivity.this);
                                OnlineCpManager.getInstance().loadCpList(new ResultObserver() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        // Reads the live list at the moment loadCpList succeeds,
                                        // so rows changed by an update in between are what gets
                                        // counted.
                                        List recyclerViewList = getHolder().getRecyclerView2().getList();
                                        ArrayList<Integer> idList = new ArrayList<>();
                                        for (Object object1 : recyclerViewList) {
                                            if (object1 instanceof ConnectCpBeanCombination) {
                                                ConnectCpBeanCombination connectCpBeanCombination
                                                        = (ConnectCpBeanCombination) object1;
                                                if (connectCpBeanCombination.getFriendInfoBean() != null) {
                                                    if (connectCpBeanCombination.sortType == 5 || connectCpBeanCombination.sortType == 7) {
                                                        idList.add(connectCpBeanCombination.getFriendInfoBean().getUserId());
                                                    }
                                                }
                                            }
                                        }
                                        // Iterates a snapshot, so a change to hiddenCpList during
                                        // the loop cannot disturb the iteration. Example:
                                        // displayed A(5, id 11), hidden B(7, id 12) and C(7, no
                                        // friend info) give idList [11, 12].
                                        for (ConnectCpBeanCombination connectCpBeanCombination
                                                : new ArrayList<>(hiddenCpList)) {
                                            if (connectCpBeanCombination.getFriendInfoBean() != null) {
                                                if (connectCpBeanCombination.sortType == 5 || connectCpBeanCombination.sortType == 7) {
                                                    idList.add(connectCpBeanCombination.getFriendInfoBean().getUserId());
                                                }
                                            }
                                        }
                                        OnlineCpManager.getInstance().sendInvites(idList, new ResultObserver() {
                                            @Override
                                            public void onSuccess(Object object) {
                                                ContactMicActivity.this.binding.llHideNotOnline.setVisibility(View.VISIBLE);
                                                setHideNotOnline(ContactMicActivity.this, true);
                                            }

                                            @Override
                                            public void onApiError(ApiException e) {
                                            }
                                        });
                                    }

                                    @Override
                                    public void onApiError(ApiException e) {
                                    }
                                });
                            }
                        });

                        // Same id collection as invite-all, but calls cancelCpInvites. On success
                        // it only sets the expanded flag and does not show the llHideNotOnline bar.
                        ClickUtils.setOnClick(i.tvConfirmClear, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                LoadingDialog.showLoading(ContactMicActivity.this);
                                OnlineCpManager.getInstance().loadCpList(new ResultObserver() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        List recyclerViewList = getHolder().getRecyclerView2().getList();
                                        ArrayList<Integer> idList = new ArrayList<>();
                                        for (Object object1 : recyclerViewList) {
                                            if (object1 instanceof ConnectCpBeanCombination) {
                                                ConnectCpBeanCombination connectCpBeanCombination
                                                        = (ConnectCpBeanCombination) object1;
                                                if (connectCpBeanCombination.getFriendInfoBean() != null) {
                                                    if (connectCpBeanCombination.sortType == 5 || connectCpBeanCombination.sortType == 7) {
                                                        idList.add(connectCpBeanCombination.getFriendInfoBean().getUserId());
                                                    }
                                                }
                                            }
                                        }
                                        for (ConnectCpBeanCombination connectCpBeanCombination
                                                : new ArrayList<>(hiddenCpList)) {
                                            if (connectCpBeanCombination.getFriendInfoBean() != null) {
                                                if (connectCpBeanCombination.sortType == 5 || connectCpBeanCombination.sortType == 7) {
                                                    idList.add(connectCpBeanCombination.getFriendInfoBean().getUserId());
                                                }
                                            }
                                        }
                                        // Sends the same id list to cancelCpInvites. On error,
                                        // hideNotOnline stays as it was.
                                        OnlineCpManager.getInstance().cancelCpInvites(idList, new ResultObserver() {
                                            @Override
                                            public void onApiError(ApiException e) {
                                            }

                                            @Override
                                            public void onSuccess(Object object) {
                                                setHideNotOnline(ContactMicActivity.this, true);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onApiError(ApiException e) {
                                    }
                                });
                            }
                        });

                        // Row-level copy of the bar's toggle logic in accept. Its expand branch
                        // also makes the activity-level bar visible.
                        ClickUtils.setOnClick(i.llHideNotOnline, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                if (isHideNotOnline(ContactMicActivity.this)) {
                                    setHideNotOnline(ContactMicActivity.this, false);
                                    // Removes through the iterator, straight from the adapter's
                                    // list. The contains check keeps hiddenCpList free of
                                    // duplicates, because expanding re-adds rows without clearing
                                    // it.
                                    Iterator<ConnectCpBeanCombination> iterator = getHolder().getRecyclerView2().getList().iterator();
                                    while (iterator.hasNext()) {
                                        Object object = iterator.next();
                                        if (object instanceof ConnectCpBeanCombination) {
                                            ConnectCpBeanCombination connectCpBeanCombination = (ConnectCpBeanCombination) object;
                                            if (connectCpBeanCombination.sortType == 7) {
                                                if (!hiddenCpList.contains(object)) {
                                                    hiddenCpList.add(connectCpBeanCombination);
                                                }
                                                iterator.remove();
                                            }
                                        }
                                    }
                                } else {
                                    setHideNotOnline(ContactMicActivity.this, true);
                                    ContactMicActivity.this.binding.llHideNotOnline.setVisibility(View.VISIBLE);
                                    // Re-appends the hidden rows and then moves the sortType 8
                                    // toggle row to the end. Example: [H4, A5, T8] plus hidden
                                    // [B7, C7] becomes [H4, A5, T8, B7, C7], then [H4, A5, B7, C7,
                                    // T8].
                                    if (hiddenCpList.size() > 0) {
                                        getHolder().getRecyclerView2().addAllItems(hiddenCpList);
                                    }
                                    ConnectCpBeanCombination closedCp = null;
                                    Iterator<ConnectCpBeanCombination> iterator = getHolder().getRecyclerView2().getList().iterator();
                                    while (iterator.hasNext()) {
                                        Object object = iterator.next();
                                        if (object instanceof ConnectCpBeanCombination) {
                                            ConnectCpBeanCombination connectCpBeanCombination = (ConnectCpBeanCombination) object;
                                            if (connectCpBeanCombination.sortType == 8) {
                                                iterator.remove();
                                                closedCp = connectCpBeanCombination;
                                            }
                                        }
                                    }
                                    if (closedCp != null) {
                                        getHolder().getRecyclerView2().addItem(closedCp);
                                    }
                                }
                                // The edits above went straight into the list with no per-item
                                // notifications, so one full refresh redraws it.
                                getHolder().getRecyclerView2().notifyAdapterChanged();
                            }
                        });

                        // Rows are not clickable by default. Only the room-info branch below
                        // enables the root and gives it a listener.
                        i.getRoot().setEnabled(false);
                        FriendInfoBean friendInfo = item.getFriendInfoBean();
                        if (friendInfo != null) {
                            // Hides all four buttons, then shows the one matching status 0 to 3.
                            // Any other status leaves no button visible.
                            i.rightButton4.setVisibility(View.GONE);
                            i.rightButton3.setVisibility(View.GONE);
                            i.rightButton1.setVisibility(View.GONE);
                            i.rightButton2.setVisibility(View.GONE);
                            switch (item.status) {
                                case 0:
                                    i.rightButton1.setVisibility(View.VISIBLE);
                                    break;
                                case 1:
                                    i.rightButton2.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    i.rightButton4.setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    i.rightButton3.setVisibility(View.VISIBLE);
                                    break;

                            }
                            // Reads item.status at click time. Status 0 clears that user's
                            // notification and sends a single invite. Status 2 enters the friend's
                            // room after a delay and shows loading. Status 3 refreshes the
                            // friend's CP state unless the bean's handleState is 2. Status 1 and
                            // any other value do nothing.
                            ClickUtils.setOnClick(i.rightButtonFrame, new Consumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                    switch (item.status) {
                                        case 0:
                                            NotificationHelper.getInstance().cancelNotification(friendInfo.getUserId());
                                            OnlineCpManager.getInstance().sendCpInvite(friendInfo);
                                            break;
                                        case 2:
                                            OnlineCpManager.getInstance().enterRoomDelayed(ContactMicActivity.this, friendInfo.getUserId(), false);
                                            LoadingDialog.showLoading(ContactMicActivity.this);
                                            break;
                                        case 3:
                                            ConnectCpBean connectCpBean = item.getConnectCpBean();
                                            if (connectCpBean != null && connectCpBean.getHandleState() == 2) {
                                                return;
                                            }
                                            OnlineCpManager.getInstance().refreshFriendCp(friendInfo);
                                            break;
                                    }
                                }
                            });

                            i.ivPic.setAvatarSimple(
                                    friendInfo.getUser().getHeadPic(),
                                    friendInfo.getUser().getUserState(),
                                    friendInfo.getUser().getHeadgearId(),
                                    friendInfo.getUser().isNewUser()
                            );
                            // Only friendState 4 shows the title label. An empty title shows the
                            // placeholder string and styling. Tapping the label opens
                            // GrantTitleActivity with the user id as an int; the avatar click
                            // passes it as a string.
                            if (friendInfo.getFriendState() == 4) {
                                i.tvUserTitle.setVisibility(View.VISIBLE);
                                if (TextUtils.isEmpty(friendInfo.getFriendTitle())) {
                                    i.tvUserTitle.setText(getString(R.string.add_user_title));
                                    i.tvUserTitle.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
                                    i.tvUserTitle.setBackgroundResource(R.drawable.bg_user_title_null);
                                } else {
                                    i.tvUserTitle.setText(friendInfo.getFriendTitle());
                                    i.tvUserTitle.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                                    i.tvUserTitle.setBackgroundResource(R.drawable.bg_user_title);
                                }
                                ClickUtils.setOnClick(i.tvUserTitle, new Consumer<View>() {
                                    @Override
                                    public void accept(View view) throws Exception {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("DATA_USER_ID", friendInfo.getUserId());
                                        ContactMicActivity.this.navigator.startActivity(GrantTitleActivity.class, bundle);
                                    }
                                });
                            } else {
                                i.tvUserTitle.setVisibility(View.GONE);
                            }
                            // A non-empty remark replaces the nickname. The noble level always
                            // comes from the user record.
                            if (TextUtils.isEmpty(friendInfo.getRemarks())) {
                                i.tvUserName.setNameForId(friendInfo.getUser().getNickName(), friendInfo.getUser().getNobleLevel());
                            } else {
                                i.tvUserName.setNameForId(friendInfo.getRemarks(), friendInfo.getUser().getNobleLevel());
                            }
                            i.tvUserName.setLevels(friendInfo.getUser().getWealthLevel(), friendInfo.getUser().getCharmLevel());
                            // Builds the rounded status-dot drawable from color resources directly
                            // onto vUserPicState. Visibility is decided separately below.
                            DrawableBuilder builder = DrawableBuilder.create().setRadius(5.0F);
                            builder.setStrokeWidthAndColorRes(1.0F, R.color.c_ffffff);
                            builder.setSolidColorRes(R.color.c_3ce517).buildDrawable(i.vUserPicState);
                            // A user with online status hidden always shows the last-active time
                            // and no dot, even when online. Otherwise an online user gets the
                            // fixed online text and the dot, and an offline user gets the
                            // last-active time.
                            if (friendInfo.getUser().isOnlineHidden()) {
                                String lastTime = TimeUtils.formatLastActiveTime(friendInfo.getUser().getLastActiveTime());
                                i.tvActiveTime.setText(lastTime);
                                i.vUserPicState.setVisibility(View.GONE);
                            } else {
                                i.vUserPicState.setVisibility(View.GONE);
                                if (friendInfo.getUser().getOnline()) {
                                    i.tvActiveTime.setText("在线");
                                    i.vUserPicState.setVisibility(View.VISIBLE);
                                } else {
                                    String lastTime = TimeUtils.formatLastActiveTime(friendInfo.getUser().getLastActiveTime());
                                    i.tvActiveTime.setText(lastTime);
                                    i.vUserPicState.setVisibility(View.GONE);
                                }
                            }
                            // Room info overrides the activity text set above. The icon is chosen
                            // three ways: the friend owns the room (ids equal), the friend is on
                            // the mic, or the friend is simply in the room. Any Throwable stops
                            // the branch, keeping whatever was already set and leaving the root
                            // disabled if it fails before the enable.
                            if (item.cacheUserInVoiceInfo != null) {
                                try {
                                    i.vOnRoom.setVisibility(View.VISIBLE);
                                    i.tvRoomNum.setVisibility(View.VISIBLE);
                                    if (item.getFriendInfoBean().getUserId() == item.cacheVoiceSimpleInfo.getUserId()) {
                                        i.vOnRoom.setBackgroundResource(R.mipmap.icon_room_fangwu);
                                    } else {
                                        if (item.cacheUserInVoiceInfo.upMicro) {
                                            i.vOnRoom.setBackgroundResource(R.mipmap.icon_room_on_mic);
                                        } else {
                                            i.vOnRoom.setBackgroundResource(R.mipmap.icon_fangwu);
                                        }
                                    }
                                    String roomName = item.cacheVoiceSimpleInfo.getRoomName();
                                    // Caps the name at 6 characters. Example: an 8-character name
                                    // keeps its first 6 characters plus three dots.
                                    if (roomName.length() > 6) {
                                        roomName = roomName.substring(0, 6) + "...";
                                    }
                                    SpannableStringBuilder ssb = new SpannableStringBuilder("正在" + roomName);
                                    // Indices 0 to 2 cover the fixed two-character prefix. The
                                    // second span colors the room name from index 2 to the end.
                                    ssb.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_80ffffff)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    ssb.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_0091ff)), 2, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    i.tvActiveTime.setText(ssb);
                                    // Shows the room's online count in brackets after the name.
                                    // The lock icon appears only for passwordState 1.
                                    i.tvRoomNum.setText(" [" + item.cacheVoiceSimpleInfo.getOnlineNum() + "人]");

                                    if (item.cacheVoiceSimpleInfo.getPasswordState() == 1) {
                                        i.vRoomLock.setVisibility(View.VISIBLE);
                                    }
                                    i.getRoot().setEnabled(true);
                                    ClickUtils.setOnClick(i.getRoot(), new Consumer<View>() {
                                        @Override
                                        public void accept(View view) throws Exception {
                                            // Sets the static join source before navigating, so
                                            // the join is recorded as coming from an invited room.
                                            RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.INVITED_ROOM;
                                            RoomNavigator.enterRoomWithJoinTag(ContactMicActivity.this, item.cacheVoiceSimpleInfo.getRoomId(),
                                                    item.cacheVoiceSimpleInfo.getRoomType(), "", 1, item.getFriendInfoBean().getUser().getNickName());
                                        }
                                    });
                                } catch (Throwable e) {

                                }
                            } else {
                                // Rows with friend info but no cached room info stay
                                // non-clickable.
                                i.getRoot().setEnabled(false);
                            }
                        }
                    }
                }.getHolder();
            }
        });
        // The first callback does nothing. The second reloads the friend list through
        // FriendManager2, which is the only refresh action wired here.
        binding.easyrecyclerandholderview.setOnRefreshListener(new AdapterContracts.ItemListener() {

            @Override
            public void onItemChanged(@NonNull EasyRecyclerAndHolderView recyclerView, RefreshLayout refreshLayout) {
            }

            @Override
            public void onItemSelected(@NonNull EasyRecyclerAndHolderView recyclerView, RefreshLayout refreshLayout) {
                FriendManager2.getInstance().loadFriendList();
            }
        });
        // Paired with removeListener in onDestroy.
        OnlineCpManager.getInstance().addListener(this);
        onInitData(savedInstanceState);
    }

    /**
     * Static accessors give the anonymous binder classes plain access to the activity's flags.
     */
    public static boolean isCpEnabled(ContactMicActivity activity) {
        return activity.cpEnabled;
    }

    public static boolean hasSpecialCpState(ContactMicActivity activity) {
        return activity.hasSpecialCp;
    }

    public static boolean isHideNotOnline(ContactMicActivity activity) {
        return activity.hideNotOnline;
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setHideNotOnline(ContactMicActivity activity, boolean hideNotOnline) {
        return activity.hideNotOnline = hideNotOnline;
    }

    /**
     * Always false for this activity.
     */
    @Override
    public boolean isFriendCpEnabled() {
        return false;
    }

    /**
     * Runs before super.onCreate, so the stored orientation is already unspecified when the base
     * class sets up the window. The check applies only to API 26 translucent or floating windows.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentActivity()) {
                resetScreenOrientation();
            }
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * On API 26 translucent or floating windows, every orientation request is dropped without
     * being passed to the platform. Other versions and opaque windows behave normally.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentActivity()) {
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);

    }

    /**
     * Unregisters before the base teardown, so the manager cannot deliver updates to views of a
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        OnlineCpManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Click handler for the llHideNotOnline bar. It flips the expanded state with the same row
     * moves as the llHideNotOnline handler in the binder.
     */
    @Override
    public void accept(View view) throws Exception {
        // Only ll_hide_not_online is handled; any other id falls to the no-op default.
        switch (view.getId()) {
            case R.id.ll_hide_not_online:
                // Collapse: clears the flag and moves every displayed sortType 7 row into
                // hiddenCpList, skipping ones already there. Example: [H4, A5, B7, T8] becomes
                // [H4, A5, T8] with B kept in hiddenCpList.
                if (hideNotOnline) {
                    hideNotOnline = false;
                    Iterator<ConnectCpBeanCombination> iterator = binding.easyrecyclerandholderview.getList().iterator();
                    while (iterator.hasNext()) {
                        Object object = iterator.next();
                        if (object instanceof ConnectCpBeanCombination) {
                            ConnectCpBeanCombination connectCpBeanCombination = (ConnectCpBeanCombination) object;
                            if (connectCpBeanCombination.sortType == 7) {
                                if (!hiddenCpList.contains(object)) {
                                    hiddenCpList.add(connectCpBeanCombination);
                                }
                                iterator.remove();
                            }
                        }
                    }
                } else {
                    // Expand: sets the flag, appends hiddenCpList, then moves the sortType 8
                    // toggle row back to the end, so the toggle always stays last. hiddenCpList is
                    // left unchanged.
                    hideNotOnline = true;
                    if (hiddenCpList.size() > 0) {
                        binding.easyrecyclerandholderview.addAllItems(hiddenCpList);
                    }
                    ConnectCpBeanCombination closedCp = null;
                    Iterator<ConnectCpBeanCombination> iterator = binding.easyrecyclerandholderview.getList().iterator();
                    while (iterator.hasNext()) {
                        Object object = iterator.next();
                        if (object instanceof ConnectCpBeanCombination) {
                            ConnectCpBeanCombination connectCpBeanCombination = (ConnectCpBeanCombination) object;
                            if (connectCpBeanCombination.sortType == 8) {
                                iterator.remove();
                                closedCp = connectCpBeanCombination;
                            }
                        }

                    }
                    if (closedCp != null) {
                        binding.easyrecyclerandholderview.addItem(closedCp);
                    }
                }
                // One full refresh after all the direct list edits above.
                binding.easyrecyclerandholderview.notifyAdapterChanged();

                break;
            default:
                break;
            // no op
        }
    }

}

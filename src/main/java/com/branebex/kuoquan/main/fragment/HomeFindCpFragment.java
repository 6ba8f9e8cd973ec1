/*
 * Shows candidate users as avatars along a dashed curve and shows the details of the one that
 * settles at the selection point, with a like button that sends a friend request and moves on to
 * the next user. A presenter loads users: a full load (startLoading) replaces the list, and an
 * incremental load follows each selection and inserts its results next to the most recently bound
 * item. userList, position, lastPosition, forward, loading and firstLoad are shared by the
 * adapter, the selection callback and addUsers, and they keep the selected user stable as items
 * are inserted. Gender tabs and an EventBus event switch the requested sex and reload. A second
 * list of door items opens RoomMatchActivity with a shared-element transition.
 */
package com.branebex.kuoquan.main.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import analytics.StatManager;

import app.ui.base.BaseFragment;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.common.bean.RandomDoorItemBean;
import com.telvavan.yindui.common.views.FailedView;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.SexImageView;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.telvavan.yindui.main.activity.RoomMatchActivity;
import com.branebex.kuoquan.main.bean.UserApplyNumBean;
import com.branebex.kuoquan.main.bean.UserMatchBean;
import com.telvavan.yindui.main.dialog.FriendPrivacyTipsDialog;
import com.branebex.kuoquan.main.view.KuoQuanAlphaPathLayoutManager;
import com.branebex.kuoquan.lantaren.view.TextViewDrawable;
import com.telvavan.yindui.lantaren.view.WaveView;
import com.umeng.analytics.MobclickAgent;
import com.wuyr.pathlayoutmanager.PathLayoutManager;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.views.DrawView;

import manager.ConfigManager;

import contract.FindCpContract;

import app.dialog2.LoadingDialog;

import events.MainEvents;

import holder.BaseBindingHolder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.FindCpPresenter;

import app.recycler.AdapterContracts.EasyRecyclerAdapter;

import url.UrlHelper;

import utils.CommonUtils;
import app.util.ImageLoader2;
import app.util.Logger;
import utils.PageNavigator;
import app.util.ScreenUtils;
import utils.ShapeBuilder;
import app.util.SoundPlayer;
import app.util.TimeUtils;
import app.util.ToastHelper;
import account.UserManager;
import utils.ViewClickUtils;

public class HomeFindCpFragment extends BaseFragment implements Consumer<View>, FindCpContract.IView {

    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.iv_sex)
    public SexImageView ivSex;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.ll_sex)
    public LinearLayout llSex;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.tv_zodiac)
    public TextView tvZodiac;
    @BindView(R.id.tv_match_num)
    public FontTextView tvMatchNum;
    @BindView(R.id.tv_last_login_time)
    public TextViewDrawable tvLastLoginTime;
    @BindView(R.id.tv_user_desc)
    public TextView tvUserDesc;
    @BindView(R.id.tv_surplus)
    public TextView tvSurplus;
    @BindView(R.id.iv_cp)
    public ImageView ivCp;
    @BindView(R.id.rv_user_list)
    public RecyclerView rvUserList;
    @BindView(R.id.draw_view)
    public DrawView drawView;
    @BindView(R.id.anim_cp)
    public LottieAnimationView animCp;
    @BindView(R.id.tv_female)
    public TextView tvFemale;
    @BindView(R.id.tv_male)
    public TextView tvMale;
    @BindView(R.id.failed_view)
    public FailedView failedView;
    @BindView(R.id.rl_top_banner)
    public RelativeLayout rlTopBanner;
    @BindView(R.id.wave_view)
    public WaveView waveView;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.recycler_view_door)
    public EasyRecyclerAndHolderView recyclerViewDoor;

    /**
     * Created in initView, so presenter callbacks and clicks assume initView has already run.
     */
    public FindCpContract.IPresenter presenter;

    public UserListAdapter adapter;

    public KuoQuanAlphaPathLayoutManager layoutManager;

    /**
     * Null until the first successful load. After that it holds at least 10 entries, because short
     * loads are padded with placeholder users.
     */
    public List<UserInfo> userList;

    public UserInfo currentUser;

    /**
     * Index into userList of the user whose details are shown. A fresh load starts it again at 0.
     */
    public int position;

    /**
     * Index of the item the adapter bound last. addUsers inserts incremental results next to it,
     * and a full reload resets it to -1.
     */
    public int lastPosition = -1;

    /**
     * True when the last bind index was larger than the one before it. It decides whether new
     * users go after lastPosition or at it.
     */
    public boolean forward = true;

    /**
     * Set by startLoading so the next addUsers throws away the current list instead of merging
     * into it. Cleared there, or on failure.
     */
    public boolean loading = false;

    /**
     * While true, addUsers refreshes the details panel straight away. Later inserts leave the
     * panel alone because position keeps pointing at the same user.
     */
    public boolean firstLoad = true;


    public static HomeFindCpFragment newInstance() {
        HomeFindCpFragment fragment = new HomeFindCpFragment();
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_find_kuoquan;
    }

    @Override
    public void initView() {
        // Registered so onEvent receives SwitchGenderTabEvent on the main thread.
        EventBus.getDefault().register(this);
        layoutManager = createLayoutManager();
        rvUserList.setLayoutManager(layoutManager);
        adapter = new UserListAdapter();
        rvUserList.setAdapter(adapter);
        rvUserList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // As soon as the list moves, the like button is dimmed and disabled and the wave
                // stops. They stay that way until onSelected runs for the item that settles.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    waveView.stop();
                    ivCp.setAlpha(0.5f);
                    ivCp.setEnabled(false);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The curve depends on the list's height, which is only known after layout, so the path is
        // built in a pre-draw pass.
        rvUserList.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Returning false cancels this draw pass once the bound view has been cleared.
                if (rvUserList == null)
                    return false;
                Path path = new Path();
                int x0 = ScreenUtils.getRealScreenWidth();
                int y0 = rvUserList.getHeight();
                path.moveTo(x0, ScreenUtils.dpToPx(32f));
                // The curve starts at the right screen edge, 32dp down, bends toward the control
                // point (128dp, 64dp) and ends at x = 64dp on the bottom edge. For example, with a
                // 1080px screen and a 600px list it runs from (1080, 32dp) to (64dp, 600).
                path.quadTo(ScreenUtils.dpToPx(128f), ScreenUtils.dpToPx(64f), ScreenUtils.dpToPx(64f), y0);
                layoutManager.updatePath(path);
                Paint paint = new Paint();
                paint.setColor(CommonUtils.getColor(R.color.c_80ffffff));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(ScreenUtils.dpToPx(1f));
                // Dash pattern of 2dp drawn and 10dp gap, starting with no phase offset.
                paint.setPathEffect(new DashPathEffect(new float[]{ScreenUtils.dpToPx(2f), ScreenUtils.dpToPx(10f)}, 0));
                drawView.setPaint(paint);
                drawView.setPath(path);
                drawView.postInvalidate();
                // Keep listening until the list has been laid out with a real height
                if (y0 != 0) {
                    KuoQuanAlphaPathLayoutManager manager = layoutManager;
                    manager.scrollToPosition(0);
                    rvUserList.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                // Returns true in both cases so the current frame is still drawn.
                return true;
            }
        });
        layoutManager.setOnItemSelectedListener(new PathLayoutManager.OnItemSelectedListener() {
            @Override
            public void onSelected(int index) {
                waveView.start();
                ivCp.setAlpha(1f);
                ivCp.setEnabled(true);
                if (position != index)
                    position = index;
                // Results held back during a layout pass are merged here, before the details are
                // read, so position already includes their shift.
                if (pendingUsers != null) {
                    addUsers(pendingUsers);
                    pendingUsers = null;
                }
                showCurrentUser();
                // false asks for an incremental load. addUsers inserts its result next to
                // lastPosition rather than replacing the list.
                presenter.loadUsers(false);
            }
        });
        ivCp.setSoundEffectsEnabled(true);
        ivCp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!UserManager.getInstance().checkLogin(getActivity(), true)) {
                    return;
                }
                // If the apply limit is reached, only a toast is shown and the selection does not
                // move.
                if (UserManager.getInstance().isApplyLimitReached()) {
                    ToastHelper.showShort(R.string.text_apply_reach_limit);
                } else {
                    SoundPlayer.getInstance().play(SoundPlayer.SOUND_LIKE);
                    if (userList == null) {
                        return;
                    }
                    // The bounds check guards the window between a full reset and the next load,
                    // when position may not match the list.
                    if (position >= 0 && position < userList.size()) {
                        boolean applied = presenter.hasApplied(
                                userList.get(position)
                                        .getUserId());
                        if (applied) {
                            ToastHelper.showShort(R.string.text_has_applied);
                        } else {
                            UserManager.getInstance().applyFriend(
                                    userList.get(position)
                                            .getUserId());
                        }
                        // The like animation plays and the list advances even when the user was
                        // already applied to, so each tap moves on by one.
                        animCp.setVisibility(View.VISIBLE);
                        animCp.playAnimation();
                        position++;
                        // Wraps around: with 10 users and position 9, the next target is 0.
                        if (position >= userList.size()) {
                            position = 0;
                        }
                        // position is set ahead of the scroll. onSelected sets it again, along
                        // with the details, when the scroll settles.
                        layoutManager.smoothScrollToPosition(position);
                    }
                }
                // Recorded on every tap that passes the login check, unless userList is still
                // null.
                StatManager.getInstance().onEvent("home_cp_like");
            }
        });
        // Hidden until a like plays it, and hidden again by the end listener below.
        animCp.setVisibility(View.GONE);
        animCp.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animCp.setVisibility(View.GONE);
            }
        });
        failedView.setFailedCallback(new FailedView.FailedCallback() {
            @Override
            public void onRetry() {
                // Retry runs a full reload, which replaces any list already held.
                startLoading();
            }
        });
        waveView.start();
        ViewClickUtils.setOnClick(tvFemale, this);
        ViewClickUtils.setOnClick(tvMale, this);
        presenter = new FindCpPresenter(this);
        // A stored sex of 2 selects the female tab; any other value selects the male tab.
        updateGenderTabs(presenter.getSex() == 2);
        StatManager.getInstance().onEvent("home_cp");

        UserManager.getInstance().showSurplus(tvSurplus);

        // The door list is filled from configuration and does not depend on the user loads.
        recyclerViewDoor.setHolderFactory((viewType, parent) -> new ArbitrailyHolderView(viewType, parent));
        recyclerViewDoor.setNewData(ConfigManager.getInstance().getRandomDoorList());

    }

    /**
     * Results that arrive while rvUserList.isComputingLayout() is true wait here until the path callback merges
     * them.
     */
    public List<UserInfo> pendingUsers;

    @Override
    public void onUsersLoaded(List<UserInfo> list) {
        list = CommonUtils.filterList(list);
        // The loading dialog is dismissed before the view check, so it also closes when the result
        // is dropped.
        LoadingDialog.getInstance(getContext()).dismiss();
        // After the view is gone, the result is discarded.
        if (rvUserList != null) {
            // Calling notifyDataSetChanged while RecyclerView is computing a layout throws, so the
            // list is parked in pendingUsers for onSelected to merge.
            if (rvUserList.isComputingLayout()) {
                pendingUsers = list;
            } else {
                addUsers(list);
            }
        }
    }

    // 更新性别选择状态
    private void updateGenderTabs(boolean isGirl) {
        if (isGirl) {
            tvFemale.setSelected(true);
            tvMale.setSelected(false);
        } else {
            tvFemale.setSelected(false);
            tvMale.setSelected(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvents.SwitchGenderTabEvent event) {
        try {
            // type 1 picks the female tab and any other value picks the male tab. accept declares
            // Exception, hence the try block.
            if (event.type == 1) {
                accept(tvFemale);
            } else {
                accept(tvMale);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onMatchInfoFailed(int userId, int rate) {
        // Results for a user who is no longer shown are ignored, since the user may have scrolled
        // on before the reply arrived.
        if (currentUser.getUserId() == userId) {
            tvMatchNum.setText("91%");
        }
    }

    @Override
    public void onMatchInfoLoaded(int userId, UserMatchBean bean) {
        if (currentUser.getUserId() == userId) {
            tvMatchNum.setText(bean.matchingPercentage);
        }
    }

    @Override
    public void onApplyNumFailed() {

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeFindCpFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeFindCpFragment");
    }

    @Override
    public void onLikeResult(boolean originLike, boolean isLikeSuccess) {

    }

    @Override
    public void onApplyNumLoaded(UserApplyNumBean bean, int userId, boolean showDialog, boolean isShowRoomTips) {

    }

    @Override
    public void onLikeFailed() {

    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_female:
                firstLoad = true;
                updateGenderTabs(true);
                if (presenter.getSex() != 2) {
                    presenter.setSex(2);
                    startLoading();
                }
                break;
            case R.id.tv_male:
                firstLoad = true;
                updateGenderTabs(false);
                if (presenter.getSex() != 1) {
                    presenter.setSex(1);
                    startLoading();
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Runs each time the fragment becomes visible.
            FriendPrivacyTipsDialog.a(this);
            // Becoming visible reloads only when nothing has been loaded, or the last load held no
            // users.
            if (userList == null || userList.size() == 0) {
                LoadingDialog.getInstance(getContext()).show();
                startLoading();
            }
            Logger.d("HomeFindCpFragment:展示");
            UserManager.getInstance().showSurplus(tvSurplus);
        } else {
            Logger.d("HomeFindCpFragment:隐藏");
        }
    }

    /**
     * Marks the next result as a replacement and asks the presenter for a full load (true),
     * showing the loading dialog meanwhile.
     */
    private void startLoading() {
        loading = true;
        presenter.loadUsers(true);
        LoadingDialog.getInstance(getContext()).show();
    }

    private void addUsers(List<UserInfo> list) {
        // A pending full load drops the old list and indices, so the new result is handled like
        // the first load.
        if (loading) {
            userList = null;
            lastPosition = -1;
            position = 0;
            loading = false;
        }
        if (userList == null) {
            userList = new ArrayList<>();
            userList.addAll(list);
            firstLoad = true;
            // Pad the list with placeholder users so the path always has at least 10 items
            if (list.size() < 10) {
                for (int i = list.size(); i < 10; i++) {
                    UserInfo temp = new UserInfo();
                    temp.setUserId(-i);
                    userList.add(temp);
                }
            }
            LoadingDialog.getInstance(getContext()).dismiss();
            llContainer.setVisibility(View.VISIBLE);
            failedView.hideFailedLayer();
        } else {
            // Forward example: with lastPosition 6 and 5 new users, they take indices 7–11, and a
            // position of 8 becomes 13, so the same user stays selected.
            if (forward) {
                userList.addAll(lastPosition + 1, list);
                if (position >= lastPosition + 1) {
                    position += list.size();
                }
            } else {
                // Backwards, the users go in at lastPosition itself, pushing the last bound item
                // and anything after it along.
                userList.addAll(lastPosition, list);
                if (position >= lastPosition) {
                    position += list.size();
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Jumps straight to the adjusted index so the selected user stays at the selection point
        // after the indices shift.
        rvUserList.scrollToPosition(position);
        if (firstLoad) {
            showCurrentUser();
            firstLoad = false;
        }
    }

    /**
     * Fills the details panel from userList[position]. An out-of-range position changes nothing,
     * and userList must not be null here.
     */
    private void showCurrentUser() {
        if (position >= 0 && position < userList.size()) {
            currentUser = userList.get(position);
            tvUserName.setText(currentUser.getNickName());
            // The match rate arrives later through onMatchInfoLoaded or onMatchInfoFailed, which
            // compare the id with currentUser.
            presenter.requestMatchInfo(currentUser.getUserId());
            ivSex.setSex(currentUser.getSex());
            // Sex 1 gets the blue label and border; any other value, placeholders included, gets
            // the pink one.
            if (currentUser.getSex() == 1) {
                tvSex.setText("小哥哥");
                tvSex.setTextColor(CommonUtils.getColor(R.color.c_0091ff));
                llSex.setBackgroundResource(R.drawable.stroke_0091ff_r4);
            } else {
                tvSex.setText("小姐姐");
                tvSex.setTextColor(CommonUtils.getColor(R.color.c_ff3dc8));
                llSex.setBackgroundResource(R.drawable.stroke_ff3dc8_r4);
            }
            // Users with a hidden online status show a fixed label instead of their last active
            // time.
            if (currentUser.isOnlineHidden()) {
                tvLastLoginTime.setText("隐身中");
            } else {
                String lastLoginTime = TimeUtils.formatActiveTime(currentUser.getLastActiveTime());
                tvLastLoginTime.setText(String.format(CommonUtils.getString(R.string.time_last_active), lastLoginTime));
            }
            String age = String.format(CommonUtils.getString(R.string.age_d), TimeUtils.getAge(currentUser.getBirthday()));
            tvAge.setText(age);
            String zodiac = TimeUtils.getZodiac(currentUser.getBirthday());
            tvZodiac.setText(zodiac);
            if (TextUtils.isEmpty(currentUser.getIntro())) {
                tvUserDesc.setText("此人很懒，什么也没有写。");
            } else {
                tvUserDesc.setText(currentUser.getIntro());
            }
        }
    }

    private KuoQuanAlphaPathLayoutManager createLayoutManager() {
        // The path starts as null and is supplied by updatePath in the pre-draw listener once the
        // list height is known.
        KuoQuanAlphaPathLayoutManager layoutManager = new KuoQuanAlphaPathLayoutManager(
                getContext(),
                null,
                ScreenUtils.dpToPx(90f),
                1);
        layoutManager.setScrollMode(2);
        layoutManager.setAutoSelect(true);
        layoutManager.setOrientation(0);
        layoutManager.setCacheCount(10);
        layoutManager.setItemDirectionFixed(true);
        layoutManager.setAutoSelectFraction(0.5f);
        layoutManager.setItemScaleRatio(
                1f, 0.4f,
                1.5f, 0.5f,
                1f, 0.6f
        );
        return layoutManager;
    }

    public class UserListAdapter extends RecyclerView.Adapter<BaseBindingHolder> {


        /**
         * The position parameter shadows the fragment's position field. Only forward and
         * lastPosition are updated here, and addUsers uses them to place inserts.
         */
        @Override
        public void onBindViewHolder(@NonNull BaseBindingHolder holder, final int position) {
            Logger.e("HomeFindCpFrgment", "onBindViewHolder:" + position);
            holder.bind(userList.get(position), position);
            forward = position > lastPosition;
            lastPosition = position;
        }

        @Override
        public int getItemCount() {
            // Zero items until the first load creates the list.
            return userList == null ? 0 : userList.size();
        }

        @NonNull
        @Override
        public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new UserViewHolder(R.layout.item_home_find_kuoquan, parent);
        }

    }

    public class UserViewHolder extends BaseBindingHolder<UserInfo> {
        @BindView(R.id.id_iv_head)
        public OvalImageView idIvHead;
        @BindView(R.id.iv_online_anim)
        public LottieAnimationView ivOnlineAnim;
        @BindView(R.id.fl_online_state)
        public FrameLayout flOnlineState;

        public UserViewHolder(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }

        @Override
        public void bind(final UserInfo user, final int position) {
            ImageLoader2.load(idIvHead, UrlHelper.getResizedUrl(user.getHeadPic(), ScreenUtils.dpToPx(64f), ScreenUtils.dpToPx(64f), 60), R.mipmap.ic_pic_default_oval);
            // A tap on the centred user's avatar opens their detail page. Any other avatar passes
            // its bind-time index to rvUserList.smoothScrollToPosition.
            idIvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the user whose details are shown opens the detail page. Placeholders
                    // (negative ids) can still be scrolled to.
                    if (currentUser != null && currentUser.getUserId() == user.getUserId()) {
                        PageNavigator.openUserDetail(HomeFindCpFragment.this.getContext(), user.getUserId(), 5);
                        StatManager.getInstance().onEvent("home_cp_head");
                    } else {
                        rvUserList.smoothScrollToPosition(position);
                    }
                }
            });
            // Users in a room show the animated online badge. Others hide it and cancel the
            // animation, so a reused holder does not keep playing it.
            if (user.isInRoom()) {
                flOnlineState.setVisibility(View.VISIBLE);
                ivOnlineAnim.playAnimation();
            } else {
                flOnlineState.setVisibility(View.GONE);
                ivOnlineAnim.cancelAnimation();
            }
        }
    }

    @Override
    public void onUsersLoadFailed() {
        LoadingDialog.getInstance(getContext()).dismiss();
        loading = false;
        // The failure screen replaces the content only on a first load or when nothing is held.
        // Otherwise the existing list stays on screen and the failure is silent. firstLoad is
        // cleared either way.
        if (firstLoad || userList == null) {
            firstLoad = false;
            llContainer.setVisibility(View.GONE);
            failedView.showFailed();
        }
    }

    /**
     * Holder for a door item: binds the name and image, and a tap opens RoomMatchActivity with the
     * image view as a shared element named "Share".
     */
    public static class ArbitrailyHolderView extends EasyRecyclerAdapter.BaseHolder<RandomDoorItemBean> {

        @BindView(R.id.iv_pic)
        public NiceImageView ivPic;
        @BindView(R.id.tv_bottom_title)
        public TextView tvBottomTitle;

        public ArbitrailyHolderView(int viewType, ViewGroup parent) {
            super(R.layout.item_arbitraily_view, parent);
        }

        @Override
        public void bindData(RandomDoorItemBean bean, int position) {
            ShapeBuilder.create()
                    .bottomLeftRadius(8f)
                    .bottomRightRadius(8f)
                    .solidColor(R.color.c_80000000)
                    .applyTo(new View[]{tvBottomTitle});
            tvBottomTitle.setText(bean.getName());
            // The full image URL is used for the thumbnail and is also passed to the opened screen
            // as DATA_PIC_URL.
            String picUrl = UrlHelper.getFullUrl(bean.getPic());
            ImageLoader2.load(ivPic, picUrl, R.mipmap.ic_default_main);
            ViewClickUtils.setOnClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(getActivity(), new Pair<View, String>(v, "Share"));
                    Intent intent = new Intent(getActivity(), RoomMatchActivity.class);
                    intent.putExtra("DATA_PIC_URL", picUrl);
                    intent.putExtra("DATA_ROOM_TAG", bean.getTag());
                    intent.putExtra("DATA_ROOM_TITLE", bean.getName());
                    ContextCompat.startActivity(getActivity(), intent, transitionActivityOptions.toBundle());
                    StatManager.getInstance().onEvent("home_random_click");
                }
            });
        }

    }
}

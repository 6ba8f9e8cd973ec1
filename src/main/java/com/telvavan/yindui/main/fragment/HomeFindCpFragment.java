/*
 * Shows candidate users on a vertical path-shaped list, lets the user send a CP application to the
 * current one, and filters candidates by sex. The presenter delivers pages of users to
 * getUserListSuccess, which merges them at once or parks them in pendingList. The index callback
 * registered on the layout manager flushes that parked page and asks the presenter for more.
 * appendUsers uses anchorPosition and appendToEnd, written by onBindViewHolder, to splice each
 * page next to the last bound row, and it shifts currentPosition so the same user stays current.
 * refreshUsers sets refreshing so that the next merge replaces the whole list.
 */
package com.telvavan.yindui.main.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bh.CommonUtils;
import bh.DensityUtils;
import bh.EventHelper;
import bh.ImageLoader;
import bh.LogUtils;
import bh.TextGradientBuilder;
import bh.TimeUtils;
import bh.ToastUtils;
import bh.UserManager;
import bh.UserRouter;
import bh.ViewUtils;

import butterknife.BindView;

import cd.ImageUrlUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.telvavan.yindui.R;
import com.telvavan.yindui.common.views.FailedView;
import com.telvavan.yindui.common.views.SexImageView;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.main.bean.UserApplyNumBean;
import com.telvavan.yindui.main.bean.UserMatchBean;
import com.telvavan.yindui.main.dialog.FriendPrivacyTipsDialog;
import com.telvavan.yindui.main.view.AlphaPathLayoutManager;
import com.telvavan.yindui.lantaren.view.WaveView;
import com.umeng.analytics.MobclickAgent;
import com.wuyr.pathlayoutmanager.PathLayoutManager;

import f.NonNull;

import ij.ViewClickListener;

import java.util.ArrayList;
import java.util.List;

import ke.LoadingDialog;

import ld.StatsManager;

import org.greenrobot.eventbus.ThreadMode;

import rc.BaseFragment;

import tf.CpContract;

import uf.UserEvents;

import xf.CpPresenter;

import xl.Subscribe;

/**
 * 首页寻CP界面
 */
public class HomeFindCpFragment extends BaseFragment implements ViewClickListener<View>, CpContract.View {
    @BindView(R.id.id_rv_user_list)
    public RecyclerView rvUserList;
    @BindView(R.id.id_iv_filter)
    public ImageView ivFilter;//筛选
    @BindView(R.id.id_iv_cp)
    public ImageView ivCP;//CP
    @BindView(R.id.id_wave_view)
    public WaveView waveView;
    @BindView(R.id.id_anim_cp)
    public LottieAnimationView animCp;
    @BindView(R.id.id_rl_user_list)
    public RelativeLayout rlUserList;
    @BindView(R.id.failed_view)
    public FailedView failedView;
    @BindView(R.id.id_iv_light)
    public ImageView ivLight;
    @BindView(R.id.id_ll_Filter)
    public LinearLayout llFilter;
    @BindView(R.id.id_tv_female)
    public TextView tvFemale;
    @BindView(R.id.id_tv_male)
    public TextView tvMale;
    @BindView(R.id.tv_surplus)
    public TextView tvSurplus;


    public AlphaPathLayoutManager pathLayoutManager;
    public UserAdapter userAdapter;
    /**
     * Index into userList that the CP button acts on. appendUsers shifts it when users are
     * inserted before it, and a click past the last entry wraps it to 0.
     */
    public int currentPosition;
    public CpContract.Presenter presenter;
    /**
     * Null until the first merge, and set back to null inside appendUsers when a refresh result
     * arrives. A new list holds at least 10 entries because blank UserInfo objects are added to
     * fill it.
     */
    public List<UserInfo> userList;
    /**
     * A page held back because rvUserList.s() returned true when it arrived. The layout manager's
     * index callback merges it and then sets it back to null.
     */
    public List<UserInfo> pendingList;
    /**
     * Position most recently bound by onBindViewHolder. At -1 an insert at anchorPosition + 1
     * lands at index 0.
     */
    public int anchorPosition = -1;
    /**
     * True when the last bind went to a higher position than the bind before it. It decides
     * whether appendUsers inserts after anchorPosition or at it.
     */
    public boolean appendToEnd = true;
    /**
     * Set by refreshUsers. It is cleared by the next appendUsers, which then discards the old
     * list, or by getUserListFailed.
     */
    public boolean refreshing = false;

    public static HomeFindCpFragment newInstance() {
        return new HomeFindCpFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_find;
    }

    @Override
    public void initView() {
        // Registration is needed for onEvent(UserSexEvent) to receive sex-filter events.
        registerEventBus();
        TextGradientBuilder.create().solid(R.color.c_8800DBB4).stroke(1f, R.color.c_6600DBB4).radius(11.0f).into(tvSurplus);
        pathLayoutManager = createLayoutManager();
        rvUserList.setLayoutManager(pathLayoutManager);
        userAdapter = new UserAdapter();
        rvUserList.setAdapter(userAdapter);
        // Any non-idle scroll state stops the wave, dims and disables the CP button and hides the
        // light, so no application can be sent while the list moves. The index callback below
        // restores all of these.
        rvUserList.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    waveView.stop();
                    ivCP.setAlpha(0.5f);
                    ivCP.setEnabled(false);
                    ivLight.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The path needs the measured height, so it is built before drawing. It is a vertical line
        // at x = 180dp running from 54dp above the top to 54dp below the bottom. The listener
        // stays registered, and the path is rebuilt on each pass, until the height is nonzero.
        rvUserList.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Returning false from onPreDraw cancels the current draw pass.
                if (rvUserList == null) return false;
                int height = rvUserList.getHeight();
                Path path = new Path();
                path.moveTo(DensityUtils.dp2px(180), DensityUtils.dp2px(-108) / 2);
                path.lineTo(DensityUtils.dp2px(180), height + DensityUtils.dp2px(108) / 2);
                pathLayoutManager.a(path);
                if (height != 0) {
                    pathLayoutManager.i(0);
                    rvUserList.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return true;
            }
        });

        // Each call restores the wave and the CP button, records the index as currentPosition,
        // merges any parked page, updates the light and requests users with false. A refresh
        // passes true instead.
        pathLayoutManager.a(new PathLayoutManager.e_2() {
            @Override
            public void a(int i) {
                waveView.start();
                ivCP.setAlpha(1.0f);
                ivCP.setEnabled(true);
                if (currentPosition != i) {
                    currentPosition = i;
                }
                if (pendingList != null) {
                    appendUsers(pendingList);
                    pendingList = null;
                }
                updateLightAt(i);
                presenter.loadUserList(false);
            }
        });
        ivCP.setSoundEffectsEnabled(true);
        ivCP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the operation check fails, the click does nothing, not even the stats event.
                if (!UserManager.getInstance().checkCanOperate(getActivity(), true)) {
                    return;
                }
                if (UserManager.getInstance().isApplyLimitReached()) {
                    ToastUtils.show(R.string.text_apply_reach_limit);
                } else {
                    EventHelper.getInstance().trigger(EventHelper.CP_LIKE);
                    // Returning here also skips the "home_cp_like" stats event.
                    if (userList == null) {
                        return;
                    }
                    // After applying, the position advances. With 10 entries and currentPosition
                    // 9, the application goes to entry 9, the counter reaches 10 and wraps to 0,
                    // and the list is moved to 0.
                    if (currentPosition >= 0 && currentPosition < userList.size()) {
                        if (presenter.hasApplied(userList.get(currentPosition).getUserId())) {
                            ToastUtils.show(R.string.text_has_applied);
                        } else {
                            UserManager.getInstance().applyCp(userList.get(currentPosition).getUserId());
                        }
                        // The animation plays whether or not this user was already applied to.
                        animCp.setVisibility(View.VISIBLE);
                        animCp.j();
                        if (++currentPosition >= userList.size()) {
                            currentPosition = 0;
                        }
                        pathLayoutManager.n(currentPosition);
                    }
                }
                StatsManager.getInstance().onEvent("home_cp_like");
            }
        });
        // Hidden until a click shows it. The end listener hides it again after each play.
        animCp.setVisibility(View.GONE);
        animCp.a(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animCp.setVisibility(View.GONE);
            }
        });
        failedView.setFailedCallback(new FailedView.FailedCallback() {
            @Override
            public void onRetry() {
                refreshUsers();
            }
        });
        waveView.start();
        ViewUtils.setClick(ivFilter, this);
        ViewUtils.setClick(llFilter, this);
        ViewUtils.setClick(tvFemale, this);
        ViewUtils.setClick(tvMale, this);
        // The presenter must exist before the filter lookup below. The listeners above only use it
        // once they fire later. A filter value of 2 means female here, which matches the onClick
        // cases.
        presenter = new CpPresenter(this);
        updateGenderSelection(presenter.getFilterSex() == 2);
        StatsManager.getInstance().onEvent("home_cp");
        UserManager.getInstance().showSurplus(tvSurplus);
    }


    /**
     * Sex 1 picks the male light and any other value picks the female one. If index is past the
     * end, the image is left unchanged but the light is still shown.
     */
    private void updateLightAt(int index) {
        if (userList.size() > index) {
            if (userList.get(index).getSex() == 1) {
                ivLight.setImageResource(R.mipmap.ic_light_male);
            } else {
                ivLight.setImageResource(R.mipmap.ic_light_female);
            }
        }
        ivLight.setVisibility(View.VISIBLE);
    }


    /**
     * Example: with 20 users, anchorPosition 7, appendToEnd true, currentPosition 8 and a page of
     * 5, the page goes to indexes 8 to 12 and currentPosition becomes 13. The same user therefore
     * stays current.
     */
    private void appendUsers(List<UserInfo> newDataList) {
        // Resetting the list here makes the branch below build a fresh list from this page alone.
        if (refreshing) {
            userList = null;
            anchorPosition = -1;
            currentPosition = 0;
            refreshing = false;
        }
        if (userList == null) {
            userList = new ArrayList<>();
            userList.addAll(newDataList);
            // 不足10条时用空数据补齐
            if (newDataList.size() < 10) {
                // For example, a page of 3 users gets 7 blank entries, for 10 in total.
                for (int i = newDataList.size(); i < 10; i++) {
                    userList.add(new UserInfo());
                }
            }
            // These steps run only when a list is first built. They close the loading dialog,
            // reveal the list and clear the failure view.
            LoadingDialog.getInstance(getContext()).dismiss();
            rlUserList.setVisibility(View.VISIBLE);
            failedView.hideFailed();
        } else if (appendToEnd) {
            userList.addAll(anchorPosition + 1, newDataList);
            if (currentPosition >= anchorPosition + 1) {
                currentPosition += newDataList.size();
            }
        } else {
            // When binding was moving backwards, the page goes in front of the anchor row, and a
            // current index at or after the anchor shifts by the page size.
            userList.addAll(anchorPosition, newDataList);
            if (currentPosition >= anchorPosition) {
                currentPosition += newDataList.size();
            }
        }
        userAdapter.h();
        rvUserList.m(currentPosition);
    }

    private AlphaPathLayoutManager createLayoutManager() {
        // Items are spaced 108dp apart along the path and laid out vertically.
        AlphaPathLayoutManager layoutMgr = new AlphaPathLayoutManager(getContext(), null, DensityUtils.dp2px(108),
                LinearLayout.VERTICAL);
        layoutMgr.m(2);
        layoutMgr.d(true);
        layoutMgr.a(0.5f);
        return layoutMgr;
    }

    /***  Adapter  ***/

    public class UserAdapter extends RecyclerView.Adapter<UserViewHolder> {


        @Override
        @NonNull
        public UserViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.item_home_find, viewGroup, false);
            return new UserViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull UserViewHolder viewHolder, int i) {
            LogUtils.e(new Object[]{"HomeFindCpFrgment", "onBindViewHolder:" + i});
            // userList is non-null here because getItemCount returns 0 while it is null.
            UserInfo user = userList.get(i);
            viewHolder.bind(user);
            // Updated on every bind. Binding 5 then 6 gives true with anchor 6, and binding 6 then
            // 4 gives false with anchor 4.
            appendToEnd = i > anchorPosition;
            anchorPosition = i;
        }

        @Override
        public int getItemCount() {
            return userList == null ? 0 : userList.size();
        }
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        public ImageView headImage;
        public SexImageView sexImage;
        public TextView nameText;
        public TextView introText;
        public TextView infoText;
        public TextView activeText;
        public View contentView;
        public View onlineStateView;
        public LottieAnimationView onlineAnim;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.id_iv_head);
            sexImage = itemView.findViewById(R.id.iv_sex);
            nameText = itemView.findViewById(R.id.id_tv_name);
            introText = itemView.findViewById(R.id.id_tv_desc);
            infoText = itemView.findViewById(R.id.tv_age_constellation_city);
            activeText = itemView.findViewById(R.id.id_tv_active);
            contentView = itemView.findViewById(R.id.id_rl_content);
            onlineStateView = itemView.findViewById(R.id.fl_online_state);
            onlineAnim = itemView.findViewById(R.id.iv_online_anim);
        }


        /**
         * The head click listener is set again on every bind so that it captures this row's user.
         */
        public void bind(UserInfo user) {
            ImageLoader.load(headImage, ImageUrlUtils.getThumbUrl(user.getHeadPic(), DensityUtils.dp2px(80), DensityUtils.dp2px(80), 60), R.mipmap.ic_pic_default_oval);
            ViewUtils.setClick(headImage, new ViewClickListener<View>() {
                @Override
                public void onClick(View view) throws Exception {
                    UserRouter.toUserDetail(getContext(), user.getUserId(), 5);
                    StatsManager.getInstance().onEvent("home_cp_head");
                }
            });
            // 在房间里动画与徽章显示
            if (user.isInRoom()) {
                onlineStateView.setVisibility(View.VISIBLE);
                onlineAnim.j();
            } else {
                onlineStateView.setVisibility(View.GONE);
                onlineAnim.c();
            }
            nameText.setText(user.getNickName());
            if (TextUtils.isEmpty(user.getIntro())) {
                introText.setText("此人很懒，什么也没有写。");
            } else {
                introText.setText(user.getIntro());
            }
            sexImage.setSex(user.getSex());
            // The info line is "age·constellation", and "·city" is added only when a city is
            // present.
            String age = String.format(CommonUtils.getString(R.string.age_d), TimeUtils.getAge(user.getBirthday()));
            String constellation = TimeUtils.getConstellation(user.getBirthday());
            if (TextUtils.isEmpty(user.getCity())) {
                infoText.setText(age + "·" + constellation);
            } else {
                infoText.setText(age + "·" + constellation + "·" + user.getCity());
            }
            // The status shown follows a fixed priority: hidden first, then online, then the
            // formatted last-active time.
            if (user.isOnlineHidden()) {
                activeText.setText("隐身中");
            } else if (user.isOnline()) {
                activeText.setText("刚刚");
            } else {
                activeText.setText(TimeUtils.formatActiveTime(user.getLastActiveTime())
                        + HomeFindCpFragment.this.getResources().getString(R.string.text_active));
            }
        }
    }

    /**
     * Sex 1 selects the female filter and any other value the male one. It goes through onClick,
     * so a change also refreshes the list. Exceptions from onClick are ignored.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvents.UserSexEvent event) {
        try {
            if (event.sex == 1) {
                onClick(tvFemale);
            } else {
                onClick(tvMale);
            }
        } catch (Exception e1) {
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            LogUtils.d(new Object[]{"HomeFindCpFragment:隐藏"});
        } else {
            // On each showing, the list is loaded only when it is null or empty.
            FriendPrivacyTipsDialog.show(this);
            if (userList == null || userList.size() == 0) {
                LoadingDialog.getInstance(getContext()).show();
                refreshUsers();
            }
            LogUtils.d(new Object[]{"HomeFindCpFragment:展示"});
            UserManager.getInstance().showSurplus(tvSurplus);
        }
    }

    /**
     * These View callbacks are left empty in this screen.
     */
    @Override
    public void matchFailed() {
    }

    @Override
    public void onMatchUser(int i, UserMatchBean bean) {
    }

    @Override
    public void updateMatchView(boolean isVisible, boolean isCancel) {
    }

    @Override
    public void updateApplyNum(UserApplyNumBean userApplyNumBean, int serialNumber, boolean isComTime, boolean isInit) {
    }

    @Override
    public void applyFailed(int code, int extra) {

    }

    @Override
    public void applyNumFailed() {
    }

    @Override
    public void getUserListSuccess(List<UserInfo> list) {
        // The list is filtered before use. If the views are already unbound, the result is
        // dropped.
        List<UserInfo> newDataList = CommonUtils.filterList(list);
        LoadingDialog.getInstance(getContext()).dismiss();
        if (rvUserList != null) {
            if (rvUserList.s()) {
                pendingList = newDataList;
            } else {
                appendUsers(newDataList);
            }
        }
    }


    private void updateGenderSelection(boolean isFemale) {
        if (isFemale) {
            tvFemale.setSelected(true);
            tvMale.setSelected(false);
        } else {
            tvFemale.setSelected(false);
            tvMale.setSelected(true);
        }
    }

    /**
     * Handles the filter button, the filter panel and the two sex options.
     */
    @Override
    public void onClick(View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_iv_filter:
                llFilter.setVisibility(View.VISIBLE);
                llFilter.startAnimation(createFilterShowAnimation());
                StatsManager.getInstance().onEvent("home_cp_filter");
                break;
            case R.id.id_ll_Filter:
                hideFilter();
                break;
            case R.id.id_tv_female:
                updateGenderSelection(true);
                // The list is refreshed only when the chosen sex differs from the presenter's
                // filter. The panel closes either way.
                if (presenter.getFilterSex() != 2) {
                    presenter.setFilterSex(2);
                    refreshUsers();
                }
                hideFilter();
                break;
            case R.id.id_tv_male:
                updateGenderSelection(false);
                if (presenter.getFilterSex() != 1) {
                    presenter.setFilterSex(1);
                    refreshUsers();
                }
                hideFilter();
                break;
        }
    }

    /**
     * refreshing is set before the load, so the result replaces the list. The old list stays
     * visible until then.
     */
    private void refreshUsers() {
        refreshing = true;
        presenter.loadUserList(true);
        LoadingDialog.getInstance(getContext()).show();
    }

    /**
     * Slides the panel down from 153dp above its place over 200ms. The hide animation is the
     * reverse.
     */
    private Animation createFilterShowAnimation() {
        int heightPixels = DensityUtils.dp2px(-153);
        Animation animation = new TranslateAnimation(0, 0, heightPixels, 0);
        animation.setDuration(200);
        return animation;
    }

    private Animation createFilterHideAnimation() {
        int heightPixels = DensityUtils.dp2px(-153);
        Animation animation = new TranslateAnimation(0, 0, 0, heightPixels);
        animation.setDuration(200);
        return animation;
    }

    private void hideFilter() {
        Animation animation = createFilterHideAnimation();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The panel becomes GONE only after the slide finishes, so it stays visible while
                // moving.
                llFilter.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llFilter.startAnimation(animation);
    }

    /**
     * The failure view appears only when no list exists yet. Clearing refreshing makes a later
     * page merge into the old list.
     */
    @Override
    public void getUserListFailed() {
        LoadingDialog.getInstance(getContext()).dismiss();
        refreshing = false;
        if (userList == null) {
            rlUserList.setVisibility(View.GONE);
            failedView.showFailed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng page tracking, paired with onPageStart in onResume.
        MobclickAgent.onPageEnd("HomeFindCpFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeFindCpFragment");
    }
}

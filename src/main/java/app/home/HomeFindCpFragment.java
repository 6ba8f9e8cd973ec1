/*
 * Runs a matching screen. A presenter supplies batches of users, and a RecyclerView lays them out
 * as a looping carousel along a curved path. The user who settles at the selection point has their
 * profile shown and can be sent a follow request through the cpImage button. Batches flow from
 * showMatchUsers into appendUsers, which either rebuilds the list after showLoading or splices the
 * batch in beside the last bound position, using lastIndex and forwardFlag as recorded by
 * UserAdapter. Selection events update currentIndex, flush any batch deferred during layout and
 * call showCurrentUser. A second list shows room cards that open RoomMatchActivity.
 */
package app.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ArbitrarilyViewBinding;
import app.binding.HomeFindFragmentBinding;
import app.binding.ItemHomeFindKuoquanBinding;
import app.config2.ConfigUtils;
import app.contract.UserMatchContract;
import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;
import app.dialog3.DataCompletionDialog;
import app.dialog3.PrivacyNoticeDialog;
import app.gift.VoiceSwitchManager;
import app.goods.StaticResourceManager;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.level.LevelUtils;
import app.membership2.MembershipDetailDialog;
import app.presenter4.UserListPresenter;
import app.recycler.AdapterContracts;
import app.session.SessionManager;
import app.ui.base.BaseFragment;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.Logger;
import app.util.PriceTextUtils;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.SoundPlayer;
import app.util.TimeUtils;
import app.util.ToastHelper;

import com.umeng.analytics.MobclickAgent;
import com.wuyr.pathlayoutmanager.PathLayoutManager;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.RandomDoorItemBean;
import com.branebex.kuoquan.common.views.FailedView;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.main.activity.RoomMatchActivity;
import com.branebex.kuoquan.main.bean.UserApplyNumBean;
import com.branebex.kuoquan.main.bean.UserMatchBean;
import com.branebex.kuoquan.main.view.KuoQuanAlphaPathLayoutManager;
import com.branebex.kuoquan.userCenter.activity.EditUserInfoActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找CP
 */
public class HomeFindCpFragment extends BaseFragment<HomeFindFragmentBinding> implements Consumer<View>, UserMatchContract.View2 {

    /**
     * Backing list for UserAdapter; null until the first batch arrives, and reset to null by
     * appendUsers while a reload is pending.
     */
    public List<UserInfo> users;
    public UserAdapter adapter;

    public KuoQuanAlphaPathLayoutManager layoutManager;

    /**
     * Position most recently bound by UserAdapter, or -1 when nothing has been bound since the
     * last reload; appendUsers inserts new batches relative to it.
     */
    public int lastIndex = -1;
    /**
     * True when the last bind moved to a higher position than the one before, which tells
     * appendUsers whether to insert after lastIndex or at it.
     */
    public boolean forwardFlag = true;

    /**
     * Set by showLoading and cleared by appendUsers or showMatchLoading; while true, the next
     * batch replaces the whole list instead of being merged into it.
     */
    public boolean loading = false;
    public UserMatchContract.Presenter presenter;

    /**
     * Index into users of the selected carousel item; UserViewHolder compares positions against it
     * to dim the online badge of every other item.
     */
    public int currentIndex;
    /**
     * User whose profile is on screen; showUserMatch and showMatchResult ignore results for any
     * other user id.
     */
    public UserInfo currentUser;
    /**
     * Batch that arrived while the RecyclerView was computing a layout; it is appended on the next
     * selection event, and a later deferred batch overwrites an earlier one.
     */
    public List<UserInfo> pendingUsers;
    /**
     * When true, the next appendUsers also fills the profile panel, and showMatchLoading treats a
     * failure as a failed first load. Choosing a gender sets it back to true.
     */
    public boolean firstLoad2 = true;
    /**
     * Remaining applications as last reported to showApplyNum; zero makes the cpImage button open
     * showApplyDialog instead of following.
     */
    public int applyCount;

    public static HomeFindCpFragment newInstance() {
        HomeFindCpFragment fragment = new HomeFindCpFragment();
        return fragment;
    }

    @Override
    public HomeFindFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return HomeFindFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Logger.log("HomeFindCpFragment:隐藏");
        } else {
            PrivacyNoticeDialog.showOncePerFragment(this);
            if (users == null || users.size() == 0) {
                LoadingDialog.getInstance(getContext()).show();
                showLoading();
            }
            Logger.log("HomeFindCpFragment:展示");
            presenter.updateMatchFlags(false, false);
        }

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
    public void initView() {
        // Registers the fragment for the SexEvent subscription handled by onEvent.
        EventBus.getDefault().register(this);
        layoutManager = createLayoutManager();
        binding.userListView.setLayoutManager(layoutManager);
        adapter = new UserAdapter();
        binding.userListView.setAdapter(adapter);
        // 判断用户是否翻页了
        binding.userListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling dims the apply button to half opacity and disables it;
                // onSelected restores it once an item settles, so a follow can't target a user
                // mid-scroll.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    binding.waveView.stopWave();
                    binding.cpImage.setAlpha(0.5f);
                    binding.cpImage.setEnabled(false);

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        binding.userListView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The path depends on the list's measured height, so it is rebuilt on every
                // pre-draw until a nonzero height is seen. Example: a 500 px tall list gives a
                // curve from the right screen edge at 32dp down to 64dp from the left at 500 px.
                if (binding.userListView == null) {
                    return false;
                }
                try {
                    final Path path = new Path();
                    int width = ScreenUtils.getRealScreenWidth();
                    int height = binding.userListView.getHeight();
                    path.moveTo(width, ScreenUtils.dpToPx(32));
                    // The control point at 128dp, 64dp bends the curve toward the top left before
                    // it drops to the bottom.
                    path.quadTo(ScreenUtils.dpToPx(128), ScreenUtils.dpToPx(64), ScreenUtils.dpToPx(64), height);
                    layoutManager.updatePath(path);

                    Paint pathPaint = new Paint();
                    pathPaint.setColor(AppUtils.getColor2(R.color.c_80ffffff));
                    pathPaint.setStyle(Paint.Style.STROKE);
                    pathPaint.setStrokeWidth(ScreenUtils.dpToPx(1));
                    // Dash pattern of 2dp drawn, 10dp gap, so the guide line appears as dots along
                    // the same path the items follow.
                    pathPaint.setPathEffect(new DashPathEffect(new float[]{ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(10)}, 0));

                    binding.drawView.setPaint(pathPaint);
                    binding.drawView.setPath(path);
                    binding.drawView.postInvalidate();
                    if (height != 0) {
                        // 已加载完毕
                        layoutManager.scrollToPosition(0);
                        binding.userListView.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning true lets the current frame draw even when the listener stays
                // registered for another pass.
                return true;
            }
        });
        // Runs when auto-select snaps an item to the selection point.
        layoutManager.setOnItemSelectedListener(new PathLayoutManager.OnItemSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        // The refresh re-binds every visible holder so the online-badge alpha
                        // follows the new selection.
                        HomeFindCpFragment.this.adapter.notifyDataSetChanged();
                        binding.waveView.startWave();
                        binding.cpImage.setAlpha(1.0f);
                        binding.cpImage.setEnabled(true);

                        if (currentIndex != position) {
                            currentIndex = position;
                            adapter.notifyDataSetChanged();
                        }
                        // A batch held back in showMatchUsers is merged here, when no layout pass
                        // is running, before the profile panel reads users at currentIndex.
                        if (pendingUsers != null) {
                            appendUsers(pendingUsers);
                            pendingUsers = null;
                        }
                        showCurrentUser();
                        presenter.setMatchEnabled(false);
                    }
                }
        );

        binding.cpImage.setSoundEffectsEnabled(true);
        binding.cpImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no applications left, tapping only offers the membership dialog or a limit
                // toast, and the carousel does not move.
                if (applyCount == 0) {
                    showApplyDialog();
                } else {
                    SoundPlayer.getInstance().playSound(SoundPlayer.likeSoundId);
                    if (users == null) {
                        return;
                    }
                    if (currentIndex < 0 || currentIndex >= users.size()) {
                        return;
                    }
                    // The sound and animation play and the carousel advances even when the user
                    // was already applied to; only the follow request is skipped.
                    if (presenter.isUserMatched(users.get(currentIndex).getUserId())) {
                        ToastHelper.showShortResource(R.string.text_has_applied);
                    } else {
                        presenter.followUser(users.get(currentIndex).getUserId());
                    }
                    binding.cpAnimation.setVisibility(View.VISIBLE);
                    binding.cpAnimation.playAnimation();
                    // Advances with wraparound. Example: with 10 users and currentIndex 9, the
                    // next index is 0, so the looping layout scrolls to the first user.
                    currentIndex++;
                    if (currentIndex >= users.size()) {
                        currentIndex = 0;
                    }
                    layoutManager.smoothScrollToPosition(currentIndex);
                }
            }
        });

        // Hidden until a click plays it; the listener below hides it again when the animation
        // ends.
        binding.cpAnimation.setVisibility(View.GONE);
        binding.cpAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.cpAnimation.setVisibility(View.GONE);
            }
        });

        binding.failedView.setFailedCallback(new FailedView.FailedCallback() {
            @Override
            public void onRetry() {
                // Retry only marks a reload and shows the dialog through showLoading; the result
                // comes back through showMatchUsers or showMatchLoading.
                showLoading();
            }
        });

        binding.waveView.startWave();

        ClickUtils.setOnClick(binding.femaleText, this);
        ClickUtils.setOnClick(binding.maleText,this);
        ClickUtils.setOnClick(binding.vipTipImage, this);

        // The presenter must exist before the gender chips are set, since their initial state
        // comes from getApplyCount: 2 selects the female option, anything else the male option.
        presenter = new UserListPresenter(this);
        presenter.updateMatchFlags(false, false);
        setGenderSelected(presenter.getApplyCount() == 2);

        binding.doorRecyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int position, ViewGroup parent) {
                return new RoomViewHolderFactory(parent).createHolder();
            }
        });
        // The room list is filled once from the static resource cache, and each card is built by
        // RoomViewHolderFactory.
        binding.doorRecyclerView.setNewDate(StaticResourceManager.getInstance().getRandomDoors());
    }

    @Override
    public void updateMatchButtons(boolean acceptGuyButtonVisiable, boolean acceptGirlButtonVisiable) {

    }

    /**
     * Exactly one of the two gender options is selected at a time.
     */
    public final void setGenderSelected(boolean isFemale) {
        if (isFemale) {
            binding.femaleText.setSelected(true);
            binding.maleText.setSelected(false);
        } else {
            binding.femaleText.setSelected(false);
            binding.maleText.setSelected(true);
        }
    }



    @Override
    public void showMatchLoading() {
        LoadingDialog.getInstance(getContext()).dismiss();
        loading = false;
        if (firstLoad2 || users == null) {
            firstLoad2 = false;
            binding.container.setVisibility(View.GONE);
            binding.failedView.showFailed();
        }
    }

    @Override
    public void showApplyNum(UserApplyNumBean kgApplyMatchLimit, int applyNum, boolean isKgFirstUse, boolean autoApplyMatch) {
        applyCount = applyNum;
        // The counter shows only at 10 or fewer, with the number in a highlight colour. Example:
        // applyNum 3 gives "本日还剩3次"; indexOf finds "3" at 4, so the span covers 4 to 5.
        if (applyNum <= 10) {
            String applyStr = String.format("本日还剩%d次", applyNum);
            String applyNumStr = String.valueOf(applyNum);
            int startPos = applyStr.indexOf(applyNumStr);
            int endPos = startPos + applyNumStr.length();
            binding.surplusText.setText(PriceTextUtils.setColorSpan(applyStr, AppUtils.getColor2(R.color.c_ffcc45), startPos, endPos));
            binding.remainNumLayout.setVisibility(View.VISIBLE);
        } else {
            binding.remainNumLayout.setVisibility(View.INVISIBLE);
        }
        // With the switch on, a VIP user sees their level badge and others see the tip image that
        // opens the membership dialog; with it off, both are hidden.
        if (VoiceSwitchManager.INSTANCE.isEnabled()) {
            if (SessionManager.getInstance().getSelfUser().vipState) {
                binding.vipLevelImage.setVisibility(View.VISIBLE);
                AppUtils.showGoodsIcon(binding.vipLevelImage, SessionManager.getInstance().getSelfUser().vipType,
                        SessionManager.getInstance().getSelfUser().vipState,
                        LevelUtils.getLevelOfType(SessionManager.getInstance().getUserLevels(), (byte) 6));
                binding.vipTipImage.setVisibility(View.GONE);
            } else {
                binding.vipTipImage.setVisibility(View.VISIBLE);
                binding.vipLevelImage.setVisibility(View.GONE);
            }
        } else {
            binding.vipTipImage.setVisibility(View.GONE);
            binding.vipLevelImage.setVisibility(View.GONE);
        }

        // Only on first use with nothing left does the screen react at once: VIP users, and
        // everyone when the switch is off, get the limit toast, and other users get the membership
        // dialog.
        if (isKgFirstUse && applyNum == 0) {
            if (SessionManager.getInstance().getSelfUser().vipState) {
                ToastHelper.showShortResource(R.string.text_apply_reach_limit);
            } else if (VoiceSwitchManager.INSTANCE.isEnabled()) {
                new MembershipDetailDialog(getActivity(), 3, String.valueOf(SessionManager.getInstance().getSelfUser().userId)).show();
            } else {
                ToastHelper.showShortResource(R.string.text_apply_reach_limit);
            }
        }

    }

    /**
     * Merges a batch from the presenter into the list. While a load is pending, the old list and
     * lastIndex are dropped, so the batch starts a fresh list at its first user. Otherwise it is
     * spliced in next to the last bound position.
     */
    public final void appendUsers(List<UserInfo> users0) {
        // Reset for a reload: the old list and bind position are dropped and the selection returns
        // to the first user of the new batch.
        if (loading) {
            users = null;
            lastIndex = -1;
            currentIndex = 0;
            loading = false;
        }
        if (users == null) {
            users = new ArrayList<>();
            users.addAll(users0);
            // The new list holds at least 10 entries. Example: a batch of 3 gets 7 filler users
            // with ids -3 to -9; an empty batch gets 10, the first with id 0.
            if (users0.size() < 10) {
                for (int i = users0.size(); i < 10; i++) {
                    UserInfo user = new UserInfo();
                    user.setUserId(-i);
                    users.add(user);
                }
            }
            LoadingDialog.getInstance(getContext()).dismiss();
            binding.container.setVisibility(View.VISIBLE);
            binding.failedView.hideFailedLayer();
        } else {
            if (forwardFlag) {
                // Forward case, for example with lastIndex 4 and currentIndex 6: a batch of 3 goes
                // in at 5 to 7 and currentIndex becomes 9, so the selected user stays selected.
                users.addAll(lastIndex + 1, users0);
                if (currentIndex >= lastIndex + 1) {
                    currentIndex += users0.size();
                }
            } else {
                // Backward case: the batch goes in at lastIndex itself, and the selection shifts
                // by the batch size only when it sits at or after that index.
                users.addAll(lastIndex, users0);
                if (currentIndex >= lastIndex) {
                    currentIndex += users0.size();
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Keeps the carousel on the same user after the insert shifts positions.
        binding.userListView.scrollToPosition(currentIndex);
        if (firstLoad2) {
            showCurrentUser();
            firstLoad2 = false;
        }
    }

    /**
     * Marks the next batch as a full replacement and asks the presenter to allow matching before
     * showing the blocking dialog.
     */
    public final void showLoading() {
        loading = true;
        presenter.setMatchEnabled(true);
        LoadingDialog.getInstance(getContext()).show();
    }

    public final KuoQuanAlphaPathLayoutManager createLayoutManager() {
        // The path is null here; onPreDraw supplies it through updatePath once the list has a
        // height.
        KuoQuanAlphaPathLayoutManager kuoQuanPathLayoutManager = new KuoQuanAlphaPathLayoutManager(getContext(), null, ScreenUtils.dpToPx(85), 1);
        // Loop mode lets scrolling past the last user continue at the first, matching the
        // wraparound in the click handler.
        kuoQuanPathLayoutManager.setScrollMode(PathLayoutManager.SCROLL_MODE_LOOP);
        kuoQuanPathLayoutManager.setAutoSelect(true);
        kuoQuanPathLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        kuoQuanPathLayoutManager.setCacheCount(10);
        kuoQuanPathLayoutManager.setItemDirectionFixed(true);
        // An item is auto-selected when it comes within this fraction of the path's selection
        // point, which is what fires onSelected.
        kuoQuanPathLayoutManager.setAutoSelectFraction(0.48f);
        // Read as scale and position pairs, items grow from 0.4 at the path ends to 1.3 at its
        // midpoint.
        kuoQuanPathLayoutManager.setItemScaleRatio(0.4f, 0.0f, 0.7f, 0.3f, 1.3f, 0.5f, 0.7f, 0.7f, 0.4f, 1f);
        return kuoQuanPathLayoutManager;
    }


    public class UserAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, @SuppressLint("RecyclerView") int position) {
            Logger.log("HomeFindCpFrgment", "onBindViewHolder:" + position);
            holder.bind(users.get(position), position);
            forwardFlag = position > lastIndex;
            lastIndex = position;
        }

        @NonNull
        @Override
        public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new UserViewHolder(ItemHomeFindKuoquanBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            return users == null ? 0 : users.size();
        }
    }


    public class UserViewHolder extends BaseViewHolder2<UserInfo, ItemHomeFindKuoquanBinding> {

        /**
         * The online badge background, an oval with a white stroke, is built once per holder, not
         * on every bind.
         */
        public UserViewHolder(ItemHomeFindKuoquanBinding viewBinding) {
            super(viewBinding);

            DrawableBuilder.create().setShapeOval().setStrokeWidthAndColorRes(1, R.color.c_ffffff).setSolidColorRes(R.color.c_010827).buildDrawable(binding.flOnlineState);
        }

        @Override
        public void bindData(UserInfo item, int position) {
            ImageLoader2.loadImage(binding.ivHead, ConfigUtils.toThumbnailUrl(item.getHeadPic()), R.mipmap.ic_pic_default_oval);
            binding.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected user's avatar opens their detail page; tapping any
                    // other avatar scrolls it to the selection point, which then selects it.
                    if (currentUser != null && currentUser.getUserId() == item.getUserId()) {
                        RoomNavigator.openUserDetail(HomeFindCpFragment.this.getContext(), item.getUserId(), 5);
                    } else {
                        HomeFindCpFragment.this.binding.userListView.smoothScrollToPosition(position);
                    }
                }
            });
            if(item.isInRoom()){
                binding.flOnlineState.setVisibility(View.VISIBLE);
            }else {
                binding.flOnlineState.setVisibility(View.GONE);
            }

            // Only the selected position shows the badge at full opacity; every other item is
            // dimmed to 0.4.
            if (currentIndex == position) {
                binding.flOnlineState.setAlpha(1f);
            } else {
                binding.flOnlineState.setAlpha(0.4f);
            }
        }
    }

    public final void showCurrentUser() {
        // Out-of-range indexes leave the panel unchanged, which covers an empty list and the reset
        // after a reload.
        if (currentIndex < 0 || currentIndex >= users.size()) {
            return;
        }
        currentUser = users.get(currentIndex);
        binding.userNameText.setText(currentUser.getNickName());
        // The presenter is asked about the newly shown user; the replies land in showUserMatch or
        // showMatchResult and are applied only if this user is still current.
        presenter.acceptMatch(currentUser.getUserId());
        binding.sexImage.setSex(currentUser.getSex());
        // Sex 1 gets the male label in blue; every other value, including unset, gets the female
        // label in pink.
        if (currentUser.getSex() == 1) {
            binding.sexText.setText("小哥哥");
            binding.sexText.setTextColor(AppUtils.getColor2(R.color.c_0091ff));
            binding.sexLayout.setBackgroundResource(R.drawable.stroke_0091ff_r4);
        } else {
            binding.sexText.setText("小姐姐");
            binding.sexText.setTextColor(AppUtils.getColor2(R.color.c_ff3dc8));
            binding.sexLayout.setBackgroundResource(R.drawable.stroke_ff3dc8_r4);
        }

        // A hidden-online user shows the hidden label instead of a last-active time.
        if (currentUser.isOnlineHidden()) {
            binding.lastLoginTimeText.setText("隐身中");
        } else {
            String lastActiveTime = TimeUtils.formatLastActive(currentUser.getLastActiveTime());
            binding.lastLoginTimeText.setText(String.format(AppUtils.getStringRes(R.string.time_last_active), lastActiveTime));
        }
        String ageStr = String.format(AppUtils.getStringRes(R.string.age_d), TimeUtils.getAge(currentUser.getBirthday()));
        binding.ageText.setText(ageStr);
        String zodiac = TimeUtils.getZodiac(currentUser.getBirthday());
        binding.zodiacText.setText(zodiac);
        if (TextUtils.isEmpty(currentUser.getIntro())) {
            binding.userDescText.setText("此人很懒，什么也没有写。");
        } else {
            binding.userDescText.setText(currentUser.getIntro());
        }
    }

    @Override
    public void showMatchCount(int code) {
        switch (code) {
            case 30018:
                TwoButtonDialog dialog = new TwoButtonDialog(getContext());
                dialog.setExtraText("啊你的资料太不完整，需要补充一些资料才可以添加好友");
                dialog.setSubtitle("补充资料");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setTitle("取消");
                dialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(TwoButtonDialog dialog) {
                        navigator.startActivity(EditUserInfoActivity.class);
                    }
                });
                dialog.show();
                break;
            case 30012:
                showApplyDialog();
                break;
        }
    }

    @Override
    public void showMatchEmpty() {
        presenter.updateMatchFlags(false, false);
    }

    @Override
    public void showMatchResult(int userId, int matchResult) {
        if (currentUser.getUserId() == userId) {
            binding.matchNumText.setText(91 + "%");
        }
    }

    @Override
    public void showMatchUsers(List<UserInfo> users0) {
        users0 = AppUtils.filterVisibleUsers(users0);
        LoadingDialog.getInstance(getContext()).dismiss();
        if (binding.userListView != null) {
            if (binding.userListView.isComputingLayout()) {
                pendingUsers = users0;
            } else {
                appendUsers(users0);
            }
        }
    }

    @Override
    public void showUserMatch(int userId, UserMatchBean userMatchBean) {
        if (currentUser.getUserId() == userId) {
            binding.matchNumText.setText(userMatchBean.matchingPercentage);
        }
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.tv_female: {
                firstLoad2 = true;
                setGenderSelected(true);
                if (presenter.getApplyCount() != 2) {
                    presenter.applyMatch(2);
                    showLoading();
                }
                break;
            }
            case R.id.tv_male: {
                firstLoad2 = true;
                setGenderSelected(false);
                if (presenter.getApplyCount() != 1) {
                    presenter.applyMatch(1);
                    showLoading();
                }
                break;
            }
            case R.id.iv_vip_tip: {
                new MembershipDetailDialog(getActivity(), 3, String.valueOf(SessionManager.getInstance().getSelfUser().userId)).show();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DataCompletionDialog.SexEvent event) {
        try {
            if (event.sex == 1) {
                accept(binding.femaleText);
            } else {
                accept(binding.maleText);
            }
        } catch (Exception e) {
        }
    }

    public final void showApplyDialog() {
        // VIP users, and all users when the voice switch is off, get the limit toast; everyone
        // else gets the membership dialog.
        if (SessionManager.getInstance().getSelfUser().vipState || !VoiceSwitchManager.INSTANCE.isEnabled()) {
            ToastHelper.showShortResource(R.string.text_apply_reach_limit);
        } else {
            new MembershipDetailDialog(getActivity(), 3, String.valueOf(SessionManager.getInstance().getSelfUser().userId)).show();
        }
    }

    /**
     * Builds the room cards shown in doorRecyclerView. It is static, so the cards hold no
     * reference to the fragment.
     */
    public static class RoomViewHolderFactory extends AdapterContracts.BaseViewHolder2.HolderCreator {

        public RoomViewHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            return new RoomViewHolderFactory.RoomItemViewHolder(ArbitrarilyViewBinding.inflate(inflater, parent, false));
        }

        public static class RoomItemViewHolder extends AdapterContracts.BaseViewHolder2<RandomDoorItemBean, ArbitrarilyViewBinding> {

            public RoomItemViewHolder(ArbitrarilyViewBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bindData(RandomDoorItemBean item, int position) {
                // The rounded bottom background is rebuilt on each bind, so recycled cards always
                // carry it.
                DrawableBuilder.create().setBottomLeftRadius(8).setBottomRightRadius(8).setSolidColorRes(R.color.c_80000000).buildDrawable(binding.llBottomTitle);
                binding.tvBottomTitle.setText(item.getName());
                String picUrl = ConfigUtils.toThumbnailUrl(item.getPic());
                ImageLoader2.loadImage(binding.ivPic, picUrl, R.mipmap.ic_default_main);
                ClickUtils.setOnClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // The tapped card is the shared element named "Share". RoomMatchActivity
                        // receives the card's thumbnail URL, tag and name as extras, so it can
                        // show the same picture during the transition.
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity3(), new Pair<>(view, "Share"));
                        Intent intent = new Intent(getActivity3(), RoomMatchActivity.class);
                        intent.putExtra("DATA_PIC_URL", picUrl);
                        intent.putExtra("DATA_ROOM_TAG", item.getTag());
                        intent.putExtra("DATA_ROOM_TITLE", item.getName());
                        ContextCompat.startActivity(getActivity3(), intent, options.toBundle());
                    }
                });
            }
        }

    }
}

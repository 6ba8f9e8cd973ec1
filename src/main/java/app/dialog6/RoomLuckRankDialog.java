/*
 * Shows a dialog with two luck leaderboards in a tabbed ViewPager: page 0 lists users and page 1
 * lists rooms. Each page has a header that features the top entry of the selected tab.
 * setupListeners creates the LuckPresenter and both list pages, so setRankData must not run before
 * it, because the rankViews list is null until then. Pulling to refresh calls
 * presenter.loadUserAndRoomRanks with the current tab. The result comes back through
 * showUserAndRoomRanks, which stores the ranks, fills both lists and redraws the header. The
 * header avatar and each row then lead either into a room or to a user's detail page.
 */
package app.dialog6;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.gift.LantaRenManager;

import com.google.android.material.tabs.TabLayout;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.userCenter.bean.LuckGoodsInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.branebex.kuoquan.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserAndRoomLuckRanks;
import com.branebex.kuoquan.userCenter.bean.UserLuckGoodsInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserLuckTimesInfoBean;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.NumberFormatUtils;
import app.util.RoomNavigator;
import app.util.ToastHelper;

import app.binding.DialogLucydrawListBinding;
import app.binding.RoomRollRankListBinding;
import app.config2.ConfigUtils;
import app.contract3.LuckTurntableContract;
import app.dialog2.PreShowDialog;
import app.presenter2.LuckPresenter;
import app.recycler.AdapterContracts.BaseHolderFactory;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.recycler.AdapterContracts.HolderFactory;
import app.recycler.AdapterContracts.ItemListener;
import app.stats.RoomJoinReporter;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

import app.adapter.QuotaGiftPagerAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Consumer<View> to handle clicks on the two header avatars, and LuckView so the
 * presenter can call back. Only the rank and no-more callbacks do any work here.
 */
public class RoomLuckRankDialog extends PreShowDialog<DialogLucydrawListBinding> implements Consumer<View>,
        LuckTurntableContract.LuckView {

    /**
     * Created in setupListeners before any page exists, so a pull-to-refresh can never reach a
     * null presenter.
     */
    public LuckPresenter presenter;
    public final BaseActivity activity;
    /**
     * Holds the index of the visible tab, where 0 is users and 1 is rooms. It is updated by the
     * tab listener and by setCurrentTab, and read by the refresh listener and onBeforeShow.
     */
    public int currentTab;
    /**
     * The page for tab i is at index i. setRankData depends on this order: index 0 takes the user
     * list and index 1 takes the room list.
     */
    public List<EasyRecyclerAndHolderView> rankViews;
    /**
     * Holds the latest data passed to setRankData and stays null until then. updateHeader checks
     * it for null; the header click handler does not.
     */
    public UserAndRoomLuckRanks ranks;

    /**
     * The cast means the context must be a BaseActivity, otherwise a ClassCastException is thrown.
     * The activity is kept because RoomNavigator.enterRoomSimple takes it.
     */
    public RoomLuckRankDialog(@NonNull Context context) {
        super(context, R.style.RoomLuckDialog);
        this.activity = ((BaseActivity) context);
    }

    @Override
    public void showUserAndRoomRanks(UserAndRoomLuckRanks ranks, int tab) {
        // The data is stored first because updateHeader reads the ranks field rather than taking a
        // parameter. The tab argument only picks which header to draw; currentTab is left
        // unchanged.
        setRankData(ranks);
        updateHeader(tab);
        for (EasyRecyclerAndHolderView easyRecyclerAndHolderView : rankViews) {
            easyRecyclerAndHolderView.refresh();
        }
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // The presenter receives this dialog as its view and sends its results back through the
        // LuckView methods below.
        presenter = new LuckPresenter(this);
        ClickUtils.bindClick(binding.stationMessageImage, this);
        ClickUtils.bindClick(binding.stationMessageOvalImage, this);
        // Pages are added to the adapter inside createTabViews before it is bound to the pager.
        // setupWithViewPager then builds one tab per page.
        QuotaGiftPagerAdapter pagerAdapter = new QuotaGiftPagerAdapter(getContext());
        rankViews = createTabViews(pagerAdapter);
        pagerAdapter.bindViewPager(binding.viewPager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // This placeholder tip remains until updateHeader replaces it with the tab-specific text.
        binding.topTipText.setText("抽出礼物价值最高的房间");

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps currentTab in step with the pager, so a later pull-to-refresh or
                // onBeforeShow acts on the page the user is looking at.
                currentTab = tab.getPosition();
                updateHeader(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public DialogLucydrawListBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogLucydrawListBinding.inflate(inflater, parent, false);
    }

    /**
     * Handles clicks on either header avatar. updateHeader makes only one of them visible at a
     * time, so both ids can share this branch.
     */
    @Override
    public void accept(View view) {
        switch (view.getId()) {
            //点击头像：福地进入房间，福星打开用户详情
            case R.id.iv_station_message:
            case R.id.iv_station_message_oval:
                // Any position other than 0 is the room tab, so the featured room is entered.
                // Position 0 opens the featured user's detail page instead.
                if (binding.tabLayout.getCurrentPosition() != 0) {
                    // Entering the room the user is already in is blocked with a toast, and the
                    // method returns before any navigation.
                    if (ranks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().roomId == LantaRenManager.getInstance().getRoomId()) {
                        ToastHelper.showShort("您已在此房间");
                        return;

                    }
                    // Sets the static join source before navigating, the same way the room row
                    // click handler does.
                    RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.LUCY_ROOM;
                    RoomNavigator.enterRoomSimple(activity, ranks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().roomId,
                            ranks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().roomType, "", "", true);
                }
                else {
                    int userId = ranks.getUserLuckRanksInfoBean().getUserLuckRankInfoBean().getUser().getUserId();
                    RoomNavigator.openUserDetail(getContext(), userId, 1);
                }
                break;
        }
    }

    /**
     * 创建一个固定的reyclerview
     */
    public EasyRecyclerAndHolderView createRankView() {
        // Each page gets a SmartRefresh-enabled list so that pull-to-refresh triggers
        // onItemSelected below.
        EasyRecyclerAndHolderView.Builder builder = EasyRecyclerAndHolderView.Builder.create(getContext());
        builder.setUseSmartRefresh(true);
        EasyRecyclerAndHolderView rankView = builder.build();

        // Both factories are installed on every page. The plain factory builds user rows, and the
        // typed factory is registered for RoomLuckRankInfoBean items; setRankData feeds user beans
        // to page 0 and room beans to page 1.
        rankView.setHolderFactory(new BaseHolderFactory() {
            @Override
            public BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new UserRankAdapter(parent).createHolder();
            }
        });
        rankView.addConvertViewHolder(new HolderFactory<RoomLuckRanksInfoBean.RoomLuckRankInfoBean>() {
            @Override
            public BaseViewHolder2 createHolder(int viewType, ViewGroup parent) {
                return new RoomRankAdapter(parent).createHolder();
            }
        });
        //刷新
        rankView.setOnRefreshListener(new ItemListener() {
            @Override
            public void onItemChanged(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refresh) {
            }

            // A pull-to-refresh on either page reloads through the presenter using the tab visible
            // at that moment. The onItemChanged callback above does nothing.
            @Override
            public void onItemSelected(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refresh) {
                presenter.loadUserAndRoomRanks(
                        currentTab);
            }
        });
        return rankView;
    }

    //初始化数据
    public final List<EasyRecyclerAndHolderView> createTabViews(QuotaGiftPagerAdapter holder) {
        List<EasyRecyclerAndHolderView> rankViews = new ArrayList<>();
        String[] tabTitles = new String[]{"福星", "福地"};
        for (int i = 0, length = tabTitles.length; i < length; i++) {
            EasyRecyclerAndHolderView rankView = createRankView();
            // The tag equals the page index (0 or 1), matching the tab order of the titles array.
            rankView.setTag(i);
            rankViews.add(rankView);
            holder.addPage(rankView, tabTitles[i]);
        }
        // The limit equals the page count, so both pages stay alive and setRankData and
        // showNoMore (which redraws both lists) can update the hidden list too.
        binding.viewPager.setOffscreenPageLimit(rankViews.size());
        return rankViews;
    }

    /**
     * Builds rows for the user leaderboard from the room_roll_rank_list layout.
     */
    public class UserRankAdapter extends BaseViewHolder2.HolderCreator {

        public UserRankAdapter(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseViewHolder2 createHolder() {
            return new UserRankAdapter.UserRankViewHolder(RoomRollRankListBinding.inflate(inflater, parent, false));
        }

        public class UserRankViewHolder extends BaseViewHolder2<UserLuckRanksInfoBean.UserLuckRankInfoBean, RoomRollRankListBinding> {


            public UserRankViewHolder(RoomRollRankListBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(UserLuckRanksInfoBean.UserLuckRankInfoBean info, int position) {
                // The rank shown is the adapter position plus one, so position 0 displays "1".
                binding.rankText.setText(position + 1 + "");
                binding.wealthText.setText(NumberFormatUtils.formatWithThousandsSeparators(info.getScore(), 0));
                binding.nameText.setText(info.getUser().getNickName());
                ImageLoader2.loadImageWithPlaceholder(binding.headImage, ConfigUtils.toFullImageUrl(info.getUser().getHeadPic()), R.mipmap.ic_pic_default_oval);
                // The click is rebound on every bind, so a recycled row opens the user it
                // currently shows rather than an earlier one.
                ClickUtils.bindClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        RoomNavigator.openUserDetail(RoomLuckRankDialog.this.getContext(), info.getUser().getUserId(), 1);
                    }
                });
                //设置皇冠
                binding.crownImage.setVisibility(View.VISIBLE);
                // Both views are made visible again before the branches below. A recycled row may
                // have been hidden by the fallthrough branch when it showed rank 4 or lower.
                binding.borderView.setVisibility(View.VISIBLE);
                // Positions 0, 1 and 2 each get their own text color, crown image and oval border.
                // Every later position uses the subtitle color and hides the crown and border.
                if (position == 0) {
                    binding.rankText.setTextColor(AppUtils.getColor2(R.color.c_bt_main_color));
                    binding.crownImage.setImageResource(R.mipmap.ic_crown_one);
                    binding.borderView.setBackgroundResource(R.drawable.border_oval_ffcc45_2dp);

                }
                else if (position == 1) {
                    binding.rankText.setTextColor(AppUtils.getColor2(R.color.c_f1f1f1));
                    binding.crownImage.setImageResource(R.mipmap.ic_crown_two);
                    binding.borderView.setBackgroundResource(R.drawable.border_oval_f1f1f1_2dp);

                }
                else if (position == 2) {
                    binding.rankText.setTextColor(AppUtils.getColor2(R.color.c_f86b00));
                    binding.crownImage.setImageResource(R.mipmap.ic_crown_three);
                    binding.borderView.setBackgroundResource(R.drawable.border_oval_f86b00_2dp);

                }
                else {
                    binding.rankText.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
                    binding.crownImage.setVisibility(View.GONE);
                    binding.borderView.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Builds rows for the room leaderboard. It uses the same layout as the user rows but decorates
     * the head image border instead.
     */
    public class RoomRankAdapter extends BaseViewHolder2.HolderCreator {

        public RoomRankAdapter(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseViewHolder2 createHolder() {
            return new RoomRankViewHolder(RoomRollRankListBinding.inflate(inflater, parent, false));
        }

        public class RoomRankViewHolder extends BaseViewHolder2<RoomLuckRanksInfoBean.RoomLuckRankInfoBean, RoomRollRankListBinding> {


            public RoomRankViewHolder(RoomRollRankListBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(RoomLuckRanksInfoBean.RoomLuckRankInfoBean info, int position) {
                binding.rankText.setText(position + 1 + "");
                // The score comes from the public score field and uses the same separator format
                // as the user rows and the header.
                binding.wealthText.setText(NumberFormatUtils.formatWithThousandsSeparators(info.score, 0));
                binding.nameText.setText(info.roomName);
                ImageLoader2.loadImageWithPlaceholder(binding.headImage, ConfigUtils.toFullImageUrl(info.roomPic), R.mipmap.ic_pic_default_oval);
                ClickUtils.bindClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Same guard as the header click: entering the current room shows a toast
                        // instead of navigating.
                        if (info.roomId == LantaRenManager.getInstance().getRoomId()) {
                            ToastHelper.showShort("您已在此房间");
                            return;

                        }
                        RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.LUCY_ROOM;
                        RoomNavigator.enterRoomSimple(activity, info.roomId, info.roomType, "", "", true);
                    }
                });
                //设置皇冠
                binding.crownImage.setVisibility(View.VISIBLE);
                // Resets visibility for recycled rows, in the same way as UserRankViewHolder.
                binding.borderView.setVisibility(View.VISIBLE);
                if (position == 0) {
                    binding.rankText.setTextColor(AppUtils.getColor2(R.color.c_bt_main_color));
                    binding.crownImage.setImageResource(R.mipmap.ic_crown_one);
                    // The top three rooms get a 2-wide border on the head image in their rank
                    // color. Position 3 and later set the width back to 0, so a recycled row does
                    // not keep an old border.
                    binding.headImage.setBorderWidth(2);
                    binding.headImage.setBorderColor(AppUtils.getColor2(R.color.c_bt_main_color));

                }
                else if (position == 1) {
                    binding.rankText.setTextColor(AppUtils.getColor2(R.color.c_f1f1f1));
                    binding.crownImage.setImageResource(R.mipmap.ic_crown_two);
                    binding.headImage.setBorderWidth(2);
                    binding.headImage.setBorderColor(AppUtils.getColor2(R.color.c_f1f1f1));

                }
                else if (position == 2) {
                    binding.rankText.setTextColor(AppUtils.getColor2(R.color.c_f86b00));
                    binding.crownImage.setImageResource(R.mipmap.ic_crown_three);
                    binding.headImage.setBorderWidth(2);
                    binding.headImage.setBorderColor(AppUtils.getColor2(R.color.c_f86b00));

                }
                else {
                    binding.rankText.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
                    binding.crownImage.setVisibility(View.GONE);
                    binding.borderView.setVisibility(View.GONE);
                    binding.headImage.setBorderWidth(0);
                }
            }
        }
    }

    /**
     * 更新Header信息
     *
     * @param current 当前标签
     */
    public final void updateHeader(int current) {
        //福星
        if (current == 0) {
            // For the user tab, the header shows the featured user's name, formatted score and
            // oval avatar. Each level of the ranks data is null-checked; if any level is missing,
            // the whole bottom layout is hidden.
            binding.topTipText.setText("福星【最幸运的用户】");
            UserAndRoomLuckRanks ranksData = ranks;
            if (ranksData != null && ranksData.getUserLuckRanksInfoBean() != null
                    && ranksData.getUserLuckRanksInfoBean().getUserLuckRankInfoBean() != null) {
                binding.bottomLayout.setVisibility(View.VISIBLE);
                String nickName = ranksData.getUserLuckRanksInfoBean().getUserLuckRankInfoBean().getUser().getNickName();
                String headPic = ranksData.getUserLuckRanksInfoBean().getUserLuckRankInfoBean().getUser().getHeadPic();
                int score = ranksData.getUserLuckRanksInfoBean().getUserLuckRankInfoBean().getScore();
                binding.idWealthText.setText(NumberFormatUtils.formatWithThousandsSeparators(score, 0));
                binding.topNameText.setText(nickName);
                // Exactly one of the two avatar views is visible: the oval one for users and the
                // other for rooms. accept relies on this to tell the tabs apart only by tab
                // position.
                binding.stationMessageImage.setVisibility(View.GONE);
                binding.stationMessageOvalImage.setVisibility(View.VISIBLE);
                ImageLoader2.loadImageWithPlaceholder(binding. stationMessageOvalImage, ConfigUtils.toFullImageUrl(headPic), R.mipmap.ic_pic_default_oval);


            }
            else {
                binding.bottomLayout.setVisibility(View.GONE);
            }
        }
        //福地
        else {
            // For the room tab, the header shows the featured room's name, score and picture. It
            // reads public fields instead of getters, but keeps the same null checks and hiding
            // rule as the user tab.
            binding.topTipText.setText("福地【最幸运的房间】");
            UserAndRoomLuckRanks ranksData = ranks;
            if (ranksData != null && ranksData.getRoomLuckRanksInfoBean() != null
                    && ranksData.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean() != null) {
                binding.bottomLayout.setVisibility(View.VISIBLE);
                String roomName = ranksData.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().roomName;
                String roomPic = ranksData.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().roomPic;
                int score = ranksData.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().score;
                binding.idWealthText.setText(NumberFormatUtils.formatWithThousandsSeparators(score, 0));
                binding.topNameText.setText(roomName);
                binding.stationMessageImage.setVisibility(View.VISIBLE);
                binding.stationMessageOvalImage.setVisibility(View.GONE);
                ImageLoader2.loadImageWithPlaceholder(binding. stationMessageImage, ConfigUtils.toFullImageUrl(roomPic), R.mipmap.ic_pic_default_oval);


            }
            else {
                binding.bottomLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Calls refresh on both pages, including the hidden one, which stays alive because of the
     * offscreen page limit.
     */
    @Override
    public void showNoMore() {
        for (EasyRecyclerAndHolderView easyRecyclerAndHolderView : rankViews) {
            easyRecyclerAndHolderView.refresh();
        }
    }

    /**
     * This dialog only shows the leaderboards. This callback and the other empty LuckView methods
     * below are left as no-ops.
     */
    @Override
    public void showTurntableData(LuckGoodsTurntableDatas data) {

    }

    /**
     * Moves the pager to the given tab and returns this so calls can be chained. binding must
     * already exist when this is called.
     */
    public RoomLuckRankDialog setCurrentTab(int current) {
        this.currentTab = current;
        binding.viewPager.setCurrentItem(current);
        return this;
    }

    public RoomLuckRankDialog setRankData(UserAndRoomLuckRanks ranks) {
        this.ranks = ranks;
        // The room list goes to page 1 and the user list to page 0. A null list leaves that page's
        // previous rows in place, and each updated page scrolls back to the top.
        if (ranks.getRoomLuckRanksInfoBean().getRankInfoBeanList() != null) {
            rankViews.get(1).setNewDate(ranks.getRoomLuckRanksInfoBean().getRankInfoBeanList());
            rankViews.get(1).getRecyclerView().scrollToPosition(0);
        }
        if (ranks.getUserLuckRanksInfoBean().getRankInfoBeanList() != null) {
            rankViews.get(0).setNewDate(ranks.getUserLuckRanksInfoBean().getRankInfoBeanList());
            rankViews.get(0).getRecyclerView().scrollToPosition(0);

        }
        // The header is not redrawn here; showUserAndRoomRanks calls updateHeader right after
        // this.
        return this;
    }

    @Override
    public void onBeforeShow() {
        // Before the dialog appears, the refresh state of the current tab's SmartRefreshLayout is
        // finished, so the dialog does not open with a refresh still running.
        rankViews.get(currentTab).getSmartRefreshLayout().finishRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRefreshError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showRoomRanks(RoomLuckRanksInfoBean info) {

    }

    @Override
    public void showUserRanks(UserLuckRanksInfoBean info) {

    }

    @Override
    public void showUserTimes(UserLuckTimesInfoBean info) {

    }

    @Override
    public void showSpinReward(UserLuckGoodsInfoBean info) {

    }

    @Override
    public void showGoodsPage(PageBean<LuckGoodsInfoBean> pageBean) {

    }

    @Override
    public void showSpinError() {

    }

    @Override
    public void showLuckState(int code) {

    }

    /**
     * The dialog slides in from the bottom; getExitAnimation below slides it back down when it
     * closes.
     */
    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }


}

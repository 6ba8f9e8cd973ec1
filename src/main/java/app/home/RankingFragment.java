/*
 * Shows two weekly ranking pages, one per tab title, and fills them with data loaded by
 * RankPresenter. initView creates the presenter, builds one EasyRecyclerAndHolderView page per tab
 * and triggers an automatic refresh on each page. The refresh callback asks the presenter to load
 * that page, and the presenter reports back through showRankingItems or showRankingCount. Each
 * page keeps two values that its holders read: its Integer tag (the tab index), which picks the
 * colour scheme, and its tagObject (the last RankingInfoBean), which drives the rank-change
 * labels. The header runs a countdown to the ranking's end time and reloads the page when it
 * finishes.
 */
package app.home;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.base.recyclerView.EasySuperView;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.main.bean.RankTargetsInfoBean;
import com.branebex.kuoquan.main.bean.RankingInfoBean;

import app.binding.NoDataHolderBinding;
import app.binding.RankingTitleBinding;
import app.binding.ViewSelfRankingBinding;
import app.binding.WealthRankingItemBinding2;
import app.binding.WealthRankingListBinding2;
import app.config2.ConfigUtils;
import app.contract.RankingContract;
import app.dialog5.RoomLuckDialog;
import app.presenter4.RankPresenter;
import app.recycler.AdapterContracts;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.ui.base.BaseFragment;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ScreenUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.RoomNavigator;
import app.util.TimeUtils;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

import android.os.CountDownTimer;

import app.adapter.QuotaGiftPagerAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import ui.popup.TextPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the RankingContract.View2 callback target for the presenter and also as the
 * Consumer<View> click handler passed to the toolbar menu and the week-star entry in initView.
 */
public class RankingFragment extends BaseFragment<WealthRankingListBinding2> implements RankingContract.View2, Consumer<View> {
    public TextPopup wealthTipDialog;
    public TextPopup charmTipDialog;

    /**
     * Pages in tab order, as returned by createPages; each page's view tag equals its index in
     * this list.
     */
    public List<EasyRecyclerAndHolderView> pages;
    /**
     * The array length fixes how many pages are built, and the index fixes the style: index 0 gets
     * the contribution colours, any other index gets the charm colours.
     */
    public String[] tabTitles = {"贡献周榜", "心动周榜"};

    /**
     * Must be assigned before any page refreshes, because the refresh listener reads it through
     * getPresenter.
     */
    public RankPresenter presenter;


    @Override
    public void showRankingItems(EasyRecyclerAndHolderView list, RankingInfoBean rankingInfoBean) {
        // Stored first, because RankItemHolder and PreviousRankHolder cast tagObject back to
        // RankingInfoBean when they compute the rank-change state during binding.
        list.tagObject = rankingInfoBean;
        list.clearItems();
        ArrayList listData = new ArrayList();
        // The header gets the bean only when the previous-rank list is non-null; otherwise it gets
        // an empty wrapper, and HeaderHolder.onBind returns before it reaches the loop that reads
        // that list.
        if (rankingInfoBean.getPreviousTargetInfoList() != null) {
            list.setTopData(new RankingWrapper(rankingInfoBean));
        } else {
            list.setTopData(new RankingWrapper());
        }
        // A non-empty list is followed by a Boolean true, which creates an 80dp SpaceHolder; 80dp
        // matches the pinned self-rank bar's 60dp height plus its 20dp bottom margin. An empty or
        // null list becomes a single Integer 0, which shows the no-data empty view.
        if (rankingInfoBean.getTargetInfoList() != null && rankingInfoBean.getTargetInfoList().size() != 0) {
            listData.addAll(rankingInfoBean.getTargetInfoList());
            listData.add(true);
        } else {
            listData.add(0);
        }
        list.setNewDate(listData);

        // The pinned self-rank bar is a direct child of the page rather than a list item, so it is
        // found through the tag its constructor sets and is rebound by hand with the user's own
        // entry; a null entry hides it.
        for (int i = 0; i < list.getChildCount(); i++) {
            Object tag = list.getChildAt(i).getTag();
            if (tag != null && tag instanceof PreviousRankHolder) {
                PreviousRankHolder prHolder = (PreviousRankHolder) tag;
                prHolder.onBind(prHolder.getBinding(), rankingInfoBean.getUserTargetInfo(), 0);
            }
        }
        // Pull-to-refresh is switched off once data is shown. Only the header countdown finishing
        // or a tap on the empty view switches it back on.
        if (list.getSmartRefreshLayout() != null) {
            list.getSmartRefreshLayout().setEnableRefresh(false);
        }
    }

    @Override
    public void showRankingCount(EasyRecyclerAndHolderView recyclerView, int count) {
        // The count argument is not used. The page is reset to an empty header plus a single
        // Integer 1, which EmptyViewHolder renders as the error text instead of the no-data text.
        recyclerView.clearItems();
        ArrayList listData = new ArrayList();
        recyclerView.setTopData(new RankingWrapper());
        listData.add(1);
        recyclerView.setNewDate(listData);
        if (recyclerView.getSmartRefreshLayout() != null) {
            recyclerView.getSmartRefreshLayout().setEnableRefresh(false);
        }
    }

    @Override
    public void showRankTargets(EasyRecyclerAndHolderView recyclerView, int type) {

    }

    @Override
    public void showRankTargetItems(EasyRecyclerAndHolderView recyclerView, RankTargetsInfoBean rankTargetsInfoBean) {

    }

    @Override
    public void accept(View view) throws Exception {
        // Dispatches clicks by view id. The week-star entry opens a web view at the URL from the
        // "week_star_full" config key.
        switch (view.getId()) {
            case R.id.iv_week_star_enter:
                Context context = getContext();
                String weekStarLink = ConfigUtils.getConfigValue("week_star_full");
                RoomNavigator.openWebView(context, weekStarLink);
                break;
            case R.id.toolBarMenu:
                RoomLuckDialog.showEmpty();
                break;
        }
    }

    public EasyRecyclerAndHolderView createPage() {
        // Smart refresh must be enabled here, because initView calls
        // getSmartRefreshLayout().autoRefresh() on every page without a null check.
        EasyRecyclerAndHolderView.Builder builder = EasyRecyclerAndHolderView.Builder.create(getActivity());
        builder.setUseSmartRefresh(true);
        EasyRecyclerAndHolderView recyclerView = builder.build();
        // 分别绑定空数据holder, Header holder, 以及两种列表项
        recyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public BaseViewHolder2 createHolderForType(int typeId, ViewGroup parent) {
                // HeaderHolder is typed on RankingWrapper, the value that showRankingItems and
                // showRankingCount pass to setTopData.
                return new HeaderHolder(parent).getHolder();
            }

            @Override
            public BaseViewHolder2 createHolderForView(int typeId, ViewGroup view) {
                // Each ranking row comes from a fresh RankItemFactory, which builds a
                // RankItemHolder bound to a PreviousTargetInfo.
                return new RankItemFactory(view).createHolder();
            }
        });

        // Integer items (0 for no data, 1 for error) are rendered by the empty-state holder.
        recyclerView.addConvertViewHolder(new AdapterContracts.HolderFactory<Integer>() {
            @Override
            public BaseViewHolder2 createHolder(int typeId, ViewGroup view) {
                return new EmptyStateFactory(view).createHolder();
            }
        });

        // Boolean items are rendered as the fixed-height spacer at the end of a filled list.
        recyclerView.addConvertViewHolder(new AdapterContracts.HolderFactory<Boolean>() {
            @Override
            public BaseViewHolder2 createHolder(int typeId, ViewGroup view) {
                return new SpaceHolder(view).getHolder();
            }
        });
        recyclerView.setOnRefreshListener(new AdapterContracts.ItemListener() {
            @Override
            public void onItemSelected(@NonNull EasyRecyclerAndHolderView view, RefreshLayout smartRefreshLayout) {
                // A refresh on this page loads data for this page only; the presenter receives the
                // page so it can call back with the same instance.
                getPresenter(RankingFragment.this).initRankingList(view);
            }

            @Override
            public void onItemChanged(@NonNull EasyRecyclerAndHolderView view, RefreshLayout smartRefreshLayout) {

            }
        });

        //添加固定的previousRank试图
        PreviousRankHolder holder = new PreviousRankHolder(recyclerView);
        // The pinned bar needs its page attached so that onBind can read the page's tag and
        // tagObject through getRecyclerView2.
        BaseViewHolder2 baseViewHolder2 = holder.getHolder();
        baseViewHolder2.setRecyclerView(recyclerView);
        View itemView = baseViewHolder2.itemView;
        // Added as a plain child view; the ALIGN_PARENT_BOTTOM rule set in the holder's
        // constructor keeps it at the bottom of the page while the list scrolls.
        recyclerView.addView(itemView);
        return recyclerView;
    }

    public final List<EasyRecyclerAndHolderView> createPages(QuotaGiftPagerAdapter quotaGiftPagerAdapter) {
        List<EasyRecyclerAndHolderView> viewList = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            EasyRecyclerAndHolderView view = createPage();
            // Sets the tab index as the page tag. Header and self-rank holders unbox this Integer,
            // so every page must carry it before they bind.
            view.setTag(i);
            viewList.add(view);
            quotaGiftPagerAdapter.addPage(view, tabTitles[i]);
        }
        // With two pages, a limit of 2 keeps both page views alive while the user switches tabs,
        // so neither page is rebuilt and reloaded.
        binding.viewPager.setOffscreenPageLimit(2);
        return viewList;
    }


    public static RankingFragment newInstance() {
        RankingFragment fragment = new RankingFragment();
        return fragment;
    }

    @Override
    public void initView() {
        binding.toolbar.setMenuText(AppUtils.getStringRes(R.string.list_description), this);

        // Created before the pages, because the auto-refresh started at the end of this method
        // calls back into the presenter.
        presenter = new RankPresenter(this);

        QuotaGiftPagerAdapter adapter = new QuotaGiftPagerAdapter(getContext());
        pages = createPages(adapter);
        adapter.bindViewPager(binding.viewPager);
        // Runs after the adapter is bound, so the titles passed to addPage become the tab labels.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        wealthTipDialog = new TextPopup(getContext());
        wealthTipDialog.setMessage(R.string.text_wealth_tip);
        wealthTipDialog.setAnimations(
                AnimationUtils.loadAnimation(getActivity(), R.anim.anim_activity_bottom_open_enter),
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_close_exit)
        );


        charmTipDialog = new TextPopup(getContext());
        charmTipDialog.setMessage(R.string.text_charm_tip);
        charmTipDialog.setAnimations(
                AnimationUtils.loadAnimation(getActivity(), R.anim.anim_activity_bottom_open_enter),
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_close_exit)
        );

        ClickUtils.setOnClick(binding.ivWeekStarEnter, this);

        //所有页面自动刷新加载数据
        for (EasyRecyclerAndHolderView view : pages) {
            // Each autoRefresh fires the page's refresh listener, which calls initRankingList for
            // that page.
            view.getSmartRefreshLayout().autoRefresh();
        }


    }

    @Override
    public WealthRankingListBinding2 createBinding(LayoutInflater inflater, ViewGroup container) {
        return WealthRankingListBinding2.inflate(inflater, container, false);
    }


    /**
     * Sets the rank-change label for one entry. Both views are made visible first, because
     * recycled rows may have been hidden by an earlier bind. When the ranking is non-zero,
     * rankingInfoBean must be non-null, since its start and end times are read.
     */
    public final void bindRankState(RankingInfoBean.PreviousTargetInfo preTarget, ImageView ivUp, FontTextView tvRank, TextView rankStateText, RankingInfoBean rankingInfoBean) {
        rankStateText.setVisibility(View.VISIBLE);
        ivUp.setVisibility(View.VISIBLE);
        // A ranking of 0 means not ranked: the arrow and number are hidden and only the white "not
        // ranked" text is shown.
        if (preTarget.getRanking() == 0) {
            ivUp.setVisibility(View.INVISIBLE);
            tvRank.setVisibility(View.GONE);
            rankStateText.setText("未上榜");
            rankStateText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
        } else if (preTarget.getCreateTime() <= rankingInfoBean.getEndTime() && preTarget.getCreateTime() >= rankingInfoBean.getStartTime()) {
            tvRank.setVisibility(View.VISIBLE);
            tvRank.setText(preTarget.getRanking() + "");
            rankStateText.setText("新");
            ivUp.setVisibility(View.INVISIBLE);
            rankStateText.setTextColor(AppUtils.getColor2(R.color.c_32c5ff));
        } else {
            tvRank.setVisibility(View.VISIBLE);
            tvRank.setText(preTarget.getRanking() + "");
            // The sign of rankFloat picks the arrow and its absolute value becomes the label. For
            // example, -5 gives the decline icon and "5名". Only a value of exactly 99 becomes
            // "99+"; 150 shows as "150名".
            if (preTarget.getRankFloat() > 0) {
                ivUp.setVisibility(View.VISIBLE);
                ivUp.setImageResource(R.mipmap.icon_up_rise);
                int riseCount = Math.abs(preTarget.getRankFloat());
                String d = riseCount == 99 ? "99+" : (riseCount + "");
                rankStateText.setText(d + "名");
            } else if (preTarget.getRankFloat() < 0) {
                ivUp.setVisibility(View.VISIBLE);
                ivUp.setImageResource(R.mipmap.icon_decline);
                int declCount = Math.abs(preTarget.getRankFloat());
                String d = declCount == 99 ? "99+" : (declCount + "");
                rankStateText.setText(d + "名");
            } else {
                ivUp.setVisibility(View.INVISIBLE);
                rankStateText.setText(AppUtils.getStringRes(R.string.text_history_flat));
                rankStateText.setVisibility(View.VISIBLE);
            }
            // Without any previous-rank data there is nothing to compare against, so both the
            // arrow and the label are hidden again after the number has been set.
            if (rankingInfoBean.getPreviousTargetInfoList() == null || rankingInfoBean.getPreviousTargetInfoList().size() == 0) {
                rankStateText.setVisibility(View.INVISIBLE);
                ivUp.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Binds the top-three header and owns one countdown timer per header instance.
     */
    public class HeaderHolder extends BaseViewHolder2.ViewHolderBuilder<RankingWrapper, RankingTitleBinding> {
        public CountDownTimer countDownTimer;

        public HeaderHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void onViewReady() {
            super.onViewReady();
            DrawableBuilder.create().setTopRightRadius(2.0f).setBottomRightRadius(2.0f);
            // Rounds only the top corners of the title background.
            DrawableBuilder.create().setTopRightRadius(15.0f).setTopLeftRadius(15.0f)
                    .setSolidColorRes(R.color.c_3f424e).buildDrawable(binding.rankingTitle);
            binding.vBotomMarkerText.setText("本周排行");

            //设置背景配色
            Integer tag = (Integer) holder.getRecyclerView2().getTag();
            // Unboxes the page tag set in createPages. Tab 0 gets the contribution background,
            // crown and orange name shadows; any other tab gets the charm set with purple shadows.
            if (tag == 0) {
                // 贡献榜
                binding.llTopBg.setBackgroundResource(R.mipmap.bg_top_wealt_ranking);
                binding.ivAnCrown.setImageResource(R.mipmap.ic_wealt_ranking_an_crown);
                binding.ftChampionName.setShadowLayer(3, 0, 2, AppUtils.getColor2(R.color.c_e4881e));
                binding.ftRunnerUpName.setShadowLayer(3, 0, 2, AppUtils.getColor2(R.color.c_e4881e));
                binding.ftSecondRunnerUpName.setShadowLayer(3, 0, 2, AppUtils.getColor2(R.color.c_e4881e));
            } else {
                // 心动榜
                binding.llTopBg.setBackgroundResource(R.mipmap.bg_top_charm_ranking);
                binding.ivAnCrown.setImageResource(R.mipmap.ic_charm_ranking_an_crown);
                binding.ftChampionName.setShadowLayer(3, 0, 2, AppUtils.getColor2(R.color.c_a74ee9));
                binding.ftRunnerUpName.setShadowLayer(3, 0, 2, AppUtils.getColor2(R.color.c_a74ee9));
                binding.ftSecondRunnerUpName.setShadowLayer(3, 0, 2, AppUtils.getColor2(R.color.c_a74ee9));
            }
        }

        @Override
        public void onBind(RankingTitleBinding binding, RankingWrapper data, int position) {
            RankingInfoBean rankInfo = data.getRankingInfo();
            // An empty wrapper (no previous-rank list) returns here, leaving the header's views
            // and any running timer as they were.
            if (rankInfo == null) {
                return;
            }

            // Cancels the previous timer before starting a new one, so repeated binds never leave
            // two timers updating the same text view.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            if (null == countDownTimer && rankInfo.getEndTime() > System.currentTimeMillis()) {
                // Counts down in one-second ticks from the time left. For example, an end time 90
                // 000 ms away gives about 90 ticks before onFinish; an end time already past
                // starts no timer at all.
                countDownTimer = new CountDownTimer(rankInfo.getEndTime() - System.currentTimeMillis(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String formatShortTime = TimeUtils.formatShortTime(millisUntilFinished);
                        binding.tvCountDown.setText(AppUtils.getStringRes(R.string.text_count_down) + formatShortTime);
                    }

                    @Override
                    public void onFinish() {
                        // 倒计时结束后刷新列表
                        SmartRefreshLayout smartRefreshLayout = holder.getRecyclerView2().getSmartRefreshLayout();
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.setEnableRefresh(true);
                        }
                        holder.getRecyclerView2().autoRefresh();
                    }
                }.start();
            }

            // Replaced on every bind. It stops the timer when the page detaches, so onTick no
            // longer writes to a header that is off screen.
            holder.getRecyclerView2().setOnDetache(new EasySuperView.OnDetachListener() {
                @Override
                public void onDetach() {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                }
            });

            // The list is non-null here because showRankingItems only wraps a bean whose previous
            // list exists. Indices 0, 1 and 2 fill the champion, runner-up and second runner-up
            // slots; later entries get no binder and are skipped, and slots beyond a shorter list
            // keep their earlier content.
            for (int i = 0; i < rankInfo.getPreviousTargetInfoList().size(); i++) {
                PreviousRankBinder binder = null;
                switch (i) {
                    case 2:
                        binder = new PreviousRankBinder(binding.llSecondRunnerUp, binding.ftSecondRunnerUpName, binding.ivSecondRunnerUpPic);
                        break;
                    case 1:
                        binder = new PreviousRankBinder(binding.llRunnerUp, binding.ftRunnerUpName, binding.ivRunnerUpPic);
                        break;
                    case 0:
                        binder = new PreviousRankBinder(binding.llChampion, binding.ftChampionName, binding.ivChampionPic);
                        break;
                }
                if (null != binder) {
                    RankingInfoBean.PreviousTargetInfo previousTargetInfo = rankInfo.getPreviousTargetInfoList().get(i);
                    binder.bind(previousTargetInfo);
                }
            }


        }
    }

    /**
     * Spacer placed after the last ranking row; its 80dp height keeps that row clear of the pinned
     * self-rank bar.
     */
    public class SpaceHolder extends BaseViewHolder2.ViewHolderBuilder<Boolean, NoDataHolderBinding> {
        public SpaceHolder(ViewGroup parent) {
            super(parent);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(80));
            holder.itemView.setLayoutParams(layoutParams);
        }

        @Override
        public void onBind(NoDataHolderBinding binding, Boolean data, int position) {

        }
    }

    public class RankItemFactory extends BaseViewHolder2.HolderCreator {
        public RankItemFactory(ViewGroup view) {
            super(view);
        }

        @Override
        public BaseViewHolder2 createHolder() {
            // Inflates a fresh row for each holder request, using the factory's inflater and
            // parent.
            return new RankItemHolder(WealthRankingItemBinding2.inflate(inflater, parent, false));
        }

        public class RankItemHolder extends BaseViewHolder2<RankingInfoBean.PreviousTargetInfo, WealthRankingItemBinding2> {

            public RankItemHolder(WealthRankingItemBinding2 binding) {
                super(binding);
            }

            @Override
            public void bindData(RankingInfoBean.PreviousTargetInfo rankStruct, int position) {
                // Every row first shows its gap to the entry above, then rankings of 3 or less are
                // overwritten with "--". Because this is a "less than or equal" check, a ranking
                // of 0 also shows "--".
                binding.tvWealth.setText(AppUtils.getStringRes(R.string.text_distance_from_top) + rankStruct.getdScore());
                if (rankStruct.getRanking() <= 3) {
                    binding.tvWealth.setText("--");
                }
                new PreviousRankBinder(binding.llOnlineState, binding.tvName, binding.ivPic).bind(rankStruct);
                // Reads the page's current bean from tagObject, which showRankingItems sets before
                // it submits the rows.
                bindPreviousRank(RankingFragment.this, rankStruct, binding.ivUp, binding.tvPositionText, binding.tvPositionState, (RankingInfoBean) getRecyclerView2().tagObject);
            }
        }
    }

    /**
     * The current user's own entry, shown as a bar pinned to the bottom of the page rather than as
     * a list row.
     */
    public class PreviousRankHolder extends BaseViewHolder2.ViewHolderBuilder<RankingInfoBean.PreviousTargetInfo, ViewSelfRankingBinding> {

        public PreviousRankHolder(ViewGroup parentView) {
            super(parentView);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(60));
            layoutParams.setMargins(ScreenUtils.dpToPx(8), 0, ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(20));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            holder.itemView.setLayoutParams(layoutParams);
            // Storing the holder as the view tag is how showRankingItems finds this bar among the
            // page's children.
            holder.itemView.setTag(this);
        }

        @Override
        public void onBind(ViewSelfRankingBinding self, RankingInfoBean.PreviousTargetInfo previousTargetInfo, int position) {
            // A null entry hides the bar; the next non-null bind shows it again.
            if (null == previousTargetInfo) {
                holder.itemView.setVisibility(View.GONE);
                return;
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
            }

            int tag = (int) holder.getRecyclerView2().getTag();

            if (tag == 0) {
                // A score of 0 is shown as 1, so 0 displays "1" and 37 displays "37". Tab 0 gets
                // an orange gradient and tab 1 a purple one; other tags keep the previous text and
                // background.
                self.numericalValue.setText("贡献积分：" + (previousTargetInfo.getScore() == 0 ? 1 : previousTargetInfo.getScore()));
                DrawableBuilder.create().setRadius(8.0f).gradientColors(GradientDrawable.Orientation.TOP_BOTTOM, R.color.c_fdc624, R.color.c_fc902e).buildDrawable(holder.itemView);
            } else if (tag == 1) {
                self.numericalValue.setText("心动积分：" + (previousTargetInfo.getScore() == 0 ? 1 : previousTargetInfo.getScore()));
                DrawableBuilder.create().setRadius(8.0f).gradientColors(GradientDrawable.Orientation.TOP_BOTTOM, R.color.c_ff97eb, R.color.c_a462fd).buildDrawable(holder.itemView);
            }

            self.wealth.setText(AppUtils.getStringRes(R.string.text_the_last_one) + previousTargetInfo.getdScore());
            // No layout is passed, so the bar skips the room-entry click; only the name, avatar
            // and avatar click are bound.
            new PreviousRankBinder(null, self.nameText, self.picImage).bind(previousTargetInfo);
            bindPreviousRank(RankingFragment.this, previousTargetInfo, self.upIcon, self.positionText, self.positionState, (RankingInfoBean) holder.getRecyclerView2().tagObject);
        }
    }

    public class EmptyStateFactory extends BaseViewHolder2.HolderCreator {
        public EmptyStateFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseViewHolder2 createHolder() {
            return new EmptyViewHolder(NoDataHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public class EmptyViewHolder extends BaseViewHolder2<Integer, NoDataHolderBinding> {
            public EmptyViewHolder(NoDataHolderBinding itemView) {
                super(itemView);
                binding.failedView.showEmpty();
                binding.failedView.setEmptyText("暂无数据");
            }

            @Override
            public void bindData(Integer integer, int position) {
                // Sizes the placeholder to the list's current height so it fills the page. If the
                // list has not been laid out yet, that height is 0.
                View rec = getRecyclerView2().getRecyclerView();
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rec.getHeight());
                itemView.setLayoutParams(layoutParams);
                // Tapping the placeholder re-enables refresh, because showRankingItems and
                // showRankingCount turned it off, and then reloads the page.
                ClickUtils.setOnClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        getRecyclerView2().getSmartRefreshLayout().setEnableRefresh(true);
                        getRecyclerView2().getSmartRefreshLayout().autoRefresh();
                    }
                });
                // 0 comes from showRankingItems with no entries; any other value, such as the 1
                // from showRankingCount, shows the error text.
                if (integer.intValue() == 0) {
                    binding.failedView.setEmptyText("暂无数据");
                } else {
                    binding.failedView.setEmptyText("数据出错");
                }
            }
        }
    }

    /**
     * Binds the name, avatar and optional room entry of a ranking entry onto a given set of views,
     * so header slots, list rows and the self bar share one binding path.
     */
    public class PreviousRankBinder {
        public LinearLayout layout;
        public FontTextView nameView;
        public OvalImageView avatarView;

        public PreviousRankBinder(LinearLayout itemView, FontTextView nameText, OvalImageView avatarImage) {
            layout = itemView;
            nameView = nameText;
            avatarView = avatarImage;
        }

        public void bind(RankingInfoBean.PreviousTargetInfo previousTargetInfo) {
            // Only callers that pass a layout get room handling. Entries with a room id greater
            // than 0 make the layout visible and clickable to enter that room; otherwise it stays
            // invisible and unclickable but still takes up space.
            if (layout != null) {
                if (previousTargetInfo.getRoomId() > 0) {
                    layout.setVisibility(View.VISIBLE);
                    layout.setClickable(true);
                    ClickUtils.setOnClick(layout, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            RoomNavigator.enterRoomFromCurrentActivity(previousTargetInfo.getRoomId());
                        }
                    });
                } else {
                    layout.setVisibility(View.INVISIBLE);
                    layout.setClickable(false);
                }
            }

            nameView.setText(previousTargetInfo.getName());
            ImageLoader2.loadImage(avatarView, ConfigUtils.toThumbnailUrl(previousTargetInfo.getPic()), R.mipmap.ic_pic_default_oval);
            // The click handler captures this entry, so each bind replaces the previous listener
            // and the avatar opens the currently bound user's detail page.
            ClickUtils.setOnClick(avatarView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomNavigator.openUserDetail(getActivity(), previousTargetInfo.getTargetId(), 0);
                }
            });
        }
    }

    /**
     * Static accessor that lets the anonymous refresh listener reach the presenter field.
     */
    public static RankPresenter getPresenter(RankingFragment rankingFragment) {
        return rankingFragment.presenter;
    }

    /**
     * Static bridge that lets the nested holders call bindRankState on the owning fragment.
     */
    public static void bindPreviousRank(RankingFragment rankingFragment, RankingInfoBean.PreviousTargetInfo previousTargetInfo, ImageView upIcon, FontTextView positionText, TextView positionState, RankingInfoBean rankingInfoBean) {
        rankingFragment.bindRankState(previousTargetInfo, upIcon, positionText, positionState, rankingInfoBean);
    }

    /**
     * Header item data; the no-argument form carries a null bean, which makes HeaderHolder.onBind
     * return early.
     */
    public class RankingWrapper {
        public RankingInfoBean rankingInfo;

        public RankingWrapper(RankingInfoBean rankingInfoBean) {
            rankingInfo = rankingInfoBean;
        }

        public RankingWrapper() {
        }

        public RankingInfoBean getRankingInfo() {
            return rankingInfo;
        }
    }
}

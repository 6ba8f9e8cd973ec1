/*
 * Shows a room's contribution leaderboard as a bottom panel with four pager tabs: daily, weekly,
 * monthly and all-time. initView builds one refreshable list per tab and tags each list with its
 * tab type. It then creates the presenter and starts a refresh on every list, and each refresh
 * asks the presenter for that tab's ranking using the current room id and room type. The presenter
 * answers through onRankListRefreshed or onRankListEmpty, which fill the list with ranking beans
 * drawn as ranked rows, or with a one-item Integer list drawn as an empty footer whose tap
 * refreshes again. EventBus events hide the panel, or refresh it and show it.
 */
package app.room.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.resp.RankingListRespBean;

import app.adapter.QuotaGiftPagerAdapter;
import app.base.SliceFragment;
import app.binding.NoDataHolderBinding;
import app.binding.RoomRankingHolderBinding;
import app.binding.RoomRankingItemBinding;
import app.binding.SliceRoomRankingListBinding;
import app.config2.ConfigUtils;
import app.contract3.RankContract;
import app.event2.RankingHideEvent;
import app.event2.RankingShowEvent;
import app.event2.UserDetailOpenEvent;
import app.gift.LantaRenManager;
import app.presenter2.RankingPresenter;
import app.recycler.AdapterContracts;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.NumberFormatUtils;
import app.util.NumberUtils;
import app.util.RoomNavigator;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 贡献榜排行
 */
public class RankingDialog extends SliceFragment<RoomActivity, SliceRoomRankingListBinding> implements RankContract.RankView {
    /**
     * Created in initView after the tab lists exist; the refresh listener reads it only when a
     * refresh runs, so it must be set before refreshTabViews is first called.
     */
    public RankContract.RankActions presenter6;
    /**
     * One list per entry in tabs, in the same order; it is null until initView assigns it, so
     * refreshTabViews depends on initView having run.
     */
    public List<EasyRecyclerAndHolderView> tabViews;

    /**
     * Filled in initView with four tabs; its order sets the page order, so index 3 is the all-time
     * tab.
     */
    public List<RankingTab> tabs = new ArrayList<>();

    /**
     * Pairs a tab label with the type code that becomes the list's tag and is sent to the
     * presenter when that tab loads.
     */
    public class RankingTab {
        /**
         * 1：贡献日榜
         * 2：贡献周榜
         * 3：贡献月榜
         * 4：贡献总榜
         */
        public String title;
        public int tabType;

        public RankingTab(String title, int tabType) {
            this.title = title;
            this.tabType = tabType;
        }
    }

    @Override
    public void onRankingFailed() {

    }

    @Override
    public void onRankingLoaded(List<RankingListRespBean> data) {

    }

    /**
     * Null and empty results are handled alike: the list gets a single Integer item, which the
     * Integer holder registered in createTabView draws as the empty footer, and that holder never
     * reads the value 1. refresh() is then needed so the list redraws with the new items.
     */
    @Override
    public void onRankListRefreshed(EasyRecyclerAndHolderView iRefreshViewHolder, List<RankingListRespBean> data) {
        if (data == null || data.size() == 0) {
            List<Integer> noDataList = new ArrayList<>();
            noDataList.add(1);
            iRefreshViewHolder.setNewDate(noDataList);
        } else {
            iRefreshViewHolder.setNewDate(data);
        }
        iRefreshViewHolder.refresh();
    }

    /**
     * Builds one pull-to-refresh list with a title holder and a ranking-row holder; the tab type
     * is not known here and is read back from the view's tag, which createTabViews sets after this
     * returns.
     */
    public EasyRecyclerAndHolderView createTabView() {
        EasyRecyclerAndHolderView.Builder builder = EasyRecyclerAndHolderView.Builder.create(getActivity());
        builder.setUseSmartRefresh(true);
        EasyRecyclerAndHolderView refreshViewHolder = builder.build();
        refreshViewHolder.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForType(int viewType, ViewGroup parent) {
                return new TitleItemFactory(parent).createHolder();
            }

            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new RankItemFactory(parent).createHolder();
            }
        });
        // Integer items, such as the one-item list from onRankListRefreshed and onRankListEmpty, are
        // bound to the empty/retry footer.
        refreshViewHolder.addConvertViewHolder(new AdapterContracts.HolderFactory<Integer>() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolder(int viewType, ViewGroup parent) {
                return new FooterItemFactory(parent).createHolder();
            }
        });
        // Each pull or autoRefresh reloads this list: the tag set in createTabViews, e.g. the
        // Integer 2 for the weekly tab, is turned into the string "2" and parsed back to 2, then
        // passed with the room id and the room type as a string.
        refreshViewHolder.setOnRefreshListener(new AdapterContracts.ItemListener() {
            @Override
            public void onItemSelected(@NonNull EasyRecyclerAndHolderView iRefreshViewHolder, RefreshLayout refreshLayout) {
                presenter6.loadRankingList(iRefreshViewHolder, LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType() + "", NumberUtils.parseInt(iRefreshViewHolder.getTag().toString()));
            }

            @Override
            public void onItemChanged(@NonNull EasyRecyclerAndHolderView iRefreshViewHolder, RefreshLayout refreshLayout) {
            }

        });
        return refreshViewHolder;
    }

    public final List<EasyRecyclerAndHolderView> createTabViews(QuotaGiftPagerAdapter adapter) {
        List<EasyRecyclerAndHolderView> refreshViewHolders = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            EasyRecyclerAndHolderView refreshViewHolder = createTabView();
            // Stored as a boxed Integer; both the refresh listener and TitleHolder read the tab
            // type back from this tag.
            refreshViewHolder.setTag(tabs.get(i).tabType);
            refreshViewHolder.setTopData(null);
            refreshViewHolders.add(refreshViewHolder);
            // Pages are added in the order of tabs, so page index i shows tabs.get(i).
            adapter.addPage(refreshViewHolder, tabs.get(i).title);
        }

        // The pager retains up to two pages on each side of the current one; from the last of four
        // pages that keeps pages 1 to 3.
        binding.viewPager.setOffscreenPageLimit(2);

        return refreshViewHolders;
    }

    /**
     * Starts a refresh on every tab list, each going through the refresh listener to the
     * presenter. It is called once from initView and again on every RankingShowEvent, so data is
     * requested anew each time the panel opens.
     */
    public final void refreshTabViews() {
        for (EasyRecyclerAndHolderView tabViewHolder : tabViews) {
            tabViewHolder.autoRefresh();
        }
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    /**
     * Whether the panel can be dismissed depends on AppUtils.isFeatureAvailable at the time of the
     * call.
     */
    @Override
    public boolean isCancelable() {
        return AppUtils.isFeatureAvailable();
    }

    @Override
    public boolean isTransparent() {
        return true;
    }

    @Override
    public void initView() {
        // Registration is needed for the RankingHideEvent and RankingShowEvent handlers below to
        // receive anything.
        registerEventBus();

        tabs.add(new RankingTab("贡献日榜", 1));
        tabs.add(new RankingTab("贡献周榜", 2));
        tabs.add(new RankingTab("贡献月榜", 3));
        tabs.add(new RankingTab("贡献总榜", 4));

        QuotaGiftPagerAdapter quotaGiftPagerAdapter = new QuotaGiftPagerAdapter(getActivity());
        tabViews = createTabViews(quotaGiftPagerAdapter);
        // The adapter is bound only after all four pages are added, and the tab layout is set up
        // after that so it sees the filled pager.
        quotaGiftPagerAdapter.bindViewPager(binding.viewPager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Must come before refreshTabViews, because the refresh listener calls presenter6.
        presenter6 = new RankingPresenter(this);

        refreshTabViews();
        // tabs.size() - 1 is 3, so the panel opens on the all-time tab.
        binding.viewPager.setCurrentItem(tabs.size() - 1);

    }

    @Override
    public void onLayoutUpdate(ConstraintSet set, int topId) {
        super.onLayoutUpdate(set, topId);
        // Pins the top view's bottom to the parent's bottom so the panel sits at the screen
        // bottom, matching the slide-up and slide-down animations.
        set.connect(topId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
    }

    public class TitleItemFactory extends AdapterContracts.BaseViewHolder2.HolderCreator {

        public TitleItemFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            return new TitleHolder(RoomRankingHolderBinding.inflate(inflater, parent, false));
        }

        public class TitleHolder extends AdapterContracts.BaseViewHolder2<Integer, RoomRankingHolderBinding> {

            public TitleHolder(RoomRankingHolderBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(Integer data, int position) {

                // The tag is the Integer tab type from createTabViews, unboxed here; a code
                // outside 1 to 4 falls to default and leaves the text as it was.
                int tabType = (int) getRecyclerView2().getTag();
                switch (tabType) {
                    case 1:
                        binding.tvTitle.setText("按本日贡献排序");
                        break;
                    case 2:
                        binding.tvTitle.setText("按本周贡献排序");
                        break;
                    case 3:
                        binding.tvTitle.setText("按本月贡献排序");
                        break;
                    case 4:
                        binding.tvTitle.setText("按贡献总榜排序");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public class FooterItemFactory extends AdapterContracts.BaseViewHolder2.HolderCreator {

        public FooterItemFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            NoDataHolderBinding binding = NoDataHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FooterHolder(binding);
        }

        /**
         * Drawn for every Integer item; the empty state is set once in the constructor.
         */
        public class FooterHolder extends AdapterContracts.BaseViewHolder2<Integer, NoDataHolderBinding> {

            public FooterHolder(NoDataHolderBinding binding) {
                super(binding);
                binding.failedView.showEmpty();
            }

            /**
             * The item value is ignored. Tapping the footer calls autoRefresh on the list that
             * owns this holder, the same call refreshTabViews uses, so that tab's ranking is
             * requested again.
             */
            @Override
            public void bindData(Integer data, int position) {
                // 在这里进行列表重试的处理
                ClickUtils.setOnClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        getRecyclerView2().autoRefresh();
                    }
                });
            }
        }
    }

    public class RankItemFactory extends AdapterContracts.BaseViewHolder2.HolderCreator {

        public RankItemFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            return new RankItemHolder(RoomRankingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public class RankItemHolder extends AdapterContracts.BaseViewHolder2<RankingListRespBean, RoomRankingItemBinding> {

            public RankItemHolder(RoomRankingItemBinding ubinding) {
                super(ubinding);
            }

            @Override
            public void bindData(RankingListRespBean item, int position) {


                // Rank is the adapter position plus one, so position 0 shows 1.
                binding.tvRank.setText("" + (position + 1));
                // The rank value is shown with thousands separators.
                binding.tvWealth.setText(NumberFormatUtils.formatWithThousandsSeparators(item.getRankVal(), 0));
                binding.tvName.setNameForId(item.getUser().getNickName(), item.getUser().getNobleLevel());
                binding.tvName.setLevels(
                        item.getUser().getWealthLevel(),
                        item.getUser().getCharmLevel());
                // The avatar URL is resized with the size 200 before loading, and the oval default
                // picture is passed as the default resource.
                ImageLoader2.loadImage(binding.ivHead, ConfigUtils.toResizedImageUrl(item.getUser().getHeadPic(), 200),
                        R.mipmap.ic_pic_default_oval);

                // Tapping the avatar opens that user's detail page, then hides this panel, then
                // posts UserDetailOpenEvent.
                ClickUtils.setOnClick(binding.ivHead, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        RoomNavigator.openUserDetail(RankingDialog.this.getActivity(), item.getUser().getUserId(), 1);
                        RankingDialog.this.hide();
                        EventBus.getDefault().post(new UserDetailOpenEvent());
                    }
                });

                // Both views are made visible first because holders are reused: a holder last
                // bound at position 5 had them GONE, and positions 0 to 2 must show them again.
                binding.ivCrown.setVisibility(View.VISIBLE);
                binding.border.setVisibility(View.VISIBLE);
                // Positions 0, 1 and 2 get the first, second and third crown and a matching ring
                // and text colour; every later row uses the subtitle colour and hides the crown
                // and ring.
                if (position == 0) {
                    binding.tvRank.setTextColor(itemView.getContext().getResources().getColor(R.color.c_bt_main_color));
                    binding.ivCrown.setImageResource(R.mipmap.ic_crown_one);
                    binding.border.setBackgroundResource(R.drawable.border_oval_ffcc45_2dp);
                } else if (position == 1) {
                    binding.tvRank.setTextColor(itemView.getContext().getResources().getColor(R.color.c_f1f1f1));
                    binding.ivCrown.setImageResource(R.mipmap.ic_crown_two);
                    binding.border.setBackgroundResource(R.drawable.border_oval_f1f1f1_2dp);
                } else if (position == 2) {
                    binding.tvRank.setTextColor(itemView.getContext().getResources().getColor(R.color.c_f86b00));
                    binding.ivCrown.setImageResource(R.mipmap.ic_crown_three);
                    binding.border.setBackgroundResource(R.drawable.border_oval_f86b00_2dp);
                } else {
                    binding.tvRank.setTextColor(itemView.getContext().getResources().getColor(R.color.c_sub_title));
                    binding.ivCrown.setVisibility(View.GONE);
                    binding.border.setVisibility(View.GONE);
                }

            }

        }
    }


    /**
     * Delivered on the main thread, so the view can be hidden here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RankingHideEvent event) {
        hide();
    }

    /**
     * The lists are refreshed before showing, so the panel reopens with new requests started for
     * all four tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RankingShowEvent event) {
        refreshTabViews();
        show();
    }

    /**
     * Uses the same one-item Integer list as the empty branch of onRankListRefreshed, so the empty
     * footer with its tap-to-retry is shown.
     */
    @Override
    public void onRankListEmpty(EasyRecyclerAndHolderView iRefreshViewHolder) {
        List<Integer> noDataList = new ArrayList<>();
        noDataList.add(1);
        iRefreshViewHolder.setNewDate(noDataList);
        iRefreshViewHolder.refresh();
    }

    @Override
    public SliceRoomRankingListBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomRankingListBinding.inflate(inflater, container, false);
    }
}

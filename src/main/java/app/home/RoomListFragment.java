/*
 * Builds the home room list: a top header row, room rows, an optional banner carousel row and,
 * when leaderboardType is 1, a ranking footer row. TaskRewardPresenter fetches pages of rooms, and
 * its callbacks showTaskRoomList and showTaskRewardCount stop the refresh indicators and either
 * merge results into rooms by roomId or show an empty or failed layer. Banners come from
 * StaticResourceManager at start and from HomeBannerBean events later. The adapter derives every
 * row type and room index from rooms.size(), banners.size() and leaderboardType, so each change to
 * them is followed by notifyDataSetChanged.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseFragment;
import app.config2.ConfigUtils;
import app.contract.TaskRewardContract;
import app.binding.HomeRankingBinding;
import app.binding.HomeVoiceTopBinding;
import app.binding.VoiceRecommendBannerBinding;
import app.binding.LantaRenListBinding;
import app.dialog2.LoadingDialog;
import app.event.SwitchHomeTabEvent;
import app.event.RoomListScrolledEvent;
import app.im.GoodsNoticeMessage;
import app.presenter4.TaskRewardPresenter;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.goods.StaticResourceManager;
import app.dialog3.CreateRoomDialog;
import app.blacklist.CylaRaHolderFactory;
import app.session.SessionManager;
import app.report.HomeTracker;
import app.gift.RingWallManager.RefreshEvent;
import app.userevent.RefreshUserInfoEvent;
import app.util.ObservableUtils;
import app.util.ClickUtils;
import app.util.EventThrottle;
import app.util.ImageLoader2;
import app.util.Logger;
import app.util.RoomNavigator;
import app.util.ScreenUtils;

import com.umeng.analytics.MobclickAgent;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.HomeBannerBean;
import com.branebex.kuoquan.common.bean.HomeBannerItemBean;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.main.bean.HealthyManager;
import com.branebex.kuoquan.main.bean.RoomListRespBean;
import com.branebex.kuoquan.main.view.RankTopHolderPresenter;
import com.branebex.kuoquan.main.view.RankTopPresenter;
import com.branebex.kuoquan.search.activity.SearchActivity;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class RoomListFragment extends BaseFragment<LantaRenListBinding> implements TaskRewardContract.View2, Consumer<View> {

    /**
     * Size sent with each request; pages themselves are counted by pageIndex.
     */
    public final static int PAGE_SIZE = 30;
    /**
     * Number of rooms shown before the banner row once there are more than five rooms.
     */
    public final static int FIRST_BLOCK_SIZE = 5;
    /**
     * With leaderboardType 1 and more than 20 rooms, the footer takes the row at products index 20
     * instead of the end; see getItemViewType.
     */
    public final static int SECOND_BLOCK_SIZE = 20;

    /**
     * Set by a pull-to-refresh; the next response that reaches the merge branch clears rooms
     * first, so a refresh replaces the list while load-more appends.
     */
    public boolean loading = false;
    /**
     * Zero-based page to request next; raised by one for each response that carries rooms and
     * reset to 0 by a refresh.
     */
    public int pageIndex;
    public TaskRewardContract.Presenter presenter;
    /**
     * Assigned in onCreateViewHolder when the top row is created, so it stays null until the list
     * first lays out; each use outside the adapter checks for null.
     */
    public RankTopPresenter overlayView;//顶部覆盖层

    public RoomListAdapter adapter;
    // 滚动偏移量
    public int scrollY;
    // 隐藏RoomListScrolledEvent 需要滚动的距离
    public final static int SCROLL_THRESHOLD = ScreenUtils.getRealScreenHeight();
    // 首页排行榜开关: 1 推荐模式
    public int leaderboardType;
    /**
     * Never null; replaced in place by HomeBannerBean events, and BannerViewHolder binds this same
     * list object.
     */
    public List<HomeBannerItemBean> banners = new ArrayList<>();
    /**
     * Never null; only cleared or merged into, and the adapter indexes it by position.
     */
    public List<RoomListRespBean.CylaRaInfo> rooms = new ArrayList<>();

    public static RoomListFragment newInstance() {
        return new RoomListFragment();
    }

    @Override
    public LantaRenListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return LantaRenListBinding.inflate(inflater, container, false);
    }


    // <editor-fold defaultstate="collapsed" desc="TaskRewardContract.View2">
    public final void stopRefreshing() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void showTaskRewardCount(int count) {
        // Returns early when firstView is null, before touching the dialog or the list.
        if (binding.firstView == null) return;

        // Pairs with the "0" report in initView, marking the end of a load with the current time.
        HomeTracker.INSTANCE.reportVoiceLoading("1", System.currentTimeMillis());
        LoadingDialog.getInstance(getContext()).dismiss();
        stopRefreshing();

        // 房间为空 && 无banner
        if ((rooms == null || rooms.size() == 0) && banners.size() == 0) {
            binding.failedView.showFailed();
            rooms.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTaskRoomList(RoomListRespBean liveRoomListRespBean) {
        if (binding.firstView == null) return;

        HomeTracker.INSTANCE.reportVoiceLoading("1", System.currentTimeMillis());
        LoadingDialog.getInstance(getContext()).dismiss();
        stopRefreshing();
        //暂无数据
        if (banners.size() == 0 && (liveRoomListRespBean == null || (liveRoomListRespBean.index == 0 && (liveRoomListRespBean.list == null || liveRoomListRespBean.list.size() == 0)))) {
            // Load-more stays off until a response reaches the else branch.
            binding.refreshLayout.setEnableLoadMore(false);
            binding.failedView.showEmpty();
            rooms.clear();
            adapter.notifyDataSetChanged();
        } else {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.failedView.hideFailedLayer();
            // Example: a refresh that returns an empty list while banners exist still clears rooms
            // here, leaving only the top, banner and footer rows.
            if (loading) {
                loading = false;
                rooms.clear();
            }
            if (liveRoomListRespBean != null && liveRoomListRespBean.list != null && liveRoomListRespBean.list.size() > 0) {
                // Counted per non-empty response, so an empty later page leaves pageIndex
                // unchanged and the next load-more asks for the same page again.
                pageIndex++;
                for (RoomListRespBean.CylaRaInfo cylaRaInfo : liveRoomListRespBean.list) {
                    if (cylaRaInfo == null)
                        continue;
                    // Linear search by roomId: a room already listed is replaced at its old
                    // position, otherwise it is appended, so a room returned on two pages appears
                    // once where it was first seen.
                    int index = -1;
                    for (int i = 0; i < rooms.size(); i++) {
                        if (rooms.get(i).roomId == cylaRaInfo.roomId) {
                            index = i;
                            break;
                        }
                    }
                    if (index >= 0) {
                        rooms.set(index, cylaRaInfo);
                    } else {
                        rooms.add(cylaRaInfo);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void refresh() {
        if (binding.refreshLayout == null)
            return;
        // Scrolls to the top first; autoRefresh then runs the onRefresh listener set in initView.
        binding.recyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="EventBus">
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsNoticeMessage msg) {
        // Notices are dropped while the top row has not been created.
        if (overlayView != null)
            overlayView.enqueueBroadcast(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventThrottle.Event event) {
        // Rebinds every row without changing rooms or banners.
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBannerBean event) {
        // Replaces the banners in place; the item count and every position after the fifth room
        // depend on banners.size(), so the notify below is needed once the adapter exists.
        banners.clear();
        banners.addAll(event.data);
        if (adapter == null)
            return;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void accept(View view) throws Exception {
        // Tells the three views registered in initView apart by id: the my-room icon opens the
        // create-room dialog, the avatar posts a switch to home tab 3, and the search bar opens
        // SearchActivity.
        int id = view.getId();
        if (id == R.id.iv_my_room) {//我的房间
            CreateRoomDialog.showCreateRoomDialog();//创建直播间弹窗
        } else if (id == R.id.iv_pic) {
            EventBus.getDefault().post(new SwitchHomeTabEvent(3));
        } else if (id == R.id.rl_search) {
            navigator.startActivity(SearchActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUserInfoEvent event) {
        // Both user refresh events reload the avatar from the session user's head picture as a
        // thumbnail.
        ImageLoader2.load(binding.ivPic, ConfigUtils.toThumbnailUrl(SessionManager.getInstance().getSelfUser().getHeadPic()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        ImageLoader2.load(binding.ivPic, ConfigUtils.toThumbnailUrl(SessionManager.getInstance().getSelfUser().getHeadPic()));
    }
    // </editor-fold>

    @Override
    public void initView() {
        // Read before the adapter exists because getItemCount and getItemViewType both depend on
        // it.
        leaderboardType = StaticResourceManager.getInstance().getLeaderboardSwitch().getHome_leaderboard();
        registerEventBus();
        // Cached banners are added before the first layout, so the banner row can appear before
        // any HomeBannerBean event.
        banners.addAll(StaticResourceManager.getInstance().getHomeBanners());
        presenter = new TaskRewardPresenter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new RoomListAdapter();
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 0, and rooms is cleared when its response arrives.
                // scrollY restarts at 0 and RoomListScrolledEvent(false) is posted, so the scroll listener
                // can post the hide again.
                loading = true;
                scrollY = 0;
                // The assignment resets pageIndex and passes 0 in one step.
                presenter.fetchTaskRoomList(pageIndex = 0, PAGE_SIZE, true, "");
                StaticResourceManager.getInstance().preloadConfig("banner");
                EventBus.getDefault().post(new RoomListScrolledEvent(false));
                if (overlayView != null)
                    overlayView.startPolling();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // loading stays false here, so the response is appended to rooms rather than
                // replacing them.
                presenter.fetchTaskRoomList(pageIndex, PAGE_SIZE, false, "");
            }
        });


        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // scrollY accumulates dy. RoomListScrolledEvent(true) is posted whenever the total reaches
                // SCROLL_THRESHOLD (one screen height) from below. Scrolling back up never posts
                // false; only a refresh does.
                if (scrollY > SCROLL_THRESHOLD) {// 已经隐藏 无需操作
                    // Example with threshold T: reaching exactly T posts true, and because T is
                    // not above T the next downward scroll runs the else branch and posts true
                    // once more.
                    scrollY += dy;
                } else { // 未隐藏
                    scrollY += dy;
                    if (scrollY >= SCROLL_THRESHOLD) { // 需要隐藏
                        EventBus.getDefault().post(new RoomListScrolledEvent(true));
                    }
                }
            }
        });
        // Lets the layout ask for the next page on reaching the end, as long as the last response
        // left load-more enabled.
        binding.refreshLayout.setEnableAutoLoadMore(true);
        HomeTracker.INSTANCE.reportVoiceLoading("0", System.currentTimeMillis());
        // Dismissed by whichever presenter callback arrives first.
        LoadingDialog.getInstance(getContext()).show();
        binding.failedView.hideFailedLayer();
        // The first fetch asks for page 0 after 500 ms; it is not a refresh, so loading stays
        // false, and pageIndex becomes 1 once that page returns rooms.
        ObservableUtils.runDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.fetchTaskRoomList(0, PAGE_SIZE, true, "");
            }
        }, 500);

        // The fragment itself is the click consumer for all three views.
        ClickUtils.setOnClick(binding.ivPic, this);
        ClickUtils.setOnClick(binding.rlSearch, this);
        ClickUtils.setOnClick(binding.ivMyRoom, this);
        ImageLoader2.load(binding.ivPic, ConfigUtils.toThumbnailUrl(SessionManager.getInstance().getSelfUser().getHeadPic()));

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the hidden flag straight through; the healthy-mode check runs only when the
        // fragment becomes visible.
        if (overlayView != null)
            overlayView.onVisibilityChanged(hidden);
        if (!hidden)
            HealthyManager.instance().checkHealthyModel(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner autoplay and the overlay's visibility follow onPause and onResume as well as
        // onHiddenChanged.
        if (adapter != null)
            adapter.stopBanner();
        MobclickAgent.onPageEnd("LantaRenFragment");
        if (overlayView != null)
            overlayView.onVisibilityChanged(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null)
            adapter.startBanner();
        MobclickAgent.onPageStart("LantaRenFragment");
        if (overlayView != null)
            overlayView.onVisibilityChanged(false);
        HealthyManager.instance().checkHealthyModel(getActivity());
    }


    // <editor-fold defaultstate="collapsed" desc="RecyclerView">
    public class RoomListAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        public final static int TYPE_ROOM = 1001;
        public final static int TYPE_BANNER = 1002;
        public final static int TYPE_TOP = 1003;
        public final static int TYPE_FOOTER = 1004;

        /**
         * Latest banner holder created; startBanner and stopBanner act on it and do nothing before
         * one exists.
         */
        public BannerViewHolder bannerHolder;

        @Override
        public int getItemViewType(int position) {
            // Position 0 is always the top row, and products counts the rows after it.
            if (position == 0) { //第0位 Top
                return TYPE_TOP;
            } else { //第1+位
                int products = position - 1;
                // With no rooms, position 1 is the banner slot when banners exist, and the footer follows.
                if (rooms.size() == 0) {
                    if (products == 0 && banners.size() > 0)
                        return TYPE_BANNER;
                    else if (products == 1)
                        return TYPE_FOOTER;
                }

                // Example with 3 rooms, banners and leaderboardType 1: products 0-2 are rooms, 3
                // the banner and 4 the footer, six rows with the top; without type 1 the count is
                // five and the list ends at the banner.
                if (rooms.size() <= FIRST_BLOCK_SIZE) {    //总量 <= 5
                    if (products == rooms.size() && banners.size() > 0) {  //轮播图
                        return TYPE_BANNER;
                    } else if (products >= rooms.size()) {
                        return TYPE_FOOTER;
                    } else
                        return TYPE_ROOM;
                } else if (rooms.size() <= SECOND_BLOCK_SIZE && leaderboardType == 1) {//总量 <= 20 && 开启推荐
                    // With 6 to 20 rooms and leaderboardType 1, the banner (if any) follows the
                    // first FIRST_BLOCK_SIZE rooms and the footer follows the last room.
                    if (products == FIRST_BLOCK_SIZE && banners.size() > 0)
                        return TYPE_BANNER;
                    else if (products == rooms.size() + (banners.size() > 0 ? 1 : 0))
                        return TYPE_FOOTER;
                    else
                        return TYPE_ROOM;
                } else {
                    // Covers more than 20 rooms, or more than 5 without type 1. Example with 30
                    // rooms, banners and type 1: products 0-4 rooms, 5 banner, 6-19 rooms, 20
                    // footer, 21-31 rooms. Without banners, products 5 falls through to the final
                    // TYPE_ROOM.
                    if (products == FIRST_BLOCK_SIZE) {
                        if (banners.size() > 0)
                            return TYPE_BANNER;
                    } else if (leaderboardType == 1 && products == SECOND_BLOCK_SIZE) {
                        return TYPE_FOOTER;
                    } else
                        return TYPE_ROOM;
                }
            }
            return TYPE_ROOM;
        }

        @Override
        public int getItemCount() {
            // One row for the top, one for the footer when leaderboardType is 1, one more for a
            // non-empty banner list; type 1, banners and 30 rooms give 33.
            int offset = leaderboardType == 1 ? 2 : 1;
            if (banners.size() > 0) {
                offset++;
            }
            return offset + rooms.size();
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            if (holder instanceof BannerViewHolder) {
                // Banner holders get the whole banner list; the top and footer holders get null.
                holder.bind(banners, position);
            } else if (holder instanceof RankTopPresenter) {
                holder.bind(null, position);
            } else if (holder instanceof RankTopHolderPresenter) {
                holder.bind(null, position);
            } else if (holder instanceof CylaRaHolderFactory.CylaRaHolder) {
                // Any exception while binding, such as an index past the end of rooms, is ignored
                // and the row keeps what it showed before.
                try {
                    // Maps an adapter position back to a room index by subtracting the top row and
                    // any banner or footer rows before it.
                    if (banners != null && banners.size() > 0) { // 有 Banner
                        if (leaderboardType == 1) { //有 TOP 有BANNER 有推荐
                            // Example with banners, type 1 and 30 rooms: position 3 gives
                            // rooms[2], position 10 gives rooms[8] past the banner at 6, and
                            // position 22 gives rooms[19] past the footer at 21.
                            int coverTxt = position - 1;
                            if (coverTxt <= FIRST_BLOCK_SIZE) {
                                holder.bind(rooms.get(coverTxt), position);
                            } else if (coverTxt > FIRST_BLOCK_SIZE && (position - 2) < SECOND_BLOCK_SIZE) {

                                holder.bind(rooms.get(position - 2), position);
                            } else {
                                holder.bind(rooms.get(position - 3), position);
                            }
                        } else {//有TOP 有Banner 无推荐
                            // Without type 1 only the banner at position 6 is skipped: position 7
                            // gives rooms[5].
                            int num = position - 1;
                            if (num <= FIRST_BLOCK_SIZE) {
                                holder.bind(rooms.get(num), position);
                            } else if (num > FIRST_BLOCK_SIZE) {
                                holder.bind(rooms.get(position - 2), position);
                            }
                        }

                    } else { // 无Banner
                        if (leaderboardType == 1) { //无Banner 有推荐
                            int coverTxt = position - 1;
                            // Without banners but with type 1 and more than 20 rooms, the footer
                            // at position 21 is skipped: position 22 gives rooms[20].
                            if (coverTxt > SECOND_BLOCK_SIZE) {
                                holder.bind(rooms.get(position - 2), position);
                                return;
                            }
                        }
                        holder.bind(rooms.get(position - 1), position);

                    }
                } catch (Throwable ignore) {
                }
            }
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Top and banner holders are stored as they are created, so overlayView and
            // bannerHolder point at the latest instance.
            switch (viewType) {
                case TYPE_ROOM:
                    return new CylaRaHolderFactory(parent).createHolder();
                case TYPE_BANNER:
                    bannerHolder = new BannerViewHolder(VoiceRecommendBannerBinding.inflate(LayoutInflater.from(getContext()), parent, false));
                    return bannerHolder;
                case TYPE_TOP:
                    RoomListFragment.this.overlayView = new RankTopPresenter(HomeVoiceTopBinding.inflate(LayoutInflater.from(getContext()), parent, false));
                    return overlayView;
                case TYPE_FOOTER:
                    return new RankTopHolderPresenter(HomeRankingBinding.inflate(LayoutInflater.from(getContext()), parent, false));

            }
            // Reached only for view types getItemViewType never returns.
            return null;
        }

        public void startBanner() {
            if (bannerHolder != null)
                bannerHolder.startAutoPlay();
        }

        public void stopBanner() {
            if (bannerHolder != null)
                bannerHolder.stopAutoPlay();
        }
    }

    public class BannerViewHolder extends BaseViewHolder2<List<HomeBannerItemBean>, VoiceRecommendBannerBinding> {

        public BannerImageLoader imageLoader;

        public BannerViewHolder(VoiceRecommendBannerBinding binding) {
            super(binding);
            // imageLoader has no initializer, so each holder creates its own loader here.
            if (imageLoader == null) {
                imageLoader = new BannerImageLoader();
            }
            this.binding.bannerView.setImageLoader(imageLoader);
            this.binding.bannerView.setIndicatorGravity(6);
        }

        @Override
        public void bindData(final List<HomeBannerItemBean> items, int position) {
            // items is the fragment's banners list itself, so a click looks up targetUrl in its
            // current contents by carousel page index; each bind restarts the carousel.
            binding.bannerView.setImages(items);
            binding.bannerView.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    RoomNavigator.handleDeepLink(RoomListFragment.this.getContext(), items.get(position).targetUrl);
                }
            });
            binding.bannerView.start();
        }

        public void startAutoPlay() {
            Logger.info("启动首页Banner");
            if (binding.bannerView == null)
                return;
            binding.bannerView.startAutoPlay();
        }

        public void stopAutoPlay() {
            Logger.info("停止首页Banner");
            if (binding.bannerView == null)
                return;
            binding.bannerView.stopAutoPlay();
        }
    }

    public class BannerImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The carousel hands back the objects given to setImages, so each path is a
            // HomeBannerItemBean whose pic is expanded to a full URL.
            HomeBannerItemBean bean = (HomeBannerItemBean) path;
            ImageLoader2.load(imageView, ConfigUtils.toFullImageUrl(bean.pic));
        }

        @Override
        public ImageView createImageView(Context context) {
            NiceImageView imageView = new NiceImageView(context);
            // Each carousel page is a rounded image view with corner radius 16.
            imageView.setCornerRadius(16);
            return imageView;
        }
    }


}

/*
 * Shows a paged list of rooms in a RecyclerView, with a header row and an optional banner
 * carousel, and loads it through a RoomListContract presenter. initView does the setup: it
 * registers for events, seeds banners from AppConfigManager, creates the presenter and adapter,
 * and wires pull-to-refresh, load-more and scroll tracking. Page 0 is requested 500 ms later. The
 * presenter answers through onRoomListLoaded, which merges rooms into roomList and redraws, or
 * through onRoomListFailed, which only updates the empty state. roomList and bannerItems are
 * shared with RoomAdapter, which maps adapter positions onto them.
 */
package com.branebex.kuoquan.main.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ClickUtils;
import utils.ImageLoadUtils;
import app.util.Logger;
import utils.RoomListNotifier;
import app.util.ScreenUtils;
import utils.TaskScheduler;
import utils.UrlOpener;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvavan.yindui.common.bean.HomeBannerBean;
import com.telvavan.yindui.common.bean.HomeBannerItemBean;
import com.telvavan.yindui.common.views.FailedView;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.main.bean.RoomListRespBean;
import com.telvavan.yindui.main.dialog.CreateRoomDialog;
import com.telvavan.yindui.search.activity.SearchActivity;
import com.umeng.analytics.MobclickAgent;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.holder.RoomInfoHolder_KuoQuan;
import com.branebex.kuoquan.views.HomeVoiceTopHolder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import analytics.EventTracker;

import org.greenrobot.eventbus.ThreadMode;

import app.ui.base.BaseFragment;

import account.UserManager;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import presenters.RoomListPresenterImpl;

import org.greenrobot.eventbus.EventBus;
import bus.EventHandler;

import broadcast.BroadcastMessage;
import config.AppConfigManager;
import app.contract.RoomListContract;
import events.HomeActionEvent;
import events.ScrollPastThresholdEvent;
import holders.BaseHolder;
import app.dialog2.LoadingDialog;
import profile.ProfileEvent;
import profile.ProfileSyncEvent;
import app.recycler.AdapterContracts.Refreshable;
import urls.UrlUtils;

public class HomeVoiceFragment
        extends BaseFragment
        implements RoomListContract.RoomView, Consumer<View> {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.first_view)
    public ImageView firstView;
    @BindView(R.id.rl_search)
    public LinearLayout rlSearch;
    @BindView(R.id.failed_view)
    public FailedView failedView;
    @BindView(R.id.iv_pic)
    public OvalImageView ivPic;
    @BindView(R.id.iv_my_room)
    public LinearLayout ivMyRoom;

    /**
     * Assigned only when RoomAdapter creates the header row, so it stays null until the first
     * layout, and every use checks it for null.
     */
    private HomeVoiceTopHolder topHolder;
    private RoomAdapter roomAdapter;
    /**
     * 当前页码-------根据上一次有数据的页码做自增
     */
    private int pageIndex;
    /**
     * Rooms requested per page on every load: initial, refresh and load-more alike.
     */
    private static final int PAGE_SIZE = 30;
    private RoomListContract.Presenter presenter;
    /**
     * 房间列表需要被重新加载-------判断是否需要清空数据
     */
    private boolean reloadRoomList = false;

    /**
     * Running sum of vertical scroll deltas since the last refresh, used for the threshold
     * crossing check.
     */
    private int scrollOffset;
    /**
     * Screen height is read once when the class is initialised, so a later change in screen size
     * is not picked up.
     */
    private final static int SCROLL_THRESHOLD = ScreenUtils.getScreenHeight();
    // 轮播图插入位置---------房间数超过该值时，轮播图放在该数量的房间之后
    private static final int PRELOAD_ROW_LIMIT = 5;

    /**
     * The same list object is kept for the fragment's whole life. The banner event refills it in
     * place, so the adapter and BannerHolder always read its current contents.
     */
    private List<HomeBannerItemBean> bannerItems = new ArrayList<>();

    /**
     * Rooms in display order, unique by roomId; RoomAdapter maps adapter positions to indexes in
     * this list.
     */
    private List<RoomListRespBean.CylaRaInfo> roomList = new ArrayList<>();

    public static HomeVoiceFragment newInstance() {
        HomeVoiceFragment fragment = new HomeVoiceFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voice_room_list_kuoquan;
    }

    @Override
    public void scrollToTopAndRefresh() {
        // Returns early once the views are unbound, since unbind sets refreshLayout to null.
        if (refreshLayout == null) {
            return;
        }
        recyclerView.m(0);
        refreshLayout.e();
    }

    @Override
    public void initView() {
        // Registration happens before the adapter exists, which is why the banner handler checks
        // roomAdapter for null.
        registerEventBus();

        bannerItems.addAll(AppConfigManager.getInstance().getHomeBanners());

        presenter = new RoomListPresenterImpl(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        roomAdapter = new RoomAdapter();
        recyclerView.setAdapter(roomAdapter);
        refreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull Refreshable refreshLayout) {
                // Flags the next successful result to clear the old rooms before merging, so the
                // current list stays visible until new data arrives. The offset and page index
                // restart from zero.
                reloadRoomList = true;
                scrollOffset = 0;
                pageIndex = 0;
                presenter.loadRoomList(pageIndex, PAGE_SIZE, true, "");
                AppConfigManager.getInstance().reload("banner");
                EventBus.getDefault().post(new ScrollPastThresholdEvent(false));
                if (topHolder != null) {
                    topHolder.refresh();
                }
            }
        });

        refreshLayout.a(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull Refreshable refreshLayout) {
                // Uses pageIndex as advanced by the last non-empty page and leaves reloadRoomList
                // unset, so the results are appended to the list.
                presenter.loadRoomList(pageIndex, PAGE_SIZE, false, "");
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Posts the true event only on the scroll that takes the offset from at most the
                // threshold to at least it. With a threshold of 2000 and an offset of 1900, dy 150
                // gives 2050 and posts; a following dy 50 only adds. A false event is posted only
                // on refresh.
                if (scrollOffset > getScrollThreshold()) {
                    scrollOffset += dy;
                } else {
                    scrollOffset += dy;
                    if (scrollOffset >= getScrollThreshold()) {
                        EventBus.getDefault().post(new ScrollPastThresholdEvent(true));
                    }
                }
            }
        });
        refreshLayout.l(true);
        // Dismissed in both presenter callbacks.
        LoadingDialog.of(getContext()).show();

        failedView.b();
        firstView.setVisibility(View.VISIBLE);

        // Requests page 0 without setting reloadRoomList, so the result is appended to the empty
        // list, and a non-empty result moves pageIndex to 1.
        TaskScheduler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadRoomList(0, PAGE_SIZE, true, "");
            }
        }, 500);

        EventTracker.getInstance().track("home_room_list");

        ClickUtils.setOnClick(ivPic, this);
        ClickUtils.setOnClick(rlSearch, this);
        ClickUtils.setOnClick(ivMyRoom, this);

        ImageLoadUtils.load(getContext(), ivPic, UrlUtils.toFullUrl(UserManager.getInstance().getCurrentUser().getHeadPic()));
    }

    @Override
    public void onRoomListLoaded(RoomListRespBean result) {
        // After unbind firstView is null, so a result that arrives once the views are gone is
        // dropped.
        if (firstView == null) {
            return;
        }
        firstView.setVisibility(View.GONE);
        LoadingDialog.of(getContext()).dismiss();
        finishRefresh();
        // The empty state is shown only when there are no banners and the result is null or an
        // empty page 0. With banners present, an empty result falls through and the banner row
        // stays. An empty later page, such as index 2, never clears the rooms.
        if (bannerItems.size() == 0) {
            if (result == null || (result.index == 0 && (result.list == null || result.list.size() == 0))) {
                refreshLayout.s(false);
                failedView.d();
                roomList.clear();
                roomAdapter.notifyDataSetChanged();
                return;
            }
        }
        refreshLayout.s(true);
        failedView.b();
        // The list is cleared only here, after a success. A failed refresh leaves the flag set, so
        // the next successful load of any kind clears the list first.
        if (reloadRoomList) {
            reloadRoomList = false;
            roomList.clear();
        }
        if (result != null && result.list != null && result.list.size() > 0) {
            // Advances only when the page held rooms, so after an empty page the next load-more
            // asks for the same index again.
            pageIndex++;
            for (RoomListRespBean.CylaRaInfo room : result.list) {
                if (room != null) {
                    // Linear scan for each incoming room. If rooms 7 and 9 are listed and the page
                    // brings 9 and 12, room 9 is replaced at index 1 and 12 is appended, giving 7,
                    // 9, 12.
                    int pos = -1;
                    //列表中已有相同roomId的房间时替换为新数据
                    for (int i = 0; i < roomList.size(); i++) {
                        if (roomList.get(i).roomId == room.roomId) {
                            pos = i;
                            break;
                        }
                    }
                    if (pos >= 0) {
                        roomList.set(pos, room);
                    } else {
                        roomList.add(room);
                    }
                }
            }
        }
        roomAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRoomListFailed(int code) {
        if (firstView == null) {
            return;
        }
        firstView.setVisibility(View.GONE);
        LoadingDialog.of(getContext()).dismiss();
        finishRefresh();
        // The error state is shown only when there is nothing to display, meaning no rooms and no
        // banners; otherwise the current content stays.
        if (roomList == null || roomList.size() == 0) {
            if (bannerItems.size() == 0) {
                failedView.e();
                roomList.clear();
                roomAdapter.notifyDataSetChanged();
            }
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    public void onEvent(BroadcastMessage data) {
        // Broadcasts that arrive before the header row is created are dropped.
        if (topHolder != null) {
            topHolder.enqueueBroadcast(data);
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomListNotifier.ChangedEvent data) {
        roomAdapter.notifyDataSetChanged();
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBannerBean data) {
        bannerItems.clear();
        // Clearing and refilling in place keeps the list object that BannerHolder bound. Going
        // from no banners to some also adds one row to getItemCount.
        bannerItems.addAll(data.data);
        // This can run before initView creates the adapter, because event registration happens
        // first.
        if (roomAdapter == null) {
            return;
        }
        roomAdapter.notifyDataSetChanged();
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileEvent data) {
        // Both profile events reload the avatar from the current user's head picture.
        ImageLoadUtils.loadImage(ivPic, UrlUtils.toFullUrl(UserManager.getInstance().getCurrentUser().getHeadPic()));
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileSyncEvent data) {
        ImageLoadUtils.loadImage(ivPic, UrlUtils.toFullUrl(UserManager.getInstance().getCurrentUser().getHeadPic()));
    }

    private void finishRefresh() {
        refreshLayout.h();
        refreshLayout.b();
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.iv_pic:
                EventBus.getDefault().post(new HomeActionEvent(3));
                break;
            case R.id.iv_my_room:
                //我的房间
                CreateRoomDialog.showCreateRoomDialog();
                break;
            case R.id.rl_search:
                navigator.startActivity(SearchActivity.class);
                break;
        }
    }

    public static int getScrollThreshold() {
        return SCROLL_THRESHOLD;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (topHolder != null) {
            topHolder.setQueuePaused(hidden);
        }
    }

    @Override
    public void onPause() {
        // Banner autoplay and the header queue stop while the fragment is paused, and onResume
        // restarts both. Each step is skipped while its holder has not been created yet.
        super.onPause();
        if (roomAdapter != null) {
            roomAdapter.pauseBanner();
        }
        MobclickAgent.onPageEnd("LantaRenFragment");
        if (topHolder != null) {
            topHolder.setQueuePaused(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (roomAdapter != null) {
            roomAdapter.resumeBanner();
        }
        MobclickAgent.onPageStart("LantaRenFragment");
        if (topHolder != null) {
            topHolder.setQueuePaused(false);
        }
    }

    /**
     * Position 0 is the header, followed by the rooms. With banners and more than
     * PRELOAD_ROW_LIMIT rooms, the banner comes after the fifth room; otherwise it comes after the
     * last room. With no rooms, it sits alone under the header.
     */
    class RoomAdapter extends RecyclerView.Adapter<BaseHolder> {
        static final int VIEW_TYPE_ROOM = 1001;//房间信息
        static final int VIEW_TYPE_BANNER = 1002;//轮播图
        static final int VIEW_TYPE_TOP = 1003;//头部

        /**
         * The most recently created banner holder, which pause and resume act on.
         */
        private BannerHolder bannerHolder;

        void resumeBanner() {
            if (bannerHolder != null) {
                bannerHolder.startBannerAutoPlay();
            }
        }

        void pauseBanner() {
            if (bannerHolder != null) {
                bannerHolder.stopBannerAutoPlay();
            }
        }


        @NonNull
        @Override
        public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case VIEW_TYPE_ROOM: {
                    return new RoomInfoHolder_KuoQuan(getContext(), parent);
                }
                case VIEW_TYPE_BANNER: {
                    bannerHolder = new BannerHolder(R.layout.item_voice_recommend_banner, parent);
                    return bannerHolder;
                }
                case VIEW_TYPE_TOP: {
                    // Stores the header in the fragment field so that broadcasts and pause state
                    // reach it.
                    topHolder = new HomeVoiceTopHolder(getContext(), parent);
                    return topHolder;
                }
            }
            return null;
        }

        /**
         * 位置0为头部；有轮播图且房间数超过PRELOAD_ROW_LIMIT时，
         * 轮播图之后的房间下标需再减一
         */
        @Override
        public void onBindViewHolder(@NonNull BaseHolder holder, int viewType) {
            // Here viewType carries the adapter position. With 8 rooms and banners, positions 1 to
            // 5 show rooms 0 to 4 and position 6 is the banner. Position 7 gives 7 - 1 = 6 > 5, so
            // it shows room 7 - 2 = 5.
            if (holder instanceof BannerHolder) {
                holder.bind(bannerItems, viewType);
                return;
            }
            if (holder instanceof HomeVoiceTopHolder) {
                holder.bind(null, viewType);
                return;
            }
            if (holder instanceof RoomInfoHolder_KuoQuan) {
                if (bannerItems != null && bannerItems.size() > 0) {
                    if ((viewType - 1) > PRELOAD_ROW_LIMIT) {
                        holder.bind(roomList.get(viewType - 2), viewType);
                    } else {
                        holder.bind(roomList.get(viewType - 1), viewType);
                    }
                } else {
                    holder.bind(roomList.get(viewType - 1), viewType);
                }

            }
        }

        @Override
        public int getItemCount() {
            // With 8 rooms and banners this returns 10: the header, the banner and 8 rooms.
            return roomList.size() + (bannerItems.size() > 0 ? 2 : 1);//1为头部   有轮播图时再+1
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                //头部
                return VIEW_TYPE_TOP;
            }
            int viewPosition = position - 1;
            if (roomList.size() == 0) {
                //显示无数据的轮播图
                return VIEW_TYPE_BANNER;
            }
            // With up to PRELOAD_ROW_LIMIT rooms, the banner follows the last room; with 3 rooms
            // it is at viewPosition 3, which is adapter position 4.
            if (roomList.size() <= PRELOAD_ROW_LIMIT) {
                if (viewPosition == roomList.size() && bannerItems.size() > 0) {
                    return VIEW_TYPE_BANNER;
                } else {
                    return VIEW_TYPE_ROOM;
                }
            }
            // With more rooms, the banner is at viewPosition 5 (adapter position 6), and
            // onBindViewHolder shifts the indexes of later rooms down by one.
            if (viewPosition == PRELOAD_ROW_LIMIT && bannerItems.size() > 0) {
                return VIEW_TYPE_BANNER;
            } else {
                return VIEW_TYPE_ROOM;
            }
        }
    }

    /**
     * Shows bannerItems as a carousel; a click opens the clicked item's target url.
     */
    class BannerHolder extends BaseHolder<List<HomeBannerItemBean>> {

        @BindView(R.id.banner)
        Banner bannerView;
        private BannerImageLoader imageLoader;

        public BannerHolder(int layoutRes, ViewGroup parent) {
            super(layoutRes, parent);
            if (imageLoader == null) {
                imageLoader = new BannerImageLoader();
            }
            bannerView.setImageLoader(imageLoader);
            bannerView.setIndicatorGravity(6);
        }

        void startBannerAutoPlay() {
            Logger.d("启动首页Banner");
            if (bannerView == null) {
                return;
            }
            bannerView.startAutoPlay();
        }

        void stopBannerAutoPlay() {
            Logger.d("停止首页Banner");
            if (bannerView == null) {
                return;
            }
            bannerView.stopAutoPlay();
        }


        @Override
        public void bind(final List<HomeBannerItemBean> items, int position) {
            // Receives the shared bannerItems list itself, so the items read in the click listener
            // are from the same list the banner event refills.
            bannerView.setImages(items);
            bannerView.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    EventTracker.getInstance().track("home_banner_click");
                    UrlOpener.open(HomeVoiceFragment.this.getContext(), items.get(position).targetUrl);
                }
            });
            bannerView.start();

        }
    }

    class BannerImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Each object given to setImages comes back here as path, so it is a
            // HomeBannerItemBean; any other type would throw a ClassCastException.
            HomeBannerItemBean data = (HomeBannerItemBean) path;
            ImageLoadUtils.showImage(imageView, UrlUtils.toFullUrl(data.pic));
        }

        @Override
        public ImageView createImageView(Context context) {
            NiceImageView iv = new NiceImageView(context);
            // Each page gets rounded corners with radius 16.
            iv.setCornerRadius(16);
            return iv;
        }
    }
}

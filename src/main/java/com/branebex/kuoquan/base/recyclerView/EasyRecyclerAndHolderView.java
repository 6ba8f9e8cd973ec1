/*
 * A RelativeLayout list widget that wraps a SwipeRecyclerView, optionally inside a
 * SmartRefreshLayout, with an optional header and footer view from a holder factory. The first
 * call to setHolderFactory builds all child views through initView, using flags from XML
 * attributes, the Builder or the setters, so those flags must be set before that call. The factory
 * supplies the header, the footer and the sticky-header hook, and it receives adapter change
 * events. Pull-to-refresh and load-more gestures go to onRefreshListener, and bindPageBean merges
 * one page result into list and advances index, which counts the items already paged in.
 */
package com.branebex.kuoquan.base.recyclerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.common.views.FailedView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.recycler.AdapterContracts.BaseHolderFactory;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.recycler.AdapterContracts.EasyRecyclerAdapter;
import app.recycler.AdapterContracts.HolderFactory;
import app.recycler.AdapterContracts.ItemListener;
import app.recycler.AdapterContracts.Refreshable;

/**
 * Recycleview封装控件
 */
public class EasyRecyclerAndHolderView extends EasySuperView implements ItemListener, Refreshable {


    /**
     * Created in createContentView, so it stays null until setHolderFactory first runs initView.
     */
    public EasyRecyclerAdapter adapter;
    // 创建工厂
    public List<HolderFactory> arrayConvertViewHolders;
    // holderLayout
    public BaseHolderFactory holderFactory;
    /**
     * Used for the failure and empty overlays. It is set only through setFailedView, and this
     * class never adds it to the layout.
     */
    public FailedView failedView;
    // 顶部和底部的View
    public BaseViewHolder2 bottomHolderView;
    /**
     * Built by attachTopView from createHolderForType(0, this). It is null when the factory
     * returns no holder, and setTopData tolerates that.
     */
    public BaseViewHolder2 topTagHolderView;

    // 顶部或者是底部View初始化的ID
    public int bottomViewId;
    /**
     * Both ids are fixed in the initializer block and serve as anchors for the content view's
     * BELOW and ABOVE rules, so they must not clash with other child ids in this layout.
     */
    public int topViewId;


    /**
     * Receives pull-to-refresh as onItemSelected and load-more as onItemChanged, relayed through
     * this view's own ItemListener methods. While it is null, both gestures reach no one.
     */
    public ItemListener onRefreshListener;

    // 方向横或竖，是否倒序
    public boolean horizontal, reverseLayout;

    /**
     * A value above 1 selects a GridLayoutManager, and then horizontal and reverseLayout are
     * ignored. The XML default is 1, and the Builder turns an unset 0 into 1.
     */
    public int spanCount;

    // 是否用SmartRefreshLayout
    public boolean useSmartRefresh;
    /**
     * Initial load-more switch for the SmartRefreshLayout. bindPageBean turns load-more on
     * directly on the layout when more pages remain.
     */
    public boolean enableLoadMore;
    /**
     * Passed to setEnableAutoLoadMore. The XML default and the Builder default are true, but a
     * view built in code without the Builder keeps false.
     */
    public boolean autoLoadMore;

    // 页码，方便加载更多
    public int index;
    /**
     * The step bindPageBean adds to index after a page that isn't the last. The initializer sets
     * it to 10.
     */
    public int pageSize;

    /**
     * Non-null only when useSmartRefresh was true at the moment createContentView ran. Every use
     * in this class checks it for null.
     */
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in the initializer block, right after the superclass constructor, so it exists
     * before initView chooses its layout manager.
     */
    public SwipeRecyclerView recyclerView;

    // 数据源
    public List list;

    /**
     * Set through markDataLoaded by every add or replace method. updateFailedView does nothing
     * until it is true, and removing or clearing items never resets it.
     */
    public boolean dataLoaded;

    /**
     * When true, this layout takes every touch away from its children and then reports the touch
     * as unhandled, so neither the list nor the header or footer gets gestures.
     */
    public boolean interceptTouchEvent;

    // 一个ExtraObject可能需要
    public Object extraObject;


    public Object tagObject;

    {
        // The initializer runs after the superclass constructor and before readAttributes, so
        // attributes and init() see these defaults already in place.
        index = 0;
        pageSize = 10;

        this.bottomViewId = 2378;
        this.topViewId = 1234;
        list = new ArrayList();
        // getContext() works here because the superclass constructor has already stored the
        // context.
        recyclerView = new SwipeRecyclerView(getContext());
        interceptTouchEvent = false;
    }

    public EasyRecyclerAndHolderView(@NonNull Context context) {
        this(context, null);
    }

    public EasyRecyclerAndHolderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The only constructor that does work. It reads attributes and calls init(), but it adds no
     * child views; that waits for setHolderFactory.
     */
    public EasyRecyclerAndHolderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        init();
    }


    /**
     * Without attrs, for example when the view is built in code, every flag keeps its Java
     * default: spanCount 0, so a linear list, and autoLoadMore false. The Builder sets these flags
     * explicitly for that reason.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EasyRecyclerAndHolderView);
            // createContentView later copies this view's width and height from getLayoutParams(),
            // so the params must exist by then. Views from XML get them here, and Builder views
            // get them in build().
            setLayoutParams(new LayoutParams(getContext(), attrs));
            useSmartRefresh = array.getBoolean(R.styleable.EasyRecyclerAndHolderView_erUseSmartRefresh, false);
            spanCount = array.getInt(R.styleable.EasyRecyclerAndHolderView_erSpanCount, 1);
            horizontal = array.getBoolean(R.styleable.EasyRecyclerAndHolderView_erHorizontal, false);
            reverseLayout = array.getBoolean(R.styleable.EasyRecyclerAndHolderView_erReverseLayout, false);
            autoLoadMore = array.getBoolean(R.styleable.EasyRecyclerAndHolderView_erAutoLoadMore, true);
            enableLoadMore = array.getBoolean(R.styleable.EasyRecyclerAndHolderView_erEnableLoadMore, false);

            array.recycle();
        }

    }

    /**
     * Empty hook for subclasses, called at the end of the constructor after the attributes are
     * read. holderFactory is still null at that point.
     */
    public void init() {

    }

    /**
     * Order matters: the content view is created first, then the header and footer add their BELOW
     * and ABOVE rules to its params, and only then are the params applied and the content added.
     */
    public void initView() {
        View contentView = createContentView(getHolderFactory());
        // The cast holds because createContentView gives either content view the same
        // RelativeLayout params object.
        LayoutParams contentViewLp = (LayoutParams) contentView.getLayoutParams();
        attachTopView(contentViewLp);
        attachBottomView(contentViewLp);
        contentView.setLayoutParams(contentViewLp);
        this.addView(contentView);
    }

    /**
     * 底部添加的View
     *
     * @param contentViewLp
     */
    public final void attachBottomView(LayoutParams contentViewLp) {
        // The footer comes from createDefaultHolder(0, this). If it is null, the content view gets
        // no ABOVE rule.
        bottomHolderView = holderFactory.createDefaultHolder(0, this);
        if (bottomHolderView != null) {
            bottomHolderView.setRecyclerView(this);
            View bottomView = bottomHolderView.itemView;
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            bottomView.setLayoutParams(lp);
            bottomView.setId(bottomViewId);
            addView(bottomView);
            // The fixed id set above is what this rule points at.
            contentViewLp.addRule(RelativeLayout.ABOVE, bottomView.getId());
        }
    }

    /**
     * 顶部添加的View
     *
     * @param contentViewLp
     */
    public final void attachTopView(LayoutParams contentViewLp) {
        // Unlike the footer, the header comes from createHolderForType(0, this). If it is null,
        // the content view gets no BELOW rule.
        topTagHolderView = holderFactory.createHolderForType(0, this);
        if (topTagHolderView != null) {
            View topView = topTagHolderView.itemView;
            topTagHolderView.setRecyclerView(this);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_TOP);
            topView.setLayoutParams(lp);
            topView.setId(topViewId);
            addView(topView);
            contentViewLp.addRule(BELOW, topView.getId());
        }

    }

    /**
     * Picks a grid manager when spanCount > 1, otherwise a linear manager in the chosen direction
     * and order, then installs the adapter and the optional sticky headers. It returns either the
     * list itself or a SmartRefreshLayout holding it, whichever must be added to this layout.
     * Example: spanCount 3 with horizontal true gives a vertical three-column grid, because the
     * grid manager is created with its default orientation.
     */
    public final View createContentView(BaseHolderFactory holderFactory) {
        RecyclerView.LayoutManager layoutManager;
        if (spanCount > 1) {
            layoutManager = (new GridLayoutManager(getContext(), spanCount));
        } else if (horizontal) {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, reverseLayout);
        } else {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, reverseLayout);
        }

        // This replaces any manager set earlier through setLayoutManager or setGridLayoutCount.
        recyclerView.setLayoutManager(layoutManager);

        // Copies this view's own width and height, so getLayoutParams() must already be non-null.
        LayoutParams lp = new LayoutParams(getLayoutParams().width, getLayoutParams().height);
        recyclerView.setLayoutParams(lp);

        // A new adapter is created on each call and is given this view rather than the list.
        adapter = new EasyRecyclerAdapter(this);
        recyclerView.setAdapter(adapter);

        // A non-null holder from createHolder only switches sticky headers on; the holder itself
        // is not used further.
        BaseViewHolder2 topTagHolderHolder = getHolderFactory().createHolder(this);
        if (topTagHolderHolder != null) {
            StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
            recyclerView.addItemDecoration(decoration);
            // Every adapter change is handed to the factory together with the decoration, so the
            // factory decides how the headers react to data changes.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    getHolderFactory().onChanged(decoration);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    getHolderFactory().onItemRangeChangedWithPayload(decoration, positionStart, itemCount, payload);
                }

                // The change event without a payload goes to onItemRangeRefreshed, which is
                // separate from the payload variant above.
                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    getHolderFactory().onItemRangeRefreshed(decoration, positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    getHolderFactory().onItemRangeInserted(decoration, positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    getHolderFactory().onItemRangeRemoved(decoration, positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    getHolderFactory().onItemRangeMoved(decoration, fromPosition, toPosition, itemCount);
                }
            });
        }

        if (useSmartRefresh) {

            smartRefreshLayout = new SmartRefreshLayout(getContext());
            smartRefreshLayout.setLayoutParams(lp);
            // Both flags are copied only at this point. Changing autoLoadMore or enableLoadMore
            // later through the setters doesn't reach the created layout.
            smartRefreshLayout.setEnableAutoLoadMore(autoLoadMore);
            smartRefreshLayout.setEnableLoadMore(enableLoadMore);
            // as its content (addView only finds it once attached; a list refreshed before that,
            // e.g. a page of a hidden ViewPager, crashed when its refresh finished)
            smartRefreshLayout.setRefreshContent(recyclerView);
            // Load-more gestures reach onRefreshListener as onItemChanged.
            smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    onItemChanged(EasyRecyclerAndHolderView.this, refreshlayout);
                }
            });
            // Pull-to-refresh reaches onRefreshListener as onItemSelected. The pull is finished by
            // refresh(), which bindPageBean also calls.
            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    onItemSelected(EasyRecyclerAndHolderView.this, refreshlayout);
                }
            });
            return smartRefreshLayout;
        } else {
            return recyclerView;
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Does nothing until some data call has marked the list loaded, or when no failedView is set.
     * Unlike showFailedLoading, it doesn't check whether the list is empty.
     */
    public void updateFailedView(boolean show) {
        if (!dataLoaded) {
            return;
        }
        if (failedView == null) {
            return;
        }
        if (show) {
            failedView.showFailed();
            failedView.setVisibility(VISIBLE);
        } else {
            failedView.hideFailedLayer();
            failedView.setVisibility(GONE);
        }
    }

    /**
     * Merges one page: a page with index 0 replaces the list, and any other page is appended.
     * index then counts the items consumed. Example with pageSize 10 and total 25: the first page
     * finds 25 > 0+10 and index becomes 10; the second finds 25 > 10+10 and index becomes 20; a
     * third page of 5 items finds 25 <= 20+10, so index becomes 25 and no more data is signalled.
     */
    public void bindPageBean(PageBean pageBean) {
        // A null page resets index and only refreshes. A page with total 0 also resets index but
        // is still bound below, and it ends in the no-more-data branch.
        if (pageBean == null || pageBean.getTotal() == 0) {
            index = 0;
            if (pageBean == null) {
                refresh();
                return;
            }
        }
        if (pageBean.getIndex() == 0) {
            index = 0;
            setNewDate(pageBean.getList());
        } else {
            appendItems(pageBean.getList());
        }
        // This check uses index before the current page is counted.
        if (pageBean.getTotal() <= index + getPageSize()) {
            if (pageBean.getList() != null) {
                // A null list on the last page leaves index unchanged.
                index += pageBean.getList().size();
            }
            if (getSmartRefreshLayout() != null) {
                getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        } else {
            // Advances by the whole page size, whatever number of items this page held.
            index += getPageSize();
            if (getSmartRefreshLayout() != null) {
                getSmartRefreshLayout().setEnableLoadMore(true);
                getSmartRefreshLayout().setNoMoreData(false);
            }
        }
        // Notifies the adapter again after setNewDate or appendItems and finishes any refresh or
        // load-more that is in progress.
        refresh();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public boolean isEmpty() {
        return list.size() == 0;
    }

    public List getList() {
        return list;
    }

    /**
     * Swaps in the caller's list object. The add and remove methods then mutate that object
     * directly.
     */
    public void setList(List list) {
        this.list = list;
    }

    /**
     * This method and the single-item add methods below only change list and mark it loaded.
     * Unlike appendItems they don't notify the adapter, so the caller must follow with refresh()
     * or a notify method.
     */
    public void addAllItems(List items) {
        markDataLoaded();
        list.addAll(items);
    }

    public void addItem(Object item) {
        markDataLoaded();
        list.add(item);
    }

    public void addItemToHead(Object item) {
        markDataLoaded();
        list.add(0, item);
    }

    /**
     * Returns the position found by indexOf, which compares with equals, or -1 when the item is
     * absent, so the caller can pass the result to notifyItemRemovedAt. The adapter is not
     * notified here.
     */
    public int removeItem(Object item) {
        int index = list.indexOf(item);
        if (index >= 0) {
            list.remove(item);
        }
        return index;
    }

    /**
     * Removes by position, which throws IndexOutOfBoundsException outside the list. It doesn't
     * notify the adapter.
     */
    public Object removeItemAt(int index) {
        return list.remove(index);
    }

    public void addItemAt(int index, Object item) {
        markDataLoaded();
        list.add(index, item);
    }

    public int getDateSize() {
        return list.size();
    }

    /**
     * Clears the list and refills it through appendItems, which also notifies the adapter. A null
     * or empty items argument leaves the list empty.
     */
    public void setNewDate(List items) {
        markDataLoaded();
        list.clear();
        appendItems(items);
    }

    /**
     * A null or empty items argument still marks the data loaded and still notifies the adapter.
     */
    public void appendItems(List items) {
        markDataLoaded();
        if (items != null && items.size() > 0) {
            list.addAll(items);
        }

        notifyAdapterChanged();
    }

    public Object getItem(int position) {
        return getList().get(position);

    }


    /**
     * Calls the adapter directly, so setHolderFactory must have run first. It resets neither
     * dataLoaded nor index.
     */
    public void clearItems() {
        list.clear();
        adapter.notifyDataSetChanged();
    }

    public final void markDataLoaded() {
        dataLoaded = true;
    }

    public BaseHolderFactory getHolderFactory() {
        return holderFactory;
    }

    /**
     * Only the first factory is accepted, and it builds the whole layout through initView, so
     * spanCount, useSmartRefresh, horizontal and the other flags must be set before this call.
     * Later calls change nothing and just return this for chaining.
     */
    public EasyRecyclerAndHolderView setHolderFactory(BaseHolderFactory holderFactory) {
        if (this.holderFactory == null) {
            holderFactory.setRecyclerView(this);
            // Must be stored before initView, because the attach methods read this field directly.
            this.holderFactory = holderFactory;
            initView();
        }
        return this;
    }

    /**
     * Rebinds the rows to the list as it is now (its callers change the list, then refresh), and ends the
     * SmartRefreshLayout's pull, if any.
     */
    @Override
    public void refresh() {
        notifyAdapterChanged();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Does nothing without a SmartRefreshLayout. Otherwise it starts a refresh, which reaches the
     * listener as onItemSelected.
     */
    public void autoRefresh() {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().autoRefresh();
        }
    }

    /**
     * Shows the overlay only while the list is empty, so a failure during paging keeps the loaded
     * rows visible. It never hides the overlay and it ignores dataLoaded.
     */
    public void showFailedLoading() {
        if (failedView == null) {
            return;
        }
        if (getList().size() == 0) {
            failedView.showFailed();
            failedView.setVisibility(VISIBLE);
        }
    }

    /**
     * Follows the same empty-list rule as showFailedLoading but shows the empty state instead.
     */
    public void showEmptyView() {
        if (failedView == null) {
            return;
        }
        if (getList().size() == 0) {
            failedView.showEmpty();
            failedView.setVisibility(VISIBLE);
        }
    }

    /**
     * Each factory is attached to this view and kept in insertion order, and adding the same one
     * twice stores it twice. The list is created lazily, and synchronized keeps two concurrent
     * calls from both creating it.
     */
    public synchronized EasyRecyclerAndHolderView addConvertViewHolder(HolderFactory holderFactory) {
        holderFactory.attachRecyclerView(this);

        if (arrayConvertViewHolders == null) {
            arrayConvertViewHolders = new ArrayList<>();
        }
        arrayConvertViewHolders.add(holderFactory);
        return this;
    }

    /**
     * Besides relaying SmartRefreshLayout's load-more, this can be called directly to fire the
     * listener without a gesture.
     */
    @Override
    public void onItemChanged(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refresh) {

        if (onRefreshListener != null) {
            onRefreshListener.onItemChanged(view, refresh);
        }
    }


    @Override
    public void onItemSelected(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refresh) {
        if (onRefreshListener != null) {
            onRefreshListener.onItemSelected(view, refresh);
        }
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Unlike removeItem, this matches by identity (==), so an equal but distinct object gives -1.
     */
    public int indexOfItem(Object item) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    /**
     * createContentView overwrites this manager, so call it after setHolderFactory for it to last.
     * setGridLayoutCount follows the same rule.
     */
    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        getRecyclerView().setLayoutManager(manager);
    }

    /**
     * Has no effect unless the current manager is a grid, which happens when spanCount > 1 or
     * after setGridLayoutCount.
     */
    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup lookup) {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                ((GridLayoutManager) layoutManager).setSpanSizeLookup(lookup);
            }
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }


    public void setOnRefreshListener(ItemListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }


    public void setGridLayoutCount(int columnCount) {
        getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), columnCount));
    }


    public FailedView getFailedView() {

        return failedView;
    }

    public void setFailedView(FailedView failedView) {
        this.failedView = failedView;
    }


    /**
     * Binds the data at position 0 to the header. It is silently skipped when there is no header
     * or setHolderFactory hasn't run yet.
     */
    public void setTopData(Object topData) {
        if (topTagHolderView != null) {
            topTagHolderView.bindData(topData, 0);
        }
    }

    public void setBottomData(Object bottomData) {
        if (bottomHolderView != null) {
            bottomHolderView.bindData(bottomData, 0);
        }
    }

    /**
     * This setter and the flag setters below only change fields, so they take effect only when
     * called before setHolderFactory builds the layout.
     */
    public void setMloadSmartRefreshLayout(boolean mloadSmartRefreshLayout) {
        this.useSmartRefresh = mloadSmartRefreshLayout;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public void setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
    }


    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public BaseViewHolder2 getBottomHolderView() {
        return bottomHolderView;
    }

    /**
     * Replaces only the reference; the footer view already added to this layout stays where it is.
     */
    public void setBottomHolderView(BaseViewHolder2 bottomHolderView) {
        this.bottomHolderView = bottomHolderView;
    }

    public BaseViewHolder2 getTopTagHolderView() {
        return topTagHolderView;
    }

    public void setTopTagHolderView(BaseViewHolder2 topTagHolderView) {
        this.topTagHolderView = topTagHolderView;
    }

    public List<HolderFactory> getArrayConvertViewHolders() {
        return arrayConvertViewHolders;
    }

    public void setInterceptTouchEvent(boolean interceptTouchEvent) {
        this.interceptTouchEvent = interceptTouchEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptTouchEvent;
    }

    /**
     * Returning false while intercepting leaves the touch unhandled here, so Android passes it
     * back up to the parent views.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (interceptTouchEvent) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Needs the adapter, so it can be used only after setHolderFactory.
     */
    public void notifyItemChangedAt(int index) {
        adapter.notifyItemChanged(index);
    }

    public void notifyItemInsertedAt(int index) {
        if (adapter != null) {
            adapter.notifyItemInserted(index);
        }
    }

    public void notifyItemRemovedAt(int index) {
        if (adapter != null) {
            adapter.notifyItemRemoved(index);
        }
    }

    /**
     * Collects options for a view built in code and copies them onto it. The resulting view has no
     * holder factory yet, so the caller still has to call setHolderFactory to build the list.
     */
    public static class Builder {

        public Context context;
        // 列表方向
        public boolean horizontal;
        // 列数
        public int spanCount;
        // 倒序
        public boolean reverseLayout;

        public boolean useSmartRefresh;
        // 上拉
        public boolean enableLoadMore;
        // 自动加载更多
        public boolean autoLoadMore = true;

        public Builder() {
        }

        public Builder(Context context) {
            this.context = context;
        }


        /**
         * Does the same as the Builder(Context) constructor.
         */
        public static Builder create(Context context) {
            Builder builder = new Builder();
            builder.setContext(context);
            return builder;

        }

        public final void setContext(Context context) {
            this.context = context;
        }


        public void setHorizontal2(boolean horizontal) {
            this.horizontal = horizontal;
        }

        public void setSpanCount(int spanCount) {
            this.spanCount = spanCount;
        }

        public void setReverseLayout2(boolean reverseLayout) {
            this.reverseLayout = reverseLayout;
        }

        public void setUseSmartRefresh(boolean useSmartRefresh) {
            this.useSmartRefresh = useSmartRefresh;
        }

        public void setEnableLoadMore2(boolean enableLoadMore) {
            this.enableLoadMore = enableLoadMore;
        }

        public void setAutoLoadMore2(boolean autoLoadMore) {
            this.autoLoadMore = autoLoadMore;
        }

        /**
         * Layout params are set first because createContentView later copies this view's width and
         * height. An unset spanCount of 0 becomes 1, so a Builder with no options set yields a
         * vertical linear list with auto load-more on.
         */
        public EasyRecyclerAndHolderView build() {
            EasyRecyclerAndHolderView easyRecyclerView = new EasyRecyclerAndHolderView(context);
            easyRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            applyUseSmartRefresh(easyRecyclerView, useSmartRefresh);
            applySpanCount(easyRecyclerView, spanCount == 0 ? 1 : spanCount);
            applyHorizontal(easyRecyclerView, horizontal);
            applyReverseLayout(easyRecyclerView, reverseLayout);
            applyAutoLoadMore(easyRecyclerView, autoLoadMore);
            applyEnableLoadMore(easyRecyclerView, enableLoadMore);
            return easyRecyclerView;
        }


        /**
         * Works like build, but the list and the refresh layout copy the given width and height.
         */
        public EasyRecyclerAndHolderView buildWithSize(int width, int height) {
            EasyRecyclerAndHolderView easyRecyclerView = new EasyRecyclerAndHolderView(context);
            easyRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            applyUseSmartRefresh(easyRecyclerView, useSmartRefresh);
            applySpanCount(easyRecyclerView, spanCount == 0 ? 1 : spanCount);
            applyHorizontal(easyRecyclerView, horizontal);
            applyReverseLayout(easyRecyclerView, reverseLayout);
            applyAutoLoadMore(easyRecyclerView, autoLoadMore);
            applyEnableLoadMore(easyRecyclerView, enableLoadMore);
            return easyRecyclerView;
        }

    }


    /**
     * These static helpers each write one flag onto the view and return the value, and like the
     * setters they matter only before setHolderFactory.
     */
    public static int applySpanCount(EasyRecyclerAndHolderView easyRecyclerView, int spanCount) {
        easyRecyclerView.spanCount = spanCount;
        return spanCount;
    }

    public static boolean applyUseSmartRefresh(EasyRecyclerAndHolderView easyRecyclerView, boolean useSmartRefresh) {
        easyRecyclerView.useSmartRefresh = useSmartRefresh;
        return useSmartRefresh;
    }

    public static boolean applyAutoLoadMore(EasyRecyclerAndHolderView easyRecyclerView, boolean autoLoadMore) {
        easyRecyclerView.autoLoadMore = autoLoadMore;
        return autoLoadMore;
    }


    public static boolean applyReverseLayout(EasyRecyclerAndHolderView easyRecyclerView, boolean reverseLayout) {
        easyRecyclerView.reverseLayout = reverseLayout;
        return reverseLayout;
    }

    public static boolean applyEnableLoadMore(EasyRecyclerAndHolderView easyRecyclerView, boolean enableLoadMore) {
        easyRecyclerView.enableLoadMore = enableLoadMore;
        return enableLoadMore;
    }

    public static boolean applyHorizontal(EasyRecyclerAndHolderView easyRecyclerView, boolean horizontal) {
        easyRecyclerView.horizontal = horizontal;
        return horizontal;
    }
}

/*
 * List container that builds its content only when setHolderFactory is first called: a
 * RecyclerView with a linear or grid layout manager, optionally wrapped in a SmartRefreshLayout,
 * plus optional top and bottom holder views pinned with RelativeLayout rules. Layout flags come
 * from XML attributes or the Builder and are read only at that moment. The item list lives here
 * and an EasyRecyclerAdapter.DataAdapter is created with a reference to this view; add methods
 * change the list without notifying, while appendData, setNewDate and clearData notify.
 * handlePageBean turns pages into replace or append calls and keeps index as the running offset.
 */
package com.telvavan.yindui.base.recyclerView;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvavan.yindui.R;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.common.views.FailedView;

import e.j0_2;
import e.k0_2;

import java.util.ArrayList;
import java.util.List;

import pk.e_2;

import sd.j_2;

import we.EasyRecyclerAdapter;

import wd.b_2;
import wd.d_2;

public class EasyRecyclerAndHolderView extends EasySuperView implements EasyRecyclerAdapter.RefreshListener, EasyRecyclerAdapter.ContentListener {
    private EasyRecyclerAdapter.DataAdapter adapter;
    /**
     * Created lazily by addConvertViewHolder; null until the first holder is added.
     */
    private List<EasyRecyclerAdapter.ConvertHolder> convertViewHolders;
    public Object extraData;
    public Object extraDataTwo;
    /**
     * Set by every add and setNewDate path; until then showEmptyState does nothing, so a view that
     * never got data shows no failed state.
     */
    private boolean dataLoaded;
    private FailedView failedView;
    /**
     * Running offset into the paged data kept by handlePageBean; after each non-final page it
     * grows by pageSize.
     */
    private int index;
    private EasyRecyclerAdapter.ViewHolderFactory holderFactory;
    /**
     * Page length handlePageBean uses to decide whether more pages remain.
     */
    private int pageSize = 10;
    private EasyRecyclerAdapter.RefreshListener refreshListener;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private EasyRecyclerAdapter.ViewHolder topTagHolderView, bottomHolderView;
    private boolean horizontal;
    private boolean reverseLayout;
    private boolean autoLoadMore;
    private boolean enableLoadMore;
    private int spanCount;
    /**
     * Read only inside createContentView, like the other layout flags, so it must be set before
     * setHolderFactory.
     */
    private boolean useSmartRefresh;
    /**
     * When true, this view takes every touch event and consumes none, so its children never see
     * them.
     */
    private boolean interceptTouchEvent;

    /**
     * Backing list, replaceable through setList; getList returns this live object, not a copy.
     */
    private List dataList = new ArrayList();

    /**
     * Fixed ids given to the bottom and top holder views so the content view can be placed ABOVE
     * and BELOW them with RelativeLayout rules.
     */
    public int bottomViewId = 2378;
    private int topViewId = 1234;

    public EasyRecyclerAndHolderView(@j0_2 Context context) {
        this(context, null);
    }

    public EasyRecyclerAndHolderView(@j0_2 Context context, @k0_2 AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * readAttributes runs before onInit, so an onInit override sees the XML flags; no child views
     * are built yet.
     */
    public EasyRecyclerAndHolderView(@j0_2 Context context, @k0_2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        onInit();
    }

    /**
     * Static setters used by Builder.build to write the private flags after construction; each
     * returns the value it stored. They only matter before setHolderFactory.
     */
    public static int setSpanCountValue(EasyRecyclerAndHolderView easyRecyclerAndHolderView, int spanCount) {
        easyRecyclerAndHolderView.spanCount = spanCount;
        return spanCount;
    }

    public static boolean setUseSmartRefreshValue(EasyRecyclerAndHolderView easyRecyclerAndHolderView, boolean useSmartRefresh) {
        easyRecyclerAndHolderView.useSmartRefresh = useSmartRefresh;
        return useSmartRefresh;
    }

    public static boolean setHorizontalValue(EasyRecyclerAndHolderView easyRecyclerAndHolderView, boolean horizontal) {
        easyRecyclerAndHolderView.horizontal = horizontal;
        return horizontal;
    }

    public static boolean setAutoLoadMoreValue(EasyRecyclerAndHolderView easyRecyclerAndHolderView, boolean autoLoadMore) {
        easyRecyclerAndHolderView.autoLoadMore = autoLoadMore;
        return autoLoadMore;
    }

    public static boolean setReverseLayoutValue(EasyRecyclerAndHolderView easyRecyclerAndHolderView, boolean reverseLayout) {
        easyRecyclerAndHolderView.reverseLayout = reverseLayout;
        return reverseLayout;
    }

    public static boolean setEnableLoadMoreValue(EasyRecyclerAndHolderView easyRecyclerAndHolderView, boolean enableLoadMore) {
        easyRecyclerAndHolderView.enableLoadMore = enableLoadMore;
        return enableLoadMore;
    }

    /**
     * A null holder from the factory adds nothing and leaves the content params as they are.
     * Otherwise the view is pinned to the parent bottom and the content view gets an ABOVE rule on
     * its id.
     */
    private void addBottomHolderView(RelativeLayout.LayoutParams layoutParams) {
        bottomHolderView = holderFactory.createBottomViewHolder(0, this);
        if (bottomHolderView != null) {
            bottomHolderView.attachView(this);
            View view = bottomHolderView.itemView;
            //设置与底部对齐
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            view.setLayoutParams(layoutParams1);
            view.setId(bottomViewId);
            addView(view);
            layoutParams.addRule(RelativeLayout.ABOVE, view.getId());
        }
    }

    /**
     * Mirror of addBottomHolderView: the view is pinned to the top and the content is placed BELOW
     * it; a null holder adds nothing.
     */
    private void addTopHolderView(RelativeLayout.LayoutParams layoutParams) {
        topTagHolderView = holderFactory.createTopViewHolder(0, this);
        if (topTagHolderView != null) {
            topTagHolderView.attachView(this);
            View topView = topTagHolderView.itemView;
            //设置与头部对齐
            RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            para.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            topView.setLayoutParams(para);

            topView.setId(topViewId);
            addView(topView);
            layoutParams.addRule(RelativeLayout.BELOW, topView.getId());
        }
    }

    /**
     * Requires this view to have layout params already, since their width and height are copied to
     * the content.
     */
    private View createContentView(EasyRecyclerAdapter.ViewHolderFactory viewHolderFactory) {
        recyclerView = new RecyclerView(getContext());
        //设置是上下还是左右排列
        LinearLayoutManager layoutManager;
        // A span count above 1 wins over horizontal and reverseLayout: the grid is built from the
        // span count alone. GridLayoutManager extends LinearLayoutManager, so one variable holds
        // either.
        if (spanCount > 1) {
            layoutManager = new GridLayoutManager(getContext(), spanCount);
        } else if (horizontal) {//默认不是水平 纵向排列
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, reverseLayout);
        } else {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, reverseLayout);
        }

        recyclerView.setLayoutManager(layoutManager);
        // The same params object is given to the SmartRefreshLayout below and later receives the
        // top and bottom rules in setupViews.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getLayoutParams().width,
                getLayoutParams().height);
        recyclerView.setLayoutParams(layoutParams);


        adapter = new EasyRecyclerAdapter.DataAdapter(this);
        recyclerView.setAdapter(adapter);


        // createDecoration is only checked for null here; the e_2 built around the adapter is what
        // the observer below hands to each factory callback.
        if (getHolderFactory().createDecoration(this) != null) {
            e_2 decoration = new e_2(adapter);
            recyclerView.n(decoration);
            // Each adapter change is forwarded to the matching factory callback together with that
            // same decoration object.
            adapter.Q(new RecyclerView.AdapterDataObserver() {
                @Override
                public void h() {
                    getHolderFactory().onChanged(decoration);
                }

                @Override
                public void i(int positionStart, int itemCount) {
                    getHolderFactory().onItemRangeChanged(decoration, positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @k0_2 Object payload) {
                    getHolderFactory().onItemRangeChanged(decoration, positionStart, itemCount, payload);
                }

                @Override
                public void k(int positionStart, int itemCount) {
                    getHolderFactory().onItemRangeInserted(decoration, positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    getHolderFactory().onItemRangeMoved(decoration, fromPosition, toPosition, itemCount);
                }

                @Override
                public void m(int positionStart, int itemCount) {
                    getHolderFactory().onItemRangeRemoved(decoration, positionStart, itemCount);
                }
            });
        }
        // With smart refresh the RecyclerView becomes its child and the wrapper is returned, so
        // setupViews positions the wrapper instead of the list.
        if (useSmartRefresh) {
            smartRefreshLayout = new SmartRefreshLayout(getContext());
            smartRefreshLayout.setLayoutParams(layoutParams);

            //是否启用自动加载更多
            smartRefreshLayout.a0(autoLoadMore);//默认autoLoadMore=true
            smartRefreshLayout.l0(enableLoadMore);//默认enableLoadMore = false
            smartRefreshLayout.addView(recyclerView);
            // Both listeners route through this view's onRefresh and onLoadMore, which pass the
            // event on only if a RefreshListener is set.
            smartRefreshLayout.U(new b_2() {
                @Override
                public void g(@j0_2 j_2 refreshLayout) {
                    EasyRecyclerAndHolderView.this.onRefresh(EasyRecyclerAndHolderView.this, refreshLayout);
                }
            });

            smartRefreshLayout.n0(new d_2() {
                @Override
                public void m(@j0_2 j_2 refreshLayout) {
                    EasyRecyclerAndHolderView.this.onLoadMore(EasyRecyclerAndHolderView.this, refreshLayout);
                }
            });
            return smartRefreshLayout;
        } else {
            return recyclerView;
        }
    }

    private void markDataLoaded() {
        dataLoaded = true;
    }

    /**
     * Flags are read by raw styleable index: 0 horizontal, 1 enableLoadMore, 2 spanCount, 3
     * useSmartRefresh, 4 autoLoadMore, 5 reverseLayout. Without attrs nothing is set, layout
     * params included.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {

            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EasyRecyclerAndHolderView);
            // Layout params from the XML width and height are set here because createContentView
            // copies them into the content view.
            setLayoutParams(new RelativeLayout.LayoutParams(getContext(), attrs));

            useSmartRefresh = typedArray.getBoolean(3, false);
            spanCount = typedArray.getInt(2, 1);
            horizontal = typedArray.getBoolean(0, false);
            autoLoadMore = typedArray.getBoolean(4, true);
            reverseLayout = typedArray.getBoolean(5, false);
            enableLoadMore = typedArray.getBoolean(1, false);
            typedArray.recycle();
        }
    }

    /**
     * Empty hook run at the end of construction, after attributes are read.
     */
    public void onInit() {

    }

    /**
     * Appends without notifying the adapter; follow with notifyDataChanged or notifyItemInsertedAt
     * for the last position.
     */
    public void addItem(Object item) {
        markDataLoaded();
        dataList.add(item);
    }

    @Override
    public void finishRefreshAndLoadMore() {
        // Without smart refresh there is nothing to finish; handlePageBean reaches this call on
        // every path.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.g();
            smartRefreshLayout.N();
        }
    }

    @Override
    public void onLoadMore(@j0_2 EasyRecyclerAndHolderView easyRecyclerAndHolderView, j_2 refreshLayout) {
        if (refreshListener != null) {
            refreshListener.onLoadMore(easyRecyclerAndHolderView, refreshLayout);
        }
    }

    /**
     * Like addItem, no adapter notification; a null list throws, unlike appendData.
     */
    public void addAll(List dataList) {
        markDataLoaded();
        this.dataList.addAll(dataList);
    }

    public void appendData(List data) {
        markDataLoaded();
        // Null or empty data adds nothing, but the adapter is still notified.
        if (data != null && data.size() > 0) {
            dataList.addAll(data);
        }
        notifyDataChanged();
    }

    /**
     * Example with pageSize 10 and total 25: the first page moves index from 0 to 10, the second
     * to 20; the third, with 5 items, meets 25 <= 30, so index becomes 25 and no more pages are
     * offered. Replace or append depends only on pageBean.getIndex() being 0; index itself is
     * reset here only for null or zero-total beans, otherwise through setIndex.
     */
    public void handlePageBean(PageBean pageBean) {

        // A zero total resets the offset but still falls through so its list is shown; a null bean
        // only ends the refresh states.
        if (pageBean == null || pageBean.getTotal() == 0) {
            index = 0;
            if (pageBean == null) {
                finishRefreshAndLoadMore();
                return;
            }
        }

        if (pageBean.getIndex() == 0) {
            setNewDate(pageBean.getList());
        } else {
            appendData(pageBean.getList());
        }


        // Last-page test: the total fits within the current offset plus one more page.
        if (pageBean.getTotal() <= index + getPageSize()) {
            //每一页的数据
            if (pageBean.getList() != null) {
                // On the last page, index grows by the size of that page's list.
                index = index + pageBean.getList().size();
            }
            //没有更多数据
            if (getSmartRefreshLayout() != null) {
                getSmartRefreshLayout().t();
            }
        } else {
            //数据没有加载完
            index = index + getPageSize();
            // l0(true) is the same call that applies enableLoadMore in createContentView, made
            // here while pages remain.
            if (getSmartRefreshLayout() != null) {
                getSmartRefreshLayout().l0(true);
            }
        }
        finishRefreshAndLoadMore();
    }

    /**
     * Unlike notifyDataChanged, this assumes the adapter exists, that is, setHolderFactory has
     * run.
     */
    public void clearData() {
        dataList.clear();
        adapter.x();
    }

    public Object getItem(int position) {
        // position must be within the current list size or List.get throws.
        return getList().get(position);
    }

    public void addItemToFront(Object item) {
        markDataLoaded();
        dataList.add(0, item);
    }

    public boolean isEmpty() {
        return dataList.size() == 0;
    }

    public void stopLoadMore() {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().y();
        }
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.x();
        }
    }

    public void notifyItemRemovedAt(int position) {
        // No null check, so the adapter must already exist. The list is not changed here; remove
        // the item first, for example with removeItemAt.
        adapter.y(position);
    }

    public void notifyItemChangedAt(int index) {
        if (adapter != null) {
            adapter.A(index);
        }
    }

    public void notifyItemInsertedAt(int index) {
        if (adapter != null) {
            adapter.G(index);
        }
    }


    /**
     * 根据是否为空显示或隐藏失败视图
     */
    public void showEmptyState(boolean isEmpty) {

        // Nothing happens before data has been added once, or without a failedView. showFailed is
        // used here, while showFailedViewIfEmpty uses showEmpty.
        if (!dataLoaded) return;

        if (failedView == null) {
            return;
        }
        if (isEmpty) {
            failedView.showFailed();
            failedView.setVisibility(VISIBLE);
        } else {
            failedView.hideFailedLayer();
            failedView.setVisibility(GONE);
        }
    }

    public int removeItem(Object o) {
        // Returns the position removed, or -1 if absent; remove(Object) drops the first equal
        // element, the same one indexOf found. The adapter is not notified.
        int index = dataList.indexOf(o);
        if (index >= 0) {
            dataList.remove(o);
        }
        return index;
    }

    public Object removeItemAt(int position) {
        // Throws for an out-of-range position; no adapter notification.
        return dataList.remove(position);
    }


    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }


    public List<EasyRecyclerAdapter.ConvertHolder> getArrayConvertViewHolders() {
        // Null until addConvertViewHolder has run once.
        return convertViewHolders;
    }

    public EasyRecyclerAdapter.ViewHolder getBottomHolderView() {
        return bottomHolderView;
    }

    public int getDateSize() {
        return dataList.size();
    }

    public FailedView getFailedView() {
        return failedView;
    }

    public EasyRecyclerAdapter.ViewHolderFactory getHolderFactory() {
        return holderFactory;
    }

    public int getIndex() {
        return index;
    }

    public List getList() {
        return dataList;
    }

    public int getPageSize() {
        return pageSize;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public EasyRecyclerAdapter.ViewHolder getTopTagHolderView() {
        return topTagHolderView;
    }


    public void setupViews() {
        // The content view is created first so its params exist, the top and bottom views then add
        // their BELOW and ABOVE rules onto those params, and the content is added last.
        View contentView = createContentView(getHolderFactory());

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        addTopHolderView(layoutParams);
        addBottomHolderView(layoutParams);
        contentView.setLayoutParams(layoutParams);
        addView(contentView);
    }


    public EasyRecyclerAndHolderView setHolderFactory(EasyRecyclerAdapter.ViewHolderFactory viewHolderFactory) {
        // Only the first factory is used; later calls are ignored. The field is set before
        // setupViews because the content and holder views read it through getHolderFactory.
        if (holderFactory == null) {
            viewHolderFactory.attachTo(this);
            this.holderFactory = viewHolderFactory;
            setupViews();
        }
        return this;
    }

    /**
     * 展示空数据视图, 会自动判断空数据
     */
    public void showFailedViewIfEmpty() {
        // Unlike showEmptyState this ignores dataLoaded and never hides the view.
        if (failedView != null && getList().size() == 0) {
            failedView.showEmpty();
            failedView.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While the flag is set, children get no events; onTouchEvent then returns false, so
        // nothing is consumed here either.
        return interceptTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (interceptTouchEvent) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onRefresh(@j0_2 EasyRecyclerAndHolderView easyRecyclerAndHolderView, j_2 refreshLayout) {
        if (refreshListener != null) {
            refreshListener.onRefresh(easyRecyclerAndHolderView, refreshLayout);
        }
    }

    public void setBottomHolderData(Object extraData) {
        if (bottomHolderView != null) {
            // Binds at position 0; ignored when no bottom holder was created.
            bottomHolderView.bindData(extraData, 0);
        }
    }

    /**
     * Like setHorizontal, setReverseLayout and setMloadSmartRefreshLayout, the value is read only
     * when setHolderFactory builds the views.
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setBottomHolderView(EasyRecyclerAdapter.ViewHolder bottomHolderView) {
        this.bottomHolderView = bottomHolderView;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    public void setFailedView(FailedView failedView) {
        this.failedView = failedView;
    }

    public void setGridLayoutCount(int size) {
        // Needs the RecyclerView from setHolderFactory; the new grid replaces any span size lookup
        // set earlier and uses the default vertical orientation.
        RecyclerView easyRecyclerView = getRecyclerView();
        easyRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), size));
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setInterceptTouchEvent(boolean interceptTouchEvent) {
        this.interceptTouchEvent = interceptTouchEvent;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        getRecyclerView().setLayoutManager(layoutManager);
    }

    public void setList(List list) {
        // Replaces the list object itself, so the caller's list is shared and later adds change
        // it; the adapter is not notified and dataLoaded is not set.
        dataList = list;
    }

    public void setMloadSmartRefreshLayout(boolean loadSmartRefreshLayout) {
        this.useSmartRefresh = loadSmartRefreshLayout;
    }

    public void setNewDate(List data) {
        // appendData notifies the adapter once after clearing, so a null list leaves an empty,
        // refreshed view.
        markDataLoaded();
        dataList.clear();
        appendData(data);
    }

    public void setOnRefreshListener(EasyRecyclerAdapter.RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setPageSize(int pageSize) {
        // Changing it between pages shifts the offset arithmetic in handlePageBean.
        this.pageSize = pageSize;
    }

    public void setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
    }

    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        RecyclerView recyclerView = getRecyclerView();
        // No-op before the views exist or when the manager is not a grid.
        if (recyclerView == null) return;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        }
    }

    public void setTopTagHolderView(EasyRecyclerAdapter.ViewHolder topTagHolderView) {
        this.topTagHolderView = topTagHolderView;
    }

    /**
     * attach runs before the holder is stored; synchronized covers the lazy list creation and the
     * add.
     */
    public synchronized EasyRecyclerAndHolderView addConvertViewHolder(EasyRecyclerAdapter.ConvertHolder convertViewHolder) {
        convertViewHolder.attach(this);
        if (convertViewHolders == null) {
            convertViewHolders = new ArrayList<>();
        }
        convertViewHolders.add(convertViewHolder);
        return this;
    }


    public void setTopHolderData(Object extraData) {
        if (topTagHolderView != null) {
            topTagHolderView.bindData(extraData, 0);
        }
    }

    /**
     * Collects layout flags for views created in code; build applies them after construction,
     * since the one-argument constructor reads no attributes.
     */
    public static class Builder {
        private boolean useSmartRefresh;
        private int gridLayoutCount;
        private boolean reverseLayout;
        private boolean horizontal;
        private boolean enableLoadMore;
        /**
         * Defaults to true, matching the XML default in readAttributes.
         */
        private boolean autoLoadMore = true;
        private Context context;

        private Builder() {

        }

        public Builder(Context context) {
            this.context = context;
        }

        public static Builder create(Context context) {
            Builder builder = new Builder();
            builder.setContext(context);
            return builder;
        }


        private void setContext(Context context) {
            this.context = context;
        }

        public EasyRecyclerAndHolderView build() {
            EasyRecyclerAndHolderView easyRecyclerAndHolderView = new EasyRecyclerAndHolderView(context);
            // MATCH_PARENT on both axes; createContentView later copies these sizes, so the view
            // needs params before setHolderFactory.
            easyRecyclerAndHolderView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

            EasyRecyclerAndHolderView.setUseSmartRefreshValue(easyRecyclerAndHolderView, useSmartRefresh);//默认不带数据刷新
            // A count of 0, the unset default, becomes 1, which gives a linear layout.
            EasyRecyclerAndHolderView.setSpanCountValue(easyRecyclerAndHolderView,
                    gridLayoutCount == 0 ? 1 : gridLayoutCount);
            EasyRecyclerAndHolderView.setHorizontalValue(easyRecyclerAndHolderView, horizontal);//默认不是水平
            EasyRecyclerAndHolderView.setReverseLayoutValue(easyRecyclerAndHolderView, reverseLayout);
            EasyRecyclerAndHolderView.setAutoLoadMoreValue(easyRecyclerAndHolderView, autoLoadMore);
            EasyRecyclerAndHolderView.setEnableLoadMoreValue(easyRecyclerAndHolderView, enableLoadMore);

            return easyRecyclerAndHolderView;
        }

        /**
         * The Builder setters return void, so they cannot be chained.
         */
        public void setAutoLoadMore2(boolean autoLoadMore) {
            this.autoLoadMore = autoLoadMore;
        }


        public void setEnableLoadMore2(boolean enableLoadMore) {
            this.enableLoadMore = enableLoadMore;
        }

        public void setGridLayoutCount2(int gridLayoutCount) {
            this.gridLayoutCount = gridLayoutCount;
        }

        public void setHorizontal2(boolean horizontal) {
            this.horizontal = horizontal;
        }

        public void setUseSmartRefresh(boolean loadSmartRefreshLayout) {
            this.useSmartRefresh = loadSmartRefreshLayout;
        }

        public void setReverseLayout2(boolean reverseLayout) {
            this.reverseLayout = reverseLayout;
        }
    }
}

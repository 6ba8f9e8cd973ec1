/*
 * Shows one user's highlight records in a paged list whose position 0 is a header card with the
 * user's name, counts and a visibility switch. Requests go to HighlightsTimePresenter from
 * onSortChanged, pull-to-refresh, list paging and loadMore. The results come back in
 * showHighlightRange. Each page is appended to a HighlightCache list keyed by this activity's
 * hashCode. That list is then bound as a flat two-column grid when sortType is 2, or regrouped by
 * day otherwise. Tapping a record opens HighlightsSingleActivity with the same hash key, and the
 * index it returns is used to scroll the list back to that record. finish releases the cache list.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import manager.HighlightCache;
import app.gift.GoodsManager;
import app.gift.panel.NoSnapScroller;
import app.gift.ui.StringListPopup;

import app.binding.HighlightsTimesBinding;
import app.binding.HighlightsTimesHeaderBinding;
import app.binding.ItemHighLightSingleBinding;
import app.binding.ItemHighLightTypeTwoBinding;
import app.binding.ItemHighLightTypeTwoChildBinding;
import app.binding.PopCircleQuestionMarkBinding;

import app.config2.ConfigUtils;
import app.dialog2.LoadingDialog;
import app.dialog4.SortDialog;
import app.goods.StaticResourceManager;
import app.presenter5.HighlightsTimePresenter;
import app.presenter5.UserInfoPresenter;
import app.recycler.AdapterContracts;
import app.report.HighlightTracker;
import app.session.SessionManager;
import app.userpanel.HighlightsTimeContract;
import app.userpanel.UserSettingsContract;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.CropRequest;
import app.util.ImageLoader2;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;
import ui.popup.BindingPopup;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.userCenter.bean.HighlightsTimeBean;
import com.branebex.kuoquan.userCenter.bean.HighlightsTimeSingle;

import org.greenrobot.eventbus.EventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Besides being the screen, the activity is the view for both presenters, the SortDialog listener
 * and a HighlightCache.LoadMoreListener. It is also a Consumer of clicks, handled by accept below.
 */
public class HighlightsTimesActivity extends BaseActivity<HighlightsTimesBinding> implements Consumer<View>, SortDialog.SortListener,
        HighlightsTimeContract.HighlightsTimeView, UserSettingsContract.UserSettingsView, HighlightCache.LoadMoreListener {

    /**
     * Bundle key for the viewed user's id; the same key forwards the id to
     * HighlightsSingleActivity.
     */
    public static final String USER_ID_KEY = "DATA_USER_ID";
    /**
     * Kept as a String and parsed with ColorUtils.parseInt on every request and self check; it
     * stays null if no bundle was passed.
     */
    public String userId;

    /**
     * Its sortType is read at every request and bind: 2 selects the flat list path, any other
     * value the date groups, and 1 alone gets a single column.
     */
    public SortDialog sortPopup;

    public HighlightsTimePresenter highlightsPresenter;

    public UserInfoPresenter privacyPresenter;

    /**
     * Total taken from the most recent page result and passed as "TOTAL" when a record is opened.
     */
    public int totalCount;

    @Override
    public HighlightsTimesBinding createBinding() {
        return HighlightsTimesBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        super.initToolBar(toolBar);
        // The toolbar subtitle icon becomes a question-mark button with a 5dp start margin.
        ImageView iconView = toolBar.findViewById(R.id.toolBarSubTitle_icon);
        iconView.setImageResource(R.mipmap.ic_circle_question_mark);
        LinearLayout.LayoutParams ilp = (LinearLayout.LayoutParams) iconView.getLayoutParams();
        ilp.setMarginStart(ScreenUtils.dpToPx(5));

        ClickUtils.setOnClick(iconView, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Opens the web page whose address is the config value "high_lights_rule", then
                // reports the rule view to the tracker.
                RoomNavigator.openWebView(HighlightsTimesActivity.this, ConfigUtils.getConfigValue("high_lights_rule"));
                HighlightTracker.INSTANCE.reportListRule("0", System.currentTimeMillis());
            }
        });
        toolBar.setMenuIcon(R.mipmap.ic_highlight_sort, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // The chosen sort comes back through onSortChanged, which reloads the list.
                sortPopup.show();
            }
        });
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Registers this activity with the shared cache, which holds the list under this
        // activity's hashCode until finish releases it.
        HighlightCache.getInstance().register(this);
        privacyPresenter = new UserInfoPresenter(this);
        sortPopup = new SortDialog(this);
        sortPopup.setListener(this);
        highlightsPresenter = new HighlightsTimePresenter(this);

        // Without a bundle userId stays null and is passed on to ColorUtils.parseInt as is.
        if (navigator.getBundle() != null) {
            userId = navigator.getBundle().getString(USER_ID_KEY);
        }
        // Twenty records per page; every request below passes this size.
        binding.easyRecyclerView.setPageSize(20);
        // 第0项为头部，其余数据项下标后移一位
        binding.easyRecyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public int getItemViewType2(int position) {
                // Position 0 reports the hash of HighlightsTimeBean's class as its view type.
                // Other positions ask the base factory with the index shifted down one, so adapter
                // position 3 reads data index 2.
                if (0 == position)
                    return HighlightsTimeBean.class.hashCode();
                return super.getItemViewType2(position - 1);
            }

            @Override
            public void bindItem(@NonNull AdapterContracts.BaseViewHolder2 holder, int position) {
                try {
                    // The header binds tagObject, which showHighlightRange sets to the latest
                    // HighlightsTimeBean before binding each page.
                    if (0 == position)
                        holder.bindData(getRecyclerView().tagObject, 0);
                    else
                        super.bindItem(holder, position - 1);
                } catch (Throwable e) {

                }
            }

            @Override
            public int getCount() {
                // The header is counted even with no data: 0 records give a count of 1, and 20
                // records give 21.
                return super.getCount() > 0 ? (1 + super.getCount()) : 1;
            }

            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup root) {
                // Holders the factory builds itself bind one HighlightsTimeSingle each, as the
                // cells of the flat grid.
                return new SingleItemHolder(root).getHolder();
            }
        });
        // HighlightsTimeBean data, the header object, is shown with UserHeaderHolder.
        binding.easyRecyclerView.addConvertViewHolder(new AdapterContracts.HolderFactory<HighlightsTimeBean>() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolder(int viewType, ViewGroup rootLayout) {
                return new UserHeaderHolder(rootLayout).getHolder();
            }
        });
        // ArrayList data, the day groups built by sortIntoDateGroups, is shown with
        // DateGroupHolder.
        binding.easyRecyclerView.addConvertViewHolder(new AdapterContracts.HolderFactory<ArrayList>() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolder(int viewType, ViewGroup rootLayout) {
                return new DateGroupHolder(rootLayout).getHolder();
            }
        });

        binding.easyRecyclerView.setOnRefreshListener(new AdapterContracts.ItemListener() {
            @Override
            public void onItemSelected(@NonNull EasyRecyclerAndHolderView recyclerAndHolderView, RefreshLayout refreshLayout) {
                // A refresh always asks for the first page (index 0), which makes
                // showHighlightRange clear the cached list.
                highlightsPresenter.submitHighlightTime(ColorUtils.parseInt(userId),
                        0L, sortPopup.sortType, 0, recyclerAndHolderView.getPageSize());
                HighlightTracker.INSTANCE.reportListRefresh("0", System.currentTimeMillis());

            }

            @Override
            public void onItemChanged(@NonNull EasyRecyclerAndHolderView recyclerAndHolderView, RefreshLayout refreshLayout) {
                // Paging asks for the page at the view's current index with the same page size.
                highlightsPresenter.submitHighlightTime(ColorUtils.parseInt(userId),
                        0L, sortPopup.sortType, recyclerAndHolderView.getIndex(), recyclerAndHolderView.getPageSize());
            }
        });
        // The first load goes through onSortChanged, so the column layout is set before any data
        // arrives.
        onSortChanged(sortPopup.sortType);

        binding.easyRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 未到顶部时显示回到顶部按钮
                if (recyclerView.canScrollVertically(-1)) {
                    binding.slideTopImage.setVisibility(View.VISIBLE);
                } else {
                    binding.slideTopImage.setVisibility(View.GONE);
                }
            }
        });
        ClickUtils.setOnClick(binding.slideTopImage, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // A NoSnapScroller aimed at adapter position 0 scrolls smoothly back to the
                // header.
                RecyclerView.SmoothScroller smoothScroller = new NoSnapScroller(HighlightsTimesActivity.this);
                smoothScroller.setTargetPosition(0);
                binding.easyRecyclerView.getRecyclerView().getLayoutManager().startSmoothScroll(smoothScroller);
            }
        });
    }

    /**
     * Reads the updated flag from the session's own user. It shows a toast and reports "2" for
     * visible to all or "1" for self only. It then rebinds position 0 so the header label matches,
     * and dismisses the loading dialog shown when the option was picked.
     */
    @Override
    public void onSettingsChanged() { //修改成功
        if (SessionManager.getInstance().getSelfUser().showHighLightTime) {
            ToastHelper.showShort("已设置为所有人可见");

            HighlightTracker.INSTANCE.reportListView("2", System.currentTimeMillis());

        } else {
            ToastHelper.showShort("已设置为仅自己可见");
            HighlightTracker.INSTANCE.reportListView("1", System.currentTimeMillis());
        }


        binding.easyRecyclerView.getAdapter().notifyItemChanged(0);
        LoadingDialog.dismissLoading();
    }

    @Override
    public void showSaveResult(int errorCode) {
        // A save result only closes the loading dialog; the header label is left as it was.
        LoadingDialog.dismissLoading();
    }

    @Override
    public void showHighlightRange(HighlightsTimeBean timeBean, int type) {
        // The total is stored before any branching so the next record tap passes the latest value.
        totalCount = timeBean.getTotalCount();
        LoadingDialog.dismissLoading();
        // Type 0 marks a first-page load, so the cached list is emptied before appending;
        // otherwise a refresh would add the same records twice.
        if (type == 0) {
            HighlightCache.getInstance().getList(hashCode()).clear();
        }

        // Stored before binding so that position 0 shows this response's header data.
        binding.easyRecyclerView.tagObject = timeBean;
        if (sortPopup.sortType == 2) {
            PageBean<HighlightsTimeSingle> infoPage = timeBean.getInfoPage();
            // In the flat mode the page is appended to the cache and bound unchanged, so the cache
            // and the grid keep the same order.
            HighlightCache.getInstance().getList(hashCode()).addAll(infoPage.getList());

            // Posts a HighlightsSingleActivity.RefreshEvent on the default EventBus once the
            // cached list has grown.
            EventBus.getDefault().post(new HighlightsSingleActivity.RefreshEvent());

            binding.easyRecyclerView.bindPageBean(infoPage);
        } else {
            HighlightCache.getInstance().getList(hashCode()).addAll(timeBean.getInfoPage().getList());
            EventBus.getDefault().post(new HighlightsSingleActivity.RefreshEvent());
            PageBean<List<HighlightsTimeSingle>> pageBean = new PageBean<>();
            PageBean<HighlightsTimeSingle> infoPage = timeBean.getInfoPage();
            // Every loaded record is regrouped, not just this page, because a record from a new
            // page can belong to a day already shown. After two pages of 20 the groups are rebuilt
            // from all 40 records.
            pageBean.setList(sortIntoDateGroups(HighlightCache.getInstance().getList(hashCode())));
            pageBean.setIndex(0);
            // The length is the record count, not the group count. With 40 cached records in 3
            // groups the length is 40.
            pageBean.setLength(HighlightCache.getInstance().getList(hashCode()).size());
            pageBean.setTotal(infoPage.getTotal());
            // Hands over both the grouped page and the flat cached list.
            binding.easyRecyclerView.applyPage(pageBean, HighlightCache.getInstance().getList(hashCode()));
        }
    }

    @Override
    public void showHighlightTime(HighlightsTimeSingle highlightsTimeSingle) {
    }

    /**
     * Sorts the given list in place, newest first, then splits it into days keyed by
     * TimeUtils.formatDay. The LinkedHashMap keeps days in first-seen order, so groups run newest
     * day first with their items newest first. For example, times day2 10:00, day1 09:00, day2
     * 08:00 give [[day2 10:00, day2 08:00], [day1 09:00]]. Because the cached list is passed in,
     * its own order changes too, and the record screen's returned index is read against that
     * order.
     */
    public final List<List<HighlightsTimeSingle>> sortIntoDateGroups(List<HighlightsTimeSingle> input) {
        // 按创建时间降序排序 ,时间最新的在最前面
        Collections.sort(input, new Comparator<HighlightsTimeSingle>() {
            @Override
            public int compare(HighlightsTimeSingle o1, HighlightsTimeSingle o2) {
                return Long.compare(o2.getCreateTime(), o1.getCreateTime());
            }
        });

        Map<String, List<HighlightsTimeSingle>> dateGroups = new LinkedHashMap<>();
        for (HighlightsTimeSingle item : input) {
            String date = TimeUtils.formatDay(item.getCreateTime());

            // A day's list is created only when its first item arrives, so no group is ever empty.
            if (dateGroups.get(date) == null) {
                dateGroups.put(date, new ArrayList<>());
            }
            dateGroups.get(date).add(item);
        }

        // Values are copied in map order, so the day order found above is kept.
        List<List<HighlightsTimeSingle>> sortedGroups = new ArrayList<>();
        for (Map.Entry<String, List<HighlightsTimeSingle>> entry : dateGroups.entrySet()) {
            sortedGroups.add(entry.getValue());
        }
        return sortedGroups;
    }

    @Override
    public void showHighlightCount(int count) {
        // Every count result closes the loading dialog and reloads the list.
        LoadingDialog.dismissLoading();
        binding.easyRecyclerView.refresh();
        // Only for the count 60047 does the screen return RESULT_OK with the
        // "UCropEntity_DATA_CURRENT_SAVE" extra set to true, close, and show the hidden-highlights
        // toast.
        if (count == 60047) {
            Intent intent = new Intent();
            intent.putExtra("UCropEntity_DATA_CURRENT_SAVE", true);
            setResult(RESULT_OK, intent);
            finish();
            ToastHelper.showShort("TA隐藏了高光时刻，看看别的吧～");
        }
    }

    @Override
    public void showHighlightSaved(int count) {

    }

    @Override
    public void showHighlightError(int code) {

    }

    @Override
    public void showHighlightEmpty(int code) {
    }

    @Override
    public void onSortChanged(int sortType) {
        // The loading dialog shown here is dismissed by showHighlightRange or the other presenter
        // callbacks.
        LoadingDialog.showLoading();
        if (sortType == 1) { // 按日期分组时单列显示
            // Sort type 1 uses one column, so each day group and the header fill the full width.
            binding.easyRecyclerView.setGridLayoutCount(1);
            binding.easyRecyclerView.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
        } else {
            // Every other sort uses two columns. Position 0 spans both so the header stays full
            // width, and every record takes one column.
            binding.easyRecyclerView.setGridLayoutCount(2);
            binding.easyRecyclerView.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0) {
                        return 2;
                    }
                    return 1;
                }
            });
        }
        // Always restarts from index 0, so changing the sort reloads from the first page and the
        // cached list is cleared.
        highlightsPresenter.submitHighlightTime(ColorUtils.parseInt(userId), 0, sortPopup.sortType, 0,
                binding.easyRecyclerView.getPageSize());
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the view with id ll_so_select_all reacts: a popup shows the global
        // backpack_instructions text.
        if (view.getId() == R.id.ll_so_select_all) {
            PopCircleQuestionMarkBinding contentBinding =
                    PopCircleQuestionMarkBinding.inflate(LayoutInflater.from(this), null,
                            false);
            String desc = StaticResourceManager.getInstance().getGlobalItem().backpack_instructions;
            contentBinding.contentText.setText(desc);
            PopupWindow popup = new BindingPopup<>(this, contentBinding);
            // The popup is the full screen width and 170dp tall, dropped 5dp below the tapped
            // view.
            popup.setWidth(ScreenUtils.getRealScreenWidth());
            popup.setHeight(ScreenUtils.dpToPx(170));
            popup.showAsDropDown(view, 0, ScreenUtils.dpToPx(5));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Releases the cache list kept under this activity's hashCode, the key every cache call
        // here and the "TOP_HASH" extra use.
        HighlightCache.getInstance().release(hashCode());
    }

    @Override
    public void loadMore() {
        // Requests the page at the recycler's current index, using the current sort and the page
        // size of 20.
        highlightsPresenter.submitHighlightTime(ColorUtils.parseInt(userId), 0, sortPopup.sortType,
                binding.easyRecyclerView.getIndex(), binding.easyRecyclerView.getPageSize());
    }


    /**
     * Binds one day group: a date label taken from its first record plus a nested list that holds
     * the day's records.
     */
    public class DateGroupHolder extends AdapterContracts.BaseViewHolder2 //
            .ViewHolderBuilder<List<HighlightsTimeSingle>, ItemHighLightTypeTwoBinding> {
        public DateGroupHolder(ViewGroup rootLayout) {
            super(rootLayout);
        }

        @Override
        public void onBind(ItemHighLightTypeTwoBinding itemView, List<HighlightsTimeSingle> itemData, int itemPosition) {

            // Groups come from sortIntoDateGroups, which never builds an empty one, so the first
            // record is always there. Its time is the newest of the day and fixes the label.
            HighlightsTimeSingle first = itemData.get(0);
            String yyyymm = TimeUtils.format(first.getCreateTime(), new SimpleDateFormat("yyyy/MM", Locale.getDefault()));
            String dd = TimeUtils.format(first.getCreateTime(), new SimpleDateFormat("dd", Locale.getDefault()));
            // The day is shown as "dd日" beside a "yyyy/MM" month line.
            itemView.tvDd.setText(dd + "日");
            itemView.tvYymm.setText(yyyymm);

            // The nested list gets a fresh factory on each bind, and each of its records uses
            // HighlightItemHolder.
            itemView.easyRecyclerAndHolderView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {

                @Override
                public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup root) {
                    return new HighlightItemHolder(root).getHolder();
                }
            });
            itemView.easyRecyclerAndHolderView.setNewDate(itemData);
        }
    }


    /**
     * Binds one record inside a day group. Its tap opens the record screen, and on return the list
     * scrolls to that record's group and then within it.
     */
    public class HighlightItemHolder extends AdapterContracts.BaseViewHolder2 //
            .ViewHolderBuilder<HighlightsTimeSingle, ItemHighLightTypeTwoChildBinding> {
        public HighlightItemHolder(ViewGroup contentView) {
            super(contentView);
        }

        @Override
        public void onBind(ItemHighLightTypeTwoChildBinding viewBinding, HighlightsTimeSingle itemData, int itemPosition) {
            // The background resource is chosen by the record's highlight level.
            int value = AppUtils.getHighLightBackground(itemData.getHighLightLevel());
            viewBinding.rlHighLightLevel.setBackgroundResource(value);

            GoodsItemBean goodsItemBean = GoodsManager.getInstance().findGoods(itemData.getGoodsId());
            // The gift icon is loaded only if GoodsManager knows the goods id; otherwise the view
            // keeps what it had.
            if (goodsItemBean != null) {
                ImageLoader2.loadImage(viewBinding.niceIcon, ConfigUtils.toFullImageUrl(goodsItemBean.highLightPic));
            }
            String yyyymm = TimeUtils.format(itemData.getCreateTime(), new SimpleDateFormat("yyyy/MM", Locale.getDefault()));
            String dd = TimeUtils.format(itemData.getCreateTime(), new SimpleDateFormat("dd", Locale.getDefault()));
            viewBinding.tvDd.setText(dd + "日");
            viewBinding.tvYymm.setText(yyyymm);
            viewBinding.tvScore.setText("" + itemData.getHighLightScore());

            // Loads the sender's avatar from the full image URL. A tap opens that user's page and
            // reports "2"; the receiver's avatar below reports "1".
            ImageLoader2.loadImageWithDefault(viewBinding.idUserSend, ConfigUtils.toFullImageUrl(itemData.getSendUser().getHeadPic()));
            ClickUtils.setOnClick(viewBinding.idUserSend, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomNavigator.openUserDetail(HighlightsTimesActivity.this, itemData.getSendUser().getUserId(), 0);
                    HighlightTracker.INSTANCE.reportDetailUser("2", System.currentTimeMillis());
                }
            });
            ImageLoader2.loadImageWithDefault(viewBinding.idUserSendTo, ConfigUtils.toFullImageUrl(itemData.getReceiveUser().getHeadPic()));
            ClickUtils.setOnClick(viewBinding.idUserSendTo, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomNavigator.openUserDetail(HighlightsTimesActivity.this, itemData.getReceiveUser().getUserId(), 0);
                    HighlightTracker.INSTANCE.reportDetailUser("1", System.currentTimeMillis());
                }
            });
            ClickUtils.setOnClick(holder.itemView, new Consumer<View>() {
                @Override
                public void accept(View itemView) throws Exception {
                    Bundle bundle = new Bundle();
                    // "TOP_HASH" carries this activity's hashCode, the key of the cached list in
                    // HighlightCache.
                    bundle.putInt("TOP_HASH", HighlightsTimesActivity.this.hashCode());
                    bundle.putInt("TOTAL", totalCount);
                    bundle.putString("DATA_HIGHLIGHT_ID", itemData.getHighLightId());
                    bundle.putInt("CREATESOURCE", HighlightsSingleActivity.CREATE_SOURCE_LIST);
                    bundle.putString(HighlightsTimesActivity.USER_ID_KEY, "" + userId);
                    CropRequest.CropRequestBuilder.createWithDefaultActivity().build()
                            .navigateWithBundle(HighlightsSingleActivity.class, bundle,
                            new CropRequest.IntentCallback() {
                                @Override
                                public void onResult(Intent data) {

                                    try {

                                        // The record screen returns the index it ended on in
                                        // "currentItem", or 0 when the extra is missing.
                                        int currentCenterItem = data.getIntExtra("currentItem", 0);

                                        // The index is read against the cached list.
                                        // sortIntoDateGroups left that list newest first, the same
                                        // order the groups are shown in.
                                        HighlightsTimeSingle highlightsTimeSingleFind =
                                                HighlightCache.getInstance().getList(HighlightsTimesActivity.this.hashCode())
                                                        .get(currentCenterItem);

                                        // Walks a copy of the displayed groups to find which day
                                        // group holds that record and its place inside it.
                                        List<List<HighlightsTimeSingle>> testList =
                                                new ArrayList<>(HighlightsTimesActivity.this.binding.easyRecyclerView.getList());
                                        for (int groupIndex = 0; groupIndex < testList.size(); groupIndex++) {
                                            List<HighlightsTimeSingle> group = testList.get(groupIndex);
                                            for (int itemIndex = 0; itemIndex < group.size(); itemIndex++) {
                                                HighlightsTimeSingle itemIt = group.get(itemIndex);
                                                // 找到当前查看的 item 所在分组
                                                if (highlightsTimeSingleFind.getHighLightId() == itemIt.getHighLightId()) {
                                                    // Position inside the group, used for the fine
                                                    // scroll after the group is in view.
                                                    int targetItem = itemIndex; // 记录找到的item的位置
                                                    // This one-shot listener waits for the smooth scroll
                                                    // to go idle, removes itself, and 100 ms later
                                                    // scrolls by (tapped view height + 8dp) times
                                                    // targetItem / 2. For targetItem 5, a 300 px view
                                                    // and 8dp = 24 px, that is 324 × 2 = 648 px.
                                                    HighlightsTimesActivity.this.binding.easyRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                        @Override
                                                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                                                                                         int newState) {
                                                            super.onScrollStateChanged(recyclerView, newState);

                                                            // 仅在滚动停止后执行 scrollBy
                                                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                                                // 移除监听器以避免重复调用
                                                                recyclerView.removeOnScrollListener(this);

                                                                recyclerView.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        // 计算需要滚动的像素数
                                                                        int itemHeight = itemView.getHeight() +
                                                                                ScreenUtils.dpToPx(8);
                                                                        int scrollBy = itemHeight * (targetItem / 2); // 计算滚动距离
                                                                        recyclerView.scrollBy(0, scrollBy); // 滚动特定的像素数
                                                                    }
                                                                }, 100);
                                                            }
                                                        }
                                                    });

                                                    RecyclerView.SmoothScroller smoothScroller =
                                                            new NoSnapScroller(HighlightsTimesActivity.this);
                                                    // The target is groupIndex + 1 because the header
                                                    // occupies adapter position 0.
                                                    smoothScroller.setTargetPosition(groupIndex + 1);
                                                    HighlightsTimesActivity.this.binding.easyRecyclerView.getRecyclerView().getLayoutManager()
                                                            .startSmoothScroll(smoothScroller);

                                                    // 200 ms after the smooth scroll starts, the list is
                                                    // moved by one more pixel.
                                                    HighlightsTimesActivity.this.binding.easyRecyclerView.getRecyclerView().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            int changeSpeed = 1;
                                                            HighlightsTimesActivity.this.binding.easyRecyclerView.getRecyclerView().scrollBy(0, changeSpeed);
                                                        }
                                                    }, 200);

                                                    // Leaves both loops and the callback after the first
                                                    // matching record is handled.
                                                    return; // 在找到并处理完第一个匹配项后，退出循环
                                                }
                                            }
                                        }
                                    } catch (Throwable e) {
                                    }

                                }
                            });
                    overridePendingTransition(0, 0);// 去掉转场动画
                }
            });
        }
    }

    /**
     * Binds the header card from the HighlightsTimeBean stored in tagObject. It returns early
     * while that is still null, before the first page arrives.
     */
    public class UserHeaderHolder extends AdapterContracts.BaseViewHolder2 //
            .ViewHolderBuilder<HighlightsTimeBean, HighlightsTimesHeaderBinding> {
        public UserHeaderHolder(ViewGroup contentView) {
            super(contentView);
        }

        @Override
        public void onBind(HighlightsTimesHeaderBinding viewBinding, HighlightsTimeBean itemData, int itemPosition) {
            if (itemData == null) return;
            // The visibility switch is made visible only when the viewed user is the signed-in
            // user.
            if (SessionManager.getInstance().isSelf(ColorUtils.parseInt(userId))) {
                viewBinding.llSoSelectAll.setVisibility(View.VISIBLE);
            }
            ImageLoader2.loadImageWithDefault(viewBinding.idPic, ConfigUtils.toThumbnailUrl(itemData.getHeadPic()));
            viewBinding.tvNickName.setText(itemData.getUserName());
            // The label follows the signed-in user's showHighLightTime flag, which
            // onSettingsChanged re-reads after a change.
            if (SessionManager.getInstance().getSelfUser().showHighLightTime) {
                viewBinding.tvSoSelect.setText(AppUtils.getStringRes(R.string.text_all_people_show));
            } else {
                viewBinding.tvSoSelect.setText(AppUtils.getStringRes(R.string.text_only_self_show));
            }
            ClickUtils.setOnClick(viewBinding.llSoSelectAll, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The option order fixes the positions used below: 0 is visible to all, 1 is
                    // self only.
                    ArrayList<String> action = new ArrayList<>();
                    action.add(AppUtils.getStringRes(R.string.text_all_people_show));
                    action.add(AppUtils.getStringRes(R.string.text_only_self_show));

                    StringListPopup.showAsDropDownRight(view, action, new StringListPopup.ItemSelectListener() {
                        @Override
                        public void onItemSelected(int position, String item) {
                            LoadingDialog.showLoading();
                            // Option 0 is "visible to all", so true is passed only for that
                            // choice. The loading dialog shown here is dismissed by
                            // onSettingsChanged or showSaveResult.
                            privacyPresenter.setSoundEnabled(position == 0);
                        }
                    });
                }
            });

            // First line: total and this-month counts separated by three spaces, then a line
            // break.
            StringBuffer sb = new StringBuffer();
            sb.append("共计：" + itemData.getTotalCount());
            sb.append("   ");
            sb.append("本月：" + itemData.getCurrentMonthCount());
            sb.append("\n");
            // The four level labels are preset to 0 in display order, so levels missing from the
            // response still show 0. Keys level_1 to level_4 overwrite them, and other keys are
            // ignored. A map holding only level_3 = 2 shows 0, 0, 2, 0.
            Map<String, Integer> highlightMap = new LinkedHashMap<String, Integer>() {{
                put("星光", 0);
                put("月光", 0);
                put("极光", 0);
                put("圣光", 0);
            }};
            for (Map.Entry<String, Integer> entry : itemData.getUserHighLightMap().entrySet()) {
                String key = entry.getKey();
                Integer value = entry.getValue();

                switch (key) {
                    case "level_1":
                        highlightMap.put("星光", value);
                        break;
                    case "level_2":
                        highlightMap.put("月光", value);
                        break;
                    case "level_3":
                        highlightMap.put("极光", value);
                        break;
                    case "level_4":
                        highlightMap.put("圣光", value);
                        break;
                }
            }

            // Each level appears as "label：count" followed by three spaces, in the fixed order
            // above.
            for (Map.Entry<String, Integer> entry : highlightMap.entrySet()) {
                sb.append(entry.getKey() + "：" + entry.getValue());
                sb.append("   ");
            }

            viewBinding.tvHighlightsContent.setText(sb.toString());
        }
    }

    /**
     * Binds one cell of the flat two-column grid used when sortType is 2. It matches
     * HighlightItemHolder except that avatars use thumbnail URLs and returning scrolls straight to
     * an adapter position.
     */
    public class SingleItemHolder extends AdapterContracts.BaseViewHolder2 //
            .ViewHolderBuilder<HighlightsTimeSingle, ItemHighLightSingleBinding> {
        public SingleItemHolder(ViewGroup contentView) {
            super(contentView);
        }

        @Override
        public void onBind(ItemHighLightSingleBinding viewBinding, HighlightsTimeSingle itemData, int itemPosition) {
            int value = AppUtils.getHighLightBackground(itemData.getHighLightLevel());
            viewBinding.rlHighLightLevel.setBackgroundResource(value);

            GoodsItemBean goodsItemBean = GoodsManager.getInstance().findGoods(itemData.getGoodsId());
            if (goodsItemBean != null) {
                ImageLoader2.loadImage(viewBinding.niceIcon, ConfigUtils.toFullImageUrl(goodsItemBean.highLightPic));
            }
            String yyyymm = TimeUtils.format(itemData.getCreateTime(), new SimpleDateFormat("yyyy/MM", Locale.getDefault()));
            String dd = TimeUtils.format(itemData.getCreateTime(), new SimpleDateFormat("dd", Locale.getDefault()));
            viewBinding.tvDd.setText(dd + "日");
            viewBinding.tvYymm.setText(yyyymm);
            viewBinding.tvScore.setText("" + itemData.getHighLightScore());

            // Avatars here use thumbnail URLs; taps on sender and receiver report "2" and "1".
            ImageLoader2.loadImageWithDefault(viewBinding.idUserSend, ConfigUtils.toThumbnailUrl(itemData.getSendUser().getHeadPic()));
            ClickUtils.setOnClick(viewBinding.idUserSend, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomNavigator.openUserDetail(HighlightsTimesActivity.this, itemData.getSendUser().getUserId(), 0);
                    HighlightTracker.INSTANCE.reportDetailUser("2", System.currentTimeMillis());
                }
            });
            ImageLoader2.loadImageWithDefault(viewBinding.idUserSendTo, ConfigUtils.toThumbnailUrl(itemData.getReceiveUser().getHeadPic()));
            ClickUtils.setOnClick(viewBinding.idUserSendTo, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomNavigator.openUserDetail(HighlightsTimesActivity.this, itemData.getReceiveUser().getUserId(), 0);
                    HighlightTracker.INSTANCE.reportDetailUser("1", System.currentTimeMillis());
                }
            });

            ClickUtils.setOnClick(holder.itemView, new Consumer<View>() {
                @Override
                public void accept(View itemView) throws Exception {
                    // Same extras as the grouped cell, so the record screen reads the same cached
                    // list through "TOP_HASH".
                    Bundle bundle = new Bundle();
                    bundle.putInt("TOP_HASH", HighlightsTimesActivity.this.hashCode());
                    bundle.putInt("TOTAL", totalCount);
                    bundle.putString("DATA_HIGHLIGHT_ID", itemData.getHighLightId());
                    bundle.putInt("CREATESOURCE", HighlightsSingleActivity.CREATE_SOURCE_LIST);
                    bundle.putString(HighlightsTimesActivity.USER_ID_KEY, "" + userId);
                    CropRequest.CropRequestBuilder.createWithDefaultActivity().build()
                            .navigateWithBundle(HighlightsSingleActivity.class, bundle,
                            new CropRequest.IntentCallback() {
                                @Override
                                public void onResult(Intent data) {

                                    try {
                                        // Index of the record the user ended on in the record
                                        // screen, or 0 if the extra is missing.
                                        int currentCenterItem = data.getIntExtra("currentItem", 0);
                                        RecyclerView.SmoothScroller smoothScroller =
                                                new NoSnapScroller(HighlightsTimesActivity.this);
                                        // Any int modulo 1 is 0, so the decrement always runs, and
                                        // with the + 2 below the target works out to
                                        // currentCenterItem + 1, one past the returned index for
                                        // the header. Returned index 4 scrolls to adapter position
                                        // 5.
                                        if ((currentCenterItem + 1) % 1 == 0) {
                                            currentCenterItem--;
                                        }
                                        smoothScroller.setTargetPosition(currentCenterItem + 2);
                                        HighlightsTimesActivity.this.binding.easyRecyclerView.getRecyclerView().getLayoutManager()
                                                .startSmoothScroll(smoothScroller);
                                    } catch (Throwable e) {
                                    }

                                }
                            });
                    overridePendingTransition(0, 0);// 去掉转场动画
                }
            });
        }
    }
}

/*
 * Shows a paged history of prize draws. Refresh asks the presenter for page 0 and load-more asks
 * for the list's current index, each with page size 30 and the type argument "3". onLoadSuccess
 * hands each page to handlePageBean and, when the first page is empty, swaps in a single
 * placeholder row drawn by EmptyStateFactory; onLoadError does the same for a failed refresh. The
 * loadingMore flag records which kind of request is pending so that error handling knows whether
 * to clear the list. Each history row holds a nested list of won goods whose names and icons come
 * from GoodsManager.
 */
package com.telvavan.yindui.lantaren.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.lantaren.bean.WinningHistoryBean;

import databinding.ActivityRoomPrizeHistoryBinding;
import databinding.ItemPrizeGoodsBinding;
import databinding.ItemPrizeHistoryBinding;
import databinding.ItemPrizeHistoryEmptyBinding;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import manager.GoodsManager;

import prizecontract.RoomPrizeHistoryContract;

import prizepresenter.RoomPrizeHistoryPresenter;

import recycler.EasyRecyclerAdapter;

import sd.j_2;

import url.UrlUtil;

import util.ClickUtil;
import util.ImageLoader;
import util.TimeFormatter;

/**
 * 历史中奖
 */
public class RoomPrizeHistoryActivity extends BaseActivity<ActivityRoomPrizeHistoryBinding> implements RoomPrizeHistoryContract.View {
    private RoomPrizeHistoryPresenter presenter;
    /**
     * Set true just before a load-more request and false just before a refresh; onLoadError reads
     * it to decide whether the shown rows are replaced.
     */
    private boolean loadingMore;

    @Override
    public ActivityRoomPrizeHistoryBinding createBinding() {
        return ActivityRoomPrizeHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        // The presenter is created here, before the listeners below can call it.
        presenter = new RoomPrizeHistoryPresenter(this);

        binding.recyclerView.setHolderFactory(new EasyRecyclerAdapter.ViewHolderFactory() {
            @Override
            public EasyRecyclerAdapter.ViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
                return new WinningHistoryFactory(parent).createViewHolder();
            }
        });

        // Registers the factory for the Integer placeholder rows that onLoadSuccess and
        // onLoadError put into the list in place of history rows.
        binding.recyclerView.addConvertViewHolder(new EasyRecyclerAdapter.ConvertViewHolderFactory<Integer>() {
            @Override
            public EasyRecyclerAdapter.ViewHolder onCreateConvertViewHolder(int viewType, ViewGroup parent) {
                return new EmptyStateFactory(parent).createViewHolder();
            }
        });

        // Every request reads this value back through getPageSize, so each page asks for 30
        // records.
        binding.recyclerView.setPageSize(30);
        //上拉加载 下拉刷新
        binding.recyclerView.setOnRefreshListener(new EasyRecyclerAdapter.RefreshListener() {
            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView recyclerAndHolderView, j_2 refreshLayout) {
                loadingMore = true;
                // The list view supplies the index of the next page to fetch.
                presenter.getPrizeHistory("3", recyclerAndHolderView.getIndex(), recyclerAndHolderView.getPageSize());
            }

            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView recyclerAndHolderView, j_2 refreshLayout) {
                loadingMore = false;
                // A refresh always restarts from index 0, which is the case onLoadSuccess and
                // onLoadError test for the empty placeholder.
                presenter.getPrizeHistory("3", 0, recyclerAndHolderView.getPageSize());
            }
        });
        // The same call the placeholder row's click handler makes.
        binding.recyclerView.stopLoadMore();
    }

    @Override
    public void onLoadSuccess(PageBean<WinningHistoryBean> winningHistoryBeanPageBean) {
        binding.recyclerView.handlePageBean(winningHistoryBeanPageBean);
        // Only an empty first page gets the placeholder: index 0 with 0 records becomes one row
        // holding 0, while an empty later page leaves the rows already loaded.
        if (winningHistoryBeanPageBean.getIndex() == 0 && winningHistoryBeanPageBean.getList().size()==0){
            List<Integer> da = new ArrayList<>();
            da.add(0);
            binding.recyclerView.setNewDate(da);
        }
    }

    @Override
    public void onLoadError(int code) {
        // A load error on the first page replaces the whole list with the placeholder row;
        // a later page keeps the rows already shown. finishLoad is called after that.
        if (!loadingMore) {
            List<Integer> da = new ArrayList<>();
            da.add(0);
            binding.recyclerView.setNewDate(da);
        }
        binding.recyclerView.finishLoad();
    }

    /**
     * 中奖历史记录类
     */
    public static class WinningHistoryFactory extends EasyRecyclerAdapter.ViewHolder.Factory {

        public WinningHistoryFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public EasyRecyclerAdapter.ViewHolder createViewHolder() {
            return new WinningHistoryViewHolder(ItemPrizeHistoryBinding.inflate(inflater, parent, false));
        }

        public static class WinningHistoryViewHolder extends EasyRecyclerAdapter
                .ViewHolder<WinningHistoryBean, ItemPrizeHistoryBinding> {
            public WinningHistoryViewHolder(ItemPrizeHistoryBinding viewBinding) {
                super(viewBinding);
                // The nested goods list gets its factory once per holder, so each bind only swaps
                // its data.
                itemBinding.recyclerView.setHolderFactory(new EasyRecyclerAdapter.ViewHolderFactory() {
                    @Override
                    public EasyRecyclerAdapter.ViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
                        return new LuckGoodsFactory(parent).createViewHolder();
                    }
                });
            }

            @Override
            public void bindData(WinningHistoryBean data, int position) {
                // Prefixes the draw count, e.g. times 10 shows "抽奖x10".
                itemBinding.tvTimes.setText("抽奖x"+data.times);
                // A new formatter is built per bind with the device's default locale; createTime
                // is rendered as year/month/day and 24-hour time.
                itemBinding.tvTime.setText(TimeFormatter.format(data.createTime, new SimpleDateFormat("yyyy/MM/dd HH:mm:ss",
                        Locale.getDefault())));
                itemBinding.recyclerView.setNewDate(data.luckGoodsInfos);
            }
        }
    }

    /**
     * 中奖历史道具类
     */
    public static class LuckGoodsFactory extends EasyRecyclerAdapter.ViewHolder.Factory {

        public LuckGoodsFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public EasyRecyclerAdapter.ViewHolder createViewHolder() {
            return new LuckGoodsViewHolder(ItemPrizeGoodsBinding.inflate(inflater, parent, false));
        }

        public static class LuckGoodsViewHolder extends EasyRecyclerAdapter
                .ViewHolder<WinningHistoryBean.LuckGoodsInfo, ItemPrizeGoodsBinding> {
            public LuckGoodsViewHolder(ItemPrizeGoodsBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bindData(WinningHistoryBean.LuckGoodsInfo data, int position) {
                // The item's name and icon come from GoodsManager by goodsId; an id it does not
                // know gets the "未知物品" text and the default image.
                GoodsItemBean bean = GoodsManager.getInstance().getGoodsInfo(data.goodsId);
                if (bean != null) {
                    itemBinding.tvName.setText(bean.getGoodsName());
                    ImageLoader.load(itemBinding.ivGoods, UrlUtil.getThumbnailUrl(bean.getGoodsIoc(), 200));
                } else {
                    itemBinding.tvName.setText("未知物品");
                    ImageLoader.load(itemBinding.ivGoods, R.mipmap.ic_default_main);
                }
                // The won quantity follows an "x", e.g. goodsNum 3 shows "x3".
                itemBinding.tvNum.setText("x" + data.goodsNum);
            }
        }
    }

    /**
     * 空布局
     */
    public static class EmptyStateFactory extends EasyRecyclerAdapter.ViewHolder.Factory {
        public EmptyStateFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public EasyRecyclerAdapter.ViewHolder createViewHolder() {
            return new EmptyStateViewHolder(ItemPrizeHistoryEmptyBinding.inflate(inflater, parent, false));
        }

        public static class EmptyStateViewHolder extends EasyRecyclerAdapter.ViewHolder<Integer, ItemPrizeHistoryEmptyBinding> {

            public EmptyStateViewHolder(ItemPrizeHistoryEmptyBinding viewBinding) {
                super(viewBinding);
                // The empty state is shown once at construction, since the placeholder row's
                // content never changes between binds.
                itemBinding.emptyView.showEmpty();
            }

            @Override
            public void bindData(Integer data, int position) {
                // Tapping the placeholder row calls stopLoadMore on the list that holds it.
                ClickUtil.setOnClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        getRecyclerView().stopLoadMore();
                    }
                });
            }
        }
    }
}

/*
 * Shows winning records as a paged pull-to-refresh list, and each record holds a nested list of
 * the prizes it won. Refresh and load-more both go through WinningHistoryPresenter, and the
 * listener sets loadingMore first. Pages come back to showWinningHistory, while showHistoryCount
 * handles the failure path described on it. When the first page is empty or a refresh fails, the
 * list is replaced by a single Integer placeholder drawn by FooterHolder, and tapping that row
 * starts a new refresh.
 */
package com.branebex.kuoquan.lantaren.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.functions.Consumer;

import app.binding.ItemLuckGoodsBinding;
import app.binding.ItemWinningRecordBinding;
import app.binding.NoDataHolderBinding;
import app.binding.RoomPrizeHistoryBinding;
import app.config2.ConfigUtils;
import app.gift.GoodsManager;
import app.presenter5.WinningHistoryPresenter;
import app.recycler.AdapterContracts;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.userpanel.WinningHistoryContract;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.TimeUtils;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.lantaren.bean.WinningHistoryBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RoomPrizeHistoryActivity extends BaseActivity<RoomPrizeHistoryBinding> implements WinningHistoryContract.WinningHistoryView {
    /**
     * Created in initViews with this activity as its view, so its results arrive through
     * showWinningHistory and showHistoryCount.
     */
    public WinningHistoryPresenter presenter;
    /** Whether the request out is a load-more (a later page) rather than a refresh. */
    public boolean loadingMore;

    @Override
    public RoomPrizeHistoryBinding createBinding() {
        return RoomPrizeHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        presenter = new WinningHistoryPresenter(this);
        binding.easyRecyclerAndHolderView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new HistoryFactory(parent).createHolder();
            }
        });
        // Registers FooterFactory through an Integer-typed HolderFactory, the same element type as
        // the one-item placeholder lists built further down.
        binding.easyRecyclerAndHolderView.addConvertViewHolder(new AdapterContracts.HolderFactory<Integer>() {
            @Override
            public BaseViewHolder2 createHolder(int viewType, ViewGroup parent) {
                return new FooterFactory(parent).createHolder();
            }

        });
        // Every request asks for 30 rows. A refresh always starts from index 0, while a load-more
        // passes the view's current index.
        binding.easyRecyclerAndHolderView.setPageSize(30);
        // Both listener methods set loadingMore before requesting, so the failure callback can
        // tell a failed refresh from a failed load-more. The first argument "3" is passed to the
        // presenter unchanged in both paths.
        binding.easyRecyclerAndHolderView.setOnRefreshListener(new AdapterContracts.ItemListener() {
            @Override
            public void onItemSelected(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
                loadingMore = false;
                presenter.requestWinningHistory("3", 0, view.getPageSize());
            }

            @Override
            public void onItemChanged(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
                loadingMore = true;
                presenter.requestWinningHistory("3", view.getIndex(), view.getPageSize());
            }
        });
        // Starts the first load through the refresh path as soon as the views are set up, so no
        // separate initial request is made.
        binding.easyRecyclerAndHolderView.autoRefresh();
    }

    @Override
    public void showWinningHistory(PageBean<WinningHistoryBean> winningHistoryBeanPageBean) {
        // bindPageBean always takes the page first. Only when the first page (index 0) comes back
        // with an empty list is the list then replaced by the one-item placeholder. An empty later
        // page leaves the rows already shown in place.
        binding.easyRecyclerAndHolderView.bindPageBean(winningHistoryBeanPageBean);
        if (winningHistoryBeanPageBean.getIndex() == 0) {
            if (winningHistoryBeanPageBean.getList().size() == 0) {
                // a single placeholder item shows the retry footer
                List<Integer> data = new ArrayList<>();
                data.add(0);
                binding.easyRecyclerAndHolderView.setNewDate(data);
            }
        }

    }

    /**
     * historyCount is not used. A failed load-more keeps the rows already shown and ends the pull;
     * a failed refresh replaces the list by the placeholder and shows the empty state.
     */
    @Override
    public void showHistoryCount(int historyCount) {
        if (loadingMore) {
            binding.easyRecyclerAndHolderView.getSmartRefreshLayout().finishLoadMore(false);
            return;
        }
        List<Integer> data = new ArrayList<>();
        data.add(0);
        binding.easyRecyclerAndHolderView.setNewDate(data);
        binding.easyRecyclerAndHolderView.showEmptyView();
    }

    /**
     * A static nested factory holds no activity reference. It inflates a winning-record row from
     * the parent's inflater for each holder it creates.
     */
    public static class HistoryFactory extends BaseViewHolder2.HolderCreator {
        public HistoryFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseViewHolder2 createHolder() {
            return new HistoryHolder(ItemWinningRecordBinding.inflate(inflater, parent, false));
        }

        public static class HistoryHolder extends BaseViewHolder2<WinningHistoryBean, ItemWinningRecordBinding> {
            public HistoryHolder(ItemWinningRecordBinding binding) {
                super(binding);
                // The nested prize list gets its holder factory once, when the holder is built, so
                // bindData only has to swap in each record's goods list.
                binding.recyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
                    @Override
                    public BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                        return new PrizeFactory(parent).createHolder();
                    }
                });
            }

            @Override
            public void bindData(WinningHistoryBean winningHistoryBean, int position) {
                // With times 10 the label reads 抽奖x10. The creation time is formatted as
                // yyyy/MM/dd HH:mm:ss in the device locale, with a new formatter made on each
                // bind.
                binding.numberText.setText("抽奖x" + winningHistoryBean.times);
                binding.timeText.setText(TimeUtils.formatTime(winningHistoryBean.createTime, new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())));
                binding.recyclerView.setNewDate(winningHistoryBean.luckGoodsInfos);
            }
        }
    }

    public static class PrizeFactory extends BaseViewHolder2.HolderCreator {
        public PrizeFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseViewHolder2 createHolder() {
            return new PrizeHolder(ItemLuckGoodsBinding.inflate(inflater, parent, false));
        }

        public static class PrizeHolder extends BaseViewHolder2<WinningHistoryBean.LuckGoodsInfo, ItemLuckGoodsBinding> {

            public PrizeHolder(ItemLuckGoodsBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(WinningHistoryBean.LuckGoodsInfo luckGoodsInfo, int position) {
                // The goods entry is looked up by id in GoodsManager. When none is found, the row
                // falls back to the 未知物品 label and the default image rather than keeping the
                // content of whatever row it last showed.
                GoodsItemBean goodsItemBean = GoodsManager.getInstance().findGoods(luckGoodsInfo.goodsId);
                if (goodsItemBean != null) {
                    binding.goodsName.setText(goodsItemBean.getGoodsName());
                    // The goods icon URL goes through ConfigUtils.toResizedImageUrl with 200
                    // before loading.
                    ImageLoader2.load(binding.goodsImage, ConfigUtils.toResizedImageUrl(
                            goodsItemBean.getGoodsIoc(), 200));
                } else {
                    binding.goodsName.setText("未知物品");
                    ImageLoader2.load(binding.goodsImage, R.mipmap.ic_default_main);
                }
                // The count is shown with an x prefix, so goodsNum 5 reads x5.
                binding.goodsCount.setText("x" + luckGoodsInfo.goodsNum);
            }
        }
    }

    public static class FooterFactory extends BaseViewHolder2.HolderCreator {

        public FooterFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseViewHolder2 createHolder() {
            return new FooterHolder(NoDataHolderBinding.inflate(inflater, parent, false));
        }

        public static class FooterHolder extends BaseViewHolder2<Integer, NoDataHolderBinding> {

            public FooterHolder(NoDataHolderBinding binding) {
                super(binding);
                // The failed state is set once, when the holder is built. Binding only attaches
                // the retry click.
                binding.failedView.showFailed();
            }

            @Override
            public void bindData(final Integer integer, final int position) {
                ClickUtils.setClickListener(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Tapping anywhere on the placeholder row asks the list it sits in to
                        // refresh again, which sends a fresh request from index 0.
                        getRecyclerView2().autoRefresh();
                    }
                });
            }
        }
    }
}

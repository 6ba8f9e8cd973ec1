/*
 * Shows a paged list of LuckGoodsInfoBean records, the history named in the class comment.
 * initViews gives the list view a failed view, a page size of 30, a holder factory and a refresh
 * listener whose callbacks ask the presenter for a page. initData starts the first load by calling
 * the refresh layout's autoRefresh, the same call the failed view makes when tapped. The presenter
 * returns results through showLuckGoodsList, which binds a PageBean into the list, and through
 * showLuckGoodsCount, which ends the refresh and shows the empty view. Each row shows a formatted
 * name and count, a formatted time and the item picture.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.AbstractBaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.userCenter.bean.LuckGoodsInfoBean;

import app.util.ImageLoader2;
import app.util.AppUtils;
import app.util.TimeUtils;

import androidx.annotation.NonNull;

import app.binding.PrizeHistoryBinding;
import app.binding.ItemPrizeHistoryContainerBinding;

import app.userpanel.LuckGoodsContract;

import app.presenter5.LuckGoodsPresenter;

import app.config2.ConfigUtils;

import app.recycler.AdapterContracts;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 奖励 历史记录
 */
public class PrizeHistoryActivity extends AbstractBaseActivity<LuckGoodsPresenter, PrizeHistoryBinding> implements LuckGoodsContract.LuckGoodsView {

    @Override
    public void initToolBar(BaseToolBar toolbar) {

        toolbar.setBackgroundToolbar(R.color.c_transparent);
        toolbar.setTitleColor(R.color.c_text_main_color);
        toolbar.setTitle(AppUtils.getStringRes(R.string.prize_history));
        toolbar.setBackIcon(R.mipmap.ic_back_white);
        toolbar.setLineColor(R.color.c_line_color);

    }

    @Override
    public PrizeHistoryBinding createBinding() {
        return PrizeHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {

        // The list is given the failed view; tapping it triggers an auto refresh to try again.
        binding.easyrecyclerandholderview.setFailedView(binding.failedView);
        // Both listener callbacks pass this page size of 30 to the presenter.
        binding.easyrecyclerandholderview.setPageSize(30);
        binding.easyrecyclerandholderview.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new LuckHistoryHolderFactory(parent).createHolder();
            }
        });
        binding.easyrecyclerandholderview.setOnRefreshListener(new AdapterContracts.ItemListener() {
            @Override
            public void onItemChanged(@NonNull EasyRecyclerAndHolderView holderAndViewHolder, RefreshLayout smartRefreshLayout) {

                // Requests the page at the list's current getIndex(); onItemSelected below always
                // asks from index 0 instead.
                presenter.onLuckGoodsChanged(holderAndViewHolder.getIndex(), holderAndViewHolder.getPageSize());

            }

            @Override
            public void onItemSelected(@NonNull EasyRecyclerAndHolderView holderAndViewHolder, RefreshLayout smartRefreshLayout) {
                presenter.onLuckGoodsChanged(0, holderAndViewHolder.getPageSize());

            }
        });
        binding.failedView.setOnClickListener(v -> {
            binding.easyrecyclerandholderview.getSmartRefreshLayout().autoRefresh();
        });

    }

    @Override
    public void initData() {
        // The first load goes through the refresh layout rather than calling the presenter
        // directly.
        binding.easyrecyclerandholderview.getSmartRefreshLayout().autoRefresh();
    }

    @Override
    public void showLuckGoodsCount(int count) {
        // Ends the refresh state, then switches the list to its empty view.
        binding.easyrecyclerandholderview.getSmartRefreshLayout().finishRefresh();
        binding.easyrecyclerandholderview.showEmptyView();
    }

    @Override
    public void showLuckGoodsList(PageBean<LuckGoodsInfoBean> info) {
        binding.easyrecyclerandholderview.bindPageBean(info);
    }

    /**
     * 奖励记录 ViewHolder 工厂
     */
    public class LuckHistoryHolderFactory extends AdapterContracts.BaseViewHolder2.HolderCreator {

        public LuckHistoryHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            ItemPrizeHistoryContainerBinding itemPrizeHistoryContainerBinding = ItemPrizeHistoryContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new LuckHistoryHolder(itemPrizeHistoryContainerBinding);
        }

        public class LuckHistoryHolder extends AdapterContracts.BaseViewHolder2<LuckGoodsInfoBean, ItemPrizeHistoryContainerBinding> {
            public LuckHistoryHolder(ItemPrizeHistoryContainerBinding itemPrizeHistoryContainerBinding) {
                super(itemPrizeHistoryContainerBinding);
            }


            @Override
            public void bindData(LuckGoodsInfoBean data, int position) {
                // text_item_luckhistory is formatted with the record's name first and its count
                // second.
                String name = getBaseContext().getResources().getString(R.string.text_item_luckhistory);
                String nameStr = String.format(name, data.getName(), data.getNum());
                binding.nameText.setText(nameStr);

                String creatTime = TimeUtils.formatTime(data.getCreateTime());
                binding.timeText.setText(creatTime);


                // The picture path is made into a full URL by toFullImageUrl before it is loaded.
                ImageLoader2.load(binding.iconView, ConfigUtils.toFullImageUrl(data.getPic()));
            }
        }
    }


}

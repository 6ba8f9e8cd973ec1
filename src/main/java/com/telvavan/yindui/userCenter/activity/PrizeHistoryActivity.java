/*
 * Shows the user's prize records as a paged list with pull-to-refresh. initView gives the list
 * view a failed view, a page size of 30, a row factory and refresh callbacks. The refresh callback
 * asks the presenter for index 0, and the load-more callback asks from the list's current index;
 * both pass the page size. Loaded pages come back through onPrizeHistoryLoaded and go to
 * handlePageBean. Failures end the refresh and show the failed view only when the list has no
 * rows. PrizeItemFactory builds each row, and its PrizeItemHolder fills the text, time and picture
 * from one LuckGoodsInfoBean.
 */
package com.telvavan.yindui.userCenter.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.AbstractBaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.userCenter.bean.LuckGoodsInfoBean;

import urls.UrlUtil;

import e.j0_2;

import contracts.PrizeHistoryContract;

import presenters.PrizeHistoryPresenter;

import sd.j_2;

import utils.ImageLoader;
import utils.ResUtil;
import utils.TimeFormatter;

import easyrecycler.EasyRecyclerAdapter;

import databinding.ActivityPrizeHistoryBinding;
import databinding.ItemPrizeHistoryBinding;

public class PrizeHistoryActivity extends AbstractBaseActivity<PrizeHistoryPresenter, ActivityPrizeHistoryBinding> implements PrizeHistoryContract.View {

    @Override
    public void onLoadFailed(int code) {
        binding.listView.completeRefresh();
        binding.listView.showFailedViewIfEmpty();
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setBackgroundToolbar(R.color.c_transparent);
        toolBar.setTitleColor(R.color.c_text_main_color);
        toolBar.setTitle(ResUtil.getString(R.string.prize_history));
        toolBar.setBackIcon(R.mipmap.ic_back_white);
        toolBar.setLineColor(R.color.c_line_color);
    }

    @Override
    public void initData() {
        // initData makes this call on the refresh layout, and the failed view's click handler in
        // initView repeats it, so a tap on the failed view runs the same step as opening the
        // screen.
        binding.listView.getSmartRefreshLayout().y();
    }

    @Override
    public void onPrizeHistoryLoaded(PageBean<LuckGoodsInfoBean> data) {
        binding.listView.handlePageBean(data);
    }

    @Override
    public void initView() {
        binding.listView.setFailedView(binding.failedView);
        // Both refresh callbacks read this value back through getPageSize, so changing it here
        // changes the size of every request.
        binding.listView.setPageSize(30);
        binding.listView.setHolderFactory(new EasyRecyclerAdapter.ViewHolderFactory() {
            @Override
            public EasyRecyclerAdapter.ViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
                return new PrizeItemFactory(parent).createViewHolder();
            }
        });
        binding.listView.setOnRefreshListener(new EasyRecyclerAdapter.RefreshListener() {
            @Override
            public void onRefresh(@j0_2 EasyRecyclerAndHolderView listView, j_2 layout) {
                // A refresh always starts again from index 0, while load-more continues from the
                // value getIndex returns.
                presenter.loadPrizeHistory(0, listView.getPageSize());
            }

            @Override
            public void onLoadMore(@j0_2 EasyRecyclerAndHolderView listView, j_2 layout) {
                presenter.loadPrizeHistory(listView.getIndex(), listView.getPageSize());
            }
        });
        binding.failedView.setOnClickListener(v -> binding.listView.getSmartRefreshLayout().y());
    }


    public class PrizeItemFactory extends EasyRecyclerAdapter.ViewHolder.ItemFactory {

        public PrizeItemFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public EasyRecyclerAdapter.ViewHolder createViewHolder() {
            ItemPrizeHistoryBinding binding = ItemPrizeHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PrizeItemHolder(binding);
        }

        public class PrizeItemHolder extends EasyRecyclerAdapter.ViewHolder<LuckGoodsInfoBean, ItemPrizeHistoryBinding> {

            public PrizeItemHolder(ItemPrizeHistoryBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(LuckGoodsInfoBean data, int position) {
                // The name and the count fill the placeholders of text_item_luckhistory in that
                // order, so the string resource must take its arguments in the same order.
                String text = String.format(PrizeHistoryActivity.this.getBaseContext().getResources().getString(R.string.text_item_luckhistory), data.getName(), data.getNum());
                itemBinding.prizeNameText.setText(text);
                itemBinding.timeText.setText(TimeFormatter.formatTime(data.getCreateTime()));
                // The bean's picture value goes through UrlUtil.buildUrl before it is loaded into
                // prizeImage.
                ImageLoader.load(itemBinding.prizeImage, UrlUtil.buildUrl(data.getPic()));
            }
        }
    }

    @Override
    public ActivityPrizeHistoryBinding createBinding() {
        return ActivityPrizeHistoryBinding.inflate(getLayoutInflater());
    }
}

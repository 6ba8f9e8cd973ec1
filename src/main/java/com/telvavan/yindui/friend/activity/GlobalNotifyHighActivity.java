/*
 * Shows a paged, pull-to-refresh list of GlobalNotifyBean items, with a toolbar entry that opens
 * an instruction popup. Refresh asks NotifyPresenter for the first page and load-more asks for the
 * next one, both with 2. The presenter replies through the NotifyContract.View callbacks. The
 * first page replaces notifies, later pages append to it, and each reply calls
 * notifyDataSetChanged. Errors end the refresh or load-more gesture as failed, and only a refresh
 * error shows the failure view.
 */
package com.telvavan.yindui.friend.activity;

import contract.NotifyContract;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.bussinessModel.api.bean.GlobalNotifyBean;

import notify.NotifyViewHolder;

import annotations.NonNull;
import annotations.Nullable;

import presenter.NotifyPresenter;

import java.util.ArrayList;
import java.util.List;

import functions.ClickConsumer;

import refresh.RefreshLayout;

import refreshlistener.RefreshLoadMoreListener;

import popup.IntroPopup;

import utils.DensityUtils;

import databinding.ActivityGlobalNotifyHighBinding;
import databinding.ItemGlobalNotifyBinding;

public class GlobalNotifyHighActivity extends BaseActivity<ActivityGlobalNotifyHighBinding> implements NotifyContract.View {

    private NotifyContract.Presenter presenter;

    private NotifyAdapter adapter;

    private IntroPopup introPopup;

    /**
     * Null until a page arrives; the adapter then reports zero items.
     */
    private List<GlobalNotifyBean> notifies;

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        adapter = new NotifyAdapter();

        binding.recyclerView.setAdapter(adapter);

        presenter = new NotifyPresenter(this);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new RefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadFirstPage(2);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadNextPage(2);
            }
        });

        // Starts the first load through the same onRefresh path as a manual pull, so first load
        // and refresh share one code path.
        binding.refreshLayout.autoRefresh();

    }

    @Override
    public ActivityGlobalNotifyHighBinding createBinding() {
        return ActivityGlobalNotifyHighBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setMenuTextAndShow(getString(R.string.text_instruction), new ClickConsumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // The popup is built and given its text once, then reused on later taps.
                if (introPopup == null) {
                    introPopup = new IntroPopup(GlobalNotifyHighActivity.this);
                    introPopup.setContent(R.string.text_notice_intro);
                }

                // Anchored at the tapped menu view, with the screen width and the view's height
                // passed to showAt.
                introPopup.showAt(view, DensityUtils.screenWidth(), view.getHeight());
            }
        });
    }

    @Override
    public void onFirstPageLoaded(List<GlobalNotifyBean> notices, boolean lastPage) {
        binding.failedView.hide();

        binding.refreshLayout.finishRefresh(true);
        // With lastPage true, the layout stops offering load-more until a later refresh resets it
        // with a false value.
        binding.refreshLayout.setNoMoreData(lastPage);

        // The presenter's list becomes the adapter's data; later pages are added into this same
        // list.
        notifies = notices;

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataUpdated(List<GlobalNotifyBean> dataList) {

    }

    @Override
    public void onNextPageLoaded(List<GlobalNotifyBean> notices, boolean lastPage) {
        binding.refreshLayout.finishLoadMore(true);
        binding.refreshLayout.setNoMoreData(lastPage);

        // Appends to the list that the first page set, or starts one if the first page failed.
        if (notifies == null) {
            notifies = new ArrayList<>();
        }
        notifies.addAll(notices);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshError(int errCode) {
        // Existing items stay on screen under the failure view, because notifies is not cleared.
        binding.failedView.showFailed();

        binding.refreshLayout.finishRefresh(false);
    }

    @Override
    public void onLoadMoreError(int errCode) {
        // A failed next page only ends the gesture; the loaded items and the no-more-data flag
        // stay as they were.
        binding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onTipError(int errCode) {
    }

    public class NotifyAdapter extends RecyclerView.Adapter<NotifyViewHolder> {
        @NonNull
        @Override
        public NotifyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NotifyViewHolder(ItemGlobalNotifyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull NotifyViewHolder holder, int position) {
            // Positions map straight onto notifies, since this list has no header row.
            holder.bind(notifies.get(position), position);
        }

        @Override
        public int getItemCount() {
            return notifies == null ? 0 : notifies.size();
        }
    }
}

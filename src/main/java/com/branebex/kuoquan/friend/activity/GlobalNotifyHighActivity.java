/*
 * Shows a pull-to-refresh, paged list of notices in a RecyclerView and acts as the view for a
 * NotifyListPresenter. initViews wires the adapter, creates the presenter and starts an automatic
 * refresh. The refresh and load-more gestures call onNotifyDelete(2) and onNotifyRead(2), and the
 * presenter answers through the contract callbacks. Full loads replace notifyList and later pages
 * are appended to it; failures end the refresh or load-more animation as failed. The adapter reads
 * notifyList on every bind, so each change to the list is followed by notifyDataSetChanged.
 */
package com.branebex.kuoquan.friend.activity;

import app.presenter.NotifyListPresenter;
import app.binding.GlobalNotifyHighBinding;
import app.binding.GlobalNotifyHighItemBinding;
import app.contract2.GlobalNotifyContract;
import app.util.ScreenUtils;
import ui.popup.TextPopup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.bussinessModel.api.bean.GlobalNotifyBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import holder.HighNoticeHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class GlobalNotifyHighActivity extends BaseActivity<GlobalNotifyHighBinding> implements GlobalNotifyContract.GlobalNotifyView {
    /**
     * Created in initViews; the data callbacks call notifyDataSetChanged on it, so they rely on
     * initViews having run first.
     */
    public HighNoticeAdapter adapter;
    /**
     * Backing list for the adapter, which is null until the first full load or page arrives;
     * getItemCount reports zero items for null.
     */
    public List<GlobalNotifyBean> notifyList;

    public GlobalNotifyContract.GlobalNotifyListener presenter;

    public TextPopup introPopup;

    @Override
    public void showNotifyCount(int ret) {
        // The failed view and the finishRefresh flag change together: showing failure with false here, hiding
        // it with true in showNotifyList.
        binding.failedView.showFailed();

        binding.refreshLayout.finishRefresh(false);
    }

    @Override
    public void showNotifyList(List<GlobalNotifyBean> list, boolean isEnd) {
        binding.failedView.hideFailedLayer();

        // Passing true ends the refresh animation as a success; setNoMoreData(isEnd) then allows
        // or stops further load-more gestures, so with isEnd true the footer no longer triggers
        // onLoadMore.
        binding.refreshLayout.finishRefresh(true);
        binding.refreshLayout.setNoMoreData(isEnd);
        notifyList = list;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendNotify(List<GlobalNotifyBean> list, boolean isEnd) {
        binding.refreshLayout.finishLoadMore(true);
        binding.refreshLayout.setNoMoreData(isEnd);
        // notifyList is null when no full load set it (the first page failed or came back empty).
        if (notifyList == null) {
            notifyList = new ArrayList<>();
        }
        notifyList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNotifyStatus(int status) {
        // A failed page only ends the load-more animation as failed; the items already shown and
        // the no-more-data flag stay as they were.
        binding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void showNotifyIndex(int index) {

    }

    @Override
    public void showNewNotify(List<GlobalNotifyBean> newList) {

    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new HighNoticeAdapter();
        binding.recyclerView.setAdapter(adapter);
        // The refresh listener below dereferences presenter, so it is assigned before autoRefresh
        // starts the first refresh.
        presenter = new NotifyListPresenter(this);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.onNotifyDelete(2);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.onNotifyRead(2);
            }
        });

        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setMenuText(this.getString(R.string.text_instruction), new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                // The popup is built on the first tap and reused afterwards, anchored to the
                // tapped menu view with the full real screen width and the view's height.
                if (introPopup == null) {
                    introPopup = new TextPopup(GlobalNotifyHighActivity.this);
                    introPopup.setMessage(R.string.text_notice_intro);
                }
                introPopup.showAt(v, ScreenUtils.getRealScreenWidth(), v.getHeight());
            }
        });
    }

    @Override
    public GlobalNotifyHighBinding createBinding() {
        return GlobalNotifyHighBinding.inflate(getLayoutInflater());
    }

    public class HighNoticeAdapter extends RecyclerView.Adapter<HighNoticeHolder> {

        @Override
        public void onBindViewHolder(@NonNull HighNoticeHolder holder, int position) {
            // Only positions below getItemCount are bound, so notifyList is non-null here.
            holder.bind(notifyList.get(position), position);
        }

        @NonNull
        @Override
        public HighNoticeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HighNoticeHolder(GlobalNotifyHighItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            return notifyList == null ? 0 : notifyList.size();
        }
    }
}

/*
 * Home list of notices, with the same pull-to-refresh and paged loading as the high-notice page,
 * driven by a NotifyListPresenter with argument 1. It adds a pinned top notice and a link to
 * GlobalNotifyHighActivity. A refresh calls onNotifyDelete(1) and then onNotifyRefresh. List
 * results arrive in showNotifyList or appendNotify, and the pinned notice arrives in
 * showNewNotify, which shows only the first entry it is given. When App.recordStartTime is set,
 * the time from initViews to the first full list is logged once, using startTime and firstInit.
 */
package com.branebex.kuoquan.friend.activity;

import app.presenter.NotifyListPresenter;
import app.binding.GlobalNotifyHomeBinding;
import app.binding.ItemGlobalNotifyBinding;
import app.contract2.GlobalNotifyContract;
import app.util.ClickUtils;
import app.util.ScreenUtils;
import ui.popup.TextPopup;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.bussinessModel.api.bean.GlobalNotifyBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import holder.HomeNoticeHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class GlobalNotifyHomeActivity extends BaseActivity<GlobalNotifyHomeBinding> implements GlobalNotifyContract.GlobalNotifyView {
    public HomeNoticeAdapter adapter;
    public List<GlobalNotifyBean> notifyList;

    public GlobalNotifyContract.GlobalNotifyListener presenter;

    public TextPopup introPopup;

    public boolean firstInit = true; //第一次进入
    /**
     * Set in initViews only when App.recordStartTime is set, and read by the first showNotifyList.
     */
    public long startTime;

    @Override
    public void showNotifyCount(int ret) {
        // A full load failed: the failed layer covers the list and the refresh animation ends as
        // failed, while notifyList and the pinned notice are left unchanged.
        binding.failedView.showFailed();

        binding.refreshLayout.finishRefresh(false);
    }

    /**
     * For a null bean the pinned container is hidden; otherwise the container is made visible and
     * the bean is bound into notifyView at index 0.
     */
    public final void showTopNotice(GlobalNotifyBean notifyBean) {
        if (notifyBean == null) {//没有置顶公告
            binding.rlHighNotifyContainer.setVisibility(View.GONE);
            return;
        }
        binding.rlHighNotifyContainer.setVisibility(View.VISIBLE);
        binding.notifyView.bindData(notifyBean, 0);
    }

    @Override
    public void showNotifyList(List<GlobalNotifyBean> list, boolean isEnd) {
        // firstInit goes false on the first delivered list, so the timing is logged only once per
        // activity instance. For example, startTime 1000 and a list arriving at 1350 logs Value
        // 350.
        if (App.recordStartTime && firstInit) {
            firstInit = false;
            long timeDiff = System.currentTimeMillis() - startTime;
            Log.i("TestinExternalLog", "TestinLog-Event>>>> ID Times" + ", Key " +
                    "NotifyListInit" + ", Value " + timeDiff);
        }
        binding.failedView.hideFailedLayer();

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
        binding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void showNotifyIndex(int index) {
    }

    @Override
    public void showNewNotify(List<GlobalNotifyBean> newList) {
        // A null list and an empty list both hide the pinned area, like a null bean in
        // showTopNotice; entries after the first are never shown.
        if (newList == null || newList.size() == 0) {
            binding.rlHighNotifyContainer.setVisibility(View.GONE);
            return;
        }
        showTopNotice(newList.get(0));
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new HomeNoticeAdapter();
        binding.recyclerView.setAdapter(adapter);
        this.presenter = new NotifyListPresenter(this);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each pull runs both presenter calls, in this order.
                presenter.onNotifyDelete(1);
                presenter.onNotifyRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.onNotifyRead(1);
            }
        });

        ClickUtils.bindClick(binding.llGoHighList, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                navigator.navigateTo(GlobalNotifyHighActivity.class);
            }
        });

        binding.refreshLayout.autoRefresh();
        // startTime is taken after autoRefresh has been started, so the logged value counts from
        // this point to the first showNotifyList.
        if (App.recordStartTime)
            startTime = System.currentTimeMillis();
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setMenuText(this.getString(R.string.text_instruction), new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                if (introPopup == null) {
                    introPopup = new TextPopup(GlobalNotifyHomeActivity.this);
                    introPopup.setMessage(R.string.text_notice_intro);
                }
                introPopup.showAt(v, ScreenUtils.getRealScreenWidth(), v.getHeight());
            }
        });
    }

    @Override
    public GlobalNotifyHomeBinding createBinding() {
        return GlobalNotifyHomeBinding.inflate(getLayoutInflater());
    }

    public class HomeNoticeAdapter extends RecyclerView.Adapter<HomeNoticeHolder> {

        @Override
        public void onBindViewHolder(@NonNull HomeNoticeHolder holder, int position) {
            holder.bind(notifyList.get(position), position);
        }

        @NonNull
        @Override
        public HomeNoticeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HomeNoticeHolder(ItemGlobalNotifyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            // Before the first load the null list gives zero rows, so onBindViewHolder is not
            // called yet.
            return notifyList == null ? 0 : notifyList.size();
        }
    }
}

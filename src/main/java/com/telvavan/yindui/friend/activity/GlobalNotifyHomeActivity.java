/*
 * Shows a paged, vertical list of global notifications with one pinned item in a header above it,
 * and gets its data from a presenter through the GlobalNotifyContract view callbacks. The refresh
 * callback asks the presenter for the first page and the header. The load-more callback asks for
 * the next page. onRefreshSuccess replaces the list, onLoadMoreSuccess appends to it, and
 * onNotifyListLoaded fills the header. The activity and its inner adapter share the notifyList
 * field, so each change to it is followed by notifyDataSetChanged. A toolbar menu item opens an
 * intro popup, which is built once and then reused, and a tap on the high entry opens
 * GlobalNotifyHighActivity.
 */
package com.telvavan.yindui.friend.activity;

import contract.GlobalNotifyContract;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.bussinessModel.api.bean.GlobalNotifyBean;

import holder.GlobalNotifyViewHolder;

import e.j0_2;
import e.k0_2;

import presenter.GlobalNotifyPresenter;

import java.util.ArrayList;
import java.util.List;

import nm.g_2;

import sd.j_2;

import popup.GlobalNotifyIntroPopup;

import utils.ClickUtil;
import utils.DensityUtils;

import wd.e_2;

import databinding.ActivityGlobalNotifyHomeBinding;
import databinding.ItemGlobalNotifyBinding;

public class GlobalNotifyHomeActivity extends BaseActivity<ActivityGlobalNotifyHomeBinding> implements GlobalNotifyContract.View {
    /**
     * Created in initViewAndData before the refresh callbacks are registered, since those
     * callbacks call it.
     */
    private GlobalNotifyContract.Presenter presenter;
    private GlobalNotifyAdapter notifyAdapter;
    /**
     * Null until the first page arrives, and getItemCount reports 0 until then. A refresh swaps in
     * the list it receives. Load more appends in place to whichever list is held here.
     */
    private List<GlobalNotifyBean> notifyList;
    private GlobalNotifyIntroPopup introPopup;
    /**
     * firstLoad and startTime are only used when App.testLogEnabled is set. Together they time the
     * span from setup to the first successful refresh.
     */
    private boolean firstLoad = true;
    private long startTime;

    @Override
    public ActivityGlobalNotifyHomeBinding createBinding() {
        return ActivityGlobalNotifyHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@k0_2 Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        notifyAdapter = new GlobalNotifyAdapter();
        binding.recyclerView.setAdapter(notifyAdapter);
        presenter = new GlobalNotifyPresenter(this);
        // Both callbacks pass 1, the board this list shows (the high list passes 2); the presenter
        // keeps the page. A full refresh also reloads the pinned header, so list and header stay
        // in step.
        binding.refreshLayout.G(new e_2() {
            @Override
            public void g(@j0_2 j_2 refreshLayout) {
                presenter.loadMoreList(1);
            }

            @Override
            public void m(@j0_2 j_2 refreshLayout) {
                presenter.refreshList(1);
                presenter.loadTopNotify();
            }
        });
        // Opens the list of the high board, which the presenter requests with board 2.
        ClickUtil.setOnClick(binding.highNotifyView, new g_2<View>() {
            @Override
            public void accept(View view) throws Exception {
                navigator.startActivity(GlobalNotifyHighActivity.class);
            }
        });
        binding.refreshLayout.y();
        // The clock starts after the list, presenter and callbacks are set up, so setup time is
        // not counted.
        if (App.testLogEnabled) startTime = System.currentTimeMillis();
    }

    @Override
    public void onRefreshSuccess(List<GlobalNotifyBean> expressBeanList, boolean lastPage) {
        // Only the first successful refresh logs the elapsed milliseconds. Clearing firstLoad
        // keeps later refreshes silent.
        if (App.testLogEnabled && firstLoad) {
            firstLoad = false;
            Log.i("TestinExternalLog", "TestinLog-Event>>>> ID Times, Key NotifyListInit, Value " + (System.currentTimeMillis() - startTime));
        }
        // Hides the failed view that onRequestError may have shown.
        binding.failedView.hide();
        binding.refreshLayout.k(true);
        binding.refreshLayout.a(lastPage);
        // Replaces the list instead of appending to it, so a refresh drops any pages added by
        // earlier load-more calls.
        notifyList = expressBeanList;
        notifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreSuccess(List<GlobalNotifyBean> expressBeanList, boolean lastPage) {
        binding.refreshLayout.J(true);
        binding.refreshLayout.a(lastPage);
        // If load more succeeds before any refresh has, the list is created here so addAll has a
        // target.
        if (null == notifyList) notifyList = new ArrayList<>();
        notifyList.addAll(expressBeanList);
        notifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestError(int code) {
        // notifyList is left as it is, and the failed view is shown over it.
        binding.failedView.show();
        binding.refreshLayout.k(false);
    }

    @Override
    public void onLoadMoreError(int code) {
        // A failed page load leaves the list and the failed view unchanged.
        binding.refreshLayout.J(false);
    }

    @Override
    public void onLoadEmpty(int code) {
    }

    @Override
    public void onNotifyListLoaded(List<GlobalNotifyBean> dataList) {
        // Only the first entry is shown. A null or empty list hides the header container.
        if (null == dataList || dataList.size() == 0) {
            binding.topNotifyContainer.setVisibility(View.GONE);
        } else {
            bindHeader(dataList.get(0));
        }
    }

    private void bindHeader(GlobalNotifyBean data) {
        // A null first element also hides the header, just as an empty list does.
        if (null == data) {
            binding.topNotifyContainer.setVisibility(View.GONE);
            return;
        }

        binding.topNotifyContainer.setVisibility(View.VISIBLE);
        binding.topNotifyView.setData(data, 0);
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setMenuTextAndShow(getString(R.string.text_instruction), new g_2<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (null == introPopup) {
                    introPopup = new GlobalNotifyIntroPopup(GlobalNotifyHomeActivity.this);
                    introPopup.setContent(R.string.text_notice_intro);
                }

                // Passes the full screen width and the tapped view's height along with the anchor
                // view.
                introPopup.show(view, DensityUtils.getScreenWidth(), view.getHeight());
            }
        });
    }

    /**
     * Reads the outer notifyList directly, so it only sees changes made through the activity's
     * callbacks.
     */
    public class GlobalNotifyAdapter extends RecyclerView.Adapter<GlobalNotifyViewHolder> {

        @Override
        public void onBindViewHolder(@j0_2 GlobalNotifyViewHolder holder, int position) {
            // RecyclerView binds only positions below getItemCount, so notifyList is non-null
            // here.
            holder.bindItem(notifyList.get(position), position);
        }

        @j0_2
        @Override
        public GlobalNotifyViewHolder onCreateViewHolder(@j0_2 ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            ItemGlobalNotifyBinding itemBinding = ItemGlobalNotifyBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new GlobalNotifyViewHolder(itemBinding);
        }

        @Override
        public int getItemCount() {
            return null == notifyList ? 0 : notifyList.size();
        }
    }
}

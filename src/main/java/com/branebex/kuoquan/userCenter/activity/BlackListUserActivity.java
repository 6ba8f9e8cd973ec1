/*
 * Lists blacklisted users page by page and lets the user tick rows and remove them from the
 * blacklist. A BlacklistPresenter loads PAGE_SIZE rows from the current offset into showBlacklist,
 * which appends to blackList and advances offset. A TagPresenter sends the ticked ids and calls
 * back showUsersUnblocked. Ticks are kept in selectedIds as user id strings, and the toolbar
 * remove item is enabled only while at least one row is ticked. Pull to refresh resets offset,
 * list and selection, while load more asks for the next page.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityBlackListBinding;
import app.binding.ItemBlackListContentBinding;
import app.config2.ConfigUtils;
import app.dialog2.LoadingDialog;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.presenter5.BlacklistPresenter;
import app.presenter5.TagPresenter;
import app.userpanel.BlacklistContract;
import app.userpanel.TagContract;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.ImageLoader2;
import app.util.RoomNavigator;
import app.util.ToastHelper;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.userCenter.bean.BlackListBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.functions.Consumer;

/**
 * 黑名单用户
 */

public class BlackListUserActivity extends BaseActivity<ActivityBlackListBinding> implements BlacklistContract.BlacklistView, TagContract.TagView {

    public BlacklistContract.BlacklistPresenter listPresenter;
    public TagContract.TagPresenter removePresenter;

    /**
     * Rows requested per page, and the step offset grows by after each page that is not the last.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Count of rows already fetched, used as the start of the next request; showBlacklist raises
     * it and showUsersUnblocked lowers it by the rows removed.
     */
    public int offset;
    /**
     * Null until the first non-empty page arrives, and reset to null on refresh or on an empty
     * result; the adapter treats null as zero rows.
     */
    public List<BlackListBean.BlackItemBean> blackList;


    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

        listPresenter = new BlacklistPresenter(this);
        removePresenter = new TagPresenter(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        adapter = new UserAdapter();
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at offset 0 and drops the list, so showBlacklist builds a new
                // list instead of appending to the old one. The selection goes with the old rows.
                offset = 0;
                blackList = null;
                selectedIds = null;
                binding.toolbar.setMenuEnable(false);
                listPresenter.onBlacklistChanged(offset, PAGE_SIZE);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests from the current offset without touching the list, so the result is
                // appended.
                listPresenter.onBlacklistChanged(offset, PAGE_SIZE);
            }
        });
        // Starts the first load, which runs the refresh listener above with offset 0.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public ActivityBlackListBinding createBinding() {
        return ActivityBlackListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initToolBar(BaseToolBar baseToolBar) {
        baseToolBar.setMenuText(getString(R.string.text_remove), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Sends the ticked ids as they are; the item is enabled only while the selection
                // is non-empty.
                removePresenter.unblockUsers(selectedIds);
            }
        });
        // Disabled at start because nothing is ticked yet.
        baseToolBar.setMenuEnable(false);
        baseToolBar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
    }

    /**
     * String ids of ticked rows; null until the first tap on a row, and cleared after a refresh or
     * a successful removal.
     */
    public List<String> selectedIds;

    @Override
    public void showBlacklist(BlackListBean bean) {
        finishRefresh();
        // A null bean or a total of zero shows the empty view, drops the list and stops load more.
        if (bean == null || bean.total == 0) {
            binding.failedView.showEmpty();
            blackList = null;
            adapter.notifyDataSetChanged();
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        binding.failedView.hideFailedLayer();
        // Paging with total 45: at offset 0, 45 > 20, so offset becomes 20, then 40; at offset 40,
        // 45 <= 60, so offset is set to 45 and load more ends.
        if (bean.total <= offset + PAGE_SIZE) {
            offset = bean.total;
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            offset += PAGE_SIZE;
            binding.refreshLayout.setEnableLoadMore(true);
        }
        if (blackList == null) {
            blackList = new ArrayList<>();
        }
        // Rows are appended, which is why the refresh path nulls the list first.
        blackList.addAll(bean.list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Failure callback for loading a page: it ends both indicators and shows the failed view,
     * leaving the current rows in place.
     */
    @Override
    public void showBlacklistCount(int errCode) {
        finishRefresh();
        binding.failedView.showFailed();
    }

    /**
     * Ends both indicators, since either a refresh or a load more may have started the request.
     */
    public final void finishRefresh() {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }


    @Override
    public void showUsersUnblocked(List<String> userIds) {
        LoadingDialog.getInstance(this).dismiss();
        ToastHelper.showShortResource(R.string.remove_success);
        // Removal works on a copy so the nested loop can iterate blackList while rows are removed;
        // removing from the list being iterated would throw ConcurrentModificationException.
        List<BlackListBean.BlackItemBean> newBlackList = new ArrayList<>();

        newBlackList.addAll(blackList);
        for (String blackId : userIds) {
            for (BlackListBean.BlackItemBean itemBean : blackList) {
                // For each returned id only the first row with a matching userId is removed; an id
                // with no matching row changes nothing.
                if (itemBean.userId == ColorUtils.parseInt(blackId)) {
                    newBlackList.remove(itemBean);
                    break;
                }
            }
        }
        // Lowers offset by the number of rows removed, e.g. 3 removed at offset 40 gives 37, so
        // the next page request starts 3 rows earlier.
        offset -= blackList.size() - newBlackList.size();
        blackList = newBlackList;
        adapter.notifyDataSetChanged();
        // After the last row goes, the empty view shows without a new request.
        if (blackList.size() == 0) {
            binding.failedView.showEmpty();
        }
        selectedIds = null;
        binding.toolbar.setMenuEnable(false);
    }

    /**
     * Dismisses the loading dialog and toasts the error; the list and the selection stay as they
     * were.
     */
    @Override
    public void showUnblockError(int errCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(errCode);

    }


    public BlackListUserActivity.UserAdapter adapter;

    public class UserAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BlackListUserActivity.BlackItemViewHolder(ItemBlackListContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // blackList is not null here, because getItemCount returns 0 whenever it is.
            holder.bind(blackList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return blackList == null ? 0 : blackList.size();
        }
    }

    public class BlackItemViewHolder extends BaseViewHolder2<BlackListBean.BlackItemBean, ItemBlackListContentBinding> {

        public BlackItemViewHolder(ItemBlackListContentBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(final BlackListBean.BlackItemBean item, int position) {
            binding.tvName.setText(item.nickName);
            ImageLoader2.loadImage(binding.ivPic, ConfigUtils.toThumbnailUrl(item.headPic), R.mipmap.ic_pic_default_oval);
            ClickUtils.setOnClick(binding.ivPic, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Tapping the avatar opens the user's detail page instead of toggling the row.
                    RoomNavigator.openUserDetail(BlackListUserActivity.this, item.userId, 8);
                }
            });
            binding.tvUserSurfing.setText(String.format(AppUtils.getStringRes(R.string.id_d), item.surfing));


            // Every bind shows the tick from selectedIds, so a rebound row keeps its
            // selection.
            binding.ivSelectState.setSelected(selectedIds != null && selectedIds.contains(String.valueOf(item.userId)));

            ClickUtils.setOnClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The list is created on first click. Ids are stored as the string form of
                    // userId, which is what unblockUsers receives and what showUsersUnblocked parses back.
                    if (selectedIds == null) {
                        selectedIds = new ArrayList<>();
                    }
                    // The tick state on the view decides whether this tap removes or adds the id,
                    // so the view and selectedIds must stay in step.
                    if (binding.ivSelectState.isSelected()) {
                        binding.ivSelectState.setSelected(false);
                        selectedIds.remove(String.valueOf(item.userId));
                    } else {
                        selectedIds.add(String.valueOf(item.userId));
                        binding.ivSelectState.setSelected(true);
                    }
                    // Uses the activity's binding, not this row's binding, to enable the remove
                    // item only while the selection is non-empty.
                    BlackListUserActivity.this.binding.toolbar.setMenuEnable(selectedIds.size() > 0);
                }
            });
        }
    }



}

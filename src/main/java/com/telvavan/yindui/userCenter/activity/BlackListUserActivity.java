/*
 * Shows the user's blacklist as a paged list, lets the user tick rows, and removes the ticked
 * users through a second presenter. Refresh and load-more ask listPresenter for PAGE_SIZE rows at
 * offset, and onLoadSuccess appends them and moves offset forward. Tapping a row adds or drops its
 * id in selectedIds and enables the toolbar menu, whose click hands selectedIds to
 * removePresenter. onRemoveSuccess drops those rows locally and pulls offset back by the number
 * removed. users, selectedIds and offset are shared by the listeners, the adapter and the row
 * holders.
 */
package com.telvavan.yindui.userCenter.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.userCenter.bean.BlackListBean;

import df.UrlUtil;

import e.NonNull;
import e.Nullable;

import gj.BlackListContract;
import gj.RemoveContract;

import java.util.ArrayList;
import java.util.List;

import nj.BlackListPresenter;
import nj.RemovePresenter;

import nm.Consumer;

import og.LoadingDialog;

import sd.RefreshLayout;

import uj.ClickUtil;
import uj.DialogUtil;
import uj.ImageLoader;
import uj.ResUtil;
import uj.ToastUtils;

import ve.BaseViewHolder;

import wd.OnLoadMoreListener;
import wd.OnRefreshListener;

import zg.BlackListUserBinding;
import zg.UserItemBinding;

public class BlackListUserActivity extends BaseActivity<BlackListUserBinding> implements BlackListContract
        .View, RemoveContract.View {

    /**
     * Used both as the request size and as the step by which offset advances.
     */
    private static final int PAGE_SIZE = 20;
    private BlackListContract.Presenter listPresenter;
    private RemoveContract.Presenter removePresenter;
    private UserAdapter adapter;
    /**
     * Null until a page arrives after a refresh; the adapter counts null as zero rows.
     */
    private List<BlackListBean.BlackItemBean> users;
    /**
     * Ids are kept as strings because that list is what removeBlackList receives; it is created on
     * the first row tap and reset to null by refresh and removal.
     */
    private List<String> selectedIds;
    /**
     * Number of rows fetched so far and the start of the next request. With total 45: 0 becomes
     * 20, then 40, then 45 once 45 <= 40 + 20.
     */
    private int offset = 0;

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        listPresenter = new BlackListPresenter(this);
        removePresenter = new RemovePresenter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new UserAdapter();
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-to-refresh restarts from the first page. users is set to null so
                // onLoadSuccess builds a new list instead of appending to the old rows. The
                // selection goes with the old rows.
                offset = 0;
                users = null;
                selectedIds = null;
                binding.toolBar.setMenuEnable(false);
                listPresenter.getBlackList(offset, PAGE_SIZE);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more uses offset as the last successful page and any removal left it, so a
                // failed page is requested again with the same offset.
                listPresenter.getBlackList(offset, PAGE_SIZE);
            }
        });
        binding.refreshLayout.y();
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setMenuTextAndShow(getString(R.string.text_remove), new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                // Only the row click handler turns the menu on, and only while at least one id is
                // ticked; refresh and removal turn it off again.
                removePresenter.removeBlackList(selectedIds);
            }
        });
        // 首次需要置灰
        toolBar.setMenuEnable(false);
        toolBar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
    }

    @Override
    public BlackListUserBinding createBinding() {
        return BlackListUserBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onLoadSuccess(BlackListBean data) {
        finishRefresh();
        // An empty answer clears every row, even during load-more, and shows the empty view.
        if (data == null || data.total == 0) {
            binding.failedView.showEmpty();
            users = null;
            adapter.notifyDataSetChanged();
            binding.refreshLayout.t();
            return;
        }
        binding.failedView.hide();
        // If this page reaches the total, offset jumps to the total instead of adding PAGE_SIZE.
        // Example: offset 40, total 45 gives 45; offset 0, total 45 gives 20.
        if (data.total <= offset + PAGE_SIZE) {
            offset = data.total;
            binding.refreshLayout.t();
        } else {
            offset += PAGE_SIZE;
            binding.refreshLayout.l0(true);
        }
        // After a refresh users is null, so the new page starts a fresh list rather than being
        // appended to old rows.
        if (users == null) {
            users = new ArrayList<>();
        }
        users.addAll(data.list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shared by the success and error callbacks so both end the same way.
     */
    private void finishRefresh() {
        binding.refreshLayout.g();
        binding.refreshLayout.N();
    }

    @Override
    public void onLoadError(int code) {
        finishRefresh();
        // Rows already loaded stay in users, and offset is unchanged, so the next request asks for
        // the same page.
        binding.failedView.showFailed();
    }

    @Override
    public void onRemoveSuccess(List<String> userIds) {
        LoadingDialog.getInstance(this).dismiss();
        ToastUtils.show(R.string.remove_success);
        // Rows are removed from a copy because removing from users while the loop walks it would
        // throw ConcurrentModificationException.
        List<BlackListBean.BlackItemBean> list = new ArrayList<>();
        list.addAll(users);
        for (String id : userIds) {
            for (BlackListBean.BlackItemBean bean : users) {
                // Ids are parsed back to numbers for the match; break removes at most one row per
                // id.
                if (bean.userId == Integer.valueOf(id)) {
                    list.remove(bean);
                    break;
                }
            }
        }
        // Example: 3 of 20 rows removed leaves 17, so offset drops by 3 and the next load-more
        // starts 3 rows earlier.
        offset -= users.size() - list.size();
        users = list;
        adapter.notifyDataSetChanged();
        if (users.size() == 0) {
            binding.failedView.showEmpty();
        }
        // The removed rows took their selection with them, so the selection and the menu are
        // reset.
        selectedIds = null;
        binding.toolBar.setMenuEnable(false);
    }

    @Override
    public void onRemoveError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        ResUtil.showErrorToast(code);
    }

    public class UserAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new BlackListUserActivity.UserViewHolder(UserItemBinding.inflate(
                    LayoutInflater.from(viewGroup.getContext()),
                    viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
            // users is non-null here, since getItemCount returns 0 while it is null.
            baseViewHolder.bind(users.get(i), i);
        }

        @Override
        public int getItemCount() {
            return users == null ? 0 : users.size();
        }
    }

    /**
     * Each bind sets up click handlers that read and write the activity's selectedIds.
     */
    public class UserViewHolder extends BaseViewHolder<BlackListBean.BlackItemBean, UserItemBinding> {

        public UserViewHolder(UserItemBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bind(BlackListBean.BlackItemBean item, int pos) {
            binding.tvName.setText(item.nickName);
            ImageLoader.load(binding.ivHead, UrlUtil.getFullUrl(item.headPic), R.mipmap.ic_pic_default_oval);
            ClickUtil.setOnClick(binding.ivHead, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    // The avatar opens the user detail dialog; a tap elsewhere on the row toggles
                    // selection instead.
                    DialogUtil.showUserDetail(BlackListUserActivity.this, item.userId, 8);
                }
            });
            binding.tvId.setText(String.format(ResUtil.getString(R.string.id_d), item.surfing));
            // The tick follows selectedIds, so a rebound row keeps its selection.
            binding.ivSelect.setSelected(selectedIds != null && selectedIds.contains(String.valueOf(item.userId)));

            ClickUtil.setOnClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    // 添加选中列表
                    if (selectedIds == null) {
                        selectedIds = new ArrayList<>();
                    }
                    // The view's selected state was set from selectedIds in bind, so toggling it
                    // keeps view and list in step.
                    if (binding.ivSelect.isSelected()) {
                        binding.ivSelect.setSelected(false);
                        selectedIds.remove(String.valueOf(item.userId));
                    } else {
                        selectedIds.add(String.valueOf(item.userId));
                        binding.ivSelect.setSelected(true);
                    }
                    // 刷新可点击状态
                    BlackListUserActivity.this.binding.toolBar.setMenuEnable(selectedIds.size() > 0);
                }
            });
        }
    }

}

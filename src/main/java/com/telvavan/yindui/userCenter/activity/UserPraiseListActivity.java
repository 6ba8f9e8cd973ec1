/*
 * Lists the users who praised the current user, in pages of 20, inside a refreshable recycler
 * view. The refresh and load-more listeners both ask the presenter for the logged-in user's list:
 * refresh from index 0 and load-more from the view's current index. Results come back through
 * showPraiseList, stopRefresh or onError. Each row is bound by PraiseItemHolder, and tapping an
 * avatar opens that user's detail.
 */
package com.telvavan.yindui.userCenter.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.userCenter.bean.resp.UserPraiseListBean;

import e.NonNull;
import e.Nullable;

import gj.UserPraiseContract;

import nj.UserPraisePresenterImpl;

import nm.Consumer;

import sd.RefreshLayout;

import ue.UserManager;

import uj.ClickUtil;
import uj.DialogUtil;
import uj.ResUtil;
import uj.TimeFormatter;

import we.EasyRecyclerAdapter;

import zg.PraiseItemBinding;
import zg.UserPraiseListBinding;

/**
 * 看看谁给过我赞
 */
public class UserPraiseListActivity extends BaseActivity<UserPraiseListBinding>
        implements UserPraiseContract.UserPraiseView {

    /**
     * Created in initViewAndData before the refresh listener that calls it is set.
     */
    private UserPraiseContract.UserPraisePresenter presenter;
    @Override
    public void stopRefresh() {
        binding.recyclerView.finishRefresh();
    }

    @Override
    public void showPraiseList(PageBean<UserPraiseListBean> dataList) {
        binding.recyclerView.handlePageBean(dataList);
    }

    @Override
    public UserPraiseListBinding createBinding() {
        return UserPraiseListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        presenter = new UserPraisePresenterImpl(this);
        binding.recyclerView.setHolderFactory(new EasyRecyclerAdapter.ViewHolderFactory() {
            @Override
            public EasyRecyclerAdapter.ViewHolder createViewHolder(int viewType, ViewGroup parent) {
                return new PraiseListAdapterFactory(parent).create();
            }
        });
        // Both listener calls read the size back from the view, so this value decides every
        // request's page size.
        binding.recyclerView.setPageSize(20);
        binding.recyclerView.setOnRefreshListener(new EasyRecyclerAdapter.RefreshListener() {
            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView recyclerAndHolderView,
                    RefreshLayout refreshLayout) {
                // Refresh always restarts at index 0, and the user is read again on each call
                // rather than captured.
                presenter.loadPraiseList(UserManager.getInstance().getUser().userId, 0, binding.recyclerView.getPageSize());
            }

            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView recyclerAndHolderView,
                    RefreshLayout refreshLayout) {
                // Load more passes the view's own index, which moves on as pages are handled.
                presenter.loadPraiseList(UserManager.getInstance().getUser().userId, binding.recyclerView.getIndex(),
                        binding.recyclerView.getPageSize());
            }
        });
        binding.recyclerView.stopLoadMore();


    }

    @Override
    public void onError(int code) {
        // The refresh is ended before the toast so the view does not stay in its refreshing state
        // after an error.
        binding.recyclerView.finishRefresh();
        ResUtil.showErrorToast(code);
    }

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    public class PraiseListAdapterFactory extends EasyRecyclerAdapter.ViewHolder.BaseFactory {


        public PraiseListAdapterFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public EasyRecyclerAdapter.ViewHolder create() {
            return new PraiseItemHolder(PraiseItemBinding.inflate(inflater, parent, false));
        }

        public class PraiseItemHolder
                extends EasyRecyclerAdapter.ViewHolder<UserPraiseListBean, PraiseItemBinding> {


            public PraiseItemHolder(PraiseItemBinding viewBinding) {
                super(viewBinding);
            }

            /**
             * The avatar click listener is set again on every bind, so a reused holder always
             * opens the user of its current row with type 1.
             */
            @Override
            public void bindData(UserPraiseListBean data, int position) {
                viewBinding.ivAvatar.setAvatar(data.getUser().getHeadPic(),
                        data.getUser().getUserState(), data.getUser().getHeadgearId(),
                        data.getUser().isNewUser());
                ClickUtil.setOnClick(viewBinding.ivAvatar, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        DialogUtil.openUserDetail(UserPraiseListActivity.this, data.getUser().getUserId(), 1);

                    }
                });

                viewBinding.tvNickName.setText(data.getUser().getNickName());
                viewBinding.sexView.setSex(data.getUser().getSex());
                viewBinding.userInfoExtraView.setUserInfoExtra(data.getUser());
                // A hidden-online user gets a fixed label instead of a last-active time, so only
                // visible users have their time formatted.
                if (data.getUser().isOnlineHidden()) {
                    viewBinding.tvActiveTime.setText("隐身中");
                } else {
                    String lastOnlineTime = TimeFormatter.formatTime(data.getUser().getLastActiveTime());
                    viewBinding.tvActiveTime.setText(String.format(
                            ResUtil.getString(R.string.time_last_active), lastOnlineTime));
                }
                // The worth value is shown as the praise count, followed by a fixed suffix.
                viewBinding.tvPraiseCount.setText(data.getWorth() + "次赞");
            }
        }
    }
}

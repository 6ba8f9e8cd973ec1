/*
 * Lists the current room's users, leaving out the user whose id equals the room's user id, as
 * candidates for room manager. Tapping a row shows a loading dialog and asks
 * RoomAddManagerPresenter to add that user for the current room id and user id. A ManagerAddEvent
 * triggers the same request for the event's user. The search row opens SearchRoomUserActivity, and
 * results return through the ManagerContract.Callback methods, each of which dismisses the loading
 * dialog.
 */
package com.telvavan.yindui.lantaren.activity;

import contract.ManagerContract;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import events.ManagerAddEvent;
import events.ManagerEvents;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.AbstractBaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import holder.ManagerAdapterCallbacks;
import holder.ManagerViewHolder;

import presenters.RoomAddManagerPresenter;

import java.util.List;

import manager.RoomManager;
import manager.RoomUserManager;

import nm.Consumer;

import org.greenrobot.eventbus.ThreadMode;

import admin.ManagerAction;

import util.ClickUtil;
import util.ResUtil;
import util.ToastUtils;

import adapter.EasyRecyclerAdapter;

import xp.Subscribe;

import dialogs.LoadingDialog;

import databinding.ActivityRoomAddManagerBinding;
import databinding.ItemRoomManagerBinding;

public class RoomAddManagerActivity extends AbstractBaseActivity<RoomAddManagerPresenter,
        ActivityRoomAddManagerBinding> implements Consumer<View>, ManagerContract.Callback {

    @Override
    public void initToolBar(BaseToolBar toolbar) {
        toolbar.hideLine();
    }

    @Override
    public ActivityRoomAddManagerBinding createBinding() {
        return ActivityRoomAddManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

        // The user list is read once, when data is initialised. For a non-empty list, roomInfo
        // must be non-null, because its user id is read for every entry.
        RoomInfo roomInfo = RoomManager.getInstance().getRoomInfo();
        List<UserInfo> userInfoList = RoomUserManager.getInstance().getUsers();
        for (UserInfo user : userInfoList) {
            if (roomInfo.getUserId() == user.getUserId()) {
                continue;
            }
            binding.recyclerView.addItem(user);
        }
        binding.recyclerView.refresh();
    }

    @Override
    public void initView() {
        ClickUtil.setOnClick(binding.searchLayout.llSearchFriend, this);
        binding.recyclerView.setFactory(new EasyRecyclerAdapter.ViewHolderFactory() {
            @Override
            public int getCount() {
                // This runs every time the adapter asks for its size, so the empty view tracks the
                // item count: zero items shows it, and one or more hides it.
                if (super.getCount() > 0) {
                    binding.emptyView.setVisibility(View.GONE);
                } else {
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
                return super.getCount();
            }

            @Override
            public EasyRecyclerAdapter.ViewHolder createHolder(int viewType, final ViewGroup parent) {
                // This local binding is the row's item binding and shadows the activity's binding
                // field inside createHolder.
                ItemRoomManagerBinding binding = ItemRoomManagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ManagerViewHolder(binding, new ManagerAdapterCallbacks.OnUserClick() {
                    @Override
                    public void onUserClick(UserInfo userInfo) {
                        LoadingDialog.get(RoomAddManagerActivity.this).show();
                        presenter.addManager(RoomManager.getInstance().getRoomId(), RoomManager.getInstance().getUserId(), userInfo);
                    }
                });
            }
        });
    }

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ManagerAddEvent event) {
        // Makes the same request as a row tap, for the user carried by the event.
        presenter.addManager(RoomManager.getInstance().getRoomId(), RoomManager.getInstance().getUserId(), event.userInfo);
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.ll_search_friend) {
            Bundle bundle = new Bundle();
            // PAGE_TYPE is stored as a short, so the receiving screen must read it with Bundle's
            // short getter.
            bundle.putShort("PAGE_TYPE", (short) 1003);
            navigator.start(SearchRoomUserActivity.class, bundle);
        }
    }

    @Override
    public void onAddManagerSuccess(UserInfo managerUser) {
        // On success, the change is dispatched through ManagerAction.ADD and ManagerEvents before
        // the list is refreshed and the dialog closed.
        ManagerAction.ADD.dispatch(managerUser);
        ManagerEvents.send();
        binding.recyclerView.refresh();
        LoadingDialog.get(this).dismiss();
    }

    @Override
    public void onRemoveManagerFailed(int code) {
        LoadingDialog.get(this).dismiss();
        ResUtil.showError(code);
    }

    @Override
    public void onRemoveManagerSuccess(int position) {
        LoadingDialog.get(this).dismiss();
    }

    @Override
    public void onAddManagerFailed(int errno) {
        LoadingDialog.get(this).dismiss();
        switch (errno) {
            // Error 40005 gets its own fixed toast; every other code goes to ResUtil.showError.
            case 40005:
                ToastUtils.show("房间管理员已满");
                break;
            default:
                ResUtil.showError(errno);
                break;
        }
    }
}

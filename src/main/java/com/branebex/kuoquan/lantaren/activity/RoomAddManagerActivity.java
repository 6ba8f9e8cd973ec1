/*
 * Lists the room's cached users, except the one whose id matches the room info's user id, so one
 * of them can be made a room manager. The invite button on a row and a pick made on the search
 * screen both call presenter.updateUserInfo with the current room id and type. The outcome comes
 * back through the RoomMemberView callbacks, which dismiss the loading dialog and either show a
 * toast or announce the new manager.
 */
package com.branebex.kuoquan.lantaren.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.functions.Consumer;

import app.gift.RoomUserCache;
import app.gift.LantaRenManager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.AbstractBaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.util.ClickUtils;
import app.util.AppUtils;
import app.util.ToastHelper;

import app.presenter2.UserManagePresenter;

import app.model.payload.UserListAction;

import app.dialog2.LoadingDialog;

import app.recycler.AdapterContracts;

import app.blacklist.AdminViewHolder;
import app.blacklist.BaseUserViewHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.binding.ActivityRoomAddManagerBinding;
import app.binding.ItemRoomOnlineManagerBinding;

import app.contract3.RoomMemberContract;

import app.event2.RoomManagerAddedEvent;
import app.event2.SearchUserPickedEvent;

public class RoomAddManagerActivity extends AbstractBaseActivity<UserManagePresenter, ActivityRoomAddManagerBinding>
        implements Consumer<View>, RoomMemberContract.RoomMemberView {

    @Override
    public ActivityRoomAddManagerBinding createBinding() {
        return ActivityRoomAddManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.hideLine();
    }

    @Override
    public void initData() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        for (UserInfo user : RoomUserCache.getInstance().getUsers()) {
            // The room info's own user is left out of the candidates.
            if (roomInfo.getUserId() != user.getUserId()) {
                binding.recyclerView.addItem(user);
            }

        }


        // Items are added one at a time, and the adapter is notified once at the end.
        binding.recyclerView.notifyAdapterChanged();
    }

    @Override
    public void initViews() {

        ClickUtils.bindClick(binding.searchFriend.getRoot(), this);
        binding.recyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public int getCount() {
                // Each count query also toggles the empty view: with 0 items it is shown, and with
                // any items it is gone.
                if (super.getCount() > 0) {
                    binding.failedView.setVisibility(View.GONE);
                } else {
                    binding.failedView.setVisibility(View.VISIBLE);
                }
                return super.getCount();
            }

            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {

                return new AdminViewHolder(ItemRoomOnlineManagerBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false)
                        , new BaseUserViewHolder.InviteListener() {
                    @Override
                    public void onInvite(UserInfo userInfo) {
                        // The loading dialog shown here is dismissed by whichever result callback
                        // arrives.
                        LoadingDialog.getInstance(RoomAddManagerActivity.this).show();
                        presenter.updateUserInfo(LantaRenManager.getInstance().getRoomId(),
                                LantaRenManager.getInstance().getRoomType(), userInfo);
                    }
                });
            }
        });
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchUserPickedEvent event) { // what the search screen posts for its pick (nothing posts SelectUserEvent)
        presenter.updateUserInfo(LantaRenManager.getInstance().getRoomId(),
                LantaRenManager.getInstance().getRoomType(), event.userInfo);
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the search entry is bound to this consumer; it opens the search screen in manage
        // mode, with the mode passed as a short.
        if (view.getId() == R.id.ll_search_friend) {
            Bundle bundle = new Bundle();
            bundle.putShort("PAGE_TYPE", SearchRoomUserActivity.PAGE_TYPE_MANAGE);
            navigator.open(SearchRoomUserActivity.class, bundle);
        }
    }

    @Override
    public void onRemoveFailed(int errno) {
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void onAddManagerFailed(int errno) {
        LoadingDialog.getInstance(this).dismiss();
        // Error 40005 gets a dedicated message that the managers are full; every other code uses
        // the generic request-failed toast.
        if (errno != 40005) {
            AppUtils.showRequestFailedToast(errno);
        } else {
            ToastHelper.showShort("房间管理员已满");
        }

    }

    @Override
    public void onRequestError(int errno) {

        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(errno);
    }

    @Override
    public void onManagerAdded(UserInfo userInfo) {
        // Announces the new manager to user lists as an ADD action before this list redraws.
        UserListAction.ADD.post(userInfo);
        RoomManagerAddedEvent.post(); // what the managers screen (and the room user search) redraw on


        binding.recyclerView.notifyAdapterChanged();
        LoadingDialog.getInstance(this).dismiss();
    }
}

/*
 * Lists the users in the current room so one can be invited onto a mic seat, or "embraced" onto it
 * directly. The seat id and the mode come from the launch bundle, and both default to 0, which is
 * the invite mode. The list is filled from the application-level room-user presenter, leaving out
 * the user whose id matches the current room's user id. It is then kept in step through the enter
 * and leave callbacks. EventBus events refresh the rows or trigger an invite from elsewhere, such
 * as the search page this screen opens. Both presenters are detached in onDestroy.
 */
package com.telvavan.yindui.lantaren.activity;

import contract.MicContract;
import contract.UploadContract;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import event.InviteMicEvent;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import presenter.MicPresenter;
import presenter.RoomUserPresenter;

import java.util.ArrayList;
import java.util.List;

import message.RoomUserRefreshEvent;

import mvp.Presenter;

import callback.ClickConsumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.ClickUtil;
import utils.ToastUtils;

import widget.BaseViewHolder;

import roomview.MicUserHolder;

import room.RoomManager;

import databinding.RoomInviteMicBinding;
import databinding.MicUserItemBinding;

public class RoomInviteMicActivity extends BaseActivity<RoomInviteMicBinding>
        implements UploadContract.UploadView, MicContract.MicView, ClickConsumer<View> {

    /**
     * Bundle key for the mode: 0 calls inviteMic, any other value calls embraceMic.
     */
    public static final String UP_MIC_TYPE_KEY = "KEY_UP_MIC_TYPE";

    private List<UserInfo> users = new ArrayList<>();
    private int micId;
    private int micType;
    private MicUserAdapter adapter;
    private UploadContract.UploadPresenter roomUserPresenter;
    private MicContract.MicPresenter micPresenter;

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        if (navigator.getBundle() != null) {
            micId = navigator.getBundle().getInt(MIC_ID_KEY, 0);
            micType = navigator.getBundle().getInt(UP_MIC_TYPE_KEY, 0);
        }
        adapter = new MicUserAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // The room-user presenter comes from the application, while the mic presenter comes from
        // this activity. Both are detached from this view in onDestroy.
        roomUserPresenter = ((App) getApplication()).getPresenter(RoomUserPresenter.class, this);
        micPresenter = getPresenter(MicPresenter.class, this);

        List<UserInfo> queryRoomUsers = roomUserPresenter.getRoomUsers();
        // Clears every cached user's invite flag so that no row shows as already invited when the
        // screen opens.
        for (UserInfo user : queryRoomUsers) {
            user.setInviteMic(false);
        }
        // onRoomUsersLoaded rebuilds the list from the presenter's current users, not from the
        // list passed to it.
        onRoomUsersLoaded(queryRoomUsers);

        ClickUtil.setOnClick(binding.searchLayout.searchButton, this);
    }

    @Override
    public void accept(View view) throws Exception {
        if (view == binding.searchLayout.searchButton) {
            Bundle b = new Bundle();
            b.putShort("PAGE_TYPE", (short) 1002);
            // Passes the mode on so that the search page invites in the same mode.
            b.putInt(UP_MIC_TYPE_KEY, micType);
            navigator.startActivity(SearchRoomUserActivity.class, b);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomUserRefreshEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InviteMicEvent event) {
        doInvite(event.user);
    }


    @Override
    public RoomInviteMicBinding createBinding() {
        return RoomInviteMicBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    @Override
    public void onRoomUsersLoaded(List<UserInfo> roomUsers) {
        users.clear();
        users.addAll(roomUserPresenter.getRoomUsers());
        if (users.size() == 0) {
            adapter.notifyDataSetChanged();
            return;
        }

        RoomInfo roomInfo = RoomManager.getInstance().getCurrentRoom();
        if (roomInfo == null) {
            adapter.notifyDataSetChanged();
            return;
        }

        // Removes only the first user whose id matches the room's user id.
        int selfIndex = -1;
        for (int i = 0; i < users.size(); i++) {
            UserInfo user = users.get(i);
            if (user.getUserId() == roomInfo.getUserId()) {
                selfIndex = i;
                break;
            }
        }
        if (selfIndex >= 0) {
            users.remove(selfIndex);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUserEnterRoom(UserInfo userInfo) {
        RoomInfo roomInfo = RoomManager.getInstance().getCurrentRoom();
        // Skips the user who is left out of the initial list, so an enter event cannot add them
        // back.
        if (roomInfo != null && userInfo.getUserId() == roomInfo.getUserId()) {
            return;
        }

        users.add(userInfo);
        adapter.A(users.size() - 1);

    }

    @Override
    public void onUserLeaveRoom(int userId) {
        RoomInfo roomInfo = RoomManager.getInstance().getCurrentRoom();
        if (roomInfo != null && userId == roomInfo.getUserId()) return;

        // Removes every entry with this id. The i-- makes the loop re-check the slot that the next
        // entry has shifted into. For example, in [a, b(5), c(5)] with id 5, b is removed at 1,
        // and c, now at 1, is checked and removed as well.
        for (int i = 0; i < users.size(); i++) {
            UserInfo user = users.get(i);
            if (user.getUserId() == userId) {
                users.remove(i);
                adapter.G(i);
                i--;
            }
        }
    }

    @Override
    public void onInviteMicSuccess() {
        ToastUtils.showToast(R.string.text_invite_success);
    }

    @Override
    public void onInviteMicFailed(int err) {
    }

    @Override
    public void onEmbraceMicFailed(int err) {
    }

    @Override
    public void onMicUnlocked(int micId) {
    }

    /**
     * Both branches mark the user as invited and rebind all rows so that the flag shows. micType 0
     * invites, and any other value embraces.
     */
    private void doInvite(UserInfo user) {
        if (micType == 0) {
            user.setInviteMic(true);
            micPresenter.inviteMic(
                    RoomManager.getInstance().getRoomId(),
                    RoomManager.getInstance().getRoomUid(),
                    user,
                    micId);
            adapter.notifyDataSetChanged();
        } else {
            user.setInviteMic(true);
            micPresenter.embraceMic(
                    RoomManager.getInstance().getRoomId(),
                    RoomManager.getInstance().getRoomUid(),
                    user,
                    micId);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMicLocked(int micId) {
    }

    @Override
    public void onDownMicSuccess() {
    }

    @Override
    public void onUpMicSuccess() {
    }

    @Override
    public void onKickMicSuccess() {
    }

    @Override
    public void onUnmuteSuccess() {
    }

    @Override
    public void onMicClosed() {
    }

    @Override
    public void onMicOpened() {
    }

    @Override
    public void onEmbraceMicSuccess() {
        ToastUtils.showToast(R.string.text_embrace_success);
        // Only mode 1 closes the screen after a successful embrace; the invite path shows a toast
        // and stays open.
        if (micType == 1){
            finish();
        }
    }

    @Override
    public void onMuteSuccess() {
    }

    @Override
    public void onUserUpMic(UserInfo user) {
    }

    @Override
    public void onUserDownMic(UserInfo user) {
    }

    public class MicUserAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public int getItemCount() {
            return users.size();
        }

        @Override
        @NonNull
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MicUserItemBinding binding = MicUserItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
            // Each row's invite action goes to doInvite, the same path used for InviteMicEvent.
            MicUserHolder holder = new MicUserHolder(binding, new MicUserHolder.OnUserInviteListener() {
                @Override
                public void invite(UserInfo user) {
                    inviteUser(user);
                }
            });
            // The mode is set when each holder is created and is not updated when the holder is
            // later rebound.
            holder.setMicType(micType);
            return holder;
        }

        private void inviteUser(UserInfo user) {
            doInvite(user);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
            baseViewHolder.bind(users.get(position), position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (roomUserPresenter != null) {
            ((Presenter) roomUserPresenter).detachView(this);
        }

        if (micPresenter != null) {
            ((Presenter) micPresenter).detachView(this);
        }

    }

    /**
     * Bundle key for the target seat id, read in initViewAndData with a default of 0.
     */
    public static final String MIC_ID_KEY = "mic_id";
}

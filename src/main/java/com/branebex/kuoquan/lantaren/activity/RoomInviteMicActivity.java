/*
 * Lists the room's online users, minus the room owner, so that one can be invited to a given mic
 * seat or placed on it directly, as chosen by upMicType. initViews reads the seat id and mode from
 * the navigator bundle and gets the user source from the application and the mic presenter. It
 * then fills the list through onUsersLoaded. The user source keeps the list current through
 * onUserUpdated and onUserRemoved. inviteUser sends the request in the chosen mode, both for row
 * taps and for users picked in the search screen. onDestroy detaches both presenters.
 */
package com.branebex.kuoquan.lantaren.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import app.base.presenter.BasePresenter2;
import app.binding.RoomInviteMicBinding;
import app.binding.RoomInviteMicBinding2;
import app.blacklist.MicUserViewHolder;
import app.contract3.SeatUserContract;
import app.contract3.UserDetailContract;
import app.event2.SearchUserPickedEvent;
import app.gift.LantaRenManager;
import app.model.PlaceholderMarker;
import app.presenter2.MicPresenter;
import app.presenter2.OnlineUserPresenter;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.util.ClickUtils;
import app.util.ToastHelper;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomInviteMicActivity extends BaseActivity<RoomInviteMicBinding2> implements SeatUserContract.SeatUserView, UserDetailContract.UserDetailView, Consumer<View> {

    /**
     * Bundle keys read in initViews; when a value is absent it defaults to seat 0 and mode 0.
     */
    public static final String KEY_MIC_ID = "mic_id";
    public static final String KEY_UP_MIC_TYPE = "KEY_UP_MIC_TYPE";

    /**
     * Supplies the online user list and drives the add and remove callbacks.
     */
    public SeatUserContract.SeatUserSource userPresenter;
    /**
     * Sends lockMic in mode 0 and updateMicRole in mode 1.
     */
    public UserDetailContract.UserDetailActions friendPresenter;
    public List<UserInfo> users = new ArrayList<>();
    public InviteAdapter adapter; // 上麦 或者抱上麦
    public int micId;//麦位id
    public int upMicType;//0 上麦  1抱上麦


    @Override
    public void onMicIndexChanged(int micId) {

    }

    @Override
    public void onUserDetailFailed() {

    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public void onUserUpdated(UserInfo user) {


        // The room owner is never added; other users are appended at the end and only that row is
        // inserted. No check against existing entries is made, so a user reported twice is listed
        // twice.
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null && user.getUserId() == roomInfo.getUserId()) {
            return;
        }
        users.add(user);
        adapter.notifyItemInserted(users.size() - 1);
    }

    public void onUserRemoved(int userId) {

        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null && userId == roomInfo.getUserId()) {
            return;
        }
        // Only the first row with that id is removed. The index is notified after removal, so
        // later rows shift up by one.
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUserId() == userId) {
                users.remove(i);
                adapter.notifyItemRemoved(i);
                break;
            }
        }
    }

    @Override
    public void onMicLockChanged(int micId) {

    }

    @Override
    public void onLockMicSuccess() {
        // This is the mode 0 success path; the screen stays open for further invites.
        ToastHelper.showShortResource(R.string.text_invite_success);
    }

    @Override
    public void onLockMicFailed(int errorCode) {

    }

    @Override
    public void onUpdateMicRoleFailed(int errorCode) {

    }

    /**
     * The argument is ignored, and the list is rebuilt from userPresenter. On an empty list or
     * missing room info it notifies the adapter and returns early, and with no room info the owner
     * is not removed.
     */
    @Override
    public void onUsersLoaded(List<UserInfo> userInfos) {

        users.clear();
        users.addAll(userPresenter.getUserList());
        if (users.size() == 0) {
            adapter.notifyDataSetChanged();
            return;
        }
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (null == roomInfo) {
            adapter.notifyDataSetChanged();
            return;
        }
        // 列表中去掉房主
        int index = -1;
        // Stops at the first owner entry, so only one entry is removed.
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUserId() == roomInfo.getUserId()) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            users.remove(index);
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderMarker marker) {
        // A PlaceholderMarker event only redraws all rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLeaveMicSuccess() {

    }

    @Override
    public void onLeaveMicFailed() {

    }

    @Override
    public void onInviteSuccess() {

    }

    @Override
    public void onInviteFailed() {

    }

    @Override
    public void onRoomNotice(UserInfo user) {

    }

    @Override
    public void onUpdateMicRoleSuccess() {
        ToastHelper.showShortResource(R.string.text_embrace_success);

        // Only mode 1 closes the screen after success.
        if (upMicType == 1) {
            finish();
        }
    }

    /**
     * Both modes mark the user as invited before the request returns and then redraw every row.
     * Mode 0 calls lockMic, and any other value calls updateMicRole, each with the room id, room
     * type and micId.
     */
    public final void inviteUser(UserInfo user) {
        if (upMicType == 0) {
            user.setInviteMic(true);
            friendPresenter.lockMic(LantaRenManager.getInstance().getRoomId(),
                    LantaRenManager.getInstance().getRoomType(), user, micId);
            adapter.notifyDataSetChanged();
        } else {
            user.setInviteMic(true);
            friendPresenter.updateMicRole(LantaRenManager.getInstance().getRoomId(),
                    LantaRenManager.getInstance().getRoomType(), user, micId);
            adapter.notifyDataSetChanged();
        }
    }

    public class InviteAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RoomInviteMicBinding binding = RoomInviteMicBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            // Rows report taps through onInviteClicked, which calls inviteUser. The mode is read
            // when each holder is created, so upMicType must already be set; initViews sets it
            // before making the adapter.
            MicUserViewHolder holder = new MicUserViewHolder(binding, this::onInviteClicked);
            //0是 上麦 1是抱上麦
            holder.setMicMode(upMicType);
            return holder;
        }

        private void onInviteClicked(UserInfo user) {
            inviteUser(user);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bindData(users.get(position), position);
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }


    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Without a bundle, micId and upMicType keep their default of 0.
        if (navigator.getBundle() != null) {
            micId = navigator.getBundle().getInt(KEY_MIC_ID, 0);
            upMicType = navigator.getBundle().getInt(KEY_UP_MIC_TYPE, 0);
        }
        adapter = new InviteAdapter();
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(lm);
        binding.recyclerView.setAdapter(adapter);
        // The user source comes from the application with this activity registered as its
        // callback; the mic presenter comes from getPresenter.
        userPresenter = (SeatUserContract.SeatUserSource) (((App) getApplication()).getServiceWithCallback(OnlineUserPresenter.class, this));
        friendPresenter = (UserDetailContract.UserDetailActions) getPresenter(MicPresenter.class, this);
        // The invited flag is cleared on each returned user before the first load, so rows start
        // without an invited state. onUsersLoaded then reloads the list from the presenter itself.
        List<UserInfo> userInfos = userPresenter.getUserList();
        for (UserInfo user : userInfos) {
            user.setInviteMic(false);
        }
        onUsersLoaded(userInfos);
        ClickUtils.addClick(binding.llSearchFriend.llSearchFriend, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before initViews has assigned the
        // presenters.
        if (userPresenter != null) {
            ((BasePresenter2) userPresenter).detachView(this);
        }
        if (friendPresenter != null) {
            ((BasePresenter2) friendPresenter).detachView(this);
        }
    }

    @Override
    public RoomInviteMicBinding2 createBinding() {
        return RoomInviteMicBinding2.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View v) throws Exception {
        int id = v.getId();
        if (id == R.id.ll_search_friend) {
            Bundle bundle = new Bundle();
            // PAGE_TYPE_INVITE tells the search screen it is picking a user to invite.
            bundle.putShort("PAGE_TYPE", SearchRoomUserActivity.PAGE_TYPE_INVITE);
            // Passes the mode on, so a user picked in search comes back as SearchUserPickedEvent and goes
            // through inviteUser in the same mode.
            bundle.putInt(KEY_UP_MIC_TYPE, upMicType);
            navigator.navigateWithBundle(SearchRoomUserActivity.class, bundle);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchUserPickedEvent event) {
        // A user picked in search takes the same path as a row tap.
        inviteUser(event.userInfo);
    }

    @Override
    public void onUserDetailLoaded(UserInfo user) {

    }

    @Override
    public void onLoadRoomMicsFailed() {

    }

    @Override
    public void onLoadRoomMicsSuccess() {

    }

}

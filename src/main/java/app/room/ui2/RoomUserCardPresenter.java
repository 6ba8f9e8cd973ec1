/*
 * Runs a slide-up card for one room member, filled when a UserCardEvent arrives. The event handler
 * records the target user and their mic context, fills UserCardView, asks for full details and
 * opens the card, and onUserDetailLoaded refills the card and spreads the voice card id to cached
 * copies. Card buttons call back into this class, and most of them forward to one of the four
 * presenter fields created in initView. Results come back as toasts or card updates. Every button
 * handler reads the fields the event handler set, so a UserCardEvent must come before any button
 * action.
 */
package app.room.ui2;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.resp.AccuProfitRespBean;
import com.branebex.kuoquan.lantaren.view.UserCardView;

import app.base.SliceFragment;
import app.binding.SliceRoomUserCardBinding;
import app.contract2.ComplexEditContract;
import app.contract3.MicMenuContract;
import app.contract3.UserDetailContract;
import app.contract3.UserRelationContract;
import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;
import app.event2.CloseSliceEvent;
import app.event2.FlagEvent;
import app.event2.UserCardEvent;
import app.event2.UserSeatEvent;
import app.gift.RoomMemberManager;
import app.gift.RoomUserCache;
import app.gift.LantaRenManager;
import app.gift.panel.ComplexSubmitPopup;
import app.base.presenter.BasePresenter2;
import app.presenter.ComplexSubmitPresenter;
import app.presenter2.MicPresenter;
import app.presenter2.MicPresenter2;
import app.presenter2.UserBanPresenter;
import app.report.RoomReporter;
import app.session.SessionManager;
import app.stats.MicDownReporter;
import app.stats.MicUpReporter;
import app.track.StatReporter;
import app.util.AppUtils;
import app.util.CropRequest;
import app.util.ToastHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class RoomUserCardPresenter extends SliceFragment<RoomActivity, SliceRoomUserCardBinding>
        implements UserDetailContract.UserDetailView, MicMenuContract.MicMenuView,
        UserRelationContract.UserRelationView, ComplexEditContract.ComplexEditView, UserCardView.RoomCardCallback, UserCardView.CardCallback {

    /**
     * Holds a MicPresenter. It loads user details and runs invite, hold, leave and seat-role
     * requests.
     */
    public UserDetailContract.UserDetailActions friendPresenter;

    /**
     * Holds a MicPresenter2, used for the mute, lock and unlock calls that take a mic id.
     */
    public MicMenuContract.MicMenuActions micPresenter;

    /**
     * Obtained from the activity's presenter lookup; this class only calls loadBanState on it.
     */
    public UserRelationContract.UserRelationActions followPresenter;

    /**
     * Obtained from the App service lookup. It sends friend requests, whose outcomes arrive in
     * showEditStatus or showEditSuccess.
     */
    public ComplexEditContract.ComplexEditListener adminPresenter;

    /**
     * Set from the event, then replaced by the fuller copy in onUserDetailLoaded.
     */
    public UserInfo targetUser;
    /**
     * Taken from event.enabled; requestCp and trackCardAction branch on it.
     */
    public boolean fromMic;
    /**
     * Taken from event.startIndex.
     */
    public int micType;
    /**
     * Taken from event.endIndex; only passed on to the card.
     */
    public int micPosition;
    public boolean isSelf;
    /**
     * True when findMicIdByUserId returns anything but 0.
     */
    public boolean isOnMic;
    /**
     * Recomputed only when the target is on a mic.
     */
    public boolean isMicMuted;
    /**
     * Holds isRoomOwner() for the viewing user.
     */
    public boolean roomActive;

    @Override
    public void initView() {
        registerEventBus();
        micPresenter = new MicPresenter2(this);
        friendPresenter = new MicPresenter(this);
        // The activity returns an untyped presenter, so the cast fixes the interface this class
        // relies on.
        followPresenter = (UserRelationContract.UserRelationActions) getActivity().getPresenter(UserBanPresenter.class, this);
        adminPresenter = (ComplexEditContract.ComplexEditListener) ((App) getActivity().getApplication()).getServiceWithCallback(ComplexSubmitPresenter.class, this);
        binding.userCard.setRoomCardCallback(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserCardEvent event) {
        if (SessionManager.getInstance().getUserId() == event.userInfo.getUserId()) {
            // 如果是自己，使用全局缓存的声卡信息
            event.userInfo.setVoiceCardId(SessionManager.getInstance().getSelfUser().voiceCardId);
        }
        targetUser = event.userInfo;
        fromMic = event.enabled;
        micPosition = event.endIndex;
        micType = event.startIndex;
        // Fired before the card is filled, so the card first shows the event's data and is
        // refilled when the details arrive.
        friendPresenter.loadUserDetail(targetUser.getUserId());

        isSelf = (SessionManager.getInstance().getSelfUser().userId == targetUser
                .getUserId());

        roomActive = LantaRenManager.getInstance().isRoomOwner();

        isOnMic = LantaRenManager.getInstance()
                .findMicIdByUserId(targetUser.getUserId()) != 0;
        if (isOnMic) {
            // True when the target's mic reports state 3, found through its mic id.
            isMicMuted =
                    LantaRenManager.getInstance().findMic(
                            LantaRenManager.getInstance().findMicIdByUser(
                                    targetUser.getUserId())).getMicState() ==
                            3;
        }
        // The card is fully populated before show() below, so it never slides in empty.
        binding.userCard.setMicInfo(fromMic, micType, micPosition);
        binding.userCard.setData(targetUser);
        binding.userCard.applyButtonBorders();
        binding.userCard.onLayoutChanged(targetUser.getVoiceCardId());
        binding.userCard.updateMicButtons(roomActive, isOnMic, isMicMuted);
        binding.userCard.showWallTip();
        // 上报

        StatReporter.INSTANCE.reportUserCard(targetUser.getUserId(), 1);
        this.show();
    }

    @Override
    public void onUserDetailLoaded(UserInfo event) {
        // A reply for a user other than the one shown is dropped, for example a late answer after
        // another card was opened.
        if (targetUser.getUserId() == event.getUserId()) {
            // Read before targetUser is replaced so updateVoiceCard can compare old and new ids.
            int oldVoiceCard = targetUser.getVoiceCardId();
            // 更新用户信息
            targetUser = event;
            binding.userCard.setMicInfo(fromMic, micType, micPosition);
            binding.userCard.setData(event);
            binding.userCard.applyButtonBorders();
            binding.userCard.updateMicButtons(roomActive, isOnMic, isMicMuted);
            binding.userCard.showWallTip();
            binding.userCard.onLayoutChanged(event.getVoiceCardId());
            updateVoiceCard(event, oldVoiceCard);
        }
    }

    /**
     * Copies the loaded voice card id into RoomUserCache, into each mic user with the same id and
     * into the room owner when the ids match. All three caches then agree with the card.
     * onLayoutChanged runs again only when the id equals oldVoiceCard.
     */
    public final void updateVoiceCard(UserInfo info, int oldVoiceCard) {
        // 同步更新各处缓存的声卡
        RoomUserCache.getInstance().findUser(info.getUserId()).setVoiceCardId(info.getVoiceCardId());
        for (UserInfo user : LantaRenManager.getInstance().getMicUsers()) {
            if (info.getUserId() == user.getUserId()) {
                user.setVoiceCardId(info.getVoiceCardId());
            }
        }
        UserInfo owner = LantaRenManager.getInstance().getRoomInfo().getOwner();
        if (owner.getUserId() == info.getUserId()) {
            owner.setVoiceCardId(info.getVoiceCardId());
        }
        if (info.getVoiceCardId() == oldVoiceCard) {
            binding.userCard.onLayoutChanged(info.getVoiceCardId());
        }
    }

    @Override
    public void onLayoutUpdate(ConstraintSet set, int wallHeight) {
        super.onLayoutUpdate(set, wallHeight);
        // When isFeatureAvailable() is false, LEFT 1, RIGHT 2, TOP 3 and BOTTOM 4 are all tied to
        // parent id 0, so the card fills the container. Otherwise only its bottom is pinned.
        if (!AppUtils.isFeatureAvailable()) {
            set.connect(wallHeight, 4, 0,
                    4);
            set.connect(wallHeight, 1, 0,
                    1);
            set.connect(wallHeight, 2, 0,
                    2);
            set.connect(wallHeight, 3, 0,
                    3);
        } else {
            set.connect(wallHeight, 4, 0,
                    4);
        }
    }

    @Override
    public void pushMicUp() {
        //上麦
        MicUpReporter.INSTANCE.reportStart(MicUpReporter.MicUpScene.MIC_CARD);
        // The mic request runs only in onCancel, which reports the permission as granted. onError
        // reports it as denied and requests nothing.
        CropRequest.CropRequestBuilder.create(getActivity()).setMimeTypes(Manifest.permission.RECORD_AUDIO).build().startCropFragment(new CropRequest.PermissionCallback() {
            @Override
            public void onCancel() {
                MicUpReporter.INSTANCE.reportPermission(true);
                LantaRenManager.getInstance().requestMic(0, false, new LantaRenManager.MicOperationCallback() {

                    @Override
                    public void onError(int errorCode) {
                        // Four known codes get their own toasts; any other code gets the generic
                        // request-failure toast.
                        if (errorCode == 40029) {
                            ToastHelper.showShortResource(R.string.text_mics_is_full);
                        } else if (errorCode == 40034) {// 需要审核
                            ToastHelper.showShortResource(R.string.text_mics_need_review);
                        } else if (errorCode == 40017) {
                            ToastHelper.showShortResource(R.string.text_mic_been_occupied);
                        } else if (errorCode == 40016) {
                            ToastHelper.showShortResource(R.string.no_mic_can_use_tip);
                        } else {
                            AppUtils.showRequestFailedToast(errorCode);
                        }
                    }

                    @Override
                    public void onSuccess(int result) {
                        // Only a result of -1 posts FlagEvent(true); any other result does nothing
                        // here.
                        if (result == -1) {
                            EventBus.getDefault().post(new FlagEvent(true));
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                MicUpReporter.INSTANCE.reportPermission(false);
            }
        });
    }

    @Override
    public boolean isTransparent() {
        return true;
    }

    @Override
    public void inviteToMic() {
        // Invites the card's user to the current room with 0 as the last argument.
        friendPresenter.lockMic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), targetUser, 0);
    }

    @Override
    public void requestCp() {
        // The loading dialog is dismissed in showEditStatus or showEditSuccess, so every request
        // path must end in one of them.
        LoadingDialog.getInstance(getActivity()).show();
        // The source code sent depends on where the card was opened: 10 for mic type 1, 11 for any
        // other mic type and 1 when not opened from a mic. For example, a card opened from mic
        // type 2 sends 11.
        if (fromMic) {
            if (micType == 1) {
                adminPresenter.onEditResult(targetUser.getUserId(), 10, "");
            } else {
                adminPresenter.onEditResult(targetUser.getUserId(), 11, "");
            }
        } else {
            adminPresenter.onEditResult(targetUser.getUserId(), 1, "");
        }
    }

    /**
     * Builds a two-button confirmation; only the confirm listener acts, asking the server to
     * remove targetUser from the mic.
     */
    public final void showDownMicDialog() {
        new TwoButtonDialog(getActivity())
                .setExtraText(R.string.add_confirm_down_mic)
                .setSubtitle(AppUtils.getStringRes(R.string.text_confirm))
                .setTitle(AppUtils.getStringRes(R.string.text_cancel))
                .setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {

                    @Override
                    public void onConfirm(TwoButtonDialog dialog) {
                        friendPresenter.leaveMic(LantaRenManager.getInstance()
                                        .getRoomId(),
                                LantaRenManager.getInstance().getRoomType(),
                                targetUser);
                    }
                }).show();
    }

    @Override
    public void pushMicDown() {
        //下麦
        //区分场景
        if (isSelf) {
            // 自己主动下麦
            MicDownReporter.INSTANCE.reportTrigger(MicDownReporter.MicDownScene.ACTIVE, "", LantaRenManager.getInstance().buildStatKey());
            LantaRenManager.getInstance().leaveMic();
        } else if (roomActive || AppUtils.isUserType1()) {
            showDownMicDialog();
        } else {
            if (RoomMemberManager.getInstance().isAddable(targetUser)) {
                showDownMicDialog();
            }
        }
    }

    @Override
    public void onUserDetailFailed() {

    }

    @Override
    public void onInviteFailed() {

    }

    @Override
    public void onLoadRoomMicsFailed() {

    }

    @Override
    public void holdMic() {
        // Same request shape as the UserSeatEvent path, but for targetUser with a fixed last
        // argument of 0.
        friendPresenter.updateMicRole(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), targetUser, 0);
    }

    @Override
    public void onMicReset() {
    }

    @Override
    public void unmuteMic() {
        micPresenter.lockMic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), LantaRenManager.getInstance().findMicIdByUser(targetUser.getUserId()));
    }

    @Override
    public void muteMic() {
        // The mic id is resolved from the target's user id at click time rather than from
        // micPosition.
        micPresenter.muteMic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), LantaRenManager.getInstance().findMicIdByUser(targetUser.getUserId()));
    }

    @Override
    public void applyCp() {
        ComplexSubmitPopup submitPopup = new ComplexSubmitPopup(getActivity());
        // The popup's draft is keyed by the target's user id as a string.
        submitPopup.restoreDraft(targetUser.getUserId() + "", new ComplexSubmitPopup.SendListener() {
            @Override
            public void onSend(PopupWindow view, String reason, List<ComplexSubmitBean> monitors, int policyResult) {
                // The loading dialog is shown before the request and dismissed by showEditStatus or
                // showEditSuccess.
                LoadingDialog.getInstance(getActivity()).show();
                // Same admin call as requestCp, with source 1 plus the reason, monitors and policy
                // result from the popup.
                adminPresenter.onEditPopup(view, targetUser.getUserId(), 1, reason, monitors, policyResult);
            }
        });
        submitPopup.showAt(binding.userCard);
    }

    @Override
    public void leaveMic() {
        followPresenter.loadBanState(targetUser.getUserId());
    }

    @Override
    public void lockMic() {
        micPresenter.unlockMic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), LantaRenManager.getInstance().findMicIdByUser(targetUser.getUserId()));
    }

    @Override
    public void onBanStateError() {

    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void onMicIndexChanged(int roomType) {

    }

    @Override
    public void onMicLockChanged(int micId) {

    }

    @Override
    public void setMessageBan(boolean mute) {
        // The mute argument is not read; the card's mic buttons are hidden in either case.
        binding.userCard.hideMicButtons();
    }

    @Override
    public void onMicOpenChanged(int micUserId) {

    }

    @Override
    public void onMicMuteChanged(int micViewId) {

    }

    @Override
    public void onMicSpeakChanged(int score) {

    }

    @Override
    public void setBanState(boolean normal) {

    }

    @Override
    public void onMicKickChanged(int userId) {

    }

    @Override
    public void onLockMicSuccess() {

    }

    @Override
    public void onMicInviteChanged(int playState) {

    }

    @Override
    public void onBanSuccess(int top) {

    }

    @Override
    public void onLeaveMicSuccess() {

    }

    @Override
    public void onBanError(int score, int rank) {

    }

    @Override
    public void onLeaveError() {
        ToastHelper.showShortResource(R.string.text_room_op_error);
    }

    @Override
    public void onInviteSuccess() {
        ToastHelper.showShortResource(R.string.text_invite_success);
    }

    @Override
    public void onUpdateMicRoleSuccess() {
        ToastHelper.showShortResource(R.string.text_embrace_success);
    }

    @Override
    public void onLoadRoomMicsSuccess() {

    }

    /**
     * Position is 2 for mic type 2, 1 for any other mic type and 3 off a mic. For example, mic
     * type 1 reports position 1 while requestCp sends 10. Result is 0 on success and 1 on failure,
     * per the callers below.
     */
    public final void trackCardAction(int result) {
        int position;
        if (fromMic) {
            if (micType == 2) {
                position = 2;
            } else {
                position = 1;
            }
        } else {
            position = 3;
        }

        RoomReporter.INSTANCE.reportRoomUserCardAddFriend(position + "", result + "");
    }

    @Override
    public void showEditStatus(int reason) {
        // Failure path: close the dialog that requestCp or applyCp opened, show the reason's toast
        // and report result 1.
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestFailedToast(reason);
        trackCardAction(1);
    }

    @Override
    public void showEditSuccess() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // The target is updated locally rather than refetched: friendState becomes 1 and
        // deleteUserId is cleared, then the friend button and layout are redrawn.
        targetUser.friendState = 1;
        targetUser.deleteUserId = 0;
        binding.userCard.updateFriendButton();
        binding.userCard.onLayoutChanged(targetUser.getVoiceCardId());
        trackCardAction(0);
    }

    @Override
    public void onProfitLoaded(AccuProfitRespBean bean) {
    }

    @Override
    public void onKickError() {
        ToastHelper.showShortResource(R.string.text_room_op_error);
    }

    @Override
    public void onUnlockError() {
        ToastHelper.showShortResource(R.string.text_room_op_error);
    }

    @Override
    public void onLeaveMicFailed() {
        ToastHelper.showShortResource(R.string.text_room_op_error);
    }

    public void onVolumeChanged(final int level) {

    }

    @Override
    public void onMuteError() {
        ToastHelper.showShortResource(R.string.text_room_op_error);
    }

    @Override
    public void onRoomNotice(final UserInfo userInfo) {

    }

    @Override
    public void onJoinError() {
        ToastHelper.showShortResource(R.string.text_room_op_error);
    }

    @Override
    public void onLockError() {
        ToastHelper.showShortResource(R.string.text_room_op_error);
    }

    @Override
    public void onUnbanError(int micId, int remainSeconds) {

    }

    @Override
    public void onUnbanSuccess(int reason) {

    }

    /**
     * Same code mapping as onUpdateMicRoleFailed. Both must be changed together to keep the
     * messages consistent.
     */
    @Override
    public void onLockMicFailed(int errorCode) {
        if (errorCode == 40041) {
            ToastHelper.showShortResource(R.string.text_already_invited);
        } else if (errorCode == 40015) {
            // 不在房内
            ToastHelper.showShortResource(R.string.user_not_in_room);
        } else {
            ToastHelper.showShortResource(R.string.text_room_op_error);
        }
    }

    @Override
    public void onUpdateMicRoleFailed(int errorCode) {
        if (errorCode == 40041) {
            ToastHelper.showShortResource(R.string.text_already_invited);
        } else if (errorCode == 40015) {
            // 不在房内
            ToastHelper.showShortResource(R.string.user_not_in_room);
        } else {
            ToastHelper.showShortResource(R.string.text_room_op_error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserSeatEvent event) {
        UserInfo userInfo = event.userInfo;
        // The event's fields are used as named here: position picks the action and type is passed
        // on as the seat state. Action 1 updates the mic role, action 2 sends a lockMic request
        // and any other value is ignored. The event's own user is used, not targetUser.
        int seatState = event.type;
        int action = event.position;
        switch (action) {
            case 1:
                friendPresenter.updateMicRole(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), userInfo, seatState);
                break;
            case 2:
                friendPresenter.lockMic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), userInfo, seatState);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseSliceEvent event) {
        hide();
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        // micPresenter is checked with instanceof; the other three are only null-checked and cast
        // to BasePresenter2 before detaching.
        if (micPresenter instanceof BasePresenter2) {
            ((BasePresenter2) micPresenter).detach(this);
        }
        if (friendPresenter != null) {
            ((BasePresenter2) friendPresenter).detach(this);
        }
        if (followPresenter != null) {
            ((BasePresenter2) followPresenter).detach(this);
        }
        if (adminPresenter != null) {
            ((BasePresenter2) adminPresenter).detach(this);
        }
    }

    @Override
    public SliceRoomUserCardBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomUserCardBinding.inflate(inflater, container, false);
    }

    @Override
    public void hide() {
        super.hide();
        // Also closes any popup the card holds, which runs after the base slice's hide.
        this.binding.userCard.dismissPopup();
    }
}

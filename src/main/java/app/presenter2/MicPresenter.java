/*
 * Connects a room screen's seat controls to RoomUserBridge requests and to event-bus messages
 * about seats. Constructing the presenter registers it with the bus, and onDestroy unregisters it,
 * so every constructed instance needs onDestroy. The three @Subscribe handlers filter incoming
 * messages and forward matching ones to the view. The request methods call model with a
 * ResultObserver, and each success or error callback goes through runOnView to a static helper
 * that calls one view method. leaveMic and kickOutOfRoom also log through MicLogManager, clear the
 * user's seat in LantaRenManager and post MicModeEvent for the cleared seat.
 */
package app.presenter2;

import app.base.presenter.BasePresenter2;

import app.gift.LantaRenManager;

import app.message.MicrophoneIndexMessage;
import app.message.MicrophoneLockMessage;
import app.message.SimpleNoticeMessage;

import app.session.SessionManager;

import app.util.EventBusUtils;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;
import com.branebex.kuoquan.lantaren.bean.MicInfo;

import app.bridge.RoomUserBridge;

import app.report.MicLogManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import observer.ResultObserver;

import org.greenrobot.eventbus.ThreadMode;

import app.contract3.UserDetailContract;

import app.event2.MicModeEvent;
import app.event2.MicUserChangedEvent;

public class MicPresenter extends BasePresenter2<UserDetailContract.UserDetailView> implements UserDetailContract.UserDetailActions {
    /**
     * Public and non-final, so another UserDetailCall can be assigned; each request method reads
     * it when called, not at construction.
     */
    public UserDetailContract.UserDetailCall model = new RoomUserBridge();

    /**
     * Registers with the bus but attaches no view; the other constructor adds attachView after
     * this.
     */
    public MicPresenter(){
        EventBusUtils.register(this);
    }
    public MicPresenter(UserDetailContract.UserDetailView view){
        // Runs registration first, so the presenter is subscribed before the view is attached.
        this();
        attachView(view);
    }

    /**
     * With ThreadMode.MAIN, EventBus delivers this on the Android main thread whatever thread
     * posted the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MicrophoneIndexMessage message) {
        // Only messages about the logged-in user reach the view; a message for any other user id
        // is dropped without effect.
        if (message.userInfo.getUserId() == SessionManager.getInstance().getSelfUser().userId) {
            runOnView(view -> notifyMicChange(message, view));
        }
    }
    private static void notifyMicChange(MicrophoneIndexMessage message, UserDetailContract.UserDetailView view) {
        view.onMicIndexChanged(message.microphoneIndex);
    }

    /**
     * Uses the same self-user filter as the index handler, but forwards the lock index to
     * onMicLockChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MicrophoneLockMessage message) {
        if (message.userInfo.getUserId() == SessionManager.getInstance().getSelfUser().userId) {
            runOnView(view -> notifyMicUpdate(message, view));
        }
    }
    private static void notifyMicUpdate(MicrophoneLockMessage message, UserDetailContract.UserDetailView view) {
        view.onMicLockChanged(message.microphoneIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleNoticeMessage e) {
        // The notice reaches the view only when LantaRenManager reports the current user as room
        // owner; other users ignore every notice.
        if (LantaRenManager.getInstance().isRoomOwner()) {
            runOnView(view -> notifyRoomEvent(e, view));
        }
    }
    private static void notifyRoomEvent(SimpleNoticeMessage e, UserDetailContract.UserDetailView view) {
        view.onRoomNotice(e.userInfo);
    }

    @Override
    public void loadUserDetail(int userId) {
        // On success UserInfo.buildUserDetail turns the bean into a UserInfo before it reaches the
        // view. On failure the API error code is dropped and the view only gets
        // onUserDetailFailed.
        model.getUserDetail(userId, new ResultObserver<UserDetailBean>() {
            @Override
            public void onSuccess(UserDetailBean object) {
                MicPresenter.this.runOnView(view -> userDetailSuccess(object, view));
            }
            @Override
            public void onApiError(ApiException e) {
                MicPresenter.this.runOnView(view -> userDetailError(view));
            }
        });
    }
    private static void userDetailSuccess(UserDetailBean object, UserDetailContract.UserDetailView view) {
        view.onUserDetailLoaded(UserInfo.buildUserDetail(object));
    }
    private static void userDetailError(UserDetailContract.UserDetailView view) {
        view.onUserDetailFailed();
    }

    @Override
    public void updateMicRole(int roomId, int roomType, UserInfo user, int micId) {
        // Sends embraceMicrophone; the success payload is ignored, while a failure's API code is
        // passed to onUpdateMicRoleFailed.
        model.embraceMicrophone(roomId, roomType, user, micId, new ResultObserver() {
            @Override
            public void onSuccess(Object object) {
                MicPresenter.this.runOnView(view -> updateMicRoleSuccess(view));
            }
            @Override
            public void onApiError(ApiException e) {
                MicPresenter.this.runOnView(view -> updateMicRoleError(e, view));
            }
        });
    }
    private static void updateMicRoleSuccess(UserDetailContract.UserDetailView view) {
        view.onUpdateMicRoleSuccess();
    }
    private static void updateMicRoleError(ApiException e, UserDetailContract.UserDetailView view) {
        view.onUpdateMicRoleFailed(e.getCode());
    }

    @Override
    public void lockMic(int roomId, int roomType, UserInfo user, int micId) {
        // Sends inviteMicrophone and reports the outcome through the view's lock callbacks, with
        // the API code on failure.
        model.inviteMicrophone(roomId, roomType, user, micId, new ResultObserver() {
            @Override
            public void onSuccess(Object object) {
                MicPresenter.this.runOnView(view -> lockMicSuccess(view));
            }
            @Override
            public void onApiError(ApiException e) {
                MicPresenter.this.runOnView(view -> lockMicError(e, view));
            }
        });
    }
    private static void lockMicSuccess(UserDetailContract.UserDetailView view) {
        view.onLockMicSuccess();
    }
    private static void lockMicError(ApiException e, UserDetailContract.UserDetailView view) {
        view.onLockMicFailed(e.getCode());
    }

    @Override
    public void leaveMic(int roomId, int roomType, UserInfo user) {
        // Sends kickFromMicrophone for the given user; local seat state changes only after the
        // server reports success.
        model.kickFromMicrophone(roomId, roomType, user, new ResultObserver() {
            @Override
            public void onSuccess(Object object) {
                // On success the leave is logged with result code 0, and the user's seat is
                // then cleared locally. The seat id must be looked up before clearMicUser empties
                // it.
                MicLogManager.getInstance().logLeaveMic(roomId, user.getUserId(), 0);
                int micId = LantaRenManager.getInstance().findMicIdByUser(user.getUserId());
                // clearMicUser receives whatever findMicIdByUser returned; the null check below
                // covers the case where it gives back no seat.
                MicInfo info = LantaRenManager.getInstance().clearMicUser(micId);
                if (info != null) {
                    // State 3 is reset to 2 only when roomType is 3 or 7. kickOutOfRoom does the
                    // same reset for any roomType.
                    if (info.getMicState() == 3 && (roomType == 3 || roomType == 7)) {
                        info.setMicState(2);
                    }
                    // Posted only for a cleared seat and after the state reset, so subscribers see
                    // the adjusted state. A seat in state 3 arrives as state 2 when roomType is 7,
                    // but still as 3 when roomType is 1.
                    EventBus.getDefault().post(new MicModeEvent(info, 1));
                }
                MicPresenter.this.runOnView(view -> leaveMicSuccess(view));
            }
            @Override
            public void onApiError(ApiException e) {
                // On failure only the log records the attempt, with the API code instead of 0. The
                // seat in LantaRenManager is left as is and no bus event is posted.
                MicLogManager.getInstance().logLeaveMic(roomId, user.getUserId(), e.getCode());
                MicPresenter.this.runOnView(view -> leaveMicError(view));
            }
        });
    }
    private static void leaveMicSuccess(UserDetailContract.UserDetailView view) {
        view.onLeaveMicSuccess();
    }
    private static void leaveMicError(UserDetailContract.UserDetailView view) {
        view.onLeaveMicFailed();
    }

    @Override
    public void kickOutOfRoom(int roomId, int roomType, UserInfo user, long time) {
        // Sends kickFromVoice with the given time; unlike leaveMic it logs through logInviteMic
        // and reports to the view's invite callbacks.
        model.kickFromVoice(roomId, roomType, user, time, new ResultObserver() {
            @Override
            public void onSuccess(Object object) {
                // Uses the same local seat clearing as leaveMic, but state 3 becomes 2 regardless
                // of roomType.
                MicLogManager.getInstance().logInviteMic(roomId, user.getUserId(), 0);
                int micId = LantaRenManager.getInstance().findMicIdByUser(user.getUserId());
                MicInfo info = LantaRenManager.getInstance().clearMicUser(micId);
                if (info != null) {
                    if (info.getMicState() == 3) {
                        info.setMicState(2);
                    }

                    EventBus.getDefault().post(new MicModeEvent(info, 1));
                }
                // Posted for the user even when no seat was cleared, and before the view is
                // notified.
                EventBus.getDefault().post(new MicUserChangedEvent(user));
                MicPresenter.this.runOnView(view -> inviteSuccess(view));
            }
            @Override
            public void onApiError(ApiException e) {
                // A failed kick logs the API code but clears no seat and posts neither
                // MicModeEvent nor MicUserChangedEvent.
                MicLogManager.getInstance().logInviteMic(roomId, user.getUserId(), e.getCode());
                MicPresenter.this.runOnView(view -> inviteError(view));
            }
        });
    }
    private static void inviteSuccess(UserDetailContract.UserDetailView view) {
        view.onInviteSuccess();
    }
    private static void inviteError(UserDetailContract.UserDetailView view) {
        view.onInviteFailed();
    }

    @Override
    public void refuseMicInvite() {
        // Room id and type are read from LantaRenManager at call time. The response is not passed
        // to the view.
        model.refuseMicrophoneInvite(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), new ResultObserver() {
            @Override
            public void onSuccess(Object object) {
                // Both outcomes map to the view's room-mics callbacks; no error code is forwarded
                // on failure.
                MicPresenter.this.runOnView(view -> loadRoomMicsSuccess(view));
            }
            @Override
            public void onApiError(ApiException e) {
                MicPresenter.this.runOnView(view -> loadRoomMicsError(view));
            }
        });
    }
    private static void loadRoomMicsSuccess(UserDetailContract.UserDetailView view) {
        view.onLoadRoomMicsSuccess();
    }
    private static void loadRoomMicsError(UserDetailContract.UserDetailView view) {
        view.onLoadRoomMicsFailed();
    }

    @Override
    public void onDestroy() {
        // EventBus keeps registered subscribers referenced, so without this call the presenter
        // keeps receiving seat and notice messages after its screen is gone.
        EventBusUtils.unregister(this);
    }
}

/*
 * Declares the user-detail screen inside a room. UserDetailCall holds the requests for the profile
 * and for mic and room moderation, and UserDetailActions is what the screen calls. UserDetailView
 * gets a success and a failure callback for each action, plus updates to the mic index, mic lock
 * and notices.
 */
package app.contract3;

import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;

import app.base.BaseView;
import observer.ResultObserver;

public interface UserDetailContract {
    interface UserDetailCall {

        void kickFromVoice(int roomId, int roomType, UserInfo target, long countdown, ResultObserver callback);

        void kickFromMicrophone(int roomId, int roomType, UserInfo target, ResultObserver callback);

        void getUserDetail(int userId, ResultObserver<UserDetailBean> callback);

        void refuseMicrophoneInvite(int roomId, int roomType, ResultObserver callback);

        /**
         * embraceMicrophone and inviteMicrophone take identical arguments and differ only in the
         * request they make.
         */
        void embraceMicrophone(int roomId, int roomType, UserInfo target, int micId, ResultObserver callback);

        void inviteMicrophone(int roomId, int roomType, UserInfo target, int micId, ResultObserver callback);
    }

    interface UserDetailActions {

        void loadUserDetail(int userId);

        /**
         * Puts the user on the mic (embrace).
         */
        void updateMicRole(int roomId, int roomType, UserInfo user, int micId);

        /**
         * Invites the user to the mic.
         */
        void lockMic(int roomId, int roomType, UserInfo user, int micId);

        void leaveMic(int roomId, int roomType, UserInfo user);

        void kickOutOfRoom(int roomId, int roomType, UserInfo user, long time);

        void refuseMicInvite();

        void onDestroy();
    }

    interface UserDetailView extends BaseView {

        void onMicIndexChanged(int micIndex);

        void onMicLockChanged(int micIndex);

        void onRoomNotice(UserInfo userInfo);

        /**
         * The view receives the loaded detail as UserInfo, while getUserDetail answers with a
         * UserDetailBean, so the implementer has to convert between the two.
         */
        void onUserDetailLoaded(UserInfo user);

        void onUserDetailFailed();

        void onUpdateMicRoleSuccess();

        void onUpdateMicRoleFailed(int code);

        void onLockMicSuccess();

        void onLockMicFailed(int code);

        void onLeaveMicSuccess();

        void onLeaveMicFailed();

        void onInviteSuccess();

        void onInviteFailed();

        void onLoadRoomMicsSuccess();

        void onLoadRoomMicsFailed();
    }
}

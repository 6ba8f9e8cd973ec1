/*
 * Routes seat-user actions to LantaRenApi and the user detail lookup to UserApi2. Kick, invite and
 * embrace calls take the target UserInfo from the caller, while refusing an invite builds the
 * current user itself.
 */
package app.bridge;

import app.api.UserApi2;
import app.api.LantaRenApi;
import app.contract3.UserDetailContract;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;

import observer.ResultObserver;

/**
 * Room User Bridge — 用户操作代理
 *
 * 管理麦位用户交互：踢人、邀上麦、拥抱麦位、获取用户详情、拒绝上麦邀请。
 */
public class RoomUserBridge implements UserDetailContract.UserDetailCall {

    @Override
    public void kickFromVoice(int roomId, int roomType, UserInfo target,
                              long countdown, ResultObserver callback) {
        // countdown is a long, and kickFromMicrophone below has no countdown at all.
        LantaRenApi.kickFromVoice(roomId, roomType, target, countdown, callback);
    }

    @Override
    public void kickFromMicrophone(int roomId, int roomType, UserInfo target,
                                   ResultObserver callback) {
        LantaRenApi.kickFromMicrophone(roomId, roomType, target, callback);
    }

    @Override
    public void getUserDetail(int userId, ResultObserver<UserDetailBean> callback) {
        // The int id becomes its decimal String, so 42 is sent as "42".
        UserApi2.getCacheUserDetail(userId + "", callback);
    }

    @Override
    public void refuseMicrophoneInvite(int roomId, int roomType,
                                       ResultObserver callback) {
        // No target is passed; the refusing user is always the one UserInfo.buildSelf() returns.
        LantaRenApi.refuseMicrophoneInvite(roomId, roomType, UserInfo.buildSelf(), callback);
    }

    @Override
    public void embraceMicrophone(int roomId, int roomType, UserInfo target,
                                  int micId, ResultObserver callback) {
        LantaRenApi.embraceMicrophone(roomId, roomType, target, micId, callback);
    }

    /**
     * Routes to LantaRenApi.inviteMicrophone with the same argument order as embraceMicrophone.
     */
    @Override
    public void inviteMicrophone(int roomId, int roomType, UserInfo target,
                                 int micId, ResultObserver callback) {
        LantaRenApi.inviteMicrophone(roomId, roomType, target, micId, callback);
    }
}

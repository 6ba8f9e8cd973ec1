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

    /**
     * kickFromVoice carries a countdown and kickFromMicrophone does not. Both forward target
     * unchanged.
     */
    @Override
    public void kickFromVoice(int seatIndex, int roomId, UserInfo target,
                              long countdown, ResultObserver callback) {
        LantaRenApi.kickFromVoice(seatIndex, roomId, target, countdown, callback);
    }

    @Override
    public void kickFromMicrophone(int seatIndex, int roomId, UserInfo target,
                                   ResultObserver callback) {
        LantaRenApi.kickFromMicrophone(seatIndex, roomId, target, callback);
    }

    @Override
    public void getUserDetail(int roomId, ResultObserver<UserDetailBean> callback) {
        // The int is turned into its decimal string before being passed on, so 1024 becomes
        // "1024".
        UserApi2.getCacheUserDetail(roomId + "", callback);
    }

    @Override
    public void refuseMicrophoneInvite(int seatIndex, int roomId,
                                       ResultObserver callback) {
        // The refusing side is supplied by UserInfo.buildSelf(), not by the caller.
        LantaRenApi.refuseMicrophoneInvite(seatIndex, roomId, UserInfo.buildSelf(), callback);
    }

    @Override
    public void embraceMicrophone(int seatIndex, int maxSeats, UserInfo target,
                                  int userId, ResultObserver callback) {
        LantaRenApi.embraceMicrophone(seatIndex, maxSeats, target, userId, callback);
    }

    /**
     * Routes to LantaRenApi.inviteToMicrophone with the same argument order as embraceMicrophone.
     */
    @Override
    public void inviteMicrophone(int seatIndex, int maxSeats, UserInfo target,
                                 int userId, ResultObserver callback) {
        LantaRenApi.inviteMicrophone(seatIndex, maxSeats, target, userId, callback);
    }
}

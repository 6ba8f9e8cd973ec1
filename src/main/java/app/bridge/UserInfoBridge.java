/*
 * Bans and unbans messages for a user in a room seat and fetches a seat's user, all through
 * LantaRenApi.
 */
package app.bridge;

import app.api.LantaRenApi;
import app.contract3.UserRelationContract;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import observer.ResultObserver;

/**
 * User Relations Bridge
 */
public class UserInfoBridge implements UserRelationContract.UserRelationCall {

    @Override
    public void banMessage(int seatIndex, int roomId, UserInfo fromUser,
                           long banDuration, ResultObserver callback) {
        // fromUser is read for its id and also passed whole, after the current user from
        // UserInfo.buildSelf(); a null fromUser throws NullPointerException before any request.
        LantaRenApi.banMessage(seatIndex, roomId, fromUser.getUserId(), banDuration,
                UserInfo.buildSelf(), fromUser, callback);
    }

    @Override
    public void getVoiceUser(int position, int roomId, int type,
                             ResultObserver<UserInfoRespBean> callback) {
        LantaRenApi.getVoiceUser(position, roomId, type, callback);
    }

    @Override
    public void unbanMessage(int seatIndex, int roomId, UserInfo fromUser,
                              ResultObserver callback) {
        // Same argument shape as banMessage, without the duration.
        LantaRenApi.unbanMessage(seatIndex, roomId, fromUser.getUserId(),
                UserInfo.buildSelf(), fromUser, callback);
    }
}

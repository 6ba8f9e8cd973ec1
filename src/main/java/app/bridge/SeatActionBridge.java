/*
 * Follows and unfollows a voice room as the current user from UserInfo.buildSelf(). Unfollowing
 * takes a followId where following takes a targetUserId, so the two ids are not interchangeable.
 */
package app.bridge;

import app.api.LantaRenApi;
import app.contract3.FollowContract;
import com.branebex.kuoquan.login.bean.UserInfo;

import observer.ResultObserver;

/**
 * Follow Bridge
 */
public class SeatActionBridge implements FollowContract.FollowCall {

    @Override
    public void unfollowVoice(int followId, int roomId,
                              ResultObserver callback) {
        LantaRenApi.unfollowVoice(followId, roomId, UserInfo.buildSelf(), callback);
    }

    @Override
    public void followVoice(int targetUserId, int roomId,
                            ResultObserver callback) {
        LantaRenApi.followVoice(targetUserId, roomId, UserInfo.buildSelf(), callback);
    }
}

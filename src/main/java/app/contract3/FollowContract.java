package app.contract3;

import com.branebex.kuoquan.login.bean.UserInfo;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for following and unfollowing.
 */
public interface FollowContract {
    interface FollowCall {
        /**
         * Unfollow takes a follow id, follow the room's id; both with the room type.
         */
        void unfollowVoice(int followId, int roomId, ResultObserver callback);

        void followVoice(int targetUserId, int roomId, ResultObserver callback);
    }

    interface FollowActions {

        /**
         * Unfollows the room.
         */
        void setFollowUser(int roomId, int roomType);

        void followRoom(int roomId, int roomType);
    }

    interface FollowView extends BaseView {

        void onUserInfoLoaded(UserInfo targetUser);

        void onUnfollowSuccess(int userId);

        void onUnfollowFailed(int code);

        void onFollowSuccess();

        void onFollowFailed(int code);
    }
}

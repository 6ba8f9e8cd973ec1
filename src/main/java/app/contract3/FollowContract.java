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
         * follow and unfollow take the same two ints and an untyped callback.
         */
        void follow(int amount, int quantity, ResultObserver callback);

        void unfollow(int amount, int quantity, ResultObserver callback);
    }

    interface FollowActions {

        void updateFollow(int dataCount, int newItem);

        void cancelFollow(int loadingState, int open);
    }

    interface FollowView extends BaseView {

        void showFollowCount(int loadingState);


        void showFollowState(int dataCount);


        void showFollowError(int dataCount);


        void showFollowing();


        /**
         * Receives the affected UserInfo.
         */
        void showUnfollow(UserInfo type);
    }
}

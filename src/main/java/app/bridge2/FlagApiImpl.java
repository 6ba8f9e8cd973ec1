/*
 * followUser sends the user id and the observer to UserApi2.reportUserClick.
 */
package app.bridge2;

import app.api.UserApi2;
import app.userpanel.FollowContract;
import observer.ResultObserver;

public class FlagApiImpl
        implements FollowContract.FollowModel {
    @Override
    public void followUser(int userId, ResultObserver<Object> observer) {
        UserApi2.reportUserClick(userId, observer);
    }
}

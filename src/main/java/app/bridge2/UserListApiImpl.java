/*
 * Goes through UserApi rather than UserApi2, passing only the observer to getUserList, typed for a
 * list of User.
 */
package app.bridge2;

import com.branebex.kuoquan.login.bean.User;

import java.util.List;

import app.api.UserApi;
import app.userpanel.UserListContract;
import observer.ResultObserver;

public class UserListApiImpl
        implements UserListContract.UserListModel {
    @Override
    public void requestUserList(ResultObserver<List<User>> observer) {
        UserApi.getUserList(observer);
    }
}

/*
 * Gets profile data from UserApi. getUserInfo looks up a user by id through selectUser, and logout
 * calls resetUser.
 */
package go;

import app.api.UserApi;
import com.branebex.kuoquan.login.bean.User;
import login.ProfileContract;
import observer.ResultObserver;

public class UserDataSource implements ProfileContract.Model {
    @Override
    public void getUserInfo(String userId, ResultObserver<User> l) {
        UserApi.selectUser(userId, l);
    }

    @Override
    public void logout(ResultObserver<Object> l) {
        UserApi.resetUser(l);
    }

}

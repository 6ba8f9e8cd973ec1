/*
 * Groups profile interfaces. The presenter reacts to a new user id or a refresh, and the model
 * loads a User or logs out through a ResultObserver. The view shows the info, coins, level or an
 * empty state.
 */
package login;

import com.branebex.kuoquan.login.bean.User;

import app.base.BaseView;
import observer.ResultObserver;

public interface ProfileContract {
    interface View2 extends BaseView {
        void showUserInfo(User user);

        void showCoins(int coins);

        void showLevel(int level);

        void showEmpty();
    }

    interface Presenter {
        void onUserIdChanged(String userId);

        void refresh();
    }

    interface Model {
        void getUserInfo(String userId, ResultObserver<User> callback);

        void logout(ResultObserver<Object> callback);
    }
}

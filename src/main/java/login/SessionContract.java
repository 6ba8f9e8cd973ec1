/*
 * Groups session interfaces. The view shows a User or receives a session update with a type, a
 * token, a state and an untyped session object. The presenter clears the session and the model
 * logs out.
 */
package login;

import com.branebex.kuoquan.login.bean.TokenBean;
import com.branebex.kuoquan.login.bean.User;

import app.base.BaseView;
import observer.ResultObserver;

public interface SessionContract {
    interface View2 extends BaseView {
        void showUser(User user);

        void onSessionUpdated(int type, Object tokenAndSession, TokenBean token, int state);
    }

    interface Presenter {
        void clearSession();
    }

    interface Model {
        void logout(ResultObserver<Object> callback);
    }
}

/*
 * Groups registration interfaces. The presenter submits a RegisterInfo, and the model sends it and
 * replies through a ResultObserver of Object. The view gets the User or a failure code and
 * message.
 */
package login;

import com.branebex.kuoquan.login.bean.RegisterInfo;
import com.branebex.kuoquan.login.bean.User;

import app.base.BaseView;
import observer.ResultObserver;

public interface RegisterContract {
    interface View2 extends BaseView {
        void onRegisterSuccess(User user);

        void onRegisterFailed(int code, String message);
    }

    interface Presenter {
        void submitRegister(RegisterInfo info);
    }

    interface Model {
        void register(RegisterInfo info, ResultObserver<Object> callback);
    }
}

/*
 * Groups password login interfaces. The presenter takes an account and password, and the model
 * exchanges them for a TokenBean through a ResultObserver. The view gets the token or a failure
 * code and message.
 */
package login;

import com.branebex.kuoquan.login.bean.TokenBean;

import app.base.BaseView;
import observer.ResultObserver;

public interface TokenLoginContract {
    interface View2 extends BaseView {
        void onTokenReceived(TokenBean data);

        void onLoginFailed(int code, String message);
    }

    interface Presenter {
        void onLogin(String account, String password);
    }

    interface Model {
        void loginByPassword(String account, String pwd, ResultObserver<TokenBean> callback);
    }
}

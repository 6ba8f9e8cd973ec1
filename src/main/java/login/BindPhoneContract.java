package login;

import com.branebex.kuoquan.login.bean.BindPhoneBean;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Bind-phone contract: the view receives code-sent, code-failure, countdown and bind-success
 * callbacks, and the model sends codes and binds the number.
 */
public interface BindPhoneContract {
    interface View2 extends BaseView {
        void onCodeSent();

        void onCodeFailed(int code, String message);

        void onCountdown(int seconds);

        void onBindPhoneSuccess(BindPhoneBean bean);
    }

    interface Presenter {
        void onBindResult(String phone, String code, String country, String mode);

        void showError(String message);
    }

    interface Model {
        /**
         * The observer here is raw, so the sendCode result type is not checked at compile time.
         */
        void sendCode(String phone, ResultObserver callback);

        void bindPhone(String phone, String code, String country, String mode, ResultObserver<BindPhoneBean> callback);
    }
}

package login;

import com.branebex.kuoquan.login.bean.BindPhoneBean;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Bind-phone contract: the view receives code-sent, code-failure, countdown and bind-success
 * callbacks, and the model checks the old phone's code and binds the number.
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

        void checkOldPhoneCode(String code);
    }

    interface Model {
        /**
         * The observer here is raw, so the checkOldPhoneCode result type is not checked at compile
         * time.
         */
        void checkOldPhoneCode(String code, ResultObserver callback);

        void bindPhone(String phone, String code, String country, String mode, ResultObserver<BindPhoneBean> callback);
    }
}

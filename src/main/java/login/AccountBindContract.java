/*
 * Groups interfaces for account binding. Presenter and model requests name the account type as a
 * String, replies arrive through ResultObserver callbacks, and the view gets an int type on
 * success or an error text.
 */
package login;

import app.base.BaseView;
import observer.ResultObserver;

public interface AccountBindContract {
    interface View2 extends BaseView {
        void onBindSuccess(int type);

        void showError(String message);
    }

    interface Presenter {
        void onBindClick(String account, String type);

        void onUnbindClick(String type);
    }

    interface Model {
        void bindAccount(String account, String type, ResultObserver callback);

        void unbindAccount(String type, ResultObserver<Object> callback);
    }
}

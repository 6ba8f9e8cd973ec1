/*
 * Serves the account model through UserApi2 and sends the self user's id from SessionManager with
 * every request, so a self user must be set before either method runs.
 */
package app.bridge2;

import app.api.UserApi2;
import app.session.SessionManager;
import app.userpanel.AccountContract2;
import observer.ResultObserver;

public class UserStatusBridge implements AccountContract2.AccountModel {

    @Override
    public void fetchAccount(String phone, ResultObserver callback) {
        UserApi2.checkCode(SessionManager.getInstance().getSelfUser().userId, phone, callback);
    }

    @Override
    public void fetchAccountList(ResultObserver callback) {
        // The login-mode value 4 is fixed here, and callers cannot pass another.
        UserApi2.setLoginMode(SessionManager.getInstance().getSelfUser().userId, 4, callback);
    }
}

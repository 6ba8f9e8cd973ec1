/*
 * Forwards account binding to UserApi. bindAccount sends the mobile and code to sendBindCode, and
 * unbindAccount sends the mobile to sendMobileCode.
 */
package go;

import app.api.UserApi;
import login.AccountBindContract;
import observer.ResultObserver;

public class PasswordSource implements AccountBindContract.Model{
    @Override
    public void bindAccount(String mobile, String code, ResultObserver l) {
        UserApi.sendBindCode(mobile, code, l);
    }

    @Override
    public void unbindAccount(String mobile, ResultObserver<Object> l) {
        UserApi.sendMobileCode(mobile, l);
    }
}

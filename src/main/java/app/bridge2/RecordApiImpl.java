/*
 * Implements the account model: requestAccount sends client to UserApi2.cancelAccount, and
 * requestAccountBind calls getCancelAccountMessage with no arguments.
 */
package app.bridge2;

import app.api.UserApi2;
import app.userpanel.AccountContract;
import observer.ResultObserver;

public class RecordApiImpl
        implements AccountContract.AccountModel {
    @Override
    public void requestAccount(String client, ResultObserver resultObserver) {
        UserApi2.cancelAccount(client, resultObserver);
    }

    @Override
    public void requestAccountBind(ResultObserver resultObserver) {
        UserApi2.getCancelAccountMessage(resultObserver);
    }
}

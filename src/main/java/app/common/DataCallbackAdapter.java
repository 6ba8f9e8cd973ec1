package app.common;

import app.api.LantaRenApi;
import contract.AccountContract;
import observer.ResultObserver;

/**
 * Forwards each data-source call to LantaRenApi, passing the observer through to receive the
 * result.
 */
public class DataCallbackAdapter implements AccountContract.AccountDataSource {
    @Override
    public void loadAccount(String str, ResultObserver resultObserver) {
        LantaRenApi.updateUserList(str,resultObserver);
    }

    @Override
    public void saveAccount(ResultObserver resultObserver) {
        LantaRenApi.getUserList(resultObserver);
    }
}

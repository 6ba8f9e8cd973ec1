/*
 * Submits the user action by passing the observer unchanged to UserApi.skipUserAttr.
 */
package go;

import app.api.UserApi;
import login.UserActionContract;
import observer.ResultObserver;

public class LogoutSource implements UserActionContract.Model {
    @Override
    public void submit(ResultObserver<Object> l) {
        UserApi.skipUserAttr(l);
    }
}

/*
 * Its logout passes the observer unchanged to UserApi.getSelf.
 */
package go;

import app.api.UserApi;
import login.SessionContract;
import observer.ResultObserver;

public class SessionSource implements SessionContract.Model {
    @Override
    public void logout(ResultObserver<Object> l) {
        UserApi.getSelf(l);
    }
}

/*
 * checkAccount sends the status string to UserApi2.updateUserAttr and reports through the untyped
 * observer.
 */
package app.bridge2;

import app.api.UserApi2;
import app.userpanel.UserSettingsContract;
import observer.ResultObserver;

public class SubscribeApiImpl
        implements UserSettingsContract.UserSettingsModel {

    @Override
    public void checkAccount(String status, ResultObserver resultObserver) {
        UserApi2.updateUserAttr(status, resultObserver);
    }
}

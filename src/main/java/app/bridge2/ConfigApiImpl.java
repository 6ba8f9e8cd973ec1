/*
 * Serves the verify model by forwarding only the observer to UserApi2.getDefaultRechargeType.
 */
package app.bridge2;

import app.api.UserApi2;
import app.userpanel.VerifyContract;
import observer.ResultObserver;

public class ConfigApiImpl
        implements VerifyContract.VerifyModel {
    @Override
    public void requestVerify(ResultObserver observer) {
        UserApi2.getDefaultRechargeType(observer);
    }
}

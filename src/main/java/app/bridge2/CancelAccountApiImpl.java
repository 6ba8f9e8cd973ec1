/*
 * Forwards only the observer to UserApi2.getCancelAccountTime, typed for a CancelAccountCdBean
 * result.
 */
package app.bridge2;

import com.branebex.kuoquan.userCenter.bean.CancelAccountCdBean;

import app.api.UserApi2;
import app.userpanel.CancelAccountContract;
import observer.ResultObserver;

public class CancelAccountApiImpl
        implements CancelAccountContract.CancelAccountModel {
    @Override
    public void requestCancelCountdown(ResultObserver<CancelAccountCdBean> resultObserver) {
        UserApi2.getCancelAccountTime(resultObserver);
    }
}

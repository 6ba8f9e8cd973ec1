package sms;

import android.text.format.DateFormat;

import com.branebex.kuoquan.base.request.exception.ApiException;

import app.api.UserApi2;
import app.session.SessionManager;
import app.util.SpUtils;
import observer.ResultObserver;

/**
 * Asks the server to send the recharge SMS for the self user. Once sent, the user's mobile and
 * today's yyyyMMdd are stored under KEY_SEND_RECHARGE_SMS, so RechargePresenter sends it at most
 * once a day per user.
 */
public class RechargeSmsSender {
    public static final RechargeSmsSender INSTANCE = new RechargeSmsSender();

    public void send() {
        final String mobile = SessionManager.getInstance().getSelfUser().mobile;
        UserApi2.sendRechargeSms(SessionManager.getInstance().getUserIdString(), new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                String day = DateFormat.format("yyyyMMdd", System.currentTimeMillis()).toString();
                SpUtils.getInstance().putString(SpUtils.KEY_SEND_RECHARGE_SMS, mobile + day);
            }

            @Override
            public void onApiError(ApiException e) {
                // Not stored: the next successful payment tries again.
            }
        });
    }
}

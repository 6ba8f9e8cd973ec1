package app.bridge2;

import app.api.UserApi2;
import app.userpanel.ProfileContract;
import observer.ResultObserver;

/**
 * Submits the withdrawal signing data (the ten values in ProfileContract's order).
 */
public class ProfileApiImpl implements ProfileContract.ProfileModel {
    @Override
    public void submitProfile(String name, String idCard, String phone, String accountType, String account,
                              String cardType, String positiveUrl, String nationalUrl, String startDate, String endDate,
                              ResultObserver<Object> observer) {
        UserApi2.submitUserSign(name, idCard, phone, accountType, account, cardType, positiveUrl, nationalUrl,
                startDate, endDate, observer);
    }
}

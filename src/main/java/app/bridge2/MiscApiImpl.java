/*
 * Implements the exchange model: requestExchange forwards type to UserApi2.deleteUserPic, and
 * requestExchangeCount forwards count and toId to moveUserPic.
 */
package app.bridge2;

import app.api.UserApi2;
import app.userpanel.ExchangeContract;
import observer.ResultObserver;

public class MiscApiImpl
        implements ExchangeContract.ExchangeModel {
    @Override
    public void requestExchange(int type, ResultObserver<Object> observer) {
        UserApi2.deleteUserPic(type, observer);
    }

    @Override
    public void requestExchangeCount(int count, int toId, ResultObserver<Object> observer) {
        UserApi2.moveUserPic(count, toId, observer);
    }
}

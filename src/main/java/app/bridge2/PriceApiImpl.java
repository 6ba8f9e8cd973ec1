/*
 * submitRecord passes client, origin and count with the observer to UserApi2.unlockGoods.
 */
package app.bridge2;

import app.api.UserApi2;
import app.userpanel.RecordContract;
import observer.ResultObserver;

public class PriceApiImpl
        implements RecordContract.RecordModel {

    @Override
    public void submitRecord(int client, int origin, int count, ResultObserver<Object> observer) {
        UserApi2.unlockGoods(client, origin, count, observer);
    }
}

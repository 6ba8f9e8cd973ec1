/*
 * Serves the relation model by passing the request type, the page index and the callback unchanged
 * to UserApi2.updateGoodsState.
 */
package app.bridge2;

import app.api.UserApi2;
import app.userpanel.RelationContract;
import observer.ResultObserver;

public class GoodsRequestBridge implements RelationContract.RelationModel {

    @Override
    public void queryRelation(String requestType, int pageIndex, ResultObserver callback) {

        UserApi2.updateGoodsState(requestType, pageIndex, callback);
    }
}

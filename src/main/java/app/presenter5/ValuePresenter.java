/*
 * Sends a relation query with a pay token and a wealth value to the model and reports back. On
 * success the view gets the same payToken that was sent, not data from the reply, and on error it
 * gets the API error code.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;
import app.bridge2.GoodsRequestBridge;
import app.userpanel.RelationContract;

import com.branebex.kuoquan.base.request.exception.ApiException;

import observer.ResultObserver;

public class ValuePresenter extends BasePresenter2<RelationContract.RelationView> implements RelationContract.RelationPresenter {

    public RelationContract.RelationModel valueModel;

    public ValuePresenter(RelationContract.RelationView view) {
        super(view);
        // Each presenter creates its own GoodsRequestBridge as the model.
        valueModel = new GoodsRequestBridge();
    }

    @Override
    public void updateRelation(String payToken, int wealth) {
        valueModel.queryRelation(payToken, wealth, new ResultObserver() {
            @Override
            public void onApiError(ApiException e) {
                runOnView((view) -> {
                    view.showRelationError(e.getCode());
                });
            }

            @Override
            public void onSuccess(Object bean) {
                runOnView((view) -> {
                    view.showRelation(payToken);
                });
            }
        });
    }
}

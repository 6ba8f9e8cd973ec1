/*
 * Forwards gift-record requests from a view to a GiftRecordBridge and turns each asynchronous
 * result into a single view callback. Both operations follow one pattern: call the model with an
 * anonymous ResultObserver, then report success or API error through notifyView.
 */
package app.presenter2;

import app.bridge.GiftRecordBridge;
import app.contract3.GiftRecordContract;
import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.lantaren.bean.resp.GiftRecordRespBean;

import observer.ResultObserver;

import java.util.List;

public class GiftRecordPresenter extends BasePresenter2<GiftRecordContract.GiftRecordView>
        implements GiftRecordContract.GiftRecordActions {

    public GiftRecordContract.GiftRecordCall model = new GiftRecordBridge();

    public GiftRecordPresenter(GiftRecordContract.GiftRecordView view) {
        super(view);
    }

    @Override
    public void removeRecord(int userId, int giftId) {
        // The deletion result carries no data the view needs, so success and API error each map to
        // one parameterless callback.
        model.deleteRecord(userId, giftId, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                notifyView(view -> view.onSubmitSuccess());
            }

            @Override
            public void onApiError(ApiException e) {
                notifyView(view -> view.onSubmitError());
            }
        });
    }

    @Override
    public void loadPage(int roomId, int giftId) {
        model.loadRecords(roomId, giftId, new ResultObserver<List<GiftRecordRespBean>>() {
            @Override
            public void onSuccess(List<GiftRecordRespBean> data) {
                notifyView(view -> view.showRecords(data));
            }

            @Override
            public void onApiError(ApiException e) {
                // An API error is reported as the empty state, and the exception itself is not
                // passed on to the view.
                notifyView(view -> view.showEmpty());
            }
        });
    }
}

/*
 * Submits mic-seat actions through ClearFireBridge.submitAction, whose first argument selects the
 * action. Both request methods share one callback shape: success echoes the caller's type back to
 * the view, and failure passes the API error code.
 */
package app.presenter2;

import app.bridge.ClearFireBridge;
import app.contract3.ClearFireApi;
import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import observer.ResultObserver;

public class SeatPresenter extends BasePresenter2<ClearFireApi.ClearFireListener>
        implements ClearFireApi.ClearFireRequester {

    public ClearFireApi.ClearFireCall model = new ClearFireBridge();

    public SeatPresenter(ClearFireApi.ClearFireListener view) {
        super(view);
    }

    @Override
    public void applyMic(int roomId, int value, int type) {
        // applyMic passes selector 1, and applyMute differs only by passing 2.
        model.submitAction(1, roomId, value, type, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The view gets back the type it asked for rather than server data, so it can
                // match the reply to its request.
                notifyView(view -> view.onSuccessCode(type));
            }

            @Override
            public void onApiError(ApiException e) {
                notifyView(view -> view.onErrorCode(e.getCode()));
            }
        });
    }

    @Override
    public void applyMute(int roomId, int value, int type) {
        model.submitAction(2, roomId, value, type, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                notifyView(view -> view.onSuccessCode(type));
            }

            @Override
            public void onApiError(ApiException e) {
                notifyView(view -> view.onErrorCode(e.getCode()));
            }
        });
    }
}

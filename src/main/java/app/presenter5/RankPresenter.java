/*
 * Sends exchange requests through MiscApiImpl and reports the outcomes to the view, always
 * together with the request id. onExchangeStart sends the id. On success it requests a refresh of
 * the user's own session info and then calls showExchangeState. onExchangeResult sends the id and
 * result, and on success echoes both to showExchangeResult. API errors pass the id and error code
 * to showExchangeCount or showExchangeError.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import app.session.SessionManager;

import observer.ResultObserver;

import app.userpanel.ExchangeContract;

import app.bridge2.MiscApiImpl;

public class RankPresenter extends BasePresenter2<ExchangeContract.ExchangeView> implements ExchangeContract.ExchangePresenter {


    public ExchangeContract.ExchangeModel model;

    public RankPresenter(ExchangeContract.ExchangeView view) {
        super(view);
        model = new MiscApiImpl();
    }


    @Override
    public void onExchangeStart(final int id) {
        model.requestExchange(id, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object bean) {
                // Requested before the view is notified, so the user's own data is asked to
                // refresh once the exchange succeeds.
                SessionManager.getInstance().refreshSelfInfo();
                dispatchToView(view -> view.showExchangeState(id));
            }

            @Override
            public void onApiError(final ApiException e) {
                dispatchToView((view) -> view.showExchangeCount(id, e.getCode()));
            }
        });
    }

    @Override
    public void onExchangeResult(final int id, final int result) {
        model.requestExchangeCount(id, result, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object bean) {
                dispatchToView((view) -> view.showExchangeResult(id, result));
            }

            @Override
            public void onApiError(final ApiException e) {
                dispatchToView((view) -> view.showExchangeError(id, e.getCode()));
            }
        });
    }
}

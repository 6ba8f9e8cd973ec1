/*
 * Declares exchange interfaces keyed by goods id: the view's result, count and error methods each
 * take goodsId first, and both model requests report through ResultObserver<Object>, so no typed
 * payload comes back.
 */
package app.userpanel;

import app.base.BaseView;

import observer.ResultObserver;

public interface ExchangeContract {
    interface ExchangeView extends BaseView {

        void showExchangeState(int code);

        void showExchangeResult(int goodsId, int result);

        void showExchangeCount(int goodsId, int count);

        void showExchangeError(int goodsId, int msg);
    }

    interface ExchangePresenter {
        void onExchangeStart(int id);

        void onExchangeResult(int goodsId, int count);
    }

    interface ExchangeModel {

        void requestExchange(int id, ResultObserver<Object> observer);

        void requestExchangeCount(int goodsId, int count, ResultObserver<Object> observer);
    }
}

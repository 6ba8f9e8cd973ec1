/*
 * Runs two account requests through RecordApiImpl and maps each outcome to a view method via
 * dispatchToView. onAccountStart sends requestAccountBind: success calls showAccountEmpty, and an
 * API error passes its code to showAccountState. onAccountResult sends requestAccount with the
 * given type: success calls showAccountLoading, and an error passes its code to showAccountCount.
 * On success the response body is ignored.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import observer.ResultObserver;

import app.userpanel.AccountContract;

import app.bridge2.RecordApiImpl;

public class ConfigPresenter extends BasePresenter2<AccountContract.AccountView> implements AccountContract.AccountPresenter {


    /**
     * Created once in the constructor and shared by both requests.
     */
    public final RecordApiImpl model;

    public ConfigPresenter(AccountContract.AccountView view) {
        super(view);
        model = new RecordApiImpl();
    }


    @Override
    public void onAccountStart() {
        model.requestAccountBind(new ResultObserver() {
            @Override
            public void onSuccess(Object bean) {
                dispatchToView((view) -> view.showAccountEmpty());
            }

            @Override
            public void onApiError(final ApiException e) {
                dispatchToView((view) -> view.showAccountState(e.getCode()));
            }
        });
    }

    @Override
    public void onAccountResult(final String type) {
        model.requestAccount(type, new ResultObserver() {
            @Override
            public void onSuccess(Object bean) {
                dispatchToView((view) -> view.showAccountLoading());
            }

            @Override
            public void onApiError(final ApiException e) {
                dispatchToView((view) -> view.showAccountCount(e.getCode()));
            }
        });
    }

}

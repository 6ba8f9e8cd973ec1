/*
 * Routes two view events through a DataCallbackAdapter and sends its results back to the presenter
 * through dispatch. onLoadFailed calls saveAccount, where success becomes showMessage with the
 * data's text and an API error becomes onRetry. showToast passes its string to loadAccount and
 * answers with onSubmit on success or onCancel on an API error.
 */
package app.picture;

import app.base.presenter.BasePresenter2;

import app.common.DataCallbackAdapter;

import com.branebex.kuoquan.base.request.exception.ApiException;

import contract.AccountContract;

import observer.ResultObserver;

public class PhoneLoginPresenter extends BasePresenter2<AccountContract.AccountPresenter> implements AccountContract.AccountView {

    /**
     * Created once in the constructor and shared by both calls, and it can't be replaced because
     * it is final.
     */
    public final DataCallbackAdapter model;

    public PhoneLoginPresenter(AccountContract.AccountPresenter presenter) {
        super(presenter);
        model = new DataCallbackAdapter();
    }

    @Override
    public void onLoadFailed() {
        model.saveAccount(new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                dispatch(pre -> pre.showMessage(data.toString()));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(AccountContract.AccountPresenter::onRetry);
            }
        });
    }

    @Override
    public void showToast(String toastData) {
        model.loadAccount(toastData, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                dispatch(AccountContract.AccountPresenter::onSubmit);
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(AccountContract.AccountPresenter::onCancel);
            }
        });
    }
}

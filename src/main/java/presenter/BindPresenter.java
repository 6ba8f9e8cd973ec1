/*
 * Sends account bind and unbind requests from the view to a PasswordSource model, and passes each
 * asynchronous outcome back to the view through runOnView from inside the observer callbacks; the
 * presenter keeps no state beyond the model and the view given to the base class.
 */
package presenter;

import app.base.presenter.BasePresenter2;

import login.AccountBindContract;

import com.branebex.kuoquan.base.request.exception.ApiException;

import go.PasswordSource;

import observer.ResultObserver;

public class BindPresenter extends BasePresenter2<AccountBindContract.View2> implements AccountBindContract.Presenter {
    /**
     * Public and set at construction, so a caller can assign another model before the first click.
     */
    public AccountBindContract.Model model = new PasswordSource();

    public BindPresenter(AccountBindContract.View2 view2) {
        super(view2);
    }

    @Override
    public void onBindClick(String account, String authCode) {
        model.bindAccount(account, authCode, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                runOnView(val -> val.showError(account));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(val -> val.onBindSuccess(e.getCode()));
            }
        });
    }

    @Override
    public void onUnbindClick(String account) {
        // Unbinding sends only the account, and its callbacks reach the view the same way as the
        // bind callbacks.
        model.unbindAccount(account, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                runOnView(val -> val.showError(account));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(val -> val.onBindSuccess(e.getCode()));
            }
        });
    }
}

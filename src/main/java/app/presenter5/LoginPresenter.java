/*
 * Sends two account requests through the model inherited from BaseModelPresenter and reports each
 * result to the view. onReset fetches the account list and onQuery fetches the account for a phone
 * number. On success the response body is ignored and the view gets showPageEmpty or
 * showRefreshComplete. Every API error first shows a failure toast for its code, then passes that
 * code to the view.
 */
package app.presenter5;

import com.branebex.kuoquan.base.request.exception.ApiException;

import app.util.AppUtils;

import observer.ResultObserver;

import app.userpanel.AccountContract2;

import app.bridge2.UserStatusBridge;

public class LoginPresenter extends BaseModelPresenter<UserStatusBridge, AccountContract2.AccountView> implements AccountContract2.AccountPresenter {

    @Override
    public void onReset() {
        model.fetchAccountList(new ResultObserver() {

            @Override
            public void onSuccess(Object bean) {
                dispatchToView((view) -> view.showPageEmpty());
            }

            @Override
            public void onApiError(final ApiException e) {
                // The toast is shown here directly, so the view only needs to update its page
                // state.
                AppUtils.showRequestFailedToast(e.getCode());
                dispatchToView((view) -> view.showPageCount(e.getCode()));
            }
        });
    }

    @Override
    public void onQuery(String phone) {
        model.fetchAccount(phone, new ResultObserver() {

            @Override
            public void onSuccess(Object bean) {
                dispatchToView((view) -> view.showRefreshComplete());
            }

            @Override
            public void onApiError(final ApiException e) {
                AppUtils.showRequestFailedToast(e.getCode());
                dispatchToView((view) -> view.showPageError(e.getCode()));
            }
        });
    }

}

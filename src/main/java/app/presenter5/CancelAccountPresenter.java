/*
 * Asks a CancelAccountApiImpl for the cancel countdown when onCancelStart is called, and routes
 * the result to the cancel-account view. A CancelAccountCdBean goes to the view on success and the
 * ApiException code on failure, both through runOnView.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.CancelAccountCdBean;

import observer.ResultObserver;

import app.bridge2.CancelAccountApiImpl;

import app.userpanel.CancelAccountContract;

public class CancelAccountPresenter extends BasePresenter2<CancelAccountContract.CancelAccountView>
        implements CancelAccountContract.CancelAccountPresenter {
    public CancelAccountContract.CancelAccountModel model;

    public CancelAccountPresenter(CancelAccountContract.CancelAccountView view) {
        super(view);
        model = new CancelAccountApiImpl();
    }

    @Override
    public void onCancelStart() {
        model.requestCancelCountdown(new ResultObserver<CancelAccountCdBean>() {
            @Override
            public void onSuccess(CancelAccountCdBean data) {
                runOnView(view -> view.showCancelCountdown(data));
            }

            @Override
            public void onApiError(ApiException apiEx) {
                // The error path passes only the numeric code to showCancelState, so the view
                // decides what to display for each code.
                runOnView(view-> view.showCancelState(apiEx.getCode()));
            }
        });
    }
}

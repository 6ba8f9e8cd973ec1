/*
 * Sends a blacklist change for one member through a BlackListApiImpl model and passes the
 * asynchronous outcome back to the view. On success the returned BlackListBean goes to
 * showBlacklist; on failure only the ApiException's numeric code goes to showBlacklistCount. Both
 * paths reach the view through runOnView lambdas.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.BlackListBean;

import app.userpanel.BlacklistContract;

import app.bridge2.BlackListApiImpl;

import observer.ResultObserver;

public class BlacklistPresenter extends BasePresenter2<BlacklistContract.BlacklistView> implements BlacklistContract.BlacklistPresenter {

    /**
     * Public and non-final, so code holding the presenter can replace the model that the
     * constructor creates.
     */
    public BlacklistContract.BlacklistModel model;

    public BlacklistPresenter(BlacklistContract.BlacklistView view) {
        super(view);
        this.model = new BlackListApiImpl();
    }

    @Override
    public void onBlacklistChanged(int operate, int memberId) {
        // operate and memberId are forwarded unchanged and are not checked here, so their meaning
        // is set by the model.
        this.model.requestBlacklist(operate, memberId, new ResultObserver<BlackListBean>() {
            @Override
            public void onSuccess(BlackListBean bean) {
                runOnView(view -> notifyBlacklist(bean, view));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(view -> notifyError(e, view));
            }
        });
    }

    private void notifyBlacklist(BlackListBean result, BlacklistContract.BlacklistView view) {
        view.showBlacklist(result);
    }

    private void notifyError(ApiException e, BlacklistContract.BlacklistView view) {
        // Only e.getCode() reaches the view, not the exception or its message.
        view.showBlacklistCount(e.getCode());
    }
}

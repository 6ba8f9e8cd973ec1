/*
 * Fetches the online count and shows it on an OnlineNumContract view. fetchOnlineNum hands a
 * ResultObserver to OnlineNumModel. Each callback wraps a static helper call in a ViewAction and
 * sends it through runOnView, so the helpers receive the view as an argument.
 */
package app.presenter4;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.main.bean.OnlineNumBean;

import app.contract.OnlineNumContract;

import app.base.presenter.BasePresenter2;

import observer.ResultObserver;

import model.OnlineNumModel;
import app.presenter5.ViewAction;

public class OnlineNumPresenter extends BasePresenter2<OnlineNumContract.View2> implements OnlineNumContract.Presenter {

    /**
     * Public, non-final and typed as the contract, so a different Model can replace the
     * constructor's default.
     */
    public OnlineNumContract.Model model;

    public OnlineNumPresenter(OnlineNumContract.View2 view) {
        super(view);

        model = new OnlineNumModel();
    }

    @Override
    public void fetchOnlineNum() {
        model.queryOnlineNum(new ResultObserver<OnlineNumBean>() {
            @Override
            public void onApiError(final ApiException e) {
                dispatchOnlineNumError(new ViewAction<OnlineNumContract.View2>() {
                    @Override
                    public void run(OnlineNumContract.View2 view) {
                        showError(view, e);
                    }
                });
            }

            @Override
            public void onSuccess(final OnlineNumBean result) {
                dispatchOnlineNumSuccess(new ViewAction<OnlineNumContract.View2>() {
                    @Override
                    public void run(OnlineNumContract.View2 view) {
                        showResult(view, result);
                    }
                });
            }

            private static void showError(final OnlineNumContract.View2 view, final ApiException e) {
                // On failure the view receives only e.getCode(), through showOnlineCount; on
                // success showOnlineNum gets the whole bean.
                view.showOnlineCount(e.getCode());
            }

            private static void showResult(final OnlineNumContract.View2 view, final OnlineNumBean result) {
                view.showOnlineNum(result);
            }
        });
    }

    /**
     * The success and error helpers are separate but identical, and each forwards to runOnView.
     */
    private void dispatchOnlineNumSuccess(ViewAction<OnlineNumContract.View2> viewAction) {
        runOnView(viewAction);
    }

    private void dispatchOnlineNumError(ViewAction<OnlineNumContract.View2> viewAction) {
        runOnView(viewAction);
    }

}

/*
 * Fetches an unread count and shows it on a CountContract view. fetchCount passes a ResultObserver
 * to UnreadCountModel. On success the Integer goes straight to showCount; on failure only the
 * error code goes to showCountDetail. Both calls are wrapped in ViewActions and routed through
 * runOnView.
 */
package app.presenter4;

import com.branebex.kuoquan.base.request.exception.ApiException;

import app.contract.CountContract;

import app.base.presenter.BasePresenter2;

import observer.ResultObserver;

import model.UnreadCountModel;
import app.presenter5.ViewAction;

public class UnreadCountPresenter extends BasePresenter2<CountContract.View2> implements CountContract.Presenter {
    public final UnreadCountModel model;

    public UnreadCountPresenter(CountContract.View2 view) {
        super(view);

        // Built once in the constructor and final, so the presenter keeps this model for its whole
        // lifetime.
        model = new UnreadCountModel();
    }

    @Override
    public void fetchCount() {
        model.queryCount(new ResultObserver<Integer>() {
            @Override
            public void onApiError(final ApiException e) {
                dispatchUnreadError(new ViewAction<CountContract.View2>() {
                    @Override
                    public void run(CountContract.View2 view) {
                        showError(view, e);
                    }
                });
            }

            @Override
            public void onSuccess(final Integer result) {
                dispatchUnreadSuccess(new ViewAction<CountContract.View2>() {
                    @Override
                    public void run(CountContract.View2 view) {
                        // Unlike the error path, the success path calls the view inline instead of
                        // through a static helper.
                        view.showCount(result);
                    }
                });

            }

            private static void showError(final CountContract.View2 view, final ApiException e) {
                view.showCountDetail(e.getCode());
            }
        });
    }

    /**
     * Both helpers forward their action to runOnView unchanged.
     */
    private void dispatchUnreadSuccess(ViewAction<CountContract.View2> viewAction) {
        runOnView(viewAction);
    }

    private void dispatchUnreadError(ViewAction<CountContract.View2> viewAction) {
        runOnView(viewAction);
    }

}

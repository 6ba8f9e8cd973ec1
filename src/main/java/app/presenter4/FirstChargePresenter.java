/*
 * Loads the first-charge tasks for an order and shows them, or the request's error, on a
 * FirstChargeContract view. fetchFirstCharge hands the order to FirstChargeModel along with a
 * ResultObserver. Each callback wraps one view call in a ViewAction and sends it through a
 * dispatch helper to runOnView from BasePresenter2, which supplies the view that the action runs
 * against.
 */
package app.presenter4;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.main.bean.FirstChargeTask;

import app.contract.FirstChargeContract;

import app.base.presenter.BasePresenter2;

import java.util.List;

import observer.ResultObserver;

import model.FirstChargeModel;
import app.presenter5.ViewAction;

public class FirstChargePresenter extends BasePresenter2<FirstChargeContract.View2>
        implements FirstChargeContract.Presenter {

    public final FirstChargeModel model = new FirstChargeModel();

    public FirstChargePresenter(FirstChargeContract.View2 view) {
        super(view);
    }

    @Override
    public void fetchFirstCharge(final String order) {
        // The order goes to the model as given; this method makes no check for null or empty.
        model.queryFirstChargeTasks(order, new ResultObserver<List<FirstChargeTask>>() {
            @Override
            public void onApiError(final ApiException e) {
                FirstChargePresenter.this.dispatchTasksError(new ViewAction<FirstChargeContract.View2>() {
                    @Override
                    public void run(FirstChargeContract.View2 view) {
                        showError(view, e);
                    }
                });
            }

            @Override
            public void onSuccess(final List<FirstChargeTask> result) {
                FirstChargePresenter.this.dispatchTasksSuccess(new ViewAction<FirstChargeContract.View2>() {
                    @Override
                    public void run(FirstChargeContract.View2 view) {
                        showTasks(view, result);
                    }
                });
            }

            // These static helpers get the view passed in from runOnView. They do not read any
            // presenter state.
            private static void showError(final FirstChargeContract.View2 view, final ApiException e) {
                // The view receives the whole ApiException, so it decides how to present the
                // failure.
                view.showError(e);
            }

            private static void showTasks(final FirstChargeContract.View2 view, final List<FirstChargeTask> result) {
                view.showFirstChargeTasks(result);
            }
        });
    }

    /**
     * Both dispatch helpers forward to runOnView unchanged; success and error differ only in the
     * action they carry.
     */
    private void dispatchTasksSuccess(ViewAction<FirstChargeContract.View2> viewAction) {
        runOnView(viewAction);
    }

    private void dispatchTasksError(ViewAction<FirstChargeContract.View2> viewAction) {
        runOnView(viewAction);
    }
}

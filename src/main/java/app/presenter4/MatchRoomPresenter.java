/*
 * Requests a room match and reports the outcome on a MatchRoomContract view. fetchMatchRoom passes
 * a ResultObserver to MatchRoomModel. The success and error callbacks call the view directly
 * inside their ViewActions, without static helpers, and route those actions through runOnView.
 */
package app.presenter4;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.MxMatchRoomResultBean;

import app.contract.MatchRoomContract;

import app.base.presenter.BasePresenter2;

import observer.ResultObserver;

import model.MatchRoomModel;
import app.presenter5.ViewAction;

public class MatchRoomPresenter extends BasePresenter2<MatchRoomContract.View2> implements MatchRoomContract.Presenter {

    /**
     * Public and non-final, and typed as the contract interface rather than the concrete model.
     */
    public MatchRoomContract.Model model;

    public MatchRoomPresenter(MatchRoomContract.View2 view) {
        super(view);

        model = new MatchRoomModel();
    }

    @Override
    public void fetchMatchRoom() {
        model.queryMatchRoom(new ResultObserver<MxMatchRoomResultBean>() {
            @Override
            public void onApiError(final ApiException e) {
                dispatchMatchRoomError(new ViewAction<MatchRoomContract.View2>() {
                    @Override
                    public void run(MatchRoomContract.View2 view) {
                        // Only the error code reaches the view, through showMatchRoomState; the
                        // exception object itself is not passed on.
                        view.showMatchRoomState(e.getCode());
                    }
                });
            }

            @Override
            public void onSuccess(final MxMatchRoomResultBean result) {
                dispatchMatchRoomSuccess(new ViewAction<MatchRoomContract.View2>() {
                    @Override
                    public void run(MatchRoomContract.View2 view) {
                        view.showMatchRoomResult(result);
                    }
                });
            }
        });
    }


    /**
     * Both dispatch helpers forward to runOnView unchanged.
     */
    private void dispatchMatchRoomSuccess(ViewAction<MatchRoomContract.View2> viewAction) {
        runOnView(viewAction);
    }

    private void dispatchMatchRoomError(ViewAction<MatchRoomContract.View2> viewAction) {
        runOnView(viewAction);
    }

}

/*
 * Fetches the followed rooms and shows them on a FollowRoomContract view. fetchFollowRooms asks
 * the model for the list through a ResultObserver. Each callback builds a ViewAction that calls a
 * static helper with the view that runOnView provides, so the callbacks hold no stored view
 * reference.
 */
package app.presenter4;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.main.bean.FollowRoomBean;

import java.util.List;

import app.contract.FollowRoomContract;

import app.base.presenter.BasePresenter2;

import observer.ResultObserver;

import model.FollowRoomModel;
import app.presenter5.ViewAction;

public class FollowRoomPresenter extends BasePresenter2<FollowRoomContract.View2> implements FollowRoomContract.Presenter {

    /**
     * Typed as the contract interface and left public and non-final, so any
     * FollowRoomContract.Model can be put here after construction.
     */
    public FollowRoomContract.Model model;

    public FollowRoomPresenter(FollowRoomContract.View2 view) {
        super(view);

        model = new FollowRoomModel();
    }

    @Override
    public void fetchFollowRooms() {
        model.queryFollowRooms(new ResultObserver<List<FollowRoomBean>>() {
            @Override
            public void onApiError(final ApiException e) {
                dispatchFollowRoomsError(new ViewAction<FollowRoomContract.View2>() {
                    @Override
                    public void run(FollowRoomContract.View2 view) {
                        showError(view, e);
                    }
                });
            }

            @Override
            public void onSuccess(final List<FollowRoomBean> result) {
                dispatchFollowRoomsSuccess(new ViewAction<FollowRoomContract.View2>() {
                    @Override
                    public void run(FollowRoomContract.View2 view) {
                        showResult(view, result);
                    }
                });
            }

            private static void showError(final FollowRoomContract.View2 view, final ApiException e) {
                // Only the failure's numeric code reaches the view, and it goes to showFollowCount
                // rather than to the list method.
                view.showFollowCount(e.getCode());
            }

            private static void showResult(final FollowRoomContract.View2 view, final List<FollowRoomBean> result) {
                view.showFollowRooms(result);
            }
        });
    }

    /**
     * The success and error helpers both just forward to runOnView.
     */
    private void dispatchFollowRoomsSuccess(ViewAction<FollowRoomContract.View2> viewAction) {
        runOnView(viewAction);
    }

    private void dispatchFollowRoomsError(ViewAction<FollowRoomContract.View2> viewAction) {
        runOnView(viewAction);
    }

}

/*
 * Sends a follow-state change for one user through a FlagApiImpl model and reports back to the
 * FollowView. Success calls showFollowSuccess; failure passes the ApiException code to
 * onFollowChanged.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import app.userpanel.FollowContract;

import app.bridge2.FlagApiImpl;

import observer.ResultObserver;

public class StatePresenter extends BasePresenter2<FollowContract.FollowView> implements FollowContract.FollowPresenter {

    public FollowContract.FollowModel model;

    public StatePresenter(FollowContract.FollowView view) {
        super(view);
        this.model = new FlagApiImpl();
    }



    @Override
    public void unfollowUser(int userId) {
        // Delegates to model.followUser with the same id. The presenter keeps no follow state of
        // its own, and each call is one request.
        this.model.followUser(userId, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // StatePresenter.this selects the outer presenter's notifySuccess rather than a
                // member of the anonymous observer.
                runOnView(view -> StatePresenter.this.notifySuccess(view));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(view -> notifyError(e, view));
            }
        });
    }

    private void notifyError(ApiException e, FollowContract.FollowView view) {
        // Only the numeric code reaches the view.
        view.onFollowChanged(e.getCode());
    }

    private void notifySuccess(FollowContract.FollowView view) {
        view.showFollowSuccess();
    }
}

/*
 * Manages room members on top of BaseModelPresenter, whose model field carries the requests, with
 * UserPermissionBridge as its model type. updateUserInfo asks the model to add an admin and
 * reports either the user or the error code. changeMicPosition asks it to remove one and reports
 * either the caller's position or the error. Results reach the RoomMemberView through static post
 * helpers and the base class's runAction.
 */
package app.presenter2;

import app.presenter5.BaseModelPresenter;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.UserInfo;

import app.bridge.UserPermissionBridge;

import app.util.AppUtils;

import app.contract3.RoomMemberContract.RoomMemberActions;
import app.contract3.RoomMemberContract.RoomMemberView;

import observer.ResultObserver;
import app.presenter5.ViewAction;

public class UserManagePresenter extends BaseModelPresenter<UserPermissionBridge, RoomMemberView>
        implements RoomMemberActions {

    @Override
    public void updateUserInfo(int roomId, final int micId, final UserInfo info) {
        model.addAdmin(roomId, micId, info, new ResultObserver() {
            @Override
            public void onSuccess(Object o) {
                // The view receives the same UserInfo the caller passed, not data from the reply.
                postUpdateSuccess(UserManagePresenter.this, view -> applyUserInfo(info, view));
            }

            @Override
            public void onApiError(ApiException e) {
                postUpdateError(UserManagePresenter.this, view -> applyError(e, view));
            }
        });
    }

    /**
     * position is not passed to subAdmin. It is only echoed back to the view once the
     * request succeeds.
     */
    @Override
    public void changeMicPosition(int roomId, final int micId, final UserInfo info, final int position) {
        model.subAdmin(roomId, micId, info, new ResultObserver() {
            @Override
            public void onSuccess(Object o) {
                postPositionSuccess(UserManagePresenter.this, view -> applyPosition(position, view));
            }

            @Override
            public void onApiError(ApiException e) {
                // A failure here shows a toast for the error code as well as the view callback;
                // the failure path of updateUserInfo shows no toast.
                AppUtils.showRequestFailedToast(e.getCode());
                postPositionError(UserManagePresenter.this, view -> applyError2(e, view));
            }
        });
    }

    private static void postPositionSuccess(UserManagePresenter presenter, ViewAction<RoomMemberView> action) {
        presenter.runAction(action);
    }

    private static void postPositionError(UserManagePresenter presenter, ViewAction<RoomMemberView> action) {
        presenter.runAction(action);
    }

    private static void postUpdateSuccess(UserManagePresenter presenter, ViewAction<RoomMemberView> action) {
        presenter.runAction(action);
    }

    private static void postUpdateError(UserManagePresenter presenter, ViewAction<RoomMemberView> action) {
        presenter.runAction(action);
    }

    private static void applyError(ApiException e, RoomMemberView view) {
        // Errors from the add-admin request reach onAddManagerFailed, while those from subAdmin go
        // to onRequestError through applyError2.
        view.onAddManagerFailed(e.getCode());
    }

    private static void applyUserInfo(UserInfo info, RoomMemberView view) {
        view.onManagerAdded(info);
    }

    private static void applyError2(ApiException e, RoomMemberView view) {
        view.onRequestError(e.getCode());
    }

    private static void applyPosition(int position, RoomMemberView view) {
        // On success, the position goes to the view's onRemoveFailed callback.
        view.onRemoveFailed(position);
    }
}

/*
 * Relays room admin actions from the view to the model, one model request per method. Success and
 * API error are turned into view callbacks, and failures pass only the error code. loadInitialData
 * alone reads its arguments from the LantaRenManager singleton at call time instead of from its
 * caller. sendReward and sendRewardTo report through the same pair of callbacks. Response payloads
 * are never passed on to the view.
 */
package app.presenter2;

import app.base.presenter.BasePresenter2;
import app.bridge.RoomAdminBridge;
import com.branebex.kuoquan.base.request.exception.ApiException;
import app.contract3.RoomAdminContract;
import app.gift.LantaRenManager;
import observer.ResultObserver;

public class RoomAdminPresenter
        extends BasePresenter2<RoomAdminContract.RoomAdminView>
        implements RoomAdminContract.RoomAdminActions {

    public RoomAdminContract.RoomAdminCall model = new RoomAdminBridge();

    public RoomAdminPresenter(RoomAdminContract.RoomAdminView view) {
        super(view);
    }

    @Override
    public void loadInitialData() {
        // Both values are read from the shared manager each time the method runs. getRoomInfo() is
        // dereferenced directly, so room info must already be available there or this line throws
        // before any request is made.
        int roomId = LantaRenManager.getInstance().getRoomId();
        int userId = LantaRenManager.getInstance().getRoomInfo().getUserId();
        model.revokeResetRoomNotice(roomId, userId, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                notifyView(v -> v.onSuccess());
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.onRequestError(err.getCode()));
            }
        });
    }

    @Override
    public void updateStatus(int enable) {
        // The enable value goes through as an int flag with no range check. Whatever the backend
        // accepts decides its meaning.
        model.revokeCleanMicrophonePic(enable, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                notifyView(v -> v.onUpdateSuccess());
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.onUpdateFailed(err.getCode()));
            }
        });
    }

    @Override
    public void sendReward(int count, long coin) {
        // Shares onActionDone and onActionError with sendRewardTo, so the view cannot tell which
        // of the two requests finished. The count is an int and the coin amount is a long, and
        // both are forwarded unchanged.
        model.revokeDisableMicrophone(count, coin, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                notifyView(v -> v.onActionDone());
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.onActionError(err.getCode()));
            }
        });
    }

    @Override
    public void sendRewardTo(int userId, int count, long coin) {
        // Same as sendReward with an added target user id. Callbacks are identical, so any
        // per-user feedback has to be tracked by the view.
        model.setTemporaryRecommend(userId, count, coin, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                notifyView(v -> v.onActionDone());
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.onActionError(err.getCode()));
            }
        });
    }

    @Override
    public void removeAdmin(int userId) {
        // Any response payload is dropped; the view only hears onOperationSuccess.
        model.revokeCleanMicrophoneName(userId, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                notifyView(v -> v.onOperationSuccess());
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.onOperationFailed(err.getCode()));
            }
        });
    }
}

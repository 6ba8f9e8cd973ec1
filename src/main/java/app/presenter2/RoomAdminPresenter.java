package app.presenter2;

import app.base.presenter.BasePresenter2;
import bridge.RoomAdminBridge;
import com.branebex.kuoquan.base.request.exception.ApiException;
import contract.RoomAdminContract;
import app.gift.LantaRenManager;
import observer.ResultObserver;

/**
 * Forwards room admin actions to the model. Each request ends in exactly one view callback: the
 * success one, or the error one with only the error code.
 */
public class RoomAdminPresenter
        extends BasePresenter2<RoomAdminContract.RoomAdminView>
        implements RoomAdminContract.RoomAdminActions {

    public RoomAdminContract.RoomAdminCall model = new RoomAdminBridge();

    public RoomAdminPresenter(RoomAdminContract.RoomAdminView view) {
        super(view);
    }

    @Override
    public void loadInitialData() {
        // Room id and owner id are read from the singleton each time this runs. getRoomInfo() must
        // be non-null here, or this throws before any request is sent.
        int roomId = LantaRenManager.getInstance().getRoomId();
        int userId = LantaRenManager.getInstance().getRoomInfo().getUserId();
        // The success payload is ignored; the view is only told that loading finished.
        model.loadAdmins(roomId, userId, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                notifyView(v -> v.onLoaded());
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.showLoadError(err.getCode()));
            }
        });
    }

    @Override
    public void updateStatus(int enable) {
        model.updateStatus(enable, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                notifyView(v -> v.onStatusUpdated());
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.showStatusError(err.getCode()));
            }
        });
    }

    @Override
    public void sendReward(int count, long coin) {
        model.sendReward(count, coin, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                notifyView(v -> v.onRewardSent());
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.showRewardError(err.getCode()));
            }
        });
    }

    @Override
    public void sendRewardTo(int userId, int count, long coin) {
        model.sendRewardTo(userId, count, coin, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                notifyView(v -> v.onRewardSent());
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.showRewardError(err.getCode()));
            }
        });
    }

    @Override
    public void removeAdmin(int userId) {
        // Any response payload is dropped, so the view has to refresh its own admin list on
        // onAdminRemoved.
        model.removeAdmin(userId, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                notifyView(v -> v.onAdminRemoved());
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.showRemoveError(err.getCode()));
            }
        });
    }
}

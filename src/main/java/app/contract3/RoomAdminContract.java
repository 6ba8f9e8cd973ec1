package app.contract3;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for the room menu's inspection actions: reset the notice, the seat pictures and names,
 * disable the seats for a time, and pin the room for a while.
 */
public interface RoomAdminContract {

    interface RoomAdminCall {

        void revokeResetRoomNotice(int roomId, int roomType, ResultObserver<Object> callback);

        void revokeCleanMicrophonePic(int roomId, ResultObserver<Object> callback);

        void revokeCleanMicrophoneName(int roomId, ResultObserver<Object> callback);

        void revokeDisableMicrophone(int roomId, long time, ResultObserver<Object> callback);

        void setTemporaryRecommend(int roomId, int microphoneSerial, long time, ResultObserver<Object> callback);
    }

    interface RoomAdminActions {

        void loadInitialData();

        void updateStatus(int roomId);

        void sendReward(int roomId, long time);

        void sendRewardTo(int roomId, int roomType, long time);

        void removeAdmin(int roomId);
    }

    interface RoomAdminView extends BaseView {

        void onSuccess();

        void onRequestError(int code);

        void onUpdateSuccess();

        void onUpdateFailed(int rcd);

        void onActionDone();

        void onActionError(int code);

        void onOperationSuccess();

        void onOperationFailed(int rcd);
    }
}

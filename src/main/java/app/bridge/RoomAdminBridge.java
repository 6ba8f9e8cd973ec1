package app.bridge;

import app.api.LantaRenApi;
import app.contract3.RoomAdminContract;

import observer.ResultObserver;

/**
 * Room Admin Bridge: the room menu's inspection requests. The seat resets and the seat ban act on
 * the whole room, so no single seat serial is sent.
 */
public class RoomAdminBridge implements RoomAdminContract.RoomAdminCall {

    @Override
    public void revokeResetRoomNotice(int roomId, int roomType, ResultObserver<Object> callback) {
        LantaRenApi.revokeResetRoomNotice(roomId, roomType, callback);
    }

    @Override
    public void revokeCleanMicrophonePic(int roomId, ResultObserver<Object> callback) {
        LantaRenApi.revokeCleanMicrophonePic(roomId, "", callback);
    }

    @Override
    public void revokeCleanMicrophoneName(int roomId, ResultObserver<Object> callback) {
        LantaRenApi.revokeCleanMicrophoneName(roomId, "", callback);
    }

    @Override
    public void revokeDisableMicrophone(int roomId, long time, ResultObserver<Object> callback) {
        LantaRenApi.revokeDisableMicrophone(roomId, time, "", callback);
    }

    @Override
    public void setTemporaryRecommend(int roomId, int microphoneSerial, long time, ResultObserver<Object> callback) {
        LantaRenApi.setTemporaryRecommend(roomId, microphoneSerial, time, callback);
    }
}

package app.bridge;

import app.api.LantaRenApi;
import app.contract3.MicContract;
import app.gift.LantaRenManager;

import observer.ResultObserver;

/**
 * Mic Bridge
 */
public class ConfigBridge implements MicContract.MicCall {

    /**
     * Answers synchronously from LantaRenManager's state. No request is made, and the id returned
     * is whatever that lookup yields.
     */
    @Override
    public int findMicIdByUser(int userId) {
        return LantaRenManager.getInstance().findMicIdByUser(userId);
    }

    @Override
    public void setMicrophoneDisplayStatus(int microphoneId, String status,
                                           ResultObserver<Object> callback) {
        LantaRenApi.setMicrophoneDisplayStatus(microphoneId, status, callback);
    }
}

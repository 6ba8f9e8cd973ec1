package app.bridge;

import app.api.LantaRenApi;
import app.contract3.ClearFireApi;

import observer.ResultObserver;

/**
 * ClearFireBridge: the action picks the clean-fire or clean-gift endpoint.
 */
public class ClearFireBridge implements ClearFireApi.ClearFireCall {

    @Override
    public void submitAction(int action, int roomId, int value, int type, ResultObserver<Object> callback) {
        LantaRenApi.cleanMicrophoneFire(action, roomId, value, type, callback);
    }
}

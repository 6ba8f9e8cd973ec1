package app.bridge;

import app.api.LantaRenApi;
import app.contract3.NicknameContract;

import observer.ResultObserver;

/**
 * Value Query Bridge
 */
public class ValueQueryBridge implements NicknameContract.NicknameCall {

    /**
     * Forwards the user id unchanged. The Integer result comes straight from LantaRenApi.openRed.
     */
    @Override
    public void openRed(String userId, ResultObserver<Integer> callback) {
        LantaRenApi.openRed(userId, callback);
    }
}

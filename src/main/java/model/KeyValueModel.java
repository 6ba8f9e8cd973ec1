package model;

import app.api.ChatApi;
import contract2.KeyValueContract;
import observer.ResultObserver;

/**
 * Withdraws a sent chat message: key is the message id, the value the conversation (target) id.
 */
public class KeyValueModel implements KeyValueContract.KeyValueLoader {
    @Override
    public void loadKeyValue(String key, String defValue, ResultObserver observer) {
        ChatApi.rollbackMessage(key, defValue, observer);
    }
}

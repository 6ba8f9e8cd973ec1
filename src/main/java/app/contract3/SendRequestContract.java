package app.contract3;

import observer.ResultObserver;

/**
 * A request with a type and a user id (banning a user from horn messages).
 */
public interface SendRequestContract {

    interface Sender {
        void sendRequest(int skuType, long receiveUserId, ResultObserver<Object> callback);
    }
}

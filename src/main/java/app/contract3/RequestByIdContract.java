package app.contract3;

import observer.ResultObserver;

/**
 * A request that names its target by id (deleting a horn message).
 */
public interface RequestByIdContract {

    interface Requester {
        void requestById(String id, ResultObserver<Object> callback);
    }
}

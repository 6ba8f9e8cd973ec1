package app.emitter;

import io.reactivex.Observer;

/**
 * Receives the result of a request that is subscribed with retries (ObservableUtils.subscribeWithRetry):
 * onNext with the reply, onError once the retries are spent.
 */
public interface ResultEmitter<T> extends Observer<T> {
}

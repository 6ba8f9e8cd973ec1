/*
 * Helpers around RxJava Observables and Android threads: subscribing with retries, running work on
 * the io scheduler with results delivered on the main thread, posting a Runnable to the main
 * looper after a delay, and running a computation on a new thread with a time limit. The
 * subscription helpers pass the source through catchErrors so that an exception thrown at
 * subscribe time reaches onError. RetryingSubscription moves the source onto the io and main
 * threads and keeps a countdown of attempts shared across resubscriptions, forwarding values,
 * completion and the final error to the caller's Observer.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeoutException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ObservableUtils {

    /**
     * With no Observer, values and the final error are dropped.
     */
    public static void subscribeWithDefaultRetry(Observable<?> observable, int... repeat) {
        subscribeWithRetry(observable, null, repeat);
    }

    public static void subscribeWithRetry(Observable<?> observable, Observer<?> result, int... repeat) {
        // The count is the total number of attempts; a missing value or anything below 2 means one
        // attempt, while repeat 3 gives three attempts before the error is passed on.
        int repeatCount = repeat.length != 0 && repeat[0] > 1 ? repeat[0] : 1;
        RetryingSubscription.start(RetryingSubscription.create(catchErrors(observable)).withSubscriber(result).withRetryCount(repeatCount));
    }


    /**
     * Wraps the source so that an exception thrown while subscribing is delivered to onError.
     */
    public static Observable<?> catchErrors(Observable<?> observable) {
        return observable.compose(new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return new ObservableSource() {
                    @Override
                    public void subscribe(Observer observer) {
                        try {
                            upstream.subscribe(observer);
                        } catch (Throwable t) {
                            observer.onError(t);
                        }
                    }
                };
            }
        });
    }

    public static void runDelayed(Runnable runnable, long... delayOpt) {
        // Default delay is 3000 ms, and the runnable always runs on the main thread.
        long delay = delayOpt.length == 0 ? 3000 : delayOpt[0];
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
    }


    public static <R> AsyncValue<R> runWithTimeout(AsyncValue<R> task, int... timeout) throws TimeoutException {
        // Default limit is 2000 ms.
        int t = timeout.length > 0 ? timeout[0] : 2000;
        Thread executor = new Thread(task);
        executor.start();
        try {
            // join returns when the task finishes or after t ms; an InterruptedException or any
            // other Throwable here is also reported as TimeoutException, and the worker thread is
            // not stopped.
            executor.join(t);
            // done is set only after compute returns, so an exception thrown inside compute also
            // ends in a timeout.
            if (!task.done) throw new TimeoutException();
        } catch (Throwable e) {
            throw new TimeoutException();
        }
        return task;
    }

    /**
     * run stores the computed value before setting done, and runWithTimeout reads done from
     * another thread to decide success.
     */
    public static abstract class AsyncValue<R> implements Runnable {
        public R value;
        public boolean done;

        public abstract R compute();

        @Override
        public void run() {
            setValue(compute());
            done = true;
        }

        public R getValue() {
            return value;
        }

        public void setValue(R value) {
            this.value = value;
        }
    }

    public static <T> void subscribeOnIo(Observer<T> observer, ObservableOnSubscribe<T> subscribe) {
        Observable observable = catchErrors(Observable.create(subscribe));
        // The subscribe function runs on an io thread, while the observer's callbacks are
        // delivered on the main thread.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static <T, R> void subscribeMapped(Observer<R> observer, ObservableOnSubscribe<T> subscribe, Function<T, R> mapper) {
        Observable observable = catchErrors(Observable.create(subscribe));
        // The mapper also runs on the io thread because observeOn is applied after map.
        Observable mapped = observable.map(mapper);
        mapped.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


    /**
     * Subscribes to the source and resubscribes on error while more than one attempt is left.
     */
    public static class RetryingSubscription {
        public Observable<?> source;
        public int retryCount;
        /**
         * May be null, in which case every event is swallowed.
         */
        public Observer subscriber;

        public RetryingSubscription(Observable<?> source) {
            this.source = source;
        }

        public static RetryingSubscription forSource(Observable<?> source) {
            // The schedulers are applied once here, so every resubscription also runs on io and
            // delivers on the main thread.
            return new RetryingSubscription(source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
        }

        public RetryingSubscription withRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public final void subscribe() {
            source.subscribe(createSubscriber());
        }

        /**
         * The count drops before resubscribing: starting at 3, the first error leaves 2, the
         * second leaves 1, and the third error reaches the subscriber.
         */
        public final void retry() {
            retryCount--;
            subscribe();
        }

        /**
         * A fresh DisposableObserver is built for each attempt, because an RxJava
         * DisposableObserver can be subscribed only once.
         */
        public final Observer createSubscriber() {
            return new DisposableObserver() {
                @Override
                public void onError(Throwable tr) {
                    // When the count is 1 or less the error is passed on to the subscriber, if
                    // one is set.
                    if (retryCount > 1) retry();
                    else if (subscriber != null) subscriber.onError(tr);
                }

                @Override
                public void onComplete() {
                    if (subscriber != null) subscriber.onComplete();
                }

                @Override
                public void onNext(Object o) {
                    // Values from a failed attempt have already been forwarded, so after a retry
                    // the subscriber can receive the same values again.
                    if (subscriber != null) subscriber.onNext(o);
                }
            };
        }

        public RetryingSubscription withSubscriber(Observer<?> subscriber) {
            this.subscriber = subscriber;
            return this;
        }

        public static RetryingSubscription create(Observable<?> observable) {
            return forSource(observable);
        }

        public static void start(RetryingSubscription subscription) {
            subscription.subscribe();
        }
    }

    /**
     * Only onNext is forwarded, to onValue; subscription, completion and errors are ignored.
     */
    public static abstract class SimpleObserver implements Observer {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable tr) {
        }

        @Override
        public void onNext(Object o) {
            onValue(o);
        }

        abstract public void onValue(Object value);
    }

}

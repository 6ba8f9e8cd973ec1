/*
 * Provides one shared ObservableTransformer. It moves subscription and unsubscription onto the IO
 * scheduler and delivers emissions on the Android main thread, which suits blocking work whose
 * results update views.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

/**
 * <p>IO和Main</p>
 */
public class IoMainSchedulers {

    /**
     * A single raw-typed instance that every caller reuses.
     */
    public static final ObservableTransformer transformer = upstream -> applyIoMain(upstream);

    /**
     * Returns the same instance for any T through an unchecked conversion. No new transformer is
     * created per call.
     */
    public static <T> ObservableTransformer<T, T> getTransformer() {
        return transformer;
    }

    /**
     * Same chain as MainThreadSchedulers except the last call, which gets AndroidSchedulers.mainThread() instead of
     * Schedulers.io().
     */
    public static ObservableSource applyIoMain(Observable upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

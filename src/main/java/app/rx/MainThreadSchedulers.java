package app.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import io.reactivex.schedulers.Schedulers;

public class MainThreadSchedulers {

    public static final ObservableTransformer transformer = upstream -> applyMainThread(upstream);

    public static <T> ObservableTransformer<T, T> getTransformer() {
        return transformer;
    }

    /**
     * Same chain as IoMainSchedulers except the last call, which gets Schedulers.io() like the first two.
     */
    public static ObservableSource applyMainThread(Observable upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}

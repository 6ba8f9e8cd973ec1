/*
 * Clears the image disk cache on an IO thread and waits a bounded time for ImageLoader2's reported
 * cache size to fall. It then calls onSuccess on the main thread with an empty string. Any thrown
 * error becomes an ApiException with code -9 and the throwable's message.
 */
package app.bridge2;

import android.os.SystemClock;

import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.request.exception.ApiException;

import app.userpanel.BioContract;
import app.util.ImageLoader2;
import com.bumptech.glide.Glide;
import observer.ResultObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CacheClearApiImpl
        implements BioContract.BioModel {
    @Override
    public void requestBio(ResultObserver<String> observer) {
        // subscribeOn(Schedulers.io()) puts the blocking clear and the sleeps below on a
        // background thread, as Glide's clearDiskCache needs.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                //清除图片框架的缓存
                Glide.get(App.appContext).clearDiskCache();
                long sizeLength = ImageLoader2.getCacheSize();
                int waitTime = 0;
                //等待缓存降到1MB以下，最多等待10次
                while (sizeLength > 1048576 && waitTime < 10) {
                    sizeLength = ImageLoader2.getCacheSize();
                    waitTime++;
                    // At most 10 sleeps of 500 ms, about 5 s in all; the size is read again before
                    // each sleep, and the empty string is emitted whether or not it fell under the
                    // limit.
                    SystemClock.sleep(500);
                }
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String nothing) throws Exception {
                observer.onSuccess(nothing);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                observer.onFailure(new ApiException(-9, throwable.getMessage()));
            }
        });
    }
}

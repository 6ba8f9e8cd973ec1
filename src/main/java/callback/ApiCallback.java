package callback;

import com.branebex.kuoquan.base.request.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an API call that reports every failure as an {@link ApiException}, like
 * observer.ResultObserver: code 0 is a success without data (onSuccess(null)), and any other
 * throwable becomes code -9 with its message.
 */
public abstract class ApiCallback<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            if (((ApiException) throwable).getCode() == 0) {
                onSuccess(null);
            } else {
                onError((ApiException) throwable);
            }
        } else {
            onError(new ApiException(-9, throwable.getLocalizedMessage()));
        }
    }

    public abstract void onSuccess(T data);

    public abstract void onError(ApiException e);
}

package observer;

import com.branebex.kuoquan.base.request.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer that reports every error as an {@link ApiException}; other throwables get code -9.
 */
public abstract class ResultObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable disposable) {
        //empty
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    public abstract void onSuccess(T data);

    @Override
    public void onComplete() {
        //empty
    }

    @Override
    public void onError(Throwable throwable) {
        ApiException apiError;
        if (throwable instanceof ApiException) {
            // Code 0 counts as success with no payload, so onSuccess may receive null here.
            if (((ApiException) throwable).getCode() == 0)
                onSuccess(null);
            else
                onApiError((ApiException) throwable);
        } else {
            // Any non-API throwable becomes code -9 and keeps its localized message, which may be
            // null.
            apiError = new ApiException(-9, throwable.getLocalizedMessage());

            onApiError(apiError);
        }
    }

    public abstract void onApiError(ApiException e);

    /**
     * Reports a failure found before or outside the request, the same way as an error of the
     * request itself.
     */
    public void onFailure(ApiException e) {
        onError(e);
    }

    /**
     * Reports a result produced outside the request, the same way as a reply of the request.
     */
    public void notifySuccess(T data) {
        onNext(data);
    }
}

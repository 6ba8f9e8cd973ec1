/*
 * Adapts an RxJava Observer so subclasses only implement onSuccess and onApiError: every item goes
 * to onSuccess, and every error is turned into an ApiException by handleError.
 */
package observer;

import android.text.TextUtils;

import com.branebex.kuoquan.base.bean.BaseBean;
import com.branebex.kuoquan.base.request.exception.ApiException;

import app.util.TimeUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BeanObserver<T> implements Observer<T> {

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
        handleError(throwable);
    }

    public final void handleError(Throwable throwable) {
        ApiException apiException;
        if (throwable instanceof ApiException) {
            // An ApiException with code 0 counts as success and reaches onSuccess with null, so
            // implementations must accept null data.
            if (((ApiException) throwable).getCode() == 0)
                onSuccess(null);
            else
                onApiError((ApiException) throwable);
        }
        else {
            BaseBean baseBean = new BaseBean();
            baseBean.code = -9;
            if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                baseBean.dataInfo = throwable.getMessage();
            }
            // Any other throwable becomes code -9 with the text from TimeUtils.getErrorMessage, so
            // the throwable's own message is not passed to onApiError.
            apiException = new ApiException(-9, TimeUtils.getErrorMessage());

            onApiError(apiException);
        }
    }

    public abstract void onApiError(ApiException e);

    public void onErrorCode(int code) {}
}

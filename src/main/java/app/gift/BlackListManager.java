/*
 * Fetches the current user's block list through UserApi2 and hands only the inner item list to the
 * caller's observer. One lazily created shared instance serves all callers.
 */
package app.gift;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.BlackListBean;

import app.api.UserApi2;
import observer.ResultObserver;

import java.util.List;

public class BlackListManager {

    public static BlackListManager instance;

    public static BlackListManager getInstance() {
        if (instance == null) {
            instance = new BlackListManager();
        }
        return instance;
    }

    /**
     * Unwraps result.list on success and passes API errors on unchanged, so callers never see the
     * BlackListBean wrapper.
     */
    public void fetchBlackList(final ResultObserver<List<BlackListBean.BlackItemBean>> observer) {
        UserApi2.getBlackList(0, 1000, new ResultObserver<BlackListBean>() {
            @Override
            public void onSuccess(BlackListBean result) {
                observer.onSuccess(result.list);
            }

            @Override
            public void onApiError(ApiException exception) {
                observer.onApiError(exception);
            }
        });
    }
}

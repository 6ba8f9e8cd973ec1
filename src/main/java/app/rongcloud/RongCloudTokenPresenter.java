/*
 * Fetches a token string through RongCloudTokenModel each time onTrigger is called and hands the
 * result to the listener. On success the token itself goes to onErrorMessage; on failure the API
 * error code goes to onErrorCode.
 */
package app.rongcloud;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import app.util.Logger;

import observer.ResultObserver;

import callback.FriendApplyCallbacks;

import token.RongCloudTokenModel;

public class RongCloudTokenPresenter  extends BasePresenter2<FriendApplyCallbacks.ApplyEventListener> implements FriendApplyCallbacks.ActionCallback {

    public FriendApplyCallbacks.StringResultCallback model;

    public RongCloudTokenPresenter(FriendApplyCallbacks.ApplyEventListener view) {
        super(view);
        model = new RongCloudTokenModel();
    }

    @Override
    public void onTrigger() {
        model.onResult(new ResultObserver<String>() {


            @Override
            public void onSuccess(String token) {
                // Only the fixed message is logged, not the token. Within this method the token is
                // only passed to the view.
                Logger.log("RongCloudTokenPresenter", "从服务端获取最新Token成功，保存至Sp中：");
                runOnView(view -> view.onErrorMessage(token));
            }

            @Override
            public void onApiError(ApiException apiException) {
                runOnView(view -> view.onErrorCode(apiException.getCode()));
            }
        });
    }

}

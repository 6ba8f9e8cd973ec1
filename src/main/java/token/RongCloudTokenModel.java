package token;

import app.api.UserApi;

import callback.FriendApplyCallbacks;

import observer.ResultObserver;

/**
 * Model of RongCloudTokenPresenter: asks the app server for the user's RongCloud token.
 */
public class RongCloudTokenModel implements FriendApplyCallbacks.StringResultCallback {
    @Override
    public void onResult(ResultObserver<String> resultObserver) {
        UserApi.getChatToken(resultObserver);
    }
}

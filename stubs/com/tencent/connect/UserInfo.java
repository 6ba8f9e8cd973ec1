// Stand-in for com.tencent.connect.UserInfo (Tencent QQ open SDK). The SDK asks QQ's server for
// the profile of the token's user; there is no QQ service here, so an invalid token fails at once
// and a valid one fails as a request that could not be made.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    public static final int ERROR_TOKEN_INVALID = -1;
    public static final int ERROR_NETWORK = -2;

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (token == null || !token.isSessionValid()) {
            listener.onError(new UiError(ERROR_TOKEN_INVALID, "token invalid", null));
            return;
        }
        listener.onError(new UiError(ERROR_NETWORK, "QQ service unavailable", null));
    }
}

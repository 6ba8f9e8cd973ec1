// Stand-in for com.mobile.auth.gatewayauth.PreLoginResultListener (Aliyun one-click login).
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}

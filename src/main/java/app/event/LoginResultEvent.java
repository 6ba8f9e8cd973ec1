package app.event;

import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * Result of the one-click (carrier) login page, posted by AliAuthManager with the SDK's answer.
 */
public class LoginResultEvent {
    public final boolean success;
    public final TokenRet result;

    public LoginResultEvent(boolean success, TokenRet result) {
        this.success = success;
        this.result = result;
    }
}

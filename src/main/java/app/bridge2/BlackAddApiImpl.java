/*
 * Sends phone to the endpoint held under the config key user_black_add, through
 * UserApi2.requestWithValue.
 */
package app.bridge2;

import app.api.UserApi2;
import app.config2.ConfigUtils;
import app.userpanel.NicknameContract;
import observer.ResultObserver;

public class BlackAddApiImpl
        implements NicknameContract.NicknameModel {
    @Override
    public void requestNicknameCheck(String phone, ResultObserver resultObserver) {
        // The config key is looked up again on every call.
        UserApi2.requestWithValue(ConfigUtils.getConfigValue("user_black_add"), phone, resultObserver);
    }
}

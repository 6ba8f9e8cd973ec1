/*
 * Forwards the phone-binding steps to UserApi. checkOldPhoneCode sends a code for the current
 * number, and bindPhone sends the new mobile with the given ticket, code and type.
 */
package go;

import app.api.UserApi;
import com.branebex.kuoquan.login.bean.BindPhoneBean;
import login.BindPhoneContract;
import observer.ResultObserver;

public class LoginGateway implements BindPhoneContract.Model {
    public static final String LOGIN_TYPE_1 = "1";
    public static final String LOGIN_TYPE_2 = "2";
    public static final String LOGIN_TYPE_3 = "3";

    @Override
    public void checkOldPhoneCode(String code, ResultObserver l) {
        UserApi.checkOldMobileCode(code, l);
    }

    @Override
    public void bindPhone(String mobile, String ticket, String code, String type, ResultObserver<BindPhoneBean> l) {
        UserApi.bindMobile(mobile, ticket, code, type, l);
    }
}

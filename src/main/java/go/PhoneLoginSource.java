/*
 * Logs in by sending the mobile, and the password as form field "code", to UserApi.loginThird with
 * type 7, as LoginRepository.requestPhoneLogin does.
 */
package go;

import app.api.UserApi;
import app.request.FormParams;
import com.branebex.kuoquan.login.bean.TokenBean;
import login.TokenLoginContract;
import observer.ResultObserver;

public class PhoneLoginSource implements TokenLoginContract.Model{
    @Override
    public void loginByPassword(String mobile, String password, ResultObserver<TokenBean> l) {
        FormParams params=new FormParams();
        params.put("mobile", mobile);
        params.put("code", password);

        UserApi.loginThird(params.toString(), 7, l);
    }
}

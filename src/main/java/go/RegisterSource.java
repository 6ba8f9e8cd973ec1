/*
 * Registers a user by passing the RegisterInfo and the observer straight to UserApi.initUserAttr,
 * with no checks made here.
 */
package go;

import app.api.UserApi;
import com.branebex.kuoquan.login.bean.RegisterInfo;
import login.RegisterContract;
import observer.ResultObserver;

public class RegisterSource implements  RegisterContract.Model{
    @Override
    public void register(RegisterInfo registerInfo, ResultObserver<Object> l) {
        UserApi.initUserAttr(registerInfo, l);
    }
}

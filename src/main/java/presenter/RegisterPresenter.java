/*
 * Submits a filled-in RegisterInfo to a RegisterSource model and reports the outcome to the view:
 * a User built from the response on success, or the error code and message on failure.
 */
package presenter;

import app.base.presenter.BasePresenter2;

import login.RegisterContract;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.RegisterInfo;
import com.branebex.kuoquan.login.bean.User;

import app.util.JsonUtil;

import go.RegisterSource;

import observer.ResultObserver;

public class RegisterPresenter extends BasePresenter2<RegisterContract.View2> implements RegisterContract.Presenter {
    public RegisterContract.Model model = new RegisterSource();

    public RegisterPresenter(RegisterContract.View2 view2) {
        super(view2);
    }

    @Override
    public void submitRegister(RegisterInfo registerInfo) {
        model.register(registerInfo, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Serialising and then re-parsing turns the untyped response payload into a User,
                // whatever concrete type the observer delivered.
                User user = JsonUtil.fromJson(JsonUtil.toJson(data), User.class);
                runOnView(val -> val.onRegisterSuccess(user));
            }

            @Override
            public void onApiError(ApiException e1) {
                runOnView(val -> val.onRegisterFailed(e1.getCode(), e1.getMessage()));
            }
        });
    }
}

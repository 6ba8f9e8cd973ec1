/*
 * Submits through a LogoutSource model, held as the concrete class rather than a contract
 * interface, and shows the returned User on success. On failure it picks a toast by error code and
 * then always reports that code to the view.
 */
package presenter;

import app.base.presenter.BasePresenter2;

import login.UserActionContract;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.User;

import app.util.AppUtils;
import app.util.JsonUtil;
import app.util.ToastHelper;

import go.LogoutSource;

import observer.ResultObserver;

public class UserLoginPresenter extends BasePresenter2<UserActionContract.View2> implements UserActionContract.Presenter {
    public LogoutSource model = new LogoutSource();

    public UserLoginPresenter(UserActionContract.View2 view2) {
        super(view2);
    }

    @Override
    public void onSubmitClick() {
        model.submit(new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                User user = JsonUtil.fromJson(JsonUtil.toJson(data), User.class);
                runOnView(val -> val.showUser(user));
            }

            @Override
            public void onApiError(ApiException e) {
                // Code 20071 gets a message that the account cannot log in on this device, 20070
                // gets one asking to create with a phone, and every other code gets the generic
                // request-failed toast.
                switch (e.getCode()) {
                    case 20071:
                        ToastHelper.showShort("该账号无法使用当前设备登录，请更换手机登录");
                        break;
                    case 20070:
                        ToastHelper.showShort("创建失败，请使用手机进行创建");
                        break;
                    default:
                        AppUtils.showRequestFailedToast(e.getCode());
                        break;
                }
                // Runs after whichever toast was chosen, so the view sees every failure code,
                // including the two handled specially.
                runOnView(val -> val.showSubmitResult(e.getCode()));
            }
        });
    }
}

/*
 * Asks a SessionSource model to log out and reports the result to the view, turning the response
 * into a User for showUser or passing the error details to onSessionUpdated.
 */
package presenter;

import app.base.presenter.BasePresenter2;

import login.SessionContract;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.User;

import app.util.JsonUtil;

import go.SessionSource;

import observer.ResultObserver;

public class UserInfoPresenter2 extends BasePresenter2<SessionContract.View2> implements SessionContract.Presenter {
    public SessionContract.Model model = new SessionSource();

    public UserInfoPresenter2(SessionContract.View2 view2) {
        super(view2);
    }

    @Override
    public void clearSession() {
        model.logout(new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                User user = JsonUtil.fromJson(JsonUtil.toJson(data), User.class);
                runOnView(val -> val.showUser(user));
            }

            @Override
            public void onApiError(ApiException e) {
                if (e.getCode() == 20021) {//该错误码携带用户数据，按成功处理
                    // Calling onSuccess directly sends the error's payload through the same JSON
                    // round trip and showUser path instead of duplicating them.
                    onSuccess(e.getDataInfo());
                } else {
                    // The view receives the code and the data payload, with null and 0 filling the
                    // remaining arguments.
                    runOnView(val -> val.onSessionUpdated(e.getCode(), e.getDataInfo(), null, 0));
                }
            }
        });
    }
}

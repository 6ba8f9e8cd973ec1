/*
 * Passes an account and password to a PhoneLoginSource model and hands the resulting TokenBean, or
 * the error code and message, to the view through runOnView.
 */
package presenter;

import app.base.presenter.BasePresenter2;

import login.TokenLoginContract;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.TokenBean;

import go.PhoneLoginSource;

import observer.ResultObserver;

public class TokenLoginPresenter extends BasePresenter2<TokenLoginContract.View2> implements TokenLoginContract.Presenter {
    public TokenLoginContract.Model model = new PhoneLoginSource();

    public TokenLoginPresenter(TokenLoginContract.View2 view2) {
        super(view2);
    }

    @Override
    public void onLogin(String account, String password) {
        model.loginByPassword(account, password, new ResultObserver<TokenBean>() {
            @Override
            public void onSuccess(TokenBean data) {
                // The TokenBean arrives already typed from the observer, so it is forwarded
                // without the JSON conversion the user-returning presenters need.
                runOnView(val -> val.onTokenReceived(data));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(val -> val.onLoginFailed(e.getCode(), e.getMessage()));
            }
        });
    }
}

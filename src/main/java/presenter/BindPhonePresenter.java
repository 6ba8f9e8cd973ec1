package presenter;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.BindPhoneBean;

import go.LoginGateway;

import login.BindPhoneContract;

import observer.ResultObserver;

/**
 * Presenter for binding a phone number. Every request result reaches the view only through
 * runOnView.
 */
public class BindPhonePresenter extends BasePresenter2<BindPhoneContract.View2> implements BindPhoneContract.Presenter {

    public BindPhoneContract.Model model;

    public BindPhonePresenter(BindPhoneContract.View2 view) {
        super(view);
        model = new LoginGateway();
    }

    /**
     * All four arguments go unchanged to bindPhone. Success hands the bean to onBindPhoneSuccess.
     * An API error passes its code and message to onCodeFailed.
     */
    @Override
    public void onBindResult(String str, String str2, String codeType, String code) {
        model.bindPhone(str, str2, codeType, code, new ResultObserver<BindPhoneBean>() {
            @Override
            public void onSuccess(BindPhoneBean bindPhoneBean) {
                runOnView(view -> view.onBindPhoneSuccess(bindPhoneBean));
            }

            @Override
            public void onApiError(ApiException apiException) {
                runOnView(view -> view.onCodeFailed(apiException.getCode(),apiException.getMessage()));
            }
        });
    }

    /**
     * Checks the code sent to the old phone. Success calls onCodeSent; an error passes only its
     * code to onCountdown.
     */
    @Override
    public void checkOldPhoneCode(String code) {
        //校验原手机验证码
        model.checkOldPhoneCode(code, new ResultObserver() {
            @Override
            public void onSuccess(Object o) {
                runOnView(BindPhoneContract.View2::onCodeSent);
            }

            @Override
            public void onApiError(ApiException apiException) {
                runOnView(view -> view.onCountdown(apiException.getCode()));
            }
        });
    }
}

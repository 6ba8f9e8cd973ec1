/*
 * Fetches third-party profile data for the view: QQ user info in onLoginStart and WeChat user info
 * for a given TokenBean in onTokenLogin. Each result and each ApiException is handed to the
 * matching view method only through runOnView. The two requests share no state beyond model.
 */
package presenter;

import app.base.presenter.BasePresenter2;

import login.QqWeChatLoginContract;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.QQUserInfo;
import com.branebex.kuoquan.login.bean.TokenBean;
import com.branebex.kuoquan.wxapi.bean.WeChatUserInfoBean;

import go.QqWeChatInfoSource;

import observer.ResultObserver;

public class SocialAuthPresenter extends BasePresenter2<QqWeChatLoginContract.View2> implements QqWeChatLoginContract.Presenter {

    public QqWeChatLoginContract.Model model;

    public SocialAuthPresenter(QqWeChatLoginContract.View2 view) {
        super(view);
        // The data source is created here and not injected; the field is public, so it can be
        // replaced after construction.
        model = new QqWeChatInfoSource();
    }

    @Override
    public void onLoginStart() {
        //获取QQ信息
        model.getQqInfo(new ResultObserver<QQUserInfo>() {
            @Override
            public void onSuccess(QQUserInfo qqUserInfo) {
                runOnView(view -> view.onQqInfo(qqUserInfo));
            }

            @Override
            public void onApiError(ApiException apiException) {
                runOnView(view -> view.onQqError(apiException));
            }
        });
    }

    @Override
    public void onTokenLogin(TokenBean tokenBean) {
        //获取微信信息
        model.getWeChatInfo(tokenBean, new ResultObserver<WeChatUserInfoBean>() {
            @Override
            public void onSuccess(WeChatUserInfoBean weChatUserInfoBean) {
                runOnView(view -> view.onWeChatInfo(weChatUserInfoBean));
            }

            @Override
            public void onApiError(ApiException apiException) {
                runOnView(view -> view.onWeChatError(apiException));
            }
        });
    }
}

/*
 * Groups interfaces for loading QQ and WeChat user info. The model builds the WeChat request from
 * a TokenBean and the QQ one without arguments, both replying through a ResultObserver. The view
 * receives each platform's info or its ApiException through separate methods, and the presenter
 * starts the flow or continues from a token.
 */
package login;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.QQUserInfo;
import com.branebex.kuoquan.login.bean.TokenBean;
import com.branebex.kuoquan.wxapi.bean.WeChatUserInfoBean;

import app.base.BaseView;
import observer.ResultObserver;

public interface QqWeChatLoginContract {

    interface View2 extends BaseView {
        void onQqError(ApiException e);

        void onWeChatError(ApiException e);

        void onQqInfo(QQUserInfo data);

        void onWeChatInfo(WeChatUserInfoBean data);
    }

    interface Presenter {

        void onLoginStart();

        void onTokenLogin(TokenBean nativeToken);
    }

    interface Model {
        void getWeChatInfo(TokenBean nativeToken, ResultObserver<WeChatUserInfoBean> callback);

        void getQqInfo(ResultObserver<QQUserInfo> callback);
    }
}

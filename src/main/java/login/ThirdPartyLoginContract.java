/*
 * Groups the interfaces of a login screen with WeChat, QQ, phone and password sign-in. Each model
 * request returns a TokenBean or the platform's user info through a ResultObserver. The presenter
 * takes the screen's clicks, its destruction and activity results. The view hears of success with
 * a User, or of any platform result as a platform id, a code and a BaseBean.
 */
package login;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.branebex.kuoquan.base.bean.BaseBean;
import com.branebex.kuoquan.login.bean.QQUserInfo;
import com.branebex.kuoquan.login.bean.TokenBean;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.wxapi.bean.WeChatUserInfoBean;

import app.base.BaseView;
import observer.ResultObserver;

public interface ThirdPartyLoginContract {
    interface View2 extends BaseView {
        void onLoginSuccess(User user);

        void onResult(int platform, int code, BaseBean data);
    }

    interface Presenter {
        void onWeChatLoginClick();

        void onQqLoginClick();

        void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

        void onDestroy();

        void login(String name, String pwd);

        void onAgreementClick();

        void onRegisterClick();
    }

    interface Model {
        void getWeChatUserInfo(TokenBean token, ResultObserver<WeChatUserInfoBean> callback);

        void requestQqToken(String qqOpenId, String qqToken, ResultObserver<TokenBean> callback);

        void requestWeChatToken(final String config, ResultObserver<TokenBean> callback);

        void requestWeChatLogin(String code, ResultObserver<TokenBean> callback);

        void getQqUserInfo(ResultObserver<QQUserInfo> callback);

        void requestPhoneLogin(String phoneNumber, String smsCode, ResultObserver<TokenBean> callback);
    }
}

/*
 * Runs sign-in calls for phone, QQ and WeChat accounts, and each call reports through a
 * ResultObserver. Every login request goes to UserApi.loginThird with a numeric type. The QQ and
 * phone requests build a two-field form string, while both WeChat requests pass the unionid
 * itself. The profile lookups call the QQ SDK with the token held by QqManager, or call WeChatApi
 * with the token fields from a TokenBean.
 */
package go;

import app.api.UserApi;
import app.login.QqManager;
import app.request.FormParams;
import app.util.JsonUtil;
import app.util.Logger;
import app.wechat.WeChatApi;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.QQUserInfo;
import com.branebex.kuoquan.login.bean.TokenBean;
import com.branebex.kuoquan.wxapi.bean.WeChatUserInfoBean;
import login.ThirdPartyLoginContract;
import observer.ResultObserver;
import org.json.JSONObject;

public class LoginRepository implements ThirdPartyLoginContract.Model {
    @Override
    public void getQqUserInfo(ResultObserver<QQUserInfo> l) {
        UserInfo mUserInfoIn = new UserInfo(App.appContext, QqManager.getInstance().getQQToken2());
        mUserInfoIn.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                // The SDK delivers a JSONObject, which is turned back into text and parsed into
                // QQUserInfo by JsonUtil.
                QQUserInfo qqUserInfo = JsonUtil.fromJson(((JSONObject) o).toString(), QQUserInfo.class);
                l.onSuccess(qqUserInfo);
            }

            @Override
            public void onCancel() {
                // A cancel is reported as an API error with code -9 and an empty message.
                l.onApiError(new ApiException(-9, ""));
            }

            @Override
            public void onError(UiError uiError) {
                l.onApiError(new ApiException(uiError.errorCode, uiError.errorMessage));
            }

            @Override
            public void onWarning(int i) {

            }
        });
    }

    @Override
    public void requestQqToken(String openid, String token, ResultObserver<TokenBean> l) {
        FormParams params = new FormParams();
        params.put("openid", openid);
        params.put("access_token", token);
        UserApi.loginThird(params.toString(), 9, l);
    }

    @Override
    public void requestPhoneLogin(String phoneNumber, String smsCode, ResultObserver<TokenBean> l) {
        FormParams params = new FormParams();
        params.put("mobile", phoneNumber);
        params.put("code", smsCode);
        UserApi.loginThird(params.toString(), 7, l);
    }

    @Override
    public void requestWeChatLogin(String unionid, ResultObserver<TokenBean> l) {
        Logger.event("LoginActivity_E", "loginByWeChat");
        UserApi.loginThird(unionid, 8, l);
    }

    @Override
    public void getWeChatUserInfo(TokenBean bean, ResultObserver<WeChatUserInfoBean> l) {
        // bean.thirdTokenInfo must be set. Its token and user key go to WeChatApi with an empty
        // third argument.
        TokenBean.ThirdTokenInfoBean thirdTokenInfo = bean.thirdTokenInfo;
        WeChatApi.fetchUserInfo(thirdTokenInfo.thirdToken, thirdTokenInfo.thirdUserKey, "", l);
    }

    @Override
    public void requestWeChatToken(String unionid, ResultObserver<TokenBean> l) {
        UserApi.loginThird(unionid, 11, l);
    }
}

/*
 * Fetches the signed-in user's QQ or WeChat profile and reports through a ResultObserver.
 * getQqInfo calls the Tencent SDK's UserInfo with the token held by QqManager and parses its JSON
 * reply. getWeChatInfo passes the token and user key from a TokenBean to WeChatApi.
 */
package go;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.QQUserInfo;
import com.branebex.kuoquan.login.bean.TokenBean;
import com.branebex.kuoquan.wxapi.bean.WeChatUserInfoBean;
import app.login.QqManager;
import app.util.JsonUtil;
import app.wechat.WeChatApi;
import login.QqWeChatLoginContract;
import observer.ResultObserver;
import org.json.JSONObject;

public class QqWeChatInfoSource implements QqWeChatLoginContract.Model{
    @Override
    public void getQqInfo( ResultObserver<QQUserInfo> l) {
        UserInfo mUserInfoIn = new UserInfo(App.appContext, QqManager.getInstance().getQQToken2());
        mUserInfoIn.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                QQUserInfo qqUserInfo = JsonUtil.fromJson(((JSONObject) o).toString(), QQUserInfo.class);
                l.onSuccess(qqUserInfo);
            }

            // A cancel becomes code -9 with an empty message. SDK errors keep their own code and
            // message, and warnings reach no callback.
            @Override
            public void onCancel() {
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
    public void getWeChatInfo(TokenBean bean, ResultObserver<WeChatUserInfoBean> l) {
        // bean.thirdTokenInfo must be non-null. The third argument passed to WeChatApi is always
        // empty.
        TokenBean.ThirdTokenInfoBean thirdTokenInfoBean = bean.thirdTokenInfo;
        WeChatApi.fetchUserInfo(thirdTokenInfoBean.thirdToken, thirdTokenInfoBean.thirdUserKey, "", l);
    }
}

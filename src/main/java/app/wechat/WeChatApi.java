package app.wechat;

import com.branebex.kuoquan.wxapi.bean.WeChatUserInfoBean;

import app.config2.HttpManager;
import app.rx.IoMainSchedulers;
import observer.ResultObserver;

/**
 * WeChat's own web API, asked after a WeChat login for the user's profile (register a new user).
 */
public class WeChatApi {

    public static void fetchUserInfo(String accessToken, String openId, String lang, ResultObserver<WeChatUserInfoBean> observer) {
        HttpManager.getInstance().getApiService().getWeChatUserInfo(accessToken, openId, lang)
                .compose(IoMainSchedulers.<WeChatUserInfoBean>getTransformer())
                .subscribe(observer);
    }
}

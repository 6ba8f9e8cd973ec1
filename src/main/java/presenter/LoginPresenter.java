/*
 * Runs sign-in through four paths: WeChat authorization, QQ authorization, phone number plus SMS
 * code, and a one-key token from AliAuthManager. Each path ends in a token request on model. SDK
 * results arrive as EventBus events on the main thread, and every successful token request goes to
 * handleTokenSuccess. From there the user-info result, or the code sent on to handleLoginResult,
 * decides between passing a User to the view, registering from QQ or WeChat profile data, or
 * opening account selection. loginType is shared state: each entry point sets it, and later steps
 * read it to pick a branch and tag reports.
 */
package presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.base.presenter.BasePresenter2;

import login.RegisterContract;
import login.SessionContract;
import login.ThirdPartyLoginContract;
import login.UserActionContract;

import app.event.LoginResultEvent;
import event.QqLoginResultEvent;
import event.FinishLoginEvent;
import event.WeChatAuthEvent;

import app.gift.DeviceRegisterReporter;
import app.dialog2.LoadingDialog;
import app.login.AliAuthManager;
import app.login.QqManager;
import app.stats.LoginEvents;
import app.stats.RegisterReporter;
import app.session.SessionManager;
import app.util.AppUtils;
import app.util.EventBusUtils;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.RoomNavigator;
import app.util.SpUtils;
import app.util.ToastHelper;
import app.wechat.WeChatHelper;

import go.LoginRepository;
import go.LogoutSource;
import go.RegisterSource;
import go.SessionSource;

import com.tencent.tauth.Tencent;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.activity.AccountSelectActivity;
import com.branebex.kuoquan.login.bean.QQUserInfo;
import com.branebex.kuoquan.login.bean.RegisterInfo;
import com.branebex.kuoquan.login.bean.TokenBean;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.wxapi.bean.WeChatUserInfoBean;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;

import observer.ResultObserver;

import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenter extends BasePresenter2<ThirdPartyLoginContract.View2> implements ThirdPartyLoginContract.Presenter {
    public static final String TAG = "LoginPresenter_";


    //账号登录
    public ThirdPartyLoginContract.Model model;
    //用户信息
    public SessionContract.Model userInfoModel;
    //注册登录
    public UserActionContract.Model accountModel;
    //注册
    public RegisterContract.Model registerModel;

    /**
     * Used for the loading dialog, for finishing and for navigation. onDestroy sets it to null
     * while request callbacks may still arrive, so every use first checks for null and
     * isFinishing.
     */
    public BaseActivity activity;

    /**
     * Holds one of the LOGIN_TYPE constants: 7 for phone, 8 for WeChat, 9 for QQ, 11 for one-key
     * token. It stays 0 until an entry point runs. handleLoginResult reads it on code 20002, so
     * with 7, 11 or 0 it takes the accountModel.submit branch.
     */
    public int loginType;

    public LoginPresenter(BaseActivity activity, ThirdPartyLoginContract.View2 view) {
        super(view);
        // Without this registration none of the @Subscribe handlers below would receive events;
        // onDestroy pairs it with unregister.
        EventBusUtils.register(this);
        //执行账号登录
        model = new LoginRepository();
        //用户信息请求类
        userInfoModel = new SessionSource();
        //注册登录
        accountModel = new LogoutSource();
        //注册
        registerModel = new RegisterSource();

        // The SDK singletons are bound to this activity here and released again in onDestroy.
        this.activity = activity;
        //微信sdk
        WeChatHelper.getInstance().attachContext(activity);
        //QQ登录
        QqManager.getInstance().init(activity);
    }

    /**
     * Starts WeChat authorization. The click is reported with LOGIN_TYPE_WE_CHAT_1, which equals
     * LOGIN_TYPE_WE_CHAT (8).
     */
    @Override
    public void onQqLoginClick() {
        Logger.debug(TAG,"使用微信登录");
        //微信登录
        LoginEvents.INSTANCE.reportClickLogin(LOGIN_TYPE_WE_CHAT_1);
        // When the WeChat client is missing, the method reports, shows a toast and returns before
        // loginType is touched, so the previous value stays.
        if (!WeChatHelper.getInstance().getApi().isWXAppInstalled()) {
            //本地未安装微信客户端提示
            LoginEvents.INSTANCE.reportLoginSdk(LOGIN_TYPE_WE_CHAT, String.valueOf(LOGIN_TYPE_WE_CHAT), "未安装微信");
            ToastHelper.showShort(AppUtils.getStringRes(R.string.please_install_weChat));
            return;
        }
        loginType = LOGIN_TYPE_WE_CHAT;
        // The authorization result comes back later as a WeChatAuthEvent.
        WeChatHelper.getInstance().loginWithWeChat();
    }

    /**
     * Phone-number login with phoneNumber and smsCode sent to requestPhoneLogin. loginType is set
     * before the request so that handleTokenSuccess and its reports see 7.
     */
    @Override
    public void login(String phoneNumber, String smsCode) {
        Logger.debug(TAG,"使用手机号码登录");
        loginType = LOGIN_TYPE_PHONE_NUMBER;
        //执行登录请求
        model.requestPhoneLogin(phoneNumber, smsCode, new ResultObserver<TokenBean>() {
            @Override
            public void onSuccess(TokenBean tokenBean) {
                // The request report gets code 0 with an empty message on success; on error it
                // gets the server code and message.
                LoginEvents.INSTANCE.reportLoginRequest(LOGIN_TYPE_PHONE_NUMBER, 0, "");
                handleTokenSuccess(tokenBean);
            }

            @Override
            public void onApiError(ApiException apiException) {
                LoginEvents.INSTANCE.reportLoginRequest(LOGIN_TYPE_PHONE_NUMBER, apiException.getCode(), apiException.getMessage());
                handleLoginError(apiException);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Logger.debug(TAG,"onActivityResult:requestCode:" + requestCode + "---resultCode:" + resultCode);
        // Only these two request codes are forwarded to Tencent.onActivityResultData, with
        // QqManager as the listener; any other result is ignored here.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, QqManager.getInstance());
        }
    }

    @Override
    public void onDestroy() {
        Logger.debug(TAG,"LoginPresenter销毁");
        // Stops event delivery first, then drops the activity and releases the WeChat, QQ and
        // AliAuthManager helpers bound in the constructor.
        EventBusUtils.unregister(this);

        activity = null;
        WeChatHelper.getInstance().unregister();
        QqManager.getInstance().release();
       
        AliAuthManager.getInstance().releaseHelper();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishLoginEvent event) {
        Logger.debug(TAG,"结束登录页");
        // Closes the login screen only while the activity is still attached.
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Carries the one-key login result. On success its token goes to loginWithAliToken; on failure
     * the SDK code is reported and the view gets the -9 result through showAliError.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginResultEvent event) {
        if (event.success) {
            
            LoginEvents.INSTANCE.reportLoginSdk(LOGIN_TYPE_AL_TOKEN, "0", event.result.getMsg());
            
            loginWithAliToken(event.result.getToken());
        } else {
            
            LoginEvents.INSTANCE.reportLoginSdk(LOGIN_TYPE_AL_TOKEN, event.result.getCode(), event.result.getMsg());
            
            runOnView(this::showAliError);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QqLoginResultEvent event) {
        Logger.debug(TAG,"QQ登录结果回调");
        if (event.success) {
            LoginEvents.INSTANCE.reportLoginSdk(LOGIN_TYPE_QQ, "0", "");
            // openId and access token are read from QqManager when the event arrives, not from the
            // event itself.
            loginWithQQToken(QqManager.getInstance().getOpenId2(), QqManager.getInstance().getAccessToken2());
        } else {
            // Dismisses the loading dialog that onRegisterClick showed.
            if (activity != null && !activity.isFinishing()) {
                LoadingDialog.getInstance(activity).dismiss();
            }
            runOnView(this::showQQError);
            ToastHelper.showShort(event.message);
            LoginEvents.INSTANCE.reportLoginSdk(LOGIN_TYPE_QQ, String.valueOf(LOGIN_TYPE_QQ), event.message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeChatAuthEvent event) {
        // On success the loading dialog is shown before the code exchange. On failure event.token
        // is reported in the code position.
        if (event.success) {
            if (activity != null && !activity.isFinishing()) {
                LoadingDialog.getInstance(activity).show();
            }
            loginWithWeChatToken(event.token);
            LoginEvents.INSTANCE.reportLoginSdk(LOGIN_TYPE_WE_CHAT, "0", "success");
        } else {
            ToastHelper.showShort("微信授权失败");
            LoginEvents.INSTANCE.reportLoginSdk(LOGIN_TYPE_WE_CHAT, event.token, "wechat auth fail");
        }
    }

    /**
     * Sets loginType to 11 and sends -9 with null data to view.onResult. showOneKeyLogin does
     * exactly the same, and showQQError does the same with 9.
     */
    private void showAliError(ThirdPartyLoginContract.View2 view) {
        loginType = LOGIN_TYPE_AL_TOKEN;
        view.onResult(LOGIN_TYPE_AL_TOKEN, -9, null);
    }

    private void showQQError(ThirdPartyLoginContract.View2 view) {
        loginType = LOGIN_TYPE_QQ;
        view.onResult(LOGIN_TYPE_QQ, -9, null);
    }

    /**
     * Exchanges the one-key token through model.requestWeChatToken. On error it also closes the
     * AliAuthManager login page before the shared error handling.
     */
    public final void loginWithAliToken(String token) {
        Logger.debug(TAG,"阿里一键登录Token授权成功，开始调用third_login");
        if (activity != null && !activity.isFinishing()) {
            LoadingDialog.getInstance(activity).show();
        }
        model.requestWeChatToken(token, new ResultObserver<TokenBean>() {
            @Override
            public void onSuccess(TokenBean tokenBean) {
                LoginEvents.INSTANCE.reportLoginRequest(LOGIN_TYPE_AL_TOKEN, 0, "");
                handleTokenSuccess(tokenBean);
            }

            @Override
            public void onApiError(ApiException apiException) {
                AliAuthManager.getInstance().quitLoginPage2();
                LoginEvents.INSTANCE.reportLoginRequest(LOGIN_TYPE_AL_TOKEN, apiException.getCode(), apiException.getMessage());
                handleLoginError(apiException);
            }

        });
    }


    /**
     * Saves the token to SessionManager before the follow-up userInfoModel.logout call. A success
     * result is treated as user data. An error passes its code, its dataInfo and this tokenBean to
     * handleLoginResult, which routes on codes such as 20021, 20022 and 20002. Both reports use
     * the current loginType.
     */
    public void handleTokenSuccess(TokenBean tokenBean) {
        //存储token
        SessionManager.getInstance().setToken(tokenBean.token);
        //请求网络加载用户信息
        userInfoModel.logout(new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object logoutTokenBean) {
                handleUserList(logoutTokenBean);
                LoginEvents.INSTANCE.reportUserInfo(loginType, 0, "");
                // AliAuthManager.hideLoading runs only on this success path.
                AliAuthManager.getInstance().hideLoading();
            }

            @Override
            public void onApiError(ApiException apiException) {
                handleLoginResult(apiException.getCode(), apiException.getDataInfo(), tokenBean);
                LoginEvents.INSTANCE.reportUserInfo(loginType, apiException.getCode(), apiException.getMessage());
            }
        });
    }

    /**
     * Always dismisses the loading dialog first. For codes 20025 and 10022 it shows the wrong-code
     * toast, and showCodeError sets loginType to 7 and passes the code to the view; any other code
     * gets the generic request-failed toast.
     */
    public void handleLoginError(ApiException apiException) {
        if (activity != null && !activity.isFinishing()) {
            LoadingDialog.getInstance(activity).dismiss();
        }

        switch (apiException.getCode()) {
            case 20025:
            case 10022:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.text_input_code_err));
                runOnView(view -> showCodeError(apiException.getCode(), view));
                break;
            default:
                AppUtils.showRequestFailedToast(apiException.getCode());
                break;
        }
    }

    /**
     * Routes on a result code. 20021 hands the data to handleUserList. 20002 starts registration.
     * 20070, 20071 and 20009 show specific toasts. 20022 opens account selection. Any other code
     * gets the generic toast. The dialog is dismissed before the switch, whatever the code.
     */
    public final void handleLoginResult(int code, Object data, TokenBean tokenBean) {
        if (activity != null && !activity.isFinishing()) {
            LoadingDialog.getInstance(activity).dismiss();
        }

        switch (code) {
            case 20021:
                handleUserList(data);
                break;
            case 20002:

                // This runs before the loginType branch, so every 20002 result reports a device
                // registration, whichever branch follows.
                DeviceRegisterReporter.getInstance().reportRegister();

                // For example, after QQ login loginType is 9, so this branch fetches the QQ
                // profile, then handleQQUserInfo builds a RegisterInfo and calls register.
                if (loginType == LOGIN_TYPE_QQ) {
                    model.getQqUserInfo(new ResultObserver<QQUserInfo>() {
                        @Override
                        public void onSuccess(QQUserInfo qqUserInfo) {
                            RegisterReporter.INSTANCE.reportFetchThirdPartyInfo(LOGIN_TYPE_QQ, "0", "");
                            handleQQUserInfo(qqUserInfo);
                        }

                        @Override
                        public void onApiError(ApiException apiException) {
                            RegisterReporter.INSTANCE.reportFetchThirdPartyInfo(LOGIN_TYPE_QQ, String.valueOf(apiException.getCode()), apiException.getMessage());
                            ToastHelper.showShort("QQ授权异常:" + apiException.getMessage());
                        }
                    });
                } else if (loginType == LOGIN_TYPE_WE_CHAT) {
                    // tokenBean is the one passed into handleLoginResult; from handleTokenSuccess
                    // it is the token just received.
                    model.getWeChatUserInfo(tokenBean, new ResultObserver<WeChatUserInfoBean>() {
                        @Override
                        public void onSuccess(WeChatUserInfoBean info) {
                            RegisterReporter.INSTANCE.reportFetchThirdPartyInfo(LOGIN_TYPE_WE_CHAT, "0", "");
                            handleWeChatUserInfo(info);
                        }

                        @Override
                        public void onApiError(ApiException apiException) {
                            RegisterReporter.INSTANCE.reportFetchThirdPartyInfo(LOGIN_TYPE_WE_CHAT, String.valueOf(apiException.getCode()), apiException.getMessage());
                            ToastHelper.showShort("微信授权异常:" + apiException.getMessage());
                        }
                    });
                } else {
                    // Reached for any other loginType. On success the registered flag is stored in
                    // SpUtils before the user data goes to handleUserList.
                    accountModel.submit(new ResultObserver<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            RegisterReporter.INSTANCE.reportSkipRegister("0", "");
                            SpUtils.getInstance().putBoolean(KEY_SP_IS_REGISTER, true);
                            handleUserList(o);
                        }

                        @Override
                        public void onApiError(ApiException apiException) {
                            RegisterReporter.INSTANCE.reportSkipRegister(String.valueOf(apiException.getCode()), apiException.getMessage());
                            // Uses the same toast choices as the outer 20070 and 20071 cases.
                            switch (apiException.getCode()) {
                                case 20070:
                                    ToastHelper.showShort(AppUtils.getStringRes(R.string.create_account_be_defeated));
                                    break;
                                case 20071:
                                    ToastHelper.showShort(AppUtils.getStringRes(R.string.error_current_equipment));
                                    break;
                                default:
                                    AppUtils.showRequestFailedToast(apiException.getCode());
                                    break;
                            }
                        }
                    });
                }
                break;
            case 20070:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.create_account_be_defeated));
                break;
            case 20071:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.error_current_equipment));
                break;
            case 20022:
                // 更多账号
                String jsonStr = JsonUtil.toJson(data);
                Bundle bundle = new Bundle();
                bundle.putString("DATA_USER_LIST", jsonStr);
                if (tokenBean != null) {
                    bundle.putString("DATA_TOKEN", tokenBean.token);
                }
                // If the activity is gone or finishing, the screen is started from the application
                // context through RoomNavigator instead.
                if (activity != null && !activity.isFinishing()) {
                    activity.navigator.startActivity(AccountSelectActivity.class, bundle);
                } else {
                    RoomNavigator.startActivityWithBundle(App.appContext, AccountSelectActivity.class, bundle);
                }
                // The one-key login page is closed once account selection has been launched.
                AliAuthManager.getInstance().quitLoginPage2();
                break;
            case 20009:
                ToastHelper.showShortResource(R.string.nick_name_contain_key);
                break;
            default:
                AppUtils.showRequestFailedToast(code);
                break;
        }
    }

    /**
     * Exchanges the WeChat authorization code from WeChatAuthEvent for a TokenBean through
     * requestWeChatLogin; both outcomes use the shared handlers.
     */
    public final void loginWithWeChatToken(String code) {
        Logger.debug(TAG,"微信登录Token授权成功，开始尝试获取用户Token");
        //请求网络
        model.requestWeChatLogin(code, new ResultObserver<TokenBean>() {
            @Override
            public void onSuccess(TokenBean tokenBean) {
                LoginEvents.INSTANCE.reportLoginRequest(LOGIN_TYPE_WE_CHAT, 0, "");
                handleTokenSuccess(tokenBean);
            }

            @Override
            public void onApiError(ApiException apiException) {
                LoginEvents.INSTANCE.reportLoginRequest(LOGIN_TYPE_WE_CHAT, apiException.getCode(), apiException.getMessage());
                handleLoginError(apiException);
            }

        });
    }

    /**
     * Both arguments come from QqManager getters in the QqLoginResultEvent handler.
     */
    public final void loginWithQQToken(String openId, String accessToken) {
        Logger.debug(TAG,"QQ登录Token授权成功，开始尝试获取用户Token");
        // No dialog is shown here; the one shown by onRegisterClick stays up until a later handler
        // dismisses it.
        model.requestQqToken(openId, accessToken, new ResultObserver<TokenBean>() {
            @Override
            public void onSuccess(TokenBean tokenBean) {
                LoginEvents.INSTANCE.reportLoginRequest(LOGIN_TYPE_QQ, 0, "");
                handleTokenSuccess(tokenBean);
            }

            @Override
            public void onApiError(ApiException apiException) {
                LoginEvents.INSTANCE.reportLoginRequest(LOGIN_TYPE_QQ, apiException.getCode(), apiException.getMessage());
                handleLoginError(apiException);
            }

        });
    }

    /**
     * Turns any response object into a User by serializing it to JSON and parsing it back. The
     * dialog is dismissed before the view receives onLoginSuccess.
     */
    public final void handleUserList(Object data) {
        if (activity != null && !activity.isFinishing()) {
            LoadingDialog.getInstance(activity).dismiss();
        }
        User user = JsonUtil.fromJson(JsonUtil.toJson(data), User.class);
        runOnView(view -> view.onLoginSuccess(user));
    }

    @Override
    public void onWeChatLoginClick() {
        // Only makes sure AliAuthManager is configured; no login starts here.
        AliAuthManager.getInstance().ensureConfigured();
    }


    @Override
    public void onAgreementClick() {
        // loginType is set to 11 first. If the environment supports one-key login, the result
        // returns as a LoginResultEvent; otherwise the view gets -9 through showOneKeyLogin.
        loginType = LOGIN_TYPE_AL_TOKEN;
        if (AliAuthManager.getInstance().isEnvAvailable()) {
            AliAuthManager.getInstance().loginWithToken(activity);
        } else {
            Logger.debug("AliAuthManager_","该手机网络环境不支阿里持一键登录");
            runOnView(this::showOneKeyLogin);
        }
    }

    /**
     * Starts QQ login and shows the loading dialog. The QqLoginResultEvent failure path or the
     * later response handlers dismiss it.
     */
    @Override
    public void onRegisterClick() {
        Logger.debug(TAG,"使用QQ登录");
        //QQ登录
        LoginEvents.INSTANCE.reportClickLogin(LOGIN_TYPE_QQ_1);
        if (activity != null && !activity.isFinishing()) {
            LoadingDialog.getInstance(activity).show();
        }
        loginType = LOGIN_TYPE_QQ;
        QqManager.getInstance().login2();
    }

    public void handleQQUserInfo(QQUserInfo bean) {
        String img = bean.getFigureurl_qq();
        RegisterInfo info = new RegisterInfo();
        String sex = bean.getGender();
        // A gender string containing 男 gives sex 1, one containing 女 gives 2; an empty or other
        // value leaves sex at its default.
        if (!TextUtils.isEmpty(sex)) {
            if (sex.contains("男")) {
                info.sex = 1;
            } else if (sex.contains("女")) {
                info.sex = 2;
            }
        }
        if (!TextUtils.isEmpty(bean.getNickname())) {
            // Nicknames longer than 8 characters are cut to the first 8; for example, a
            // 10-character name keeps characters 0 to 7.
            if (bean.getNickname().length() > 8) {
                info.nickName = bean.getNickname().substring(0, 8);
            } else {
                info.nickName = bean.getNickname();
            }
        }
        // A missing avatar URL becomes an empty string, not null.
        info.picUrl = TextUtils.isEmpty(img) ? "" : img;
        register(info);
    }

    public final void handleWeChatUserInfo(WeChatUserInfoBean bean) {
        RegisterInfo info = new RegisterInfo();
        // The WeChat sex value is copied unchanged, unlike the QQ gender-string mapping.
        info.sex = bean.sex;

        if (!TextUtils.isEmpty(bean.nickname)) {
            if (bean.nickname.length() > 8) {
                info.nickName = bean.nickname.substring(0, 8);
            } else {
                info.nickName = bean.nickname;
            }
        }
        info.picUrl = TextUtils.isEmpty(bean.headimgurl) ? "" : bean.headimgurl;
        register(info);
    }

    /**
     * Sends the built profile to registerModel. On success it dismisses the dialog, stores the
     * registered flag and logs in with the returned data. On error the code goes back through
     * handleLoginResult with null data and token, so 20070, 20071 and 20009 get their toasts
     * there.
     */
    public final void register(RegisterInfo info) {
        registerModel.register(info, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (activity != null && !activity.isFinishing()) {
                    LoadingDialog.getInstance(activity).dismiss();
                }
                SpUtils.getInstance().putBoolean(KEY_SP_IS_REGISTER, true);
                handleUserList(o);

                RegisterReporter.INSTANCE.reportRegister(loginType, "0", "");
            }

            @Override
            public void onApiError(ApiException e) {
                int code = e.getCode();
                String errMsg = e.getMessage();

                handleLoginResult(code, null, null);

                RegisterReporter.INSTANCE.reportRegister(loginType, String.valueOf(code), errMsg);
            }
        });
    }

    public void onRegisterError(ApiException e) {
        
    }

    private void showOneKeyLogin(ThirdPartyLoginContract.View2 view) {
        loginType = LOGIN_TYPE_AL_TOKEN;
        view.onResult(LOGIN_TYPE_AL_TOKEN, -9, null);
    }

    /**
     * Sets loginType to 7 and forwards the server error code as the result code to view.onResult.
     */
    private void showCodeError(int codeErrorType, ThirdPartyLoginContract.View2 view) {
        loginType = LOGIN_TYPE_PHONE_NUMBER;
        view.onResult(LOGIN_TYPE_PHONE_NUMBER, codeErrorType, null);
    }

    /**
     * The _1 variants hold the same values as their plain counterparts and are used only for click
     * reports.
     */
    private static final int LOGIN_TYPE_WE_CHAT = 8;
    private static final int LOGIN_TYPE_WE_CHAT_1 = 8;
    private static final int LOGIN_TYPE_QQ = 9;
    private static final int LOGIN_TYPE_QQ_1 = 9;
    private static final int LOGIN_TYPE_PHONE_NUMBER = 7;
    private static final int LOGIN_TYPE_AL_TOKEN = 11;

    /**
     * SpUtils key set to true after a successful accountModel.submit or register.
     */
    private static final String KEY_SP_IS_REGISTER = "IS_REGISTER";
}

/*
 * Wraps a phone-number gateway authentication SDK in one shared instance that drives one-tap
 * login. initAuthHelper builds the helper lazily; it skips emulators and devices where the native
 * library fails to load. It also wires a token listener that turns SDK results into
 * LoginResultEvent posts on EventBus, or into a risk dialog. loginWithToken, isEnvAvailable and
 * ensureConfigured each go through that init path first, and configureUi registers a cached custom
 * layout and UI config on the helper. releaseHelper drops the helper and listener so the next call
 * builds a fresh one, while the cached configs are kept.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.snail.antifake.jni.EmulatorDetectUtil;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;

import app.dialog2.LoadingDialog;
import app.dialog3.RiskStatementDialog;
import app.event.LoginResultEvent;
import app.stats.LoginEvents;

import app.config2.ConfigUtils;
import app.util.AppUtils;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.ScreenUtils;

import java.lang.ref.WeakReference;
import org.greenrobot.eventbus.EventBus;

public class AliAuthManager {

    /**
     * The instance is created eagerly at class load. getInstance returns this same object, and the
     * field is also public.
     */
    public static final AliAuthManager instance = new AliAuthManager();

    public static AliAuthManager getInstance() {
        return instance;
    }

    public static final String TAG = "AliAuthManager_";

    public PhoneNumberAuthHelper authHelper;

    public TokenResultListener tokenListener;

    public AuthRegisterXmlConfig registerConfig;

    public AuthUIConfig uiConfig;

    /**
     * loginWithToken fills this reference, and the token listener's 600001 branch reads it to
     * close the loading dialog. It is held weakly so the activity can still be collected.
     */
    public WeakReference<Activity> activityRef;

    public void initAuthHelper() {
        try {
            // An emulator or a failed native library load both end init with no helper, so callers
            // see authHelper as null.
            boolean isEmulator = false;
            isEmulator = EmulatorDetectUtil.isEmulator(App.appContext);
            if (isEmulator) {
                return;
            }
        } catch (UnsatisfiedLinkError e) {
            Logger.logError(e);
            return;
        }
        // Once a helper exists, repeated calls return here, which keeps a single listener and a
        // single preload.
        if (authHelper != null) {
            return;
        }
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenFailed(String info) {
                quitLoginPage2();
                Logger.log(TAG, "onTokenFailed::" + info);
                TokenRet tokenRet = JsonUtil.fromJson(info, TokenRet.class);
                EventBus.getDefault().post(new LoginResultEvent(false, tokenRet));
            }

            @Override
            public void onTokenSuccess(String info) {
                Logger.log(TAG, "onTokenSuccess");
                TokenRet tokenRet = JsonUtil.fromJson(info, TokenRet.class);
                // Each code takes its own path. For 600000, success is posted only after the user
                // agrees in the risk dialog, and refusing posts nothing. For 600001, the loading
                // dialog closes if its activity is still alive, and a one-click login event is
                // reported. Any other code hides the SDK loading view and posts a failure.
                switch (tokenRet.getCode()) {
                    case "600000":
                        RiskStatementDialog.show10(new RiskStatementDialog.RiskCallback() {
                            @Override
                            public void onAgree() {
                                EventBus.getDefault().post(new LoginResultEvent(true, tokenRet));
                            }

                            @Override
                            public void onRefuse(RiskStatementDialog.RiskCallback risk, boolean isTouchOutside) {
                            }
                        });
                        break;
                    case "600001":
                        Activity activity = activityRef.get(); // 获取Activity
                        if (activity != null && !activity.isFinishing()) {
                            LoadingDialog.getInstance(activity).dismiss();
                        }
                        LoginEvents.INSTANCE.reportOneClickLogin();
                        break;
                    default:
                        hideLoading();
                        EventBus.getDefault().post(new LoginResultEvent(false, tokenRet));

                }
            }
        };
        // A native link error or NullPointerException anywhere in setup, including the preload,
        // resets authHelper to null, so a later call retries init from scratch.
        try {
            authHelper = PhoneNumberAuthHelper.getInstance(App.appContext, tokenListener);
            authHelper.getReporter().setLoggerEnable(false);
            // The SDK key comes from a string resource. The listener passed to getInstance is
            // registered again here.
            authHelper.setAuthSDKInfo(AppUtils.getStringRes(R.string.ALI_AUTH_LOGIN_KEY));
            authHelper.setAuthListener(tokenListener);
            preloadLoginPage();
        } catch (UnsatisfiedLinkError | NullPointerException e) {
            Logger.log(TAG, "initAuthHelper failed::" + e);
            authHelper = null;
            return;
        }
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                Logger.log(TAG, "OnUIControlClick:code=" + code + ", jsonObj=" + (jsonObj == null ? "" : jsonObj));
                // Only code 700002 is handled: it logs and reports a login click with the value
                // 11. Other codes are only logged above.
                switch (code) {
                    case "700002":
                        LoginEvents.INSTANCE.reportClickLogin(11);
                        Logger.log("LoginPresenter_", "开始阿里一键登录");
                        break;
                }

            }
        });
    }

    /**
     * The first call only builds the helper. UI configuration happens on a later call, because
     * configureUi dereferences authHelper.
     */
    public void ensureConfigured() {
        if (authHelper == null) {
            initAuthHelper();
        } else {
            configureUi();
        }
    }

    public void loginWithToken(Activity activity) {
        try {
            if (EmulatorDetectUtil.isEmulator(App.appContext)) {
                return;
            }
        } catch (UnsatisfiedLinkError e) {
            Logger.logError(e);
            return;
        }
        initAuthHelper();
        if (authHelper == null) {
            return;
        }
        // The activity is stored only after init succeeds and just before the token request with a
        // 5000 timeout, so the 600001 branch sees this activity.
        activityRef = new WeakReference<>(activity);
        // 开始登录
        authHelper.getLoginToken(activity, 5000);
    }

    /**
     * Builds the helper if needed, and returns false whenever no helper could be built.
     */
    public boolean isEnvAvailable() {
        initAuthHelper();
        if (authHelper != null) {
            return authHelper.checkEnvAvailable();
        }
        return false;
    }

    /**
     * The cached registerConfig and uiConfig survive a release and are reused by the next
     * configureUi call.
     */
    public void releaseHelper() {
        if (authHelper != null) {
            quitLoginPage2();
        }
        tokenListener = null;
        authHelper = null;
    }

    public void quitLoginPage2() {
        if (authHelper != null) {
            authHelper.quitLoginPage();
        }
    }

    /**
     * authHelper must be non-null here. Earlier XML and view configs are removed before the cached
     * ones are added, so repeated calls do not stack layouts.
     */
    public void configureUi() {
        // 清除预取号缓存数据
        authHelper.clearPreInfo();

        // The navigation bar height in dp is subtracted from the slogan and privacy offsets; a 48
        // dp bar puts them at 477 and 509. Because uiConfig is built only once, only the bar
        // height at the first build counts.
        int virtualKeysHeight = ScreenUtils.pxToDp(ScreenUtils.getNavigationBarHeight());

        // 清除预取号缓存数据
        authHelper.clearPreInfo();

        //移除XML布局配置
        authHelper.removeAuthRegisterXmlConfig();
        //移除自定义视图配置
        authHelper.removeAuthRegisterViewConfig();
        if (registerConfig == null) {
            registerConfig = new AuthRegisterXmlConfig.Builder()
                    .setLayout(R.layout.view_custom_login, new AbstractPnsViewDelegate() {
                        @Override
                        public void onViewCreated(View view) {
                            // The alternative-login view in the custom layout closes the loading
                            // dialog and leaves the SDK page. The null check covers a helper that
                            // was released while the page was open.
                            findViewById(R.id.tv_other_login_type).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    LoadingDialog.getInstance(getContext()).dismiss();
                                    if (authHelper != null) {
                                        authHelper.quitLoginPage();
                                    }
                                }
                            });

                        }
                    })
                    .build();
        }

        authHelper.addAuthRegisterXmlConfig(registerConfig);

        if (uiConfig == null) {
            AuthUIConfig.Builder builder = new AuthUIConfig.Builder()

                    //状态栏相关配置
                    .setStatusBarColor(AppUtils.getColor2(R.color.c_993fc1))//状态栏的颜色
                    .setLightColor(false)//状态栏字体颜色

                    //导航栏相关配置
                    .setNavHidden(true)//是否隐藏顶部导航栏

                    //slogan相关配置
                    .setSloganTextSize(10)//号认授权字体大小
                    .setSloganTextColor(AppUtils.getColor2(R.color.c_999999))//号认授权字体颜色
                    .setSloganOffsetY(525 - virtualKeysHeight)//号认授权相对于标题栏下边缘y偏移

                    //手机号相关配置
                    .setNumberColor(AppUtils.getColor2(R.color.c_242323))//号码栏字体颜色
                    .setNumberSize(22)// 号码栏字体大小值
                    .setNumFieldOffsetY(268)//号码栏相对标题栏y偏移

                    //登录按钮相关配置
                    .setLogBtnText(AppUtils.getStringRes(R.string.phone_quick_login))//登录按钮文字
                    .setLogBtnTextColor(AppUtils.getColor2(R.color.c_text_color_black))// 登录按钮文字颜色
                    .setLogBtnTextSize(14)// 登录按钮文字大小
                    .setLogBtnWidth(246) // 设置登陆按钮的宽度
                    .setLogBtnHeight(40) //设置登陆按钮的高度
                    .setLogBtnBackgroundPath("bg_0091ff_r45")//登录按钮的背景图片
                    .setLogBtnOffsetY(312)//登录按钮相对于标题栏的y偏移

                    .setSwitchAccHidden(true)//是否隐藏切换账号按钮

                    //服务条款相关配置
                    .setAppPrivacyOne(AppUtils.getStringRes(R.string.text_user_agreement), ConfigUtils.getConfigValue(AppUtils.getStringRes(R.string.key_user_agree)))//协议一名称及url
                    .setAppPrivacyTwo("《隐私政策》", ConfigUtils.getConfigValue(AppUtils.getStringRes(R.string.key_privacy_policy)))//协议二名称及url
                    .setAppPrivacyColor(AppUtils.getColor2(R.color.c_999999), AppUtils.getColor2(R.color.c_0091ff))    //协议文字颜色
                    .setProtocolLayoutGravity(Gravity.START | Gravity.TOP) // 设置协议文字整体对齐方式
                    .setProtocolGravity(Gravity.START | Gravity.TOP)// 设置协议文字图片对齐方式
                    .setPrivacyState(false)//设置勾选框初始状态
                    .setPrivacyOffsetY(557 - virtualKeysHeight)//设置协议栏y偏移量

                    .setPrivacyMargin(64)//授权页内生协议布局margin
                    .setPrivacyTextSize(12)
                    .setCheckedImgPath("ic_login_1_agree_select")
                    .setUncheckedImgPath("ic_login_1_agree_unselect")
                    .setPrivacyBefore("我已阅读并同意")
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》");

            // The privacy alert is 100 dp by 60 dp, converted to pixels here. Tapping its mask
            // does not close it.
            int width = ScreenUtils.dpToPx(100);
            int height = ScreenUtils.dpToPx(60);
            builder.setPrivacyAlertIsNeedAutoLogin(true)
                    .setPrivacyAlertIsNeedShow(true)
                    .setPrivacyAlertWidth(width)
                    .setPrivacyAlertTitleTextSize(15)
                    .setPrivacyAlertAlignment(Gravity.CENTER)
                    .setPrivacyAlertContentTextSize(12)
                    .setPrivacyAlertTitleColor(AppUtils.getColor2(R.color.c_242323))
                    .setPrivacyAlertContentColor(AppUtils.getColor2(R.color.c_0091ff))
                    .setPrivacyAlertContentBackgroundColor(AppUtils.getColor2(R.color.c_ffffff))
                    .setPrivacyAlertBackgroundColor(AppUtils.getColor2(R.color.c_ffffff))
                    .setPrivacyAlertTitleBackgroundColor(AppUtils.getColor2(R.color.c_ffffff))
                    .setPrivacyAlertContentBaseColor(AppUtils.getColor2(R.color.c_242323))
                    .setPrivacyAlertCornerRadiusArray(new int[]{16, 16, 16, 16})
                    .setPrivacyAlertContentHorizontalMargin(16)
                    .setPrivacyAlertCloseImagPath("ic_login_close")
                    .setPrivacyAlertBtnHeigth(20)
                    .setPrivacyAlertCloseImgWidth(20)
                    .setPrivacyAlertBtnBackgroundImgPath("bg_main_r100")
                    .setPrivacyAlertBtnTextColor(AppUtils.getColor2(R.color.c_ffffff))
                    .setPrivacyAlertBtnHeigth(40)
                    .setTapPrivacyAlertMaskCloseAlert(false)
                    .setPrivacyAlertHeight(height);
            uiConfig = builder.create();
        }
        authHelper.setAuthUIConfig(uiConfig);
    }

    /**
     * authHelper must be non-null. A null carrier name would throw in the String switch, and any
     * name not listed maps to the unknown label.
     */
    public String getCarrierProtocolName() {
        String name = authHelper.getCurrentCarrierName();
        String protocolName = "";
        switch (name) {
            case "CMCC":
                protocolName = "中国移动认证服务条款";
                break;
            case "CUCC":
                protocolName = "联通移动认证服务条款";
                break;
            case "CTCC":
                protocolName = "天翼账号认证服务条款";
                break;
            default:
                protocolName = "未知";
                break;
        }
        return protocolName;
    }

    /**
     * Does nothing when no helper exists; the token listener's default branch calls it.
     */
    public void hideLoading() {
        if (authHelper != null) {
            authHelper.hideLoginLoading();
        }
    }

    /**
     * Asks the SDK to prefetch the login page with a 10000 timeout. Both outcomes are only logged,
     * so a failed prefetch does not block login.
     */
    public void preloadLoginPage() {
        authHelper.accelerateLoginPage(10000, new PreLoginResultListener() {

            @Override
            public void onTokenFailed(String vendor, String ret) {
                Logger.log(TAG, "预取号失败" + ":vendor:" + vendor);
                Logger.log(TAG, "预取号失败" + ":ret:" + ret);
            }

            @Override
            public void onTokenSuccess(String vendor) {
                Logger.log(TAG, "预取号成功::" + vendor);
            }
        });
    }
}

/*
 * Sets up the gateway authentication page as a dialog docked to the bottom of the screen, using a
 * helper passed in by the caller. applyActionBarLayout clears earlier custom layouts and registers
 * a layout whose close button quits the page and finishes the given activity. It then installs a
 * UI config in which the phone number and slogan are invisible, and the button and privacy rows
 * are spaced by a unit derived from the dialog height.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.branebex.kuoquan.R;

import app.util.AppUtils;
import app.util.ScreenUtils;
import app.config2.ConfigUtils;

public class AuthActionBarConfigurator {
    public Activity activity;
    public PhoneNumberAuthHelper authHelper;
    public Context context;

    public AuthActionBarConfigurator(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.activity = activity;
        // The application context is kept alongside the activity. The activity is still needed,
        // because the close button finishes it.
        this.context = activity.getApplicationContext();
        this.authHelper = authHelper;
    }

    public void applyActionBarLayout() {
        // 清空之前的自定义布局
        authHelper.removeAuthRegisterXmlConfig();
        // Both XML and view configs are removed first, so a second call replaces the layout
        // instead of adding another.
        authHelper.removeAuthRegisterViewConfig();

        // 设置横竖屏
        int screenOrientation = (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ? 3 : 7;

        // 自定义授权页视图
        int dialogHeight = (int) (ScreenUtils.getRealScreenWidth() * 0.2f);
        int rh = dialogHeight - 50;
        rh /= 10;
        AuthRegisterXmlConfig authRegisterXmlConfig = new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_port_dialog_action_bar, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 关闭授权页并结束当前页面
                                authHelper.quitLoginPage();
                                // Finishing the activity after quitting closes the host screen
                                // together with the auth page.
                                activity.finish();
                            }
                        });
                    }
                })
                .build();
        authHelper.addAuthRegisterXmlConfig(authRegisterXmlConfig);

        // The number and slogan are drawn transparent, with the number at 1 dp, so they take up
        // layout space without showing. The checkbox is hidden, and privacy starts unchecked.
        AuthUIConfig uiConfig = new AuthUIConfig.Builder()
                //状态栏相关配置
                .setStatusBarColor(AppUtils.getColor2(R.color.c_993fc1))//状态栏的颜色
                .setLightColor(false)//状态栏字体颜色

                .setNavHidden(true)//是否隐藏顶部导航栏
                .setNavHidden(true)//是否隐藏顶部导航栏
                .setSwitchAccHidden(true)//是否隐藏切换账号按钮

                //设置隐私不选中
                .setPrivacyState(false)
                .setCheckboxHidden(true)

                //logo相关配置
                .setLogoImgPath("mytel_app_launcher")
                .setLogoOffsetY(1000)
                .setLogoWidth(42)
                .setLogoHeight(42)

                //手机号相关配置
                .setNumFieldOffsetY(0)//号码栏相对标题栏y偏移
                .setNumberSizeDp(1)
                .setNumberColor(Color.TRANSPARENT)
                .setSloganTextSizeDp(11)//号认授权字体大小
                .setSloganTextColor(Color.TRANSPARENT)//号认授权字体颜色

                // 设置一键登录按钮属性
                .setLogBtnText("同意并继续")
                .setLogBtnOffsetY(5 * rh)
                .setLogBtnHeight((int) (2.2 * rh))
                .setLogBtnMarginLeftAndRight(30)
                .setLogBtnTextSizeDp(15)
                .setLogBtnBackgroundPath("bg_0091ff_r24")

                .setPrivacyOffsetY_B(7 * rh)

                //页面背景
                .setPageBackgroundPath("dialog_page_background")

                // 设置服务条款
                .setAppPrivacyOne(AppUtils.getStringRes(R.string.text_user_agreement), ConfigUtils.getConfigValue(AppUtils.getStringRes(R.string.key_user_agree)))//协议一名称及url
                .setAppPrivacyTwo(AppUtils.getStringRes(R.string.text_children_agreement_privacy_policy), ConfigUtils.getConfigValue(AppUtils.getStringRes(R.string.key_child_protocol)))//协议二名称及url


                .setProtocolGravity(Gravity.START)// 设置协议文字图片对齐方式

                .setPrivacyTextSize(12)


                .setPrivacyBefore("我已阅读并同意")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")

                //授权弹框界面属性配置
                .setDialogHeight(dialogHeight)//弹框高度
                .setDialogBottom(true)//弹窗位于屏幕底部
                .setScreenOrientation(screenOrientation)

                .create();


        authHelper.setAuthUIConfig(uiConfig);
    }
}

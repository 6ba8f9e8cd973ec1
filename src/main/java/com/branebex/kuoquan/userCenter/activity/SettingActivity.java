/*
 * Settings screen that sends each row click through one accept method to a sub-screen, a confirm
 * dialog or a presenter call. Cache clearing and account switching show a loading dialog before
 * calling their presenters, and the matching view callbacks dismiss it and update the cache label
 * or open account selection. Phone binding and account security are started for a result with one
 * request code, and an OK result marks the phone as bound. The gift-effects switch is re-read from
 * AppUtils on create and on every resume, and the healthy-mode label is redrawn on create and on
 * every HealthyModeEvent.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.common.bean.UpgradeInfoItem;
import com.branebex.kuoquan.login.activity.AccountSelectActivity;
import com.branebex.kuoquan.login.activity.BindPhoneActivity;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.main.bean.HealthyManager;
import com.branebex.kuoquan.userCenter.view.swtich.RMSwitch;

import app.binding.ActivitySettingBinding;

import app.config2.ConfigUtils;

import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;

import event.HealthyModeEvent;

import app.goods.StaticResourceManager;

import app.presenter5.RequestPresenter;
import app.presenter5.UserListPresenter;

import app.report.SettingReporter;

import app.session.SessionManager;

import app.userpanel.BioContract;
import app.userpanel.UserListContract;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.JsonUtil;
import app.util.RoomNavigator;
import app.util.ToastHelper;

import androidx.annotation.Nullable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity<ActivitySettingBinding>
    implements Consumer<View>, BioContract.BioView, UserListContract.UserListView {

    /**
     * One request code shared by the phone-binding and account-security screens, so an OK result
     * from either one updates the phone label.
     */
    public static final int REQUEST_CODE = 55123;

    public BioContract.BioPresenter bioPresenter;
    public UserListContract.UserListPresenter userListPresenter;

    @Override
    public ActivitySettingBinding createBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Both presenters report back to this activity: cache clearing through showBio or
        // showBioEmpty, and the account list through showUserList or showUserListState.
        bioPresenter = new RequestPresenter(this);
        userListPresenter = new UserListPresenter(this);

        binding.versionText.setText(String.format(AppUtils.getStringRes(R.string.text_Version_v_1), "3.1.0"));
        String size = ImageLoader2.getCacheSizeText();
        binding.cacheSizeText.setText(size);
        ClickUtils.setOnClick(binding.blackListLayout, this);
        ClickUtils.setOnClick(binding.bindPhoneLayout, this);
        ClickUtils.setOnClick(binding.clearCacheLayout, this);
        ClickUtils.setOnClick(binding.changeAccountLayout, this);
        ClickUtils.setOnClick(binding.loginOutText, this);
        ClickUtils.setOnClick(binding.privateSettingLayout, this);
        ClickUtils.setOnClick(binding.notifySettingLayout, this);
        ClickUtils.setOnClick(binding.healthyModelLayout, this);
        ClickUtils.setOnClick(binding.accountSecurityLayout, this);
        ClickUtils.setOnClick(binding.publicityOfViolationsLayout, this);
        ClickUtils.setOnClick(binding.versionLayout, this);
        UpgradeInfoItem upgradeInfo = StaticResourceManager.getInstance().getUpgradeInfo();
        if (upgradeInfo == null) {
            binding.redPointUpgradeText.setVisibility(View.INVISIBLE);
        } else {
            // The red dot shows only when the upgrade info's versionCode is above 30010, so 30011
            // shows it and 30010 hides it; missing info hides it as well.
            if (upgradeInfo.versionCode > 30010) {
                binding.redPointUpgradeText.setVisibility(View.VISIBLE);
            } else {
                binding.redPointUpgradeText.setVisibility(View.INVISIBLE);
            }
        }

        refreshHealthyView();

        // 手机号是否绑定
        User mUser = SessionManager.getInstance().getSelfUser();
        // With no session user, the label keeps the text from the layout.
        if (mUser != null) {
            if (TextUtils.isEmpty(mUser.mobile)) {
                binding.phoneBindStateText.setText(AppUtils.getStringRes(R.string.no_bind));
                binding.phoneBindStateText.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
            } else {
                binding.phoneBindStateText.setText(AppUtils.getStringRes(R.string.already_bind));
                binding.phoneBindStateText.setTextColor(AppUtils.getColor2(R.color.setting_text_color));
            }
        }

        // The switch starts from the stored setting, and each toggle reports the new value (1 on,
        // 0 off) before writing it back.
        if (AppUtils.isGiftEffectsEnabled()) {
            binding.giftEffectsSwitch.setChecked(true);
        } else {
            binding.giftEffectsSwitch.setChecked(false);
        }

        binding.giftEffectsSwitch.setSwitchListener(new RMSwitch.SwitchListener() {
            @Override
            public void onCheckedChanged(RMSwitch rmSwitch, boolean isChecked) {
                if (isChecked) {
                    SettingReporter.INSTANCE.reportSettingGiftEffects(1);
                    AppUtils.enableGiftEffects();
                } else {
                    SettingReporter.INSTANCE.reportSettingGiftEffects(0);
                    AppUtils.disableGiftEffects();
                }
            }
        });
        // The violations entry appears only when the "wggs" config value starts with "http";
        // otherwise it keeps the layout's visibility. The same value is the URL opened on click.
        if (ConfigUtils.getConfigValue("wggs").startsWith("http")) {
            binding.publicityLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled bind leaves the label
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            binding.phoneBindStateText.setText(getString(R.string.already_bind));
            binding.phoneBindStateText.setTextColor(getResources().getColor(R.color.c_bt_main_color));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every return to the foreground, so the switch matches the stored setting
        // after a sub-screen closes.
        if (AppUtils.isGiftEffectsEnabled()) {
            binding.giftEffectsSwitch.setChecked(true);
        } else {
            binding.giftEffectsSwitch.setChecked(false);
        }
    }

    /**
     * Any HealthyModeEvent redraws the healthy-model label. The MAIN thread mode keeps the view update on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HealthyModeEvent event) {
        refreshHealthyView();
    }

    @Override
    public void accept(View view) throws Exception {
        // Each clickable row registered in initViews ends up here and is told apart by view id;
        // ids not listed do nothing.
        switch (view.getId()) {
            case R.id.ll_bind_phone:
                // An empty number opens binding, and an existing number first goes through
                // old-phone verification.
                if (TextUtils.isEmpty(SessionManager.getInstance().getSelfUser().mobile)) {
                    navigator.startForResult(BindPhoneActivity.class, REQUEST_CODE);
                } else {
                    navigator.startForResult(VerifyOldPhoneActivity.class, REQUEST_CODE);
                }
                break;
            case R.id.ll_black_list:
                SettingReporter.INSTANCE.reportSettingBlackList();
                navigator.start(BlackListUserActivity.class);
                break;
            case R.id.ll_clear_cache:
                showClearCacheDialog();
                SettingReporter.INSTANCE.reportSettingClear();
                break;
            case R.id.ll_change_account:
                SettingReporter.INSTANCE.reportSettingSwitchAccount();
                // The loading dialog stays up until showUserList or showUserListState dismisses
                // it.
                LoadingDialog.getInstance(this).show();
                userListPresenter.onUserListRefresh();
                break;
            case R.id.ll_private_setting:
                SettingReporter.INSTANCE.reportSettingPrivacy("点击隐私设置", 0);
                navigator.start(PrivateSettingActivity.class);
                break;
            case R.id.ll_notify_setting:
                SettingReporter.INSTANCE.reportSettingNotification();
                navigator.start(NotifySettingActivity.class);
                break;
            case R.id.tv_login_out:
                TwoButtonDialog loginOutDialog = new TwoButtonDialog(this);
                loginOutDialog.setExtraText(AppUtils.getStringRes(R.string.logout_confirm));
                loginOutDialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(TwoButtonDialog dialog) {
                        // Logout is forced before the report is sent.
                        SessionManager.getInstance().forceLogout(true);
                        SettingReporter.INSTANCE.reportSettingLogOut();
                    }
                });
                loginOutDialog.show();
                break;
            case R.id.rl_version:
                navigator.start(AboutUsActivity.class);
                break;
            case R.id.ll_healthy_model:
                SettingReporter.INSTANCE.reportSettingYoung();
                navigator.start(HealthyModelActivity.class);
                break;
            case R.id.ll_publicity_of_violations:
                RoomNavigator.openWebView(this, ConfigUtils.getConfigValue("wggs"));
                SettingReporter.INSTANCE.reportSettingViolation();
                break;
            case R.id.ll_account_number_and_security:
                SettingReporter.INSTANCE.reportSettingAccountSafe();
                // Started with the shared request code, so an OK result from this screen also
                // marks the phone as bound.
                navigator.startForResult(AccountSafeActivity.class, REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    public void showBio(int requestCode, String bio) {
        LoadingDialog.getInstance(this).dismiss();
        // On this callback the failure toast is shown, and the cache size is read again instead of
        // being set to zero.
        ToastHelper.showShortResource(R.string.clear_cache_failed);
        String size = ImageLoader2.getCacheSizeText();
        binding.cacheSizeText.setText(size);
    }

    @Override
    public void showBioEmpty() {
        LoadingDialog.getInstance(this).dismiss();
        ToastHelper.showShortResource(R.string.clear_cache_success);
        // The label is set straight to "0KB" and is not read back from the loader.
        binding.cacheSizeText.setText("0KB");
    }

    @Override
    public void showUserList(List<User> userList) {
        LoadingDialog.getInstance(this).dismiss();
        // The accounts go to AccountSelectActivity as a JSON string, and DATA_IS_RESET is set to
        // true.
        String userListStr = JsonUtil.toJson(userList);
        Bundle bundle = new Bundle();
        bundle.putString("DATA_USER_LIST", userListStr);
        bundle.putBoolean("DATA_IS_RESET", true);
        navigator.startWithBundle(AccountSelectActivity.class, bundle);
    }

    @Override
    public void showUserListState(int requestCode, Object data) {
        LoadingDialog.getInstance(this).dismiss();
        // The failure toast depends on the request code the presenter passes.
        AppUtils.showRequestFailedToast(requestCode);
    }

    /**
     * 清理缓存
     */
    public final void showClearCacheDialog() {
        TwoButtonDialog cacheDialog = new TwoButtonDialog(this);
        cacheDialog.setExtraText(getString(R.string.clear_cache_tip));
        cacheDialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(TwoButtonDialog dialog) {
                // Clearing starts only after the user confirms, and one of the two bio callbacks
                // then dismisses the loading dialog.
                LoadingDialog.getInstance(SettingActivity.this).show();
                bioPresenter.onBioStart();
            }
        });
        cacheDialog.show();
    }

    /**
     * Called from initViews and on each HealthyModeEvent.
     */
    public final void refreshHealthyView() {
        if (HealthyManager.instance().isBeginHealthyModel()) {
            binding.healthModelText.setTextColor(AppUtils.getColor2(R.color.c_bt_main_color));
            binding.healthModelText.setText(getResources().getString(R.string.text_is_open));
        } else {
            binding.healthModelText.setTextColor(AppUtils.getColor2(R.color.c_999999));
            // The "off" state uses a gray color and a fixed literal, while the "on" state takes
            // its text from a string resource.
            binding.healthModelText.setText("未开启");
        }
    }

}

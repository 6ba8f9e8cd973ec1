/*
 * Builds the settings screen: initViewAndData fills the version, cache, upgrade, healthy-mode,
 * phone-binding and switch rows, and sends each registered row click to accept, which branches on
 * the view id. Cache clearing and account listing go through two presenters. Their success and
 * failure callbacks close the shared LoadingDialog, so each request shows that dialog before
 * calling its presenter. Upgrade state stays in step with other screens through the
 * APP_UPGRADE_SHOW_VERSION preference and an UpgradeRedDotEvent, and a HealthyStateEvent
 * subscription keeps the healthy-mode label current.
 */
package com.telvavan.yindui.userCenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.common.bean.UpgradeInfoItem;
import com.telvavan.yindui.login.activity.AccountSelectActivity;
import com.telvavan.yindui.login.activity.BindPhoneActivity;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.main.bean.HealthyManager;
import com.telvavan.yindui.userCenter.view.swtich.RMSwitch;

import di.UpgradeDialog;

import e.Nullable;

import gj.AccountChangeContract;
import gj.CacheContract;

import java.util.List;

import nj.AccountChangePresenterImpl;
import nj.CachePresenterImpl;

import nm.Consumer;

import org.greenrobot.eventbus.ThreadMode;

import qg.UpgradeManager;

import uj.ClickUtil;
import uj.DialogUtil;
import uj.ImageLoader;
import uj.JsonUtil;
import uj.PreferenceManager;
import uj.ResUtil;
import uj.ToastUtils;

import ue.UserManager;

import df.UrlUtil;

import xp.EventBus;
import xp.Subscribe;

import ei.HealthyStateEvent;
import ei.UpgradeRedDotEvent;

import zg.SettingBinding;

import og.ConfirmDialog;
import og.LoadingDialog;

public class SettingActivity extends BaseActivity<SettingBinding> implements Consumer<View>,
        CacheContract.CacheView, AccountChangeContract.AccountChangeView {

    /**
     * Created in initViewAndData with this activity as its view; clearCache answers come back
     * through onClearCacheSuccess or onClearCacheFailed.
     */
    private CacheContract.CachePresenter presenter;

    /**
     * Loads the account list for the change-account row; answers come back through
     * onAccountListSuccess or onAccountListFailed.
     */
    private AccountChangeContract.AccountChangePresenter accountPresenter;

    /**
     * One request code is shared by the account-and-security, bind-phone and verify-old-phone
     * screens, so onActivityResult handles an OK result from any of them the same way.
     */
    private static final int REQUEST_CODE_ACCOUNT = 55123;



    @Override
    public SettingBinding createBinding() {
        return SettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {

        presenter = new CachePresenterImpl(this);
        accountPresenter = new AccountChangePresenterImpl(this);

        // 设置版本号
        binding.tvVersionName.setText(String.format("版本v%s", "2.3.7"));
        // 设置缓存大小
        binding.tvCacheSize.setText(ImageLoader.getCacheSize());
        // 注册点击事件
        ClickUtil.setOnClick(binding.llBlackList, this);
        ClickUtil.setOnClick(binding.llBindPhone, this);
        ClickUtil.setOnClick(binding.llClearCache, this);
        ClickUtil.setOnClick(binding.llSafeGuide, this);
        ClickUtil.setOnClick(binding.llUserAgree, this);
        ClickUtil.setOnClick(binding.llChangeAccount,this);
        ClickUtil.setOnClick(binding.tvLoginOut, this);
        ClickUtil.setOnClick(binding.llPrivateSetting, this);
        ClickUtil.setOnClick(binding.llNotifySetting, this);
        ClickUtil.setOnClick(binding.llChildPayAgree, this);
        ClickUtil.setOnClick(binding.llHealthyModel, this);
        ClickUtil.setOnClick(binding.llAccountNumberAndSecurity, this);
        ClickUtil.setOnClick(binding.llPublicityOfViolations, this);

        // The version row's click runs checkUpgrade, which reads the same upgrade info as the
        // block below.
        ClickUtil.setOnClick(binding.llVersion, this);

        // The version row has three cases. With no upgrade info, the status text and the red dot
        // are hidden. With a versionCode above 10237, the new-version text shows, and the dot
        // shows only if that versionCode differs from the value stored under
        // APP_UPGRADE_SHOW_VERSION. Otherwise the already-latest text shows. For example,
        // versionCode 10240 with 10238 stored shows the dot, and with 10240 stored it stays
        // hidden.
        UpgradeInfoItem upgradeInfoItem = UpgradeManager.getInstance().getUpgradeInfo();
        if (upgradeInfoItem == null) {
            binding.tvVersionState.setVisibility(View.INVISIBLE);
            binding.viewUpgradeDot.setVisibility(View.INVISIBLE);
        } else {
            if (upgradeInfoItem.versionCode > 10237) {
                binding.tvVersionState.setVisibility(View.VISIBLE);
                binding.tvVersionState.setText(getString(R.string.verify_new_version));
                binding.tvVersionState.setTextColor(ResUtil.getColor(R.color.setting_text_color));
                // 是否显示过
                if (PreferenceManager.getInstance().getInt(
                        "APP_UPGRADE_SHOW_VERSION", 0) != upgradeInfoItem.versionCode) {
                    binding.viewUpgradeDot.setVisibility(View.VISIBLE);
                } else {
                    binding.viewUpgradeDot.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.tvVersionState.setVisibility(View.VISIBLE);
                binding.tvVersionState.setText(getString(R.string.already_new_version));
                binding.tvVersionState.setTextColor(ResUtil.getColor(R.color.c_sub_title));
                binding.viewUpgradeDot.setVisibility(View.INVISIBLE);
            }
        }
        refreshHealthyState();
        // With no user, the phone row keeps its layout text; an empty or null mobile counts as not
        // bound.
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            if (TextUtils.isEmpty(user.mobile)) {
                binding.tvPhoneBindState.setText(ResUtil.getString(R.string.no_bind));
                binding.tvPhoneBindState.setTextColor(ResUtil.getColor(R.color.c_sub_title));
            } else {
                binding.tvPhoneBindState.setText(ResUtil.getString(R.string.already_bind));
                binding.tvPhoneBindState.setTextColor(ResUtil.getColor(R.color.setting_text_color));
            }
        }
        // The switch is set from ResUtil here and set again in onResume, so a change made on
        // another screen shows when the user returns.
        if(ResUtil.isSwitchOn()){
            binding.switchButton.setChecked(true);
        }else{
            binding.switchButton.setChecked(false);
        }
        // The callback passed to j writes each toggle straight back through turnSwitchOn or
        // turnSwitchOff, which keeps the stored state equal to the switch.
        binding.switchButton.j(new RMSwitch.a_2() {
            @Override
            public void N6(RMSwitch switchView, boolean isChecked) {
                if(isChecked==true){
                    ResUtil.turnSwitchOn();
                }else{
                    ResUtil.turnSwitchOff();
                }
            }
        });
        // The violations entry is made visible only when the URL configured under wggs starts with
        // http; otherwise this code leaves it unchanged.
        if(UrlUtil.getUrl("wggs").startsWith("http")) {
            binding.violationsEntry.setVisibility(View.VISIBLE);
        }
    }

    private void refreshHealthyState() {
        if (HealthyManager.instance().isBeginHealthyModel()) {
            binding.tvHealthyModelState.setTextColor(ResUtil.getColor(R.color.c_bt_main_color));
            binding.tvHealthyModelState.setText(getResources().getString(R.string.text_is_open));
        } else {
            binding.tvHealthyModelState.setTextColor(ResUtil.getColor(R.color.c_999999));
            binding.tvHealthyModelState.setText("未开启");
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.ll_child_pay_agree:
                // Each agreement row looks up a URL key from a string resource and opens the URL
                // that UrlUtil resolves for that key.
                DialogUtil.openWebPage(this,UrlUtil.getUrl(ResUtil.getString(R.string.key_child_pay_agree)));
                break;
            case R.id.ll_user_agree:
                DialogUtil.openWebPage(this,UrlUtil.getUrl(ResUtil.getString(R.string.key_privacy_policy)));
                break;
            case R.id.ll_safe_guide:
                DialogUtil.openWebPage(this,UrlUtil.getUrl(ResUtil.getString(R.string.key_safe_guide)));
                break;
            case R.id.tv_login_out:
                // Logout happens only in the confirm listener, so closing the dialog any other way
                // leaves the session as it is.
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setContent(ResUtil.getString(R.string.logout_confirm));
                confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        UserManager.getInstance().logout(true);
                    }
                });
                confirmDialog.show();
                break;
            case R.id.ll_change_account:
                // The dialog shown here is closed by whichever account-list callback the presenter
                // calls.
                LoadingDialog.getInstance(this).show();
                accountPresenter.loadAccountList();
                break;
            case R.id.ll_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.ll_private_setting:
                activityHelper.startActivity(PrivateSettingActivity.class);
                break;
            case R.id.ll_notify_setting:
                activityHelper.startActivity(NotifySettingActivity.class);
                break;
            case R.id.ll_black_list:
                activityHelper.startActivity(BlackListUserActivity.class);
                break;
            case R.id.ll_version:
                checkUpgrade();
                break;
            case R.id.ll_account_number_and_security:
                activityHelper.startActivityForResult(AccountSafeActivity.class, REQUEST_CODE_ACCOUNT);
                break;
            case R.id.ll_healthy_model:
                activityHelper.startActivity(HealthyModelActivity.class);
                break;
            case R.id.ll_publicity_of_violations:
                // Uses the same wggs key that decided in initViewAndData whether this row is
                // visible.
                DialogUtil.openWebPage(this,UrlUtil.getUrl("wggs"));
                break;
            case R.id.ll_bind_phone:
                // With no logged-in user the click does nothing. An empty mobile opens phone
                // binding, and a present one opens old-phone verification; both use
                // REQUEST_CODE_ACCOUNT.
                User currentUser = UserManager.getInstance().getUser();
                if (currentUser == null) {
                    break;
                }
                if(TextUtils.isEmpty(currentUser.mobile)){
                    activityHelper.startActivityForResult(BindPhoneActivity.class,REQUEST_CODE_ACCOUNT);
                }else {
                    activityHelper.startActivityForResult(VerifyOldPhoneActivity.class,REQUEST_CODE_ACCOUNT);
                }
                break;
        }
    }

    /**
     * Only the confirm path shows the loading dialog and calls presenter.clearCache, whose
     * callbacks dismiss it.
     */
    private void showClearCacheDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setContent(getString(R.string.clear_cache_tip));
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                LoadingDialog.getInstance(SettingActivity.this).show();

                presenter.clearCache();
            }
        });
        confirmDialog.show();
    }

    /**
     * Uses the same 10237 threshold as initViewAndData. Without upgrade info it only shows a
     * toast. Otherwise it stores the versionCode under APP_UPGRADE_SHOW_VERSION and posts
     * UpgradeRedDotEvent(false), so the next setup keeps the dot hidden. It then either shows the
     * already-latest toast or opens the upgrade dialog.
     */
    private void checkUpgrade() {
        UpgradeInfoItem upgradeInfoItem = UpgradeManager.getInstance().getUpgradeInfo();
        if (upgradeInfoItem == null) {
            ToastUtils.show(R.string.already_new_version);
            return;
        }
        if (upgradeInfoItem.versionCode <= 10237) {
            PreferenceManager.getInstance().putInt(
                    "APP_UPGRADE_SHOW_VERSION", upgradeInfoItem.versionCode);
            EventBus.getDefault().post(new UpgradeRedDotEvent(false));
            ToastUtils.show(R.string.already_new_version);
        } else {
            // The dot is hidden directly because this screen reads the preference only during
            // setup.
            binding.viewUpgradeDot.setVisibility(View.INVISIBLE);
            PreferenceManager.getInstance().putInt(
                    "APP_UPGRADE_SHOW_VERSION", upgradeInfoItem.versionCode);
            EventBus.getDefault().post(new UpgradeRedDotEvent(false));

            UpgradeDialog upgradeDialog = new UpgradeDialog(this);
            upgradeDialog.setUpgradeInfo(upgradeInfoItem);
            upgradeDialog.show();
        }
    }

    /**
     * Serializes the users to JSON and opens AccountSelectActivity with them under DATA_USER_LIST
     * and DATA_IS_RESET set to true.
     */
    @Override
    public void onAccountListSuccess(List<User> userList) {
        LoadingDialog.getInstance(this).dismiss();

        String userListStr = JsonUtil.toJson(userList);
        Bundle bundle = new Bundle();
        bundle.putString("DATA_USER_LIST", userListStr);
        bundle.putBoolean("DATA_IS_RESET", true);
        activityHelper.startActivityWithBundle(AccountSelectActivity.class, bundle);
    }

    @Override
    public void onAccountListFailed(int code, Object dataInfo) {
        LoadingDialog.getInstance(this).dismiss();

        ResUtil.showErrorToast(code);
    }

    /**
     * Success sets the label to 0KB without asking ImageLoader again, while failure rereads the
     * real size from ImageLoader.
     */
    @Override
    public void onClearCacheSuccess() {
        LoadingDialog.getInstance(this).dismiss();

        ToastUtils.show(R.string.clear_cache_success);
        binding.tvCacheSize.setText("0KB");
    }

    @Override
    public void onClearCacheFailed(int code, String message) {
        LoadingDialog.getInstance(this).dismiss();

        ToastUtils.show(R.string.clear_cache_failed);
        binding.tvCacheSize.setText(ImageLoader.getCacheSize());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result under REQUEST_CODE_ACCOUNT always sets the bound text in the main button
        // color, whichever of the three screens returned it.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ACCOUNT) {
            binding.tvPhoneBindState.setText(getString(R.string.already_bind));
            binding.tvPhoneBindState.setTextColor(getResources().getColor(R.color.c_bt_main_color));
        }
    }

    //保持健康模式状态最新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HealthyStateEvent event) {
        refreshHealthyState();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(ResUtil.isSwitchOn()){
            binding.switchButton.setChecked(true);
        }else{
            binding.switchButton.setChecked(false);
        }
    }
}

/*
 * Shows the user's privacy switches and saves each change through the presenter under a string
 * key. initViews checks for a session user, reads its SettingInfo, sets each switch from it and
 * attaches a listener that calls saveSetting; most listeners also send a privacy report first. The
 * presenter answers through showToggleState, which writes the value into settingInfo, or through
 * showToggleResult, which shows the error and flips the switch back. While disturb is on,
 * updateDisturbState dims and disables the auto-agree row. The visitor-hiding switch is shown only
 * when VoiceSwitchManager is enabled, and only VIP users can turn it on.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.os.Bundle;
import android.view.View;

import app.gift.VoiceSwitchManager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.login.bean.User;

import app.dialog2.ConfirmDialog2;

import app.util.AppUtils;
import app.util.ToastHelper;

import androidx.annotation.Nullable;

import app.membership2.MembershipDetailDialog;

import app.binding.PrivateSettingBinding;

import app.userpanel.ToggleContract;

import app.report.SettingReporter;

import app.im3.MembershipReporter;

import app.presenter5.SwitchPresenter;

import app.session.SessionManager;

public class PrivateSettingActivity extends BaseActivity<PrivateSettingBinding> implements ToggleContract.TogglePresenter {

    /**
     * Created in initViews; saveSetting sends every key through it.
     */
    public ToggleContract.ToggleModel presenter;
    /**
     * The session user's SettingInfo. showToggleState writes values into it and updateDisturbState
     * reads disturb from it. It stays null when initViews returns early.
     */
    public User.SettingInfo settingInfo;

    @Override
    public PrivateSettingBinding createBinding() {
        return PrivateSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Without a session user the screen closes before presenter and settingInfo are set, so no
        // switch gets a listener.
        if (SessionManager.getInstance().getSelfUser() == null) {
            ToastHelper.showShort("数据异常，请重新打开App");
            onBackPressed();
            return;
        }
        presenter = new SwitchPresenter(this);
        settingInfo = SessionManager.getInstance().getSelfUser().getSetting();

        binding.switchDisturb.setChecked(settingInfo.disturb);
        // Each listener sends its own key, and showToggleState maps that key back to a SettingInfo
        // field. The report carries 1 for on and 0 for off.
        binding.switchDisturb.setSwitchListener((rm, isChecked) -> {
            SettingReporter.INSTANCE.reportSettingPrivacy("免打扰", (isChecked) ? 1 : 0);
            saveSetting("150", isChecked);
        });

        binding.switchHidden.setChecked(settingInfo.onlineHidden);
        binding.switchHidden.setSwitchListener((rm, isChecked) -> {
            SettingReporter.INSTANCE.reportSettingPrivacy("隐身上线", (isChecked) ? 1 : 0);
            saveSetting("151", isChecked);
        });

        binding.switchTrack.setChecked(settingInfo.track);
        binding.switchTrack.setSwitchListener((rm, isChecked) -> {
            SettingReporter.INSTANCE.reportSettingPrivacy("不被跟踪", (isChecked) ? 1 : 0);
            saveSetting("152", isChecked);
        });

        binding.switchCallMe.setChecked(settingInfo.cpDisturb);
        binding.switchCallMe.setSwitchListener((rm, isChecked) -> {
            SettingReporter.INSTANCE.reportSettingPrivacy("把我推荐在处CP页", (isChecked) ? 1 : 0);
            saveSetting("153", isChecked);
        });

        binding.switchReCpossiblekNowFriend.setChecked(settingInfo.recPossibleKnowFriend);
        binding.switchReCpossiblekNowFriend.setSwitchListener((rm, isChecked) -> {
            SettingReporter.INSTANCE.reportSettingPrivacy("把我推荐给可能认识的人", (isChecked) ? 1 : 0);
            saveSetting("244", isChecked);
        });

        binding.switchCpAutoAgree.setChecked(settingInfo.friendAutoAgreeState);
        // Unlike the switches above, this one sends no privacy report.
        binding.switchCpAutoAgree.setSwitchListener((rm, isChecked) -> {
            saveSetting("256", isChecked);
        });

        if (VoiceSwitchManager.INSTANCE.isEnabled()) {
            binding.clAccessHidden.setVisibility(View.VISIBLE);
            binding.switchVisitor.setChecked(settingInfo.accessHiddenSwitch);
            binding.switchVisitor.setSwitchListener((rm, isChecked) -> {
                // Non-VIP users get the membership dialog and the switch is forced back off. For
                // VIP users, turning it on first shows an info dialog and saves key 254 only on
                // confirm. Turning it off saves and reports at once.
                User self = SessionManager.getInstance().getSelfUser();
                if (self.vipState) {
                    if (isChecked) {
                        ConfirmDialog2 dialog = new ConfirmDialog2(PrivateSettingActivity.this);
                        dialog.setTitleAndContent(AppUtils.getStringRes(R.string.tip), AppUtils.getStringRes(R.string.access_hide_dialog_tip));
                        dialog.setConfirmText(AppUtils.getStringRes(R.string.i_know));
                        dialog.hideExtraViews();
                        dialog.setListener(new ConfirmDialog2.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The dismiss listener is cleared before dismissing; otherwise
                                // confirming would also fire it and turn the switch back off.
                                dialog.setOnDismissListener(null);
                                dialog.dismiss();
                                saveSetting("254", true);
                                MembershipReporter.INSTANCE.reportAccessSet(true);
                            }

                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }
                        });
                        // Closed without confirming (outside tap, back key), nothing is saved, so
                        // the switch goes back off.
                        dialog.setOnDismissListener(d -> binding.switchVisitor.setChecked(false));
                        dialog.show();
                    } else {
                        saveSetting("254", false);
                        MembershipReporter.INSTANCE.reportAccessSet(false);
                    }
                } else {
                    showUserDialog();
                    binding.switchVisitor.setChecked(false);
                }
            });
        } else {
            binding.clAccessHidden.setVisibility(View.GONE);
        }

        binding.switchRecContractFriend.setChecked(settingInfo.recContractFriend);
        binding.switchRecContractFriend.setSwitchListener((rm, isChecked) -> {
            SettingReporter.INSTANCE.reportSettingPrivacy("把我推荐给通讯录好友", (isChecked) ? 1 : 0);
            saveSetting("245", isChecked);
        });

        // Applies the disturb rule once, after every switch has been set from settingInfo.
        updateDisturbState();
    }

    public final void showUserDialog() {
        new MembershipDetailDialog(PrivateSettingActivity.this, 1, String.valueOf(SessionManager.getInstance().getSelfUser().userId)).show();
    }

    /**
     * With settingInfo null or disturb on, the auto-agree row is set to 0.3 alpha and it and its
     * switch are disabled. Otherwise the row goes back to full alpha and both are enabled.
     */
    public final void updateDisturbState() {
        if (settingInfo == null) {
            binding.flCpAutoAgree.setAlpha(0.3f);
            binding.flCpAutoAgree.setEnabled(false);
            binding.switchCpAutoAgree.setEnabled(false);
            return;
        }
        if (settingInfo.disturb) {
            binding.flCpAutoAgree.setAlpha(0.3f);
            binding.flCpAutoAgree.setEnabled(false);
            binding.switchCpAutoAgree.setEnabled(false);
        } else {
            binding.flCpAutoAgree.setAlpha(1f);
            binding.flCpAutoAgree.setEnabled(true);
            binding.switchCpAutoAgree.setEnabled(true);
        }
    }

    public final void saveSetting(String key, boolean state) {
        presenter.saveToggle(key, state);
    }

    @Override
    public void showToggleState(String key, boolean state) {
        switch (key) {
            case "150":
                settingInfo.disturb = state;
                updateDisturbState();
                break;
            case "151":
                settingInfo.onlineHidden = state;
                break;
            case "152":
                settingInfo.track = state;
                break;
            case "153":
                settingInfo.cpDisturb = state;
                break;
            case "244":
                settingInfo.recPossibleKnowFriend = state;
                break;
            case "245":
                settingInfo.recContractFriend = state;
                break;
            case "254":
                settingInfo.accessHiddenSwitch = state;
                break;
            case "256":
                settingInfo.friendAutoAgreeState = state;
                break;
        }
    }

    @Override
    public void showToggleResult(String key, boolean state, int errorCode) {
        // On failure, shows the error toast, then returns the switches for keys 150 to 153, 244 and
        // 245 to their previous position.
        AppUtils.showRequestFailedToast(errorCode);
        switch (key) {
            case "150":
                binding.switchDisturb.setChecked(!state);
                break;
            case "151":
                binding.switchHidden.setChecked(!state);
                break;
            case "152":
                binding.switchTrack.setChecked(!state);
                break;
            case "153":
                binding.switchCallMe.setChecked(!state);
                break;
            case "244":
                binding.switchReCpossiblekNowFriend.setChecked(!state);
                break;
            case "245":
                binding.switchRecContractFriend.setChecked(!state);
                break;
        }
    }
}

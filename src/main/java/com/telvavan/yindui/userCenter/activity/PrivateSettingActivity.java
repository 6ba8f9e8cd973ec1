/*
 * Shows four privacy switches loaded from the user's SettingInfo and sends each toggle to
 * PrivateSettingPresenter with a type code. A confirmed change is written back into settingInfo. A
 * failed change shows the error and flips the matching switch back, and the reverting flag makes
 * applySetting ignore that rollback.
 */
package com.telvavan.yindui.userCenter.activity;

import android.os.Bundle;

import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.userCenter.view.swtich.RMSwitch;

import e.k0_2;

import gj.PrivateSettingContract;

import nj.PrivateSettingPresenter;

import uj.ResUtil;
import uj.ToastUtils;

import ue.UserManager;

import zg.PrivateSettingBinding;

/**
 * 设置 页
 */
public class PrivateSettingActivity extends BaseActivity<PrivateSettingBinding> implements PrivateSettingContract.View {
    private PrivateSettingContract.Presenter presenter;
    private User.SettingInfo settingInfo;
    /**
     * True only while onSettingFailed resets a switch; applySetting ignores toggles during that
     * time.
     */
    private boolean reverting;

    // setting type codes: 150 disturb, 151 online hidden, 152 track, 153 cp disturb
    @Override
    public void initViewAndData(@k0_2 Bundle savedInstanceState) {
        // Without a user, the screen leaves before the presenter or settingInfo is created.
        if (null == UserManager.getInstance().getUser()) {
            ToastUtils.show("数据异常，请重新打开App");
            onBackPressed();
            return;
        }
        presenter = new PrivateSettingPresenter(this);
        settingInfo = UserManager.getInstance().getUser().getSetting();
        // Each switch gets its saved value before its listener is added, so loading the screen
        // sends no update.
        binding.disturbSwitch.setChecked(settingInfo.disturb);
        binding.disturbSwitch.addCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch rmSwitch, boolean isChecked) {
                applySetting("150", isChecked);
            }
        });

        binding.onlineHiddenSwitch.setChecked(settingInfo.onlineHidden);
        binding.onlineHiddenSwitch.addCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch rmSwitch, boolean isChecked) {
                applySetting("151", isChecked);
            }
        });

        binding.trackSwitch.setChecked(settingInfo.track);
        binding.trackSwitch.addCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch rmSwitch, boolean isChecked) {
                applySetting("152", isChecked);
            }
        });

        binding.cpDisturbSwitch.setChecked(settingInfo.cpDisturb);
        binding.cpDisturbSwitch.addCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch rmSwitch, boolean isChecked) {
                applySetting("153", isChecked);
            }
        });
    }


    private void applySetting(String settingType, boolean isCheck) {
        if (reverting) {
            return;
        }
        // The switch already shows the new value; the stored setting changes only when
        // onSettingChanged confirms it.
        presenter.updateSetting(settingType, isCheck);
    }

    @Override
    public void onSettingChanged(String settingType, boolean isCheck) {
        // Unrecognized type codes are ignored.
        switch (settingType) {
            case "150":
                settingInfo.disturb = isCheck;
                break;
            case "152":
                settingInfo.track = isCheck;
                break;
            case "151":
                settingInfo.onlineHidden = isCheck;
                break;
            case "153":
                settingInfo.cpDisturb = isCheck;
                break;
        }
    }

    @Override
    public void onSettingFailed(String settingType, boolean isCheck, int code) {
        ResUtil.showErrorToast(code);
        // Set before the switch is flipped back and cleared afterwards, so any listener call the
        // flip triggers returns early in applySetting. For example, a failed "152" with isCheck
        // true resets trackSwitch to false without sending a new request.
        reverting = true;
        switch (settingType) {
            case "150":
                binding.disturbSwitch.setChecked(!isCheck);
                break;
            case "152":
                binding.trackSwitch.setChecked(!isCheck);
                break;
            case "151":
                binding.onlineHiddenSwitch.setChecked(!isCheck);
                break;
            case "153":
                binding.cpDisturbSwitch.setChecked(!isCheck);
                break;
        }
        reverting = false;
    }

    @Override
    public PrivateSettingBinding createBinding() {
        return PrivateSettingBinding.inflate(getLayoutInflater());
    }

}

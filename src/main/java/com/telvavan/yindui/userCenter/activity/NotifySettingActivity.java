/*
 * Shows push-notification switches for the current user and sends each change to the setting
 * presenter under a string key. Switch positions start from the user's SettingInfo, except the
 * personalized-push switch, which only reads and writes a local preference that defaults to true.
 * The presenter reports back through onSettingChanged, which stores the confirmed value in
 * userSetting, or through onSettingUpdateFailed, which shows the error and flips the matching
 * switch back.
 */
package com.telvavan.yindui.userCenter.activity;

import android.os.Bundle;

import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.userCenter.view.swtich.RMSwitch;

import e.k0_2;

import gj.SettingContract;

import nj.SettingPresenterImpl;

import ue.UserManager;

import uj.PreferenceManager;
import uj.ResUtil;
import uj.ToastUtils;

import zg.ActivityNotifySettingBinding;

public class NotifySettingActivity extends BaseActivity<ActivityNotifySettingBinding>
        implements SettingContract.SettingView {

    private SettingContract.SettingPresenter settingPresenter;
    /**
     * Read from the current user in initViewAndData and updated only after the presenter confirms
     * a change.
     */
    private User.SettingInfo userSetting;


    @Override
    public void initViewAndData(@k0_2 Bundle saveInstanceState) {
        // Without a user, the screen leaves at once; the return means the presenter and
        // userSetting are never set.
        if (UserManager.getInstance().getUser() == null) {
            ToastUtils.show("数据异常，请重新打开App");
            onBackPressed();
            return;
        }
        settingPresenter = new SettingPresenterImpl(this);
        userSetting = UserManager.getInstance().getUser().getSetting();
        // 关注提醒
        binding.pushFollowSwitch.setChecked(userSetting.pushFollow);
        // Each switch is given its stored state before its listener is attached, so the initial
        // setChecked never reaches updateSetting.
        binding.pushFollowSwitch.setOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchView, boolean checked) {
                // Each switch sends its own fixed key; onSettingChanged and onSettingUpdateFailed
                // match on the same keys to find the field or the switch.
                updateSetting("203", checked);
            }
        });
        // 添加好友提醒
        binding.pushAddFriendSwitch.setChecked(userSetting.pushAddFriend);
        binding.pushAddFriendSwitch.setOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchView, boolean checked) {
                updateSetting("200", checked);
            }
        });

        // 好友私信提醒
        binding.pushFriendMessageSwitch.setChecked(userSetting.pushFriendMessage);
        binding.pushFriendMessageSwitch.setOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchView, boolean checked) {
                updateSetting("201", checked);
            }
        });
        // 系统提醒
        binding.pushSystemSwitch.setChecked(userSetting.pushSystem);
        binding.pushSystemSwitch.setOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchView, boolean checked) {
                updateSetting("202", checked);
            }
        });
        // 推荐个性化推荐
        binding.personalizedPushSwitch.setChecked(PreferenceManager.getInstance().getBoolean("PERSONALIZED_PUSH", true));
        // This switch changes only the local preference and never goes through the presenter.
        binding.personalizedPushSwitch.setOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchView, boolean checked) {
                PreferenceManager.getInstance().putBoolean("PERSONALIZED_PUSH", checked);
            }
        });

        // 用户进房提醒
        binding.userFirstJoinTipsSwitch.setChecked(userSetting.userFirstJoinTips);
        binding.userFirstJoinTipsSwitch.setOnCheckedChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchView, boolean checked) {
                updateSetting("104", checked);
            }
        });
    }

    /**
     * Forwards the key and the new state; the outcome arrives later through one of the two
     * callbacks below.
     */
    private void updateSetting(String settingKey, boolean isOpen) {
        settingPresenter.updateSetting(settingKey, isOpen);
    }


    @Override
    public ActivityNotifySettingBinding createBinding() {
        return ActivityNotifySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Copies a confirmed state into the matching userSetting field; keys that are not listed
     * change nothing.
     */
    @Override
    public void onSettingChanged(String key, boolean isCheck) {
        switch (key) {
            case "200":
                userSetting.pushAddFriend = isCheck;
                break;
            case "203":
                userSetting.pushFollow = isCheck;
                break;
            case "201":
                userSetting.pushFriendMessage = isCheck;
                break;
            case "202":
                userSetting.pushSystem = isCheck;
                break;
            case "104":
                userSetting.userFirstJoinTips = isCheck;
                break;
            case "240":
                userSetting.customizationSwitch = isCheck;
            default:
                break;
        }
    }

    /**
     * Shows the error for the code, then sets the matching switch to the opposite of the requested
     * state, so the screen shows the value the update did not replace.
     */
    @Override
    public void onSettingUpdateFailed(String key, boolean isCheck, int code) {
        ResUtil.showErrorCode(code);
        switch (key) {
            case "200":
                binding.pushAddFriendSwitch.setChecked(!isCheck);
                break;
            case "203":
                binding.pushFollowSwitch.setChecked(!isCheck);
                break;
            case "201":
                binding.pushFriendMessageSwitch.setChecked(!isCheck);
                break;
            case "202":
                binding.pushSystemSwitch.setChecked(!isCheck);
                break;
            case "104":
                binding.userFirstJoinTipsSwitch.setChecked(!isCheck);
                break;
            case "240":
                binding.personalizedPushSwitch.setChecked(!isCheck);
            default:
                break;
        }
    }
}

/*
 * Shows the user's notification switches, seeds each from the signed-in user's cached setting
 * info, and sends each switch change to a toggle presenter under a numeric scope string. The
 * presenter is built with this activity, which implements the contract's showToggleState (writes a
 * value into the cached settings) and showToggleResult (shows an error toast and flips the
 * matching switch back). The new-message switch also drives a height animation that reveals or
 * hides the message-details row. The personalized-content switch is the exception: it reads and
 * writes a local preference and never goes through the presenter.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;

import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.userCenter.view.swtich.RMSwitch;

import app.binding.NotifySettingBinding;
import app.presenter5.SwitchPresenter;
import app.session.SessionManager;
import app.userpanel.ToggleContract;
import app.util.AppUtils;
import app.util.SpUtils;
import app.util.ToastHelper;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

import app.userevent.RefreshUserInfoEvent;

public class NotifySettingActivity extends BaseActivity<NotifySettingBinding>  implements ToggleContract.TogglePresenter {

    /**
     * Created in initViews after the signed-in user check; every scope save goes through it.
     */
    public ToggleContract.ToggleModel presenter;
    /**
     * The signed-in user's setting object read in initViews; showToggleState updates its fields,
     * and the posted runnable reads pushFriendMessage from it.
     */
    public User.SettingInfo settingInfo;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        User selfUser = SessionManager.getInstance().getSelfUser();
        // Without a signed-in user there are no settings to show, so the screen toasts and leaves
        // before creating the presenter or touching any switch.
        if (selfUser == null){
            ToastHelper.showShort("数据异常，请重新打开App");
            onBackPressed();
            return;
        }
        presenter  = new SwitchPresenter(this);
        settingInfo = SessionManager.getInstance().getSelfUser().getSetting();
        // Each switch is set from the cached value before its listener is added, so that listener
        // does not pass this initial state to saveSetting.
        binding.switchFollowRoomFan.setChecked(settingInfo.pushFollow);
        binding.switchFollowRoomFan.addSwitchListener(new RMSwitch.SwitchListener() {
            @Override
            public void onCheckedChanged(RMSwitch RMSwitch, boolean isChecked) {
                saveSetting("203", isChecked);
            }
        });
        binding.switchAddFriend.setChecked(settingInfo.pushAddFriend);
        binding.switchAddFriend.addSwitchListener(new RMSwitch.SwitchListener() {
            @Override
            public void onCheckedChanged(RMSwitch RMSwitch, boolean isChecked) {
                saveSetting("200", isChecked);
            }
        });
        binding.switchNewMessage.setChecked(settingInfo.pushFriendMessage);
        // Posted so it runs after layout; before that flShowMessageDetails's measured height is 0
        // and expanding would have no visible effect.
        binding.switchNewMessage.post(new Runnable() {
            @Override
            public void run() {
                if (settingInfo.pushFriendMessage){
                    // Duration 0 makes the animator jump straight to its end value, so the
                    // starting state appears without motion.
                    expandSection(false);
                }else {
                    collapseSection(false);
                }
            }
        });
        binding.switchNewMessage.addSwitchListener(new RMSwitch.SwitchListener() {
            @Override
            public void onCheckedChanged(RMSwitch RMSwitch, boolean isChecked) {
                saveSetting("201", isChecked);
            }
        });
        binding.switchShowMessageDetails.setChecked(settingInfo.pushDetailMessage);
        binding.switchShowMessageDetails.addSwitchListener(new RMSwitch.SwitchListener() {
            @Override
            public void onCheckedChanged(RMSwitch RMSwitch, boolean isChecked) {
                saveSetting("242", isChecked);
            }
        });
        binding.switchApp.setChecked(settingInfo.pushSystem);
        binding.switchApp.addSwitchListener(new RMSwitch.SwitchListener() {
            @Override
            public void onCheckedChanged(RMSwitch RMSwitch, boolean isChecked) {
                saveSetting("202", isChecked);
            }
        });

        // Stored only in local preferences under PERSONALIZED_PUSH, on by default when never
        // saved; unlike the other switches it is not sent to the presenter.
        binding.personalizedContent.setChecked(SpUtils.getInstance().getBooleanOrDefault(
                "PERSONALIZED_PUSH", true
        ));
        binding.personalizedContent.addSwitchListener(new RMSwitch.SwitchListener() {
            @Override
            public void onCheckedChanged(RMSwitch RMSwitch, boolean isChecked) {
                SpUtils.getInstance().putBoolean(
                        "PERSONALIZED_PUSH", isChecked
                );
            }
        });

        binding.switchRoomNewVisitor.setChecked(settingInfo.userFirstJoinTips);
        binding.switchRoomNewVisitor.addSwitchListener(new RMSwitch.SwitchListener() {
            @Override
            public void onCheckedChanged(RMSwitch RMSwitch, boolean isChecked) {
                saveSetting("104", isChecked);
            }
        });
    }

    /**
     * Animates the layout height of fllShowMessageDetails from the measured height of
     * flShowMessageDetails down to 0, calling requestLayout on each frame. When animated the run
     * lasts 500 ms; otherwise the duration is 0 and the height jumps to 0. For a measured height
     * of 240 px, a non-animated call sets the height to 0 at once.
     */
    public final void collapseSection(boolean animated){
        ValueAnimator animator = ValueAnimator.ofInt(binding.flShowMessageDetails.getMeasuredHeight(), 0);
        animator.setDuration(animated? 500:0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                binding.fllShowMessageDetails.getLayoutParams().height = Math.abs((Integer) animation.getAnimatedValue());
                binding.fllShowMessageDetails.requestLayout();
            }
        });
        animator.start();
    }

    /**
     * Mirror of collapseSection: the height grows from 0 to the measured height of
     * flShowMessageDetails, for example 0 to 240 px over 500 ms when animated. If that view has
     * not been measured yet the target is 0 and nothing opens, which is why initViews posts its
     * first call.
     */
    public final void expandSection(boolean animated){
        ValueAnimator animator = ValueAnimator.ofInt(0, binding.flShowMessageDetails.getMeasuredHeight());
        animator.setDuration(animated? 500:0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                binding.fllShowMessageDetails.getLayoutParams().height = Math.abs((Integer) animation.getAnimatedValue());
                binding.fllShowMessageDetails.requestLayout();
            }
        });
        animator.start();
    }

    /**
     * The switch already shows the new value when this runs; showToggleResult is where it is
     * turned back if a failure is reported.
     */
    public final void saveSetting(String scope, boolean value){
        presenter.saveToggle(scope, value);
    }

    @Override
    public NotifySettingBinding createBinding() {
        return NotifySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showToggleState(String scope, boolean open) {
        // Scope codes match those passed to saveSetting: 203 follow, 200 add friend, 201 new
        // message, 242 message details, 202 system, 104 new room visitor. Scopes 240 and 243 have
        // no saving listener on this screen but are still handled.
        switch (scope){
            case "104":
                settingInfo.userFirstJoinTips = open;
                break;
            case "202":
                settingInfo.pushSystem = open;
                break;
            case "242":
                settingInfo.pushDetailMessage = open;
                break;
            case "201":
                settingInfo.pushFriendMessage = open;
                // Only scope 201 changes the layout: the details row opens or closes with the 500
                // ms animation.
                if (open){
                    expandSection(true);
                }else {
                    collapseSection(true);
                }
                break;
            case "200":
                settingInfo.pushAddFriend = open;
                break;
            case "203":
                settingInfo.pushFollow = open;
                break;
            case "240":
                settingInfo.customizationSwitch = open;
                break;
            case "243":
                // Written straight to the session user's setting rather than to settingInfo, then
                // a RefreshUserInfoEvent is posted on the default EventBus so subscribers can
                // reload user info.
                SessionManager.getInstance().getSelfUser().getSetting().
                        wealthLevelBackground = open;
                EventBus.getDefault().post(new RefreshUserInfoEvent());
                break;
            default:break;
        }
    }

    @Override
    public void showToggleResult(String scope, boolean newState, int error) {
        // Shows the failure toast for the error code, then sets the switch for this scope to the
        // opposite of newState, undoing the change; for example, scope 202 with newState true
        // turns switchApp off. Scope 243 has no switch here and only gets the toast.
        AppUtils.showRequestFailedToast(error);
        switch (scope){
            case "104":
                binding.switchRoomNewVisitor.setChecked(!newState);
                break;
            case "202":
                binding.switchApp.setChecked(!newState);
                break;
            case "201":
                binding.switchNewMessage.setChecked(!newState);
                break;
            case "242":
                binding.switchShowMessageDetails.setChecked(!newState);
                break;
            case "200":
                binding.switchAddFriend.setChecked(!newState);
                break;
            case "203":
                binding.switchFollowRoomFan.setChecked(!newState);
                break;
            case "240":
                binding.personalizedContent.setChecked(!newState);
                break;
            default:break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

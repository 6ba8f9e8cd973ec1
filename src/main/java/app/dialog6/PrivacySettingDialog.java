/*
 * A bottom sheet with two switches for friend recommendations. Flipping a switch saves the toggle
 * through presenter under key 244 or 245 and reports the new state. showToggleState stores a
 * confirmed value in settingInfo. showToggleResult shows the error and resets the matching switch
 * from that stored value. onBeforeShow creates presenter and loads settingInfo, so both are null
 * until it has run.
 */
package app.dialog6;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.userCenter.view.swtich.RMSwitch;

import app.binding.RecommendedUserSettingDialogBinding;
import app.dialog2.PreShowDialog;
import app.presenter5.SwitchPresenter;
import app.report.FriendRecommendReporter;
import app.session.SessionManager;
import app.userpanel.ToggleContract;
import app.util.AppUtils;
import app.util.DrawableBuilder;
import app.util.ScreenUtils;
import app.util.ToastHelper;

import androidx.annotation.NonNull;

public class PrivacySettingDialog extends PreShowDialog<RecommendedUserSettingDialogBinding> implements ToggleContract.TogglePresenter {


    public PrivacySettingDialog(@NonNull Context context) {
        super(context);
    }

    public ToggleContract.ToggleModel presenter;
    public User.SettingInfo settingInfo;

    @Override
    public void onBeforeShow() {
        setCanceledOnTouchOutside(true);
        // Only the top corners are rounded, matching a sheet pinned to the bottom.
        DrawableBuilder.create()
                .setTopLeftRadius(16)
                .setTopRightRadius(16)
                .setSolidColorRes(R.color.c_010827)
                .buildDrawable(binding.rootView);
        // Without a current user the dialog backs out before presenter and settingInfo are
        // created, since the lines below read the user's settings.
        if (SessionManager.getInstance().getSelfUser() == null) {
            ToastHelper.showShort("数据异常，请重新打开App");
            onBackPressed();
            return;
        }

        presenter = new SwitchPresenter(this);
        settingInfo = SessionManager.getInstance().getSelfUser().getSetting();
        // The switches start from the stored settings held in the session user.
        binding.nowFriendSwitch.setChecked(settingInfo.recPossibleKnowFriend);
        binding.nowFriendSwitch.setOnSwitchListener(new RMSwitch.SwitchListener() {
            @Override
            public void onCheckedChanged(RMSwitch rmSwitch, boolean on) {
                // "244": 推荐可能认识的人开关，"245": 推荐通讯录好友开关
                presenter.saveToggle("244", on);
                // The report sends 1 for on and 0 for off.
                FriendRecommendReporter.INSTANCE.
                        reportRecommendSettingPossibleKnow(on ? 1 : 0);
            }
        });

        binding.contractFriendSwitch.setChecked(settingInfo.recContractFriend);
        binding.contractFriendSwitch.setOnSwitchListener(new RMSwitch.SwitchListener() {
            @Override
            public void onCheckedChanged(RMSwitch rmSwitch, boolean on) {
                // Same flow as the switch above, for the contacts switch under key 245.
                presenter.saveToggle("245", on);
                FriendRecommendReporter.INSTANCE.
                        reportRecommendSettingAddressPhone(on ? 1 : 0);
            }
        });
    }


    @Override
    public RecommendedUserSettingDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        RecommendedUserSettingDialogBinding binding = RecommendedUserSettingDialogBinding.inflate(inflater, parent, false);

        // The root gets full width, a fixed 207dp height and is pinned to the bottom of its
        // parent.
        RelativeLayout.LayoutParams lptop = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(207));
        lptop.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.getRoot().setLayoutParams(lptop);
        return binding;
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);

    }


    @Override
    public void showToggleState(String toggleName, boolean state) {
        // Only keys 244 and 245 update settingInfo; other names are ignored.
        switch (toggleName) {
            case "244":
                settingInfo.recPossibleKnowFriend = state;
                break;
            case "245":
                settingInfo.recContractFriend = state;
                break;
        }
    }


    /**
     * On failure the error toast comes first, then the switch is set back to the stored flag,
     * which keeps its last confirmed value.
     */
    @Override
    public void showToggleResult(String toggleName, boolean state, int errorCode) {
        AppUtils.showRequestFailedToast(errorCode);

        switch (toggleName) {
            case "244":
                binding.nowFriendSwitch.setChecked(settingInfo.recPossibleKnowFriend);
                break;
            case "245":
                binding.contractFriendSwitch.setChecked(settingInfo.recContractFriend);
                break;
        }
    }
}

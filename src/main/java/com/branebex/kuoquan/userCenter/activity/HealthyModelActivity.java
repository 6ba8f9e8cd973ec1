/*
 * A screen that switches healthy mode on and off through password dialogs. refreshHealthyView
 * chooses which status views, buttons and back icon show, based on
 * HealthyAwareConsumer.healthyBlocker. It runs at start, after each dialog completes, and on every
 * HealthyModeEvent. While the mode is active, back is taken over by a two-press exit that resets
 * room and chat state instead of closing the activity.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.hjq.toast.ToastUtils;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.main.bean.HealthyManager;

import app.util.ClickUtils;
import app.util.HealthyAwareConsumer;

import event.HealthyModeEvent;

import app.gift.LantaRenManager;

import app.core.ActivityLifecycleTracker;

import app.dialog4.PasswordDialog;

import app.binding.HealthyModelBinding;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class HealthyModelActivity extends BaseActivity<HealthyModelBinding> implements Consumer<View> {

    //再按一次退出app
    public boolean exitPending;

    @Override
    public HealthyModelBinding createBinding() {
        return HealthyModelBinding.inflate(getLayoutInflater());
    }

    /**
     * The hidden views are set INVISIBLE, not GONE, so they keep their space in the layout.
     */
    public final void refreshHealthyView() {
        if (HealthyAwareConsumer.healthyBlocker.isHealthyModeActive()) {
            binding.toolbar.hideBackIcon();
            binding.noOpenIcon.setVisibility(View.INVISIBLE);
            binding.openIcon.setVisibility(View.VISIBLE);
            binding.noOpenText.setVisibility(View.INVISIBLE);
            binding.openText.setVisibility(View.VISIBLE);
            binding.openHealthModel.setVisibility(View.INVISIBLE);
            binding.closeHealthModel.setVisibility(View.VISIBLE);
            binding.resetPassword.setVisibility(View.VISIBLE);
        } else {
            // The toolbar back view is made visible again because the active branch hid it.
            binding.toolbar.findViewById(R.id.toolBarBack).setVisibility(View.VISIBLE);
            binding.noOpenIcon.setVisibility(View.VISIBLE);
            binding.openIcon.setVisibility(View.INVISIBLE);
            binding.noOpenText.setVisibility(View.VISIBLE);
            binding.openText.setVisibility(View.INVISIBLE);
            binding.openHealthModel.setVisibility(View.VISIBLE);
            binding.closeHealthModel.setVisibility(View.INVISIBLE);
            binding.resetPassword.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        refreshHealthyView();
        ClickUtils.bindClick(binding.openHealthModel, this);
        ClickUtils.bindClick(binding.closeHealthModel, this);
        ClickUtils.bindClick(binding.resetPassword, this);
    }


    /**
     * Only the back key while healthy mode is active is handled here. Every other case goes to
     * super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (HealthyAwareConsumer.healthyBlocker.isHealthyModeActive()) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // exitPending is set by the first press and cleared 2000 ms later by the posted
                // runnable. A second press inside that window leaves a room the user is in and
                // clears chat state.
                if (exitPending) {
                    if (LantaRenManager.getInstance().isInRoom()) {
                        LantaRenManager.getInstance().resetRoomState();
                    }
                    ActivityLifecycleTracker.getInstance().clearChatState();
                } else {
                    ToastUtils.show(R.string.quit_app_agin_desc);
                    exitPending = true;
                    // The Handler is bound to the thread of onKeyDown, so the reset runs there
                    // after 2 seconds.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exitPending = false;
                        }
                    }, 2000);
                }
                // Returning true consumes both presses, so back never reaches super while the mode
                // is active.
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.tv_open_health_model: {
                // The default dialog collects a new password. The listener saves it, which
                // switches the mode on, then redraws.
                PasswordDialog.createDialog(this)
                        .setListener(password -> {
                            HealthyManager.instance().saveHealthyPassword(password);
                            refreshHealthyView();
                            ToastUtils.show(R.string.text_healthy_model_isopen);
                        }).show();
            }
            break;
            case R.id.tv_close_health_model: {
                // The verify-mode dialog checks the password before the listener closes healthy
                // mode.
                PasswordDialog.createDialogWithMode(this, PasswordDialog.MODE_VERIFY_PASSWORD)
                        .setListener(password -> {
                            HealthyManager.instance().closeHealthyModel();
                            refreshHealthyView();
                            ToastUtils.show(R.string.text_healthy_model_isclose);
                        }).show();
            }
            break;
            case R.id.tv_reset_password: {
                navigator.open(HealthyModelResetPasswordActivity.class);
            }
            break;
        }
    }


    /**
     * Runs on the main thread, so the event can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HealthyModeEvent event) {
        refreshHealthyView();
    }

    /**
     * This screen and the reset screen both return false for isFriendCpEnabled and
     * isFloatingEnabled.
     */
    @Override
    public boolean isFriendCpEnabled() {
        return false;
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }
}

/*
 * Gives buttons that reset stored settings on this device: guide flags kept through SpUtils, and
 * fields on the session's self user. Each button writes its values and then closes the screen with
 * onBackPressed. Only the hide-guide reset shows a success toast.
 */
package com.branebex.kuoquan.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;

import app.binding.ActivityResetValueBinding;
import app.session.SessionManager;
import app.util.SpUtils;

import androidx.annotation.Nullable;

public class ResetValueActivity extends BaseActivity<ActivityResetValueBinding> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, ResetValueActivity.class));
    }

    @Override
    public ActivityResetValueBinding createBinding() {
        return ActivityResetValueBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

        binding.btnResetHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets GUIDE_HIDE_RESUME to true and clears the DIALOG and CLOSE flags. All three
                // are written before the toast and close.
                SpUtils.getInstance().putBoolean("GUIDE_HIDE_RESUME", true);
                SpUtils.getInstance().putBoolean("GUIDE_HIDE_DIALOG", false);
                SpUtils.getInstance().putBoolean("GUIDE_HIDE_CLOSE", false);
                ToastUtils.show(R.string.text_save_success);
                onBackPressed();
            }
        });
        binding.btnResetCpNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the CP notice guide flag back to true, then closes without a toast.
                SpUtils.getInstance().putBoolean("GUIDE_CP_NOTIFY_DIALOG", true);
                onBackPressed();
            }
        });

        binding.btnReset244.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the convenient settings on the in-memory self user by setting them to an
                // empty string.
                SessionManager.getInstance().getSelfUser().setConvenientSettings("");
                onBackPressed();
            }
        });

        binding.btnResetSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the self user's sex field to 0.
                SessionManager.getInstance().getSelfUser().setSex(0);
                onBackPressed();
            }
        });

        binding.btnResetHideEnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button only closes the screen and writes nothing.
                onBackPressed();
            }
        });
    }
}

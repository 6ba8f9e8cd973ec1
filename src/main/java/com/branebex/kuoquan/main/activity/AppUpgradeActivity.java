/*
 * Shows an upgrade dialog inside an otherwise empty activity. Companion.start stores the upgrade
 * record in a static field and then launches the activity. onCreate turns off the opening
 * transition and shows the dialog built from that field, or finishes at once if the field is null.
 * Dismissing the dialog finishes the activity. Back presses are ignored while the stored record
 * marks a forced upgrade.
 */
package com.branebex.kuoquan.main.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.branebex.kuoquan.common.bean.UpgradeInfoItem;

import app.dialog3.UpgradeDialog;

/**
 * 升级页面   禁用动画  配合升级弹框一起使用
 */
public final class AppUpgradeActivity extends AppCompatActivity {
    /**
     * Static so the record needs no intent extras; read by showUpgradeDialog and isCancelable, and
     * never cleared here, so a launch without start reuses the last value.
     */
    public static UpgradeInfoItem upgradeInfo;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context uiContext, UpgradeInfoItem upgradeTable) {
            // Must run before startActivity, because onCreate reads this static field rather than
            // the intent.
            setUpgradeInfo(upgradeTable);
            Intent intent = new Intent(uiContext, AppUpgradeActivity.class);
            // NEW_TASK lets uiContext be a non-Activity context; CLEAR_TOP removes activities
            // above an existing instance in its task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            uiContext.startActivity(intent);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero for both animations suppresses the enter transition, so only the dialog appears to
        // open.
        overridePendingTransition(0, 0);
        showUpgradeDialog();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // For a forced upgrade the back press is swallowed and the activity stays.
        if (!isCancelable()) {
            return;
        }
        super.onBackPressed();
    }

    public static final void setUpgradeInfo(UpgradeInfoItem info) {
        upgradeInfo = info;
    }

    public final boolean isCancelable() {
        UpgradeInfoItem info = AppUpgradeActivity.upgradeInfo;
        // Missing info counts as cancelable; versionState 2 is a forced upgrade (UpgradeDialog then
        // hides its close button).
        return info == null || info.versionState != 2;
    }

    private final void showUpgradeDialog() {
        // With no record there is nothing to show, so the screen closes instead of staying blank.
        if (upgradeInfo == null) {
            finish();
            return;
        }
        UpgradeDialog updateDialog = new UpgradeDialog(this);
        updateDialog.setUpgradeInfo(upgradeInfo);
        updateDialog.setShowInActivity(true);
        updateDialog.show();
        AppUpgradeActivity activity = this;
        // Any dismissal of the dialog closes the activity, so no empty screen is left behind.
        updateDialog.setOnDismissListener(dialog -> finishOnDismiss(activity, dialog));
    }

    public static final void finishOnDismiss(AppUpgradeActivity activity, DialogInterface dialog) {
        activity.finish();
    }

}

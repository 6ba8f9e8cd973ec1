/*
 * Asks for Android runtime permissions for a fragment and reports the outcome through an RxJava
 * emitter: the granted list via onNext, or a bare Throwable via onError. requestPermissions stores
 * the fragment. If any permission is missing, it starts the system prompt through EasyPermissions
 * and shows a rationale dialog. EasyPermissions then calls onPermissionsGranted or
 * onPermissionsDenied. For permanently denied permissions, a two-button dialog offers the app's
 * system settings page. requestPermissions must run first, because the dialogs and the denial
 * handling read the stored fragment; onDestroy clears it along with the rationale dialog.
 */
package app.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.application.App;

import app.core.ActivityLifecycleTracker;
import app.dialog2.TwoButtonDialog;
import app.permission.RationaleDialog;
import app.util.AppUtils;
import app.util.Logger;

import contract.PermissionContract;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import io.reactivex.Emitter;

public class PermissionRequester implements PermissionContract.PermissionPresenter, EasyPermissions.PermissionCallbacks {

    public static final int REQUEST_CODE_PERMISSIONS = 2001;
    /**
     * Request code used to start the settings page, so its result comes back to the fragment's
     * onActivityResult under this value.
     */
    public static final int REQUEST_CODE_SETTINGS = 1023;
    public static final String LOG_TAG = "PermissionContract_";

    /**
     * Host fragment, set by requestPermissions and cleared by onDestroy; the settings dialog and
     * the denial loop read it.
     */
    public Fragment fragment;
    /**
     * Number of permissions asked for in the last system request; onPermissionsGranted emits only
     * when the granted list has this size.
     */
    public int permissionCount;
    /**
     * Receives the granted list through onNext, or a bare Throwable through onError on denial.
     */
    public Emitter<List<String>> callback;
    public RationaleDialog rationaleDialog;

    public PermissionRequester(Emitter<List<String>> callback) {
        this.callback = callback;
    }

    /**
     * Nulls the field after dismissing, so a second call does nothing.
     */
    public final void dismissDialog() {
        if (rationaleDialog != null) {
            rationaleDialog.dismiss();
            rationaleDialog = null;
        }
    }

    @Override
    public void release() {
        Logger.log(LOG_TAG, "请求权限:onActivityResult");
    }

    // Offers to open the app's system settings page so the user can grant the permission manually
    public final void showSettingsDialog(String extraText) {
        // Built from the stored fragment's context, so requestPermissions must have set a fragment
        // before this is called.
        final TwoButtonDialog dialog = new TwoButtonDialog(fragment.getContext());
        dialog.setSubtitle(AppUtils.getStringRes(R.string.open_private_button_text));
        dialog.setExtraText(extraText);
        dialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(TwoButtonDialog dialog) {
                // Opens this app's details page in system settings. The fragment is read again at
                // click time through getFragment, so if onDestroy has cleared it by then, nothing
                // is started.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", "com.branebex.kuoquan", null);
                intent.setData(uri);
                Fragment host = getFragment(PermissionRequester.this);
                if (host != null) {
                    host.startActivityForResult(intent, REQUEST_CODE_SETTINGS);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void requestPermissions(Fragment fragment, String... perms) {
        this.fragment = fragment;
        List<String> permList = Arrays.asList(perms);
        // When every permission is already held, emits the full list at once and skips both the
        // prompt and the rationale dialog; permissionCount is left unchanged.
        if (EasyPermissions.hasPermissions(App.appContext, perms)) {
            Logger.log(LOG_TAG, "该权限已获取：" + perms.toString());
            callback.onNext(permList);
        } else {
            // Recorded before requesting so the grant callback can tell whether every permission
            // came back; for example, 2 requested and only 1 granted gives no emission there.
            permissionCount = perms.length;
            Logger.log(LOG_TAG, "开始请求权限：" + perms);
            EasyPermissions.requestPermissions(fragment, "为了更好地体验App，请开启所需权限", 1, perms);
            Logger.log(LOG_TAG, "额外展示权限描述弹窗");
            // Shown alongside the system prompt and not dismissable by tapping outside; it appears
            // only when setPermissions returns true for the list.
            rationaleDialog = new RationaleDialog(fragment.getContext());
            rationaleDialog.setCanceledOnTouchOutside(false);
            if (rationaleDialog.setPermissions(permList)) {
                rationaleDialog.show();
            }
        }
    }

    @Override
    public void onDestroy() {
        Logger.log(LOG_TAG, "请求权限:onDestroy");
        this.fragment = null;
        dismissDialog();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        StringBuilder sb = new StringBuilder();
        for (String perm : perms) {
            sb.append(perm);
            sb.append(":::");
        }
        // Set once a permission was denied permanently ("don't ask again")
        boolean otherThrowable = false;
        for (String permission : perms) {
            // A false result from shouldShowRequestPermissionRationale after a denial is treated
            // here as a permanent denial.
            if (!fragment.shouldShowRequestPermissionRationale(permission)) {
                Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
                // A settings dialog is shown only over a BaseActivity that is not finishing;
                // otherwise the permission still counts as permanently denied.
                if (activity instanceof BaseActivity && !activity.isFinishing()) {
                    switch (permission) {
                        case Manifest.permission.CAMERA:
                            showSettingsDialog(AppUtils.getStringRes(R.string.camera_permission_access));
                            break;
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        case Manifest.permission.READ_EXTERNAL_STORAGE:
                            showSettingsDialog(AppUtils.getStringRes(R.string.file_permission_access));
                            break;
                        case Manifest.permission.RECORD_AUDIO:
                            showSettingsDialog(AppUtils.getStringRes(R.string.audio_permission_access));
                            break;
                        case Manifest.permission.READ_CONTACTS:
                            showSettingsDialog(AppUtils.getStringRes(R.string.contacts_permission_access));
                            break;
                        // An unlisted permission reports an error only if no earlier permission in
                        // this loop was already permanently denied.
                        default:
                            if (!otherThrowable) {
                                callback.onError(new Throwable());
                            }
                            break;
                    }
                }
                // Set for every permanently denied permission, whether or not a dialog appeared,
                // which suppresses the error below. For example, a permanently denied camera
                // permission shows the settings dialog and emits no error, while an ordinary
                // denial leaves the flag false and emits onError.
                otherThrowable = true;
            }
        }
        if (!otherThrowable) {
            callback.onError(new Throwable());
        }
        Logger.log(LOG_TAG, "用户拒绝授权：" + sb.toString());
        dismissDialog();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        StringBuilder sb = new StringBuilder();
        for (String perm : perms) {
            sb.append(perm);
            sb.append(":::");
        }
        Logger.log(LOG_TAG, "请求权限成功：" + sb.toString());
        // Partial grants emit nothing here: with permissionCount 3 and 2 granted, the callback
        // only logs and the rationale dialog stays open.
        if (permissionCount == perms.size()) {
            callback.onNext(perms);
            dismissDialog();
        }
    }

    /**
     * Static accessor so the anonymous confirm listener reads the field's value at the moment of
     * the click.
     */
    public static Fragment getFragment(PermissionRequester requester) {
        return requester.fragment;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }
}

/*
 * Links a permission requester to a callback view and also opens the system notification settings
 * screen. The constructor gives the requester an emitter that turns a result list into
 * onPermissionGranted and an error into onPermissionDenied, each sent through dispatch, while
 * completion and subscription do nothing. Request, release and teardown calls pass straight to
 * that one requester, which the constructor creates. attachActivity builds a settings intent whose
 * extras depend on the platform version, then starts it for a result with request code 2001.
 */
package app.picture;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.base.presenter.BasePresenter2;

import app.common.PermissionRequester;
import app.util.ToastHelper;

import com.branebex.kuoquan.base.activity.BaseActivity;

import contract.PermissionContract;

import io.reactivex.Emitter;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class NotificationPermissionPresenter
        extends BasePresenter2<PermissionContract.PermissionCallback>
        implements PermissionContract.PermissionView {

    public PermissionRequester permissionHelper;

    public NotificationPermissionPresenter(PermissionContract.PermissionCallback view) {
        super(view);
        permissionHelper = new PermissionRequester(new Emitter<List<String>>() {
            @Override
            public void onError(Throwable e) {
                dispatch(PermissionContract.PermissionCallback::onPermissionDenied);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(List<String> result) {
                dispatch(PermissionContract.PermissionCallback::onPermissionGranted);
            }

            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    @Override
    public void onDestroy() {
        permissionHelper.onDestroy();
    }

    @Override
    public void release() {
        permissionHelper.release();
    }

    @Override
    public PermissionRequester getHelper() {
        return permissionHelper;
    }

    @Override
    public void requestPermissions(Fragment fragment, String... permissions) {
        permissionHelper.requestPermissions(fragment, permissions);
    }

    @Override
    public void attachActivity(BaseActivity activity) {
        try {
            // From API 26 the package goes under the platform's documented extra key, while older
            // versions take the package name and uid under plain keys.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                activity.startActivityForResult(intent, 2001);
            } else {
                Intent localIntent = new Intent();
                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                localIntent.putExtra("app_package", activity.getPackageName());
                localIntent.putExtra("app_uid", activity.getApplicationInfo().uid);
                activity.startActivityForResult(localIntent, 2001);
            }
        } catch (ActivityNotFoundException e) {
            // Devices without a matching settings screen throw ActivityNotFoundException, so a
            // short toast appears instead of a crash.
            ToastHelper.showShort(" Not Find Push Setting");
        }
    }
}

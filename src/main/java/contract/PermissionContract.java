/*
 * Declares the view, presenter and callback sides of requesting runtime permissions from a
 * Fragment. The view attaches to a BaseActivity and exposes its PermissionRequester, and each
 * result arrives as a granted or denied callback.
 */
package contract;

import androidx.fragment.app.Fragment;

import app.common.PermissionRequester;

import app.base.BaseView;

import com.branebex.kuoquan.base.activity.BaseActivity;

public interface PermissionContract {
    interface PermissionView {
        void attachActivity(BaseActivity context);
        void requestPermissions(Fragment fragment, String... permissions);

        void release();

        void onDestroy();

        PermissionRequester getHelper();
    }

    interface PermissionPresenter {
        void requestPermissions(Fragment fragment, String... permissions);
        void onDestroy();

        void release();
    }

    interface PermissionCallback extends BaseView {
        void onPermissionGranted();
        void onPermissionDenied();
    }
}

package app.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 页面跳转：从所属的 Activity 打开其他页面，并读取打开本页时带来的参数
 */
public class Navigator {

    private Activity activity;

    public Navigator(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Forgets the activity; later calls do nothing. */
    public void release() {
        activity = null;
    }

    /* ==================== 本页参数 ==================== */

    /** The extras this page was opened with, or null. */
    public Bundle getExtras() {
        if (activity == null || activity.getIntent() == null) {
            return null;
        }
        return activity.getIntent().getExtras();
    }

    /**
     * The page's parameters: the bundle nested under "route_data" when the opener put one there,
     * otherwise the extras themselves (as start(target, extras) passes them); null without either.
     */
    public Bundle getRouteData() {
        Bundle extras = getExtras();
        if (extras == null) {
            return null;
        }
        Bundle nested = extras.getBundle("route_data");
        return nested != null ? nested : extras;
    }

    /** The page's parameters (RoomNavigator and CropRequest nest them under "route_data"). */
    public Bundle getBundle() {
        return getRouteData();
    }

    public Bundle getArguments() {
        return getExtras();
    }

    /* ==================== 打开页面 ==================== */

    public Intent intentOf(Class<?> target, Bundle extras) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    public void startActivity(Class<?> target, Bundle extras) {
        if (activity == null) {
            return;
        }
        activity.startActivity(intentOf(target, extras));
    }

    public void startActivity(Class<?> target) {
        startActivity(target, null);
    }

    public void start(Class<?> target) {
        startActivity(target, null);
    }

    public void start(Class<?> target, Bundle extras) {
        startActivity(target, extras);
    }

    public void open(Class<?> target) {
        startActivity(target, null);
    }

    public void open(Class<?> target, Bundle extras) {
        startActivity(target, extras);
    }

    public void openActivity(Class<?> target) {
        startActivity(target, null);
    }

    public void navigate(Class<?> target) {
        startActivity(target, null);
    }

    public void navigate(Class<?> target, Bundle extras) {
        startActivity(target, extras);
    }

    public void navigateTo(Class<?> target) {
        startActivity(target, null);
    }

    public void navigateTo(Class<?> target, Bundle extras) {
        startActivity(target, extras);
    }

    public void toActivity(Class<?> target) {
        startActivity(target, null);
    }

    public void toActivity(Class<?> target, Bundle extras) {
        startActivity(target, extras);
    }

    public void startPage(Class<?> target, Bundle extras) {
        startActivity(target, extras);
    }

    public void startActivityWithBundle(Class<?> target, Bundle extras) {
        startActivity(target, extras);
    }

    public void startWithBundle(Class<?> target, Bundle extras) {
        startActivity(target, extras);
    }

    public void navigateWithBundle(Class<?> target, Bundle extras) {
        startActivity(target, extras);
    }

    public void openWithBundle(Class<?> target, Bundle extras) {
        startActivity(target, extras);
    }

    /* ==================== 打开页面并等待结果 ==================== */

    public void startActivityForResult(Class<?> target, Bundle extras, int requestCode) {
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(intentOf(target, extras), requestCode);
    }

    public void startActivityForResult(Class<?> target, int requestCode) {
        startActivityForResult(target, null, requestCode);
    }

    /** The result goes to the fragment's onActivityResult. */
    public void startActivityForResult(Fragment fragment, Class<?> target, int requestCode) {
        if (activity == null) {
            return;
        }
        fragment.startActivityForResult(intentOf(target, null), requestCode);
    }

    public void startForResult(Class<?> target, int requestCode) {
        startActivityForResult(target, null, requestCode);
    }

    public void openForResult(Class<?> target, int requestCode) {
        startActivityForResult(target, null, requestCode);
    }

    public void openWithDataForResult(Class<?> target, Bundle extras, int requestCode) {
        startActivityForResult(target, extras, requestCode);
    }
}

package util;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the user for runtime permissions: Builder.with(activity).permission(...).build()
 * .request(callback). Permissions already granted answer at once; otherwise the system asks, and
 * the callback hears onGranted when all are granted, else onDenied.
 */
public class PermissionHelper {

    public interface Callback {
        void onGranted();

        void onDenied(Throwable error);
    }

    public final FragmentActivity activity;
    public final List<String> permissions;

    PermissionHelper(FragmentActivity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public void request(Callback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "PermissionHelper").commitNowAllowingStateLoss();
    }

    public static class Builder {
        public final FragmentActivity activity;
        public final List<String> permissions = new ArrayList<>();

        Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public static Builder with(FragmentActivity activity) {
            return new Builder(activity);
        }

        public Builder permission(String permission) {
            permissions.add(permission);
            return this;
        }

        public PermissionHelper build() {
            return new PermissionHelper(activity, permissions);
        }
    }

    /** Holds the system's permission dialog and hands its answer to the callback. */
    public static class RequestFragment extends Fragment {
        public String[] permissions;
        public Callback callback;

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            permissions = null;
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(names[i]);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) {
                return;
            }
            if (denied.isEmpty() && results.length > 0) {
                callback.onGranted();
            } else {
                callback.onDenied(new SecurityException("denied: " + denied));
            }
        }
    }

    /** Implemented by pages that ask for permissions through this helper. */
    public interface PermissionCallback {
    }
}

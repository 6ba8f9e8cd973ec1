/*
 * Adds a headless fragment over the activity's content that runs either one photo pick and crop or
 * one activity launch, and then removes itself. CropRequestBuilder copies its fields into a
 * CropRequest. The CropRequest start methods copy them again into an ArgsBuilder, which is handed
 * to a new CropFragment by reference. On attach, a fragment whose args carry an IntentCallback
 * launches the stored intent and passes the result to onResult. Otherwise it asks the permission
 * helper, and once permission is granted it opens the camera, the gallery or a source dialog
 * through PhotoPickPresenter. Listener results, permission denial and a handled activity result
 * each end in removeSelf.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.branebex.kuoquan.base.activity.BaseActivity;

import java.io.File;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.core.ActivityLifecycleTracker;
import app.picture.NotificationPermissionPresenter;
import app.picture.PhotoPickPresenter;
import contract.ActivityResultContract;
import contract.PermissionContract;
import pub.devrel.easypermissions.EasyPermissions;

public class CropRequest {

    /**
     * The fragment's mode is compared against these in onPermissionGranted: camera, gallery, or a
     * source dialog for any other value. AppUtils.showImagePickDialog asks the camera permission
     * with 19022 and the storage permissions with 19011.
     */
    public static final int REQUEST_CAMERA = 19022;
    public static final int REQUEST_GALLERY = 19011;
    /**
     * navigateSavingState puts this flag, set to true, into the route bundle;
     * navigateWithoutBundle and navigateWithBundle leave it out.
     */
    public static final String CURRENT_SAVE_KEY = "UCropEntity_DATA_CURRENT_SAVE";
    /**
     * Passed through to the fragment, whose onAttach hands this array to the permission helper's
     * requestPermissions.
     */
    public String[] mimeTypes;
    public boolean hideBottomBar;
    /**
     * Unless a caller changes them, the crop is 1:1 and free crop is allowed.
     */
    public boolean allowFreeCrop = true;
    public int aspectY = 1;
    /**
     * This value becomes the fragment's mode, which onPermissionGranted compares with
     * REQUEST_CAMERA and REQUEST_GALLERY.
     */
    public int maxSize;
    public int aspectX = 1;
    /**
     * Becomes the picker's pick mode through ArgsBuilder.requestMode; it is 0 when unset.
     */
    public int mode = 0;
    public boolean showLoading;
    /**
     * Must be non-null before any start or navigate method runs, since each one begins a
     * transaction on this activity's fragment manager.
     */
    public BaseActivity activity;

    /** What callers of the permission path call: the same as startCropFragment. */
    public void request(CropCallback callback) {
        startCropFragment(callback);
    }

    /**
     * Picker path: the ArgsBuilder gets the listener and no IntentCallback, so onAttach goes on to
     * the permission request. commit() is asynchronous, so onAttach runs after this method has
     * returned.
     */
    public void startCropFragment(CropCallback callback) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        CropFragment.ArgsBuilder builder = CropFragment.ArgsBuilder.newArgsBuilder();
        CropFragment.ArgsBuilder.setRequestMode(builder, mode);
        CropFragment.ArgsBuilder.setAllowFreeCrop(builder, allowFreeCrop);
        CropFragment.ArgsBuilder.setHideBottomBar(builder, hideBottomBar);
        CropFragment.ArgsBuilder.setMimeTypes(builder, mimeTypes);
        CropFragment.ArgsBuilder.setMaxSize(builder, maxSize);
        CropFragment.ArgsBuilder.setListener(builder, callback);
        CropFragment.ArgsBuilder.setAspectX(builder, aspectX);
        CropFragment.ArgsBuilder.setAspectY(builder, aspectY);
        CropFragment.ArgsBuilder.setShowLoading(builder, showLoading);
        transaction.add(android.R.id.content, builder.build());
        transaction.commit();
    }

    /**
     * Launches clazz with an empty route bundle that lacks CURRENT_SAVE_KEY, unlike navigate.
     */
    public void navigateWithoutBundle(Class clazz, IntentCallback intentCallback) {
        navigateWithBundle(clazz, new Bundle(), intentCallback);
    }

    /**
     * Launch path: the intent is stored in the callback before the fragment exists. Because the
     * ArgsBuilder carries this callback, onAttach starts the intent instead of asking for
     * permissions. No CropCallback, aspect ratio or loading flag is passed on this path.
     */
    public void navigateWithBundle(Class clazz,
                                   Bundle bundle, final IntentCallback intentCallback) {
        Intent intent = new Intent(activity, clazz);
        // The caller's bundle travels as one extra under "route_data", not as top-level extras.
        intent.putExtra("route_data", bundle);
        IntentCallback.setIntent(intentCallback, intent);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        CropFragment.ArgsBuilder builder = CropFragment.ArgsBuilder.newArgsBuilder();
        CropFragment.ArgsBuilder.setRequestMode(builder, mode);
        CropFragment.ArgsBuilder.setAllowFreeCrop(builder, allowFreeCrop);
        CropFragment.ArgsBuilder.setHideBottomBar(builder, hideBottomBar);
        CropFragment.ArgsBuilder.setMimeTypes(builder, mimeTypes);
        CropFragment.ArgsBuilder.setMaxSize(builder, maxSize);
        CropFragment.ArgsBuilder.setCallback(builder, intentCallback);
        transaction.add(android.R.id.content, builder.build());
        transaction.commit();
    }

    /**
     * Same as navigateWithoutBundle, except the fresh bundle carries CURRENT_SAVE_KEY = true.
     */
    public void navigate(Class clazz, IntentCallback intentCallback) {
        navigateSavingState(clazz, new Bundle(), intentCallback);
    }

    public void navigateSavingState(Class clazz,
                                    Bundle bundle, final IntentCallback intentCallback) {
        // Writes into the caller's own bundle, so the flag is still there after the call.
        bundle.putBoolean(CURRENT_SAVE_KEY, true);
        navigateWithBundle(clazz, bundle, intentCallback);
    }

    /**
     * Each static setter here stores its value on the instance and returns the value unchanged;
     * the setters below follow the same form.
     */
    public static BaseActivity setActivity(CropRequest instance, BaseActivity activity) {
        instance.activity = activity;
        return activity;
    }

    public static boolean setHideBottomBar(CropRequest instance, boolean hideBottomBar) {
        instance.hideBottomBar = hideBottomBar;
        return hideBottomBar;
    }

    public static int setMode(CropRequest instance, int mode) {
        instance.mode = mode;
        return mode;
    }

    public static int setAspectY(CropRequest instance, int aspectY) {
        instance.aspectY = aspectY;
        return aspectY;
    }

    public static int setMaxSize(CropRequest instance, int maxSize) {
        instance.maxSize = maxSize;
        return maxSize;
    }

    public static boolean setAllowFreeCrop(CropRequest instance, boolean allow) {
        instance.allowFreeCrop = allow;
        return allow;
    }

    public static int setAspectX(CropRequest instance, int aspectX) {
        instance.aspectX = aspectX;
        return aspectX;
    }

    public static String[] setMimeTypes(CropRequest instance, String[] types) {
        instance.mimeTypes = types;
        return types;
    }

    public static boolean setShowLoading(CropRequest instance, boolean showLoading) {
        instance.showLoading = showLoading;
        return showLoading;
    }

    /**
     * Holds the intent to launch, set by navigateWithBundle and read by the fragment's onAttach.
     * onResult is called only for RESULT_OK, and gets an empty Intent when the result carried no
     * data.
     */
    public static abstract class IntentCallback {
        public Intent intent;

        public static Intent getIntent(IntentCallback callback) {
            return callback.intent;
        }

        public static Intent setIntent(IntentCallback callback, Intent intent) {
            callback.intent = intent;
            return intent;
        }

        public abstract void onResult(Intent intent);
    }

    /**
     * Listener for the picker path. onFileReady comes from onFileCompressed; onFailure comes from
     * a permission denial or from onFileSelected.
     */
    public interface CropCallback {
        void onFileReady(String taskId, File compressedFile);
        void onFailure(Throwable error);
    }

    /**
     * A CropCallback whose file methods do nothing. The fragment calls onCancel when permission is
     * granted and onError when it is denied, and removes itself in both cases; a grant opens no
     * picker for this listener.
     */
    public static abstract class PermissionCallback implements CropCallback {
        @Override public void onFileReady(String s, File file) { }
        @Override public void onFailure(Throwable throwable) { }
        public abstract void onCancel();
        public abstract void onError(Throwable error);
    }

    /**
     * Collects options for build(). Only the mime types have a chained setter; every other field
     * keeps its default unless the caller assigns it directly.
     */
    public static class CropRequestBuilder {

        /** The pick mode (PhotoPickPresenter.pickMode: 1 preview, 2 full-screen crop). */
        public int mode = 0;
        /** Camera or gallery (REQUEST_CAMERA / REQUEST_GALLERY), as callers name it; it reaches the fragment's mode as maxSize. */
        public int requestCode;
        public int aspectY = 1;
        public int aspectX = 1;
        public boolean showLoading;
        public boolean hideBottomBar;
        public boolean allowFreeCrop = true;
        public String[] mimeTypes;
        public BaseActivity activity;

        public CropRequestBuilder(BaseActivity activity) {
            this.activity = activity;
        }

        public BaseActivity getActivity() {
            return activity;
        }

        /**
         * A null activity falls back to the tracker's current activity. The cast throws
         * ClassCastException if that activity is not a BaseActivity.
         */
        public static CropRequestBuilder create(BaseActivity activity) {
            if (null == activity) {
                activity = (BaseActivity) ActivityLifecycleTracker.getInstance().getCurrentActivity();
            }
            return new CropRequestBuilder(activity);
        }

        /**
         * Returns a new CropRequest on each call, so later changes to the builder's fields do not
         * reach a request already built. The same mimeTypes array object is shared between builder
         * and request.
         */
        public CropRequest build() {
            CropRequest request = new CropRequest();
            CropRequest.setActivity(request, this.activity);
            CropRequest.setMimeTypes(request, this.mimeTypes);
            CropRequest.setMode(request, this.mode);
            CropRequest.setAllowFreeCrop(request, this.allowFreeCrop);
            CropRequest.setHideBottomBar(request, this.hideBottomBar);
            CropRequest.setMaxSize(request, this.requestCode);
            CropRequest.setAspectX(request, this.aspectX);
            CropRequest.setAspectY(request, this.aspectY);
            CropRequest.setShowLoading(request, this.showLoading);
            return request;
        }

        /**
         * Varargs: calling setMimeTypes() with no arguments stores an empty array, not null.
         */
        public CropRequestBuilder setMimeTypes(String... types) {
            mimeTypes = types;
            return this;
        }

        /**
         * Always asks the tracker for the current activity, like create(null).
         */
        public static CropRequestBuilder createWithDefaultActivity() {
            return new CropRequestBuilder((BaseActivity) ActivityLifecycleTracker.getInstance().getCurrentActivity());
        }
    }

    /**
     * Lives for one request and creates no view of its own. Its state comes from an ArgsBuilder
     * held in a field, not from the fragment's arguments Bundle. As a result, an instance the
     * framework recreates has args == null and removes itself in onAttach.
     */
    public static class CropFragment extends Fragment
            implements ActivityResultContract.FileUploadCallback,
            PermissionContract.PermissionCallback,
            EasyPermissions.RationaleCallbacks {

        public ArgsBuilder args;
        /**
         * Copied from ArgsBuilder.maxSize in initHelpers; selects the camera, the gallery or the
         * source dialog.
         */
        public int mode;
        public CropCallback listener;
        public PermissionContract.PermissionView permissionHelper;
        public PhotoPickPresenter pickerHelper;
        public String[] mimeTypes;
        /**
         * Non-null only on the launch path; when set, onAttach and onActivityResult bypass the
         * picker.
         */
        public IntentCallback callback;

        public static void setArgs(CropFragment instance, ArgsBuilder args) {
            instance.storeArgs(args);
        }

        public final void storeArgs(ArgsBuilder args) {
            this.args = args;
        }

        public static CropFragment newInstance() {
            return new CropFragment();
        }

        /**
         * Returns false only when there is no IntentCallback, which lets onActivityResult fall
         * through to the picker. With a callback, a non-OK result such as RESULT_CANCELED reaches
         * no callback method, but the fragment is still removed and true is returned.
         */
        public final boolean handleResult(int resultCode, Intent data, IntentCallback callback) {
            if (null == callback) {
                return false;
            }

            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    callback.onResult(data);
                } else {
                    callback.onResult(new Intent());
                }
            }
            this.removeSelf();
            return true;
        }

        /**
         * Needs args to be set. Note the mapping from args: hideBottomBar drives circle crop,
         * showLoading drives the bottom controls, and maxSize becomes mode.
         */
        public final void initHelpers() {
            this.pickerHelper = new PhotoPickPresenter(this);
            this.permissionHelper = new NotificationPermissionPresenter(this);
            this.pickerHelper.setCircleCrop(ArgsBuilder.isHideBottomBar(this.args));
            this.pickerHelper.setPickMode(ArgsBuilder.getRequestMode(this.args));
            this.pickerHelper.setCanCrop(ArgsBuilder.getAllowFreeCrop(this.args));
            this.pickerHelper.setAspectX(ArgsBuilder.getAspectX(this.args));
            this.pickerHelper.setAspectY(ArgsBuilder.getAspectY(this.args));
            this.pickerHelper.setBottomControlsEnabled(ArgsBuilder.isShowLoading(this.args));
            this.callback = ArgsBuilder.getCallback(this.args);
            this.listener = ArgsBuilder.getListener(this.args);
            this.mimeTypes = ArgsBuilder.getMimeTypes(this.args);
            this.mode = ArgsBuilder.getMaxSize(this.args);
        }

        public final void removeSelf() {
            // args is cleared first, so a later onAttach on this instance finds no args and
            // removes the fragment instead of restarting the request.
            this.args = null;
            // When the fragment is detached there is no activity to remove it through, so only
            // args is cleared.
            if (getActivity() != null) getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        }

        @Override public void onPermissionGranted() {
            // A PermissionCallback listener ends the request here with onCancel, and no picker is
            // opened.
            if (this.listener instanceof PermissionCallback) {
                ((PermissionCallback) this.listener).onCancel();
                this.removeSelf();
                return;
            }
            // A null helper means initHelpers has not run, so there is no picker to open yet.
            if (this.permissionHelper == null) return;
            // The picker's names are the other way round (openAlbum takes a photo, openCamera picks
            // from the gallery), as AppUtils.showPhotoSourceDialog calls them.
            if (this.mode == REQUEST_CAMERA) this.pickerHelper.openAlbum(this);
            else if (this.mode == REQUEST_GALLERY) this.pickerHelper.openCamera(this);
            else AppUtils.showPhotoSourceDialog(this, this.pickerHelper);
        }

        @Override public void onRationaleAccepted(int requestCode) { }
        @Override public void onPermissionDenied() {
            // Both branches report the same message; a PermissionCallback receives it through
            // onError, any other listener through onFailure.
            if (this.listener instanceof PermissionCallback) ((PermissionCallback) this.listener).onError(new Exception("获取权限失败"));
            else this.listener.onFailure(new Exception("获取权限失败"));
            this.removeSelf();
        }

        @Override public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
            // If the fragment has lost its activity, the launch is dropped and the fragment
            // removes itself instead of calling the base method.
            if (getActivity() != null) super.startActivityForResult(intent, requestCode, options);
            else this.removeSelf();
        }

        @Override public void onFileCompressed(String taskId, File compressedFile) {
            // Success on the picker path: the compressed file goes to the listener, and then the
            // fragment is removed.
            this.listener.onFileReady(taskId, compressedFile);
            this.removeSelf();
        }

        @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Ignored if initHelpers never ran. Otherwise the system result is forwarded to
            // EasyPermissions, with the helper's getHelper() object as the receiver.
            if (this.permissionHelper == null) return;
            Logger.log("PermissionContract_", "onRequestPermissionsResult");
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this.permissionHelper.getHelper());
        }

        @Override public void onRationaleDenied(int requestCode) {
            Logger.log("PermissionContract_", "权限功能描述弹窗被拒绝：onRationaleDenied");
            // A refused rationale dialog is handled the same way as a denial.
            this.onPermissionDenied();
        }

        @Override public void onFileSelected(String taskId) {
            // Hands the task id to the listener through onFailure and ends the request.
            this.listener.onFailure(new Exception(taskId));
            this.removeSelf();
        }

        @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Order matters: a launch-path result is consumed first. Only without an
            // IntentCallback does the picker see the result, and only for RESULT_OK. Request code
            // 1023 releases the permission helper whatever the result code is.
            if (this.handleResult(resultCode, data, this.callback)) return;
            if (this.pickerHelper == null) return;
            if (resultCode == Activity.RESULT_OK) this.pickerHelper.onActivityResult(this, requestCode, resultCode, data);
            if (requestCode == 1023) this.permissionHelper.release();
        }

        @Override public void onAttach(@NonNull Context context) {
            super.onAttach(context);
            // args is null for an instance the framework recreated or one already removed, so the
            // fragment takes itself out without doing anything else.
            if (this.args == null) {
                this.removeSelf();
                return;
            }
            this.initHelpers();
            if (this.callback != null) {
                // The request code is the current time in milliseconds cut to a short;
                // handleResult does not look at the request code.
                this.startActivityForResult(IntentCallback.getIntent(this.callback), (short) ((int) System.currentTimeMillis()));
                return;
            }
            // Picker path: the mimeTypes array is what gets passed as the permissions to request.
            this.permissionHelper.requestPermissions(this, this.mimeTypes);
        }

        /**
         * Mutable holder passed to the fragment by reference. Its static setters and getters only
         * store and read fields, and build() attaches this same object to a new fragment.
         */
        public static class ArgsBuilder {

            public Intent intent;
            public IntentCallback callback;
            public int requestMode = 0;
            public boolean allowFreeCrop = true;
            public boolean hideBottomBar;
            public String[] mimeTypes;
            public int maxSize;
            public CropCallback listener;
            public int aspectX = 1;
            public int aspectY = 1;
            public boolean showLoading;

            public static ArgsBuilder newArgsBuilder() {
                return new ArgsBuilder();
            }

            public static int setRequestMode(ArgsBuilder builder, int mode) {
                builder.requestMode = mode;
                return mode;
            }

            public static boolean setAllowFreeCrop(ArgsBuilder builder, boolean allow) {
                builder.allowFreeCrop = allow;
                return allow;
            }

            public static boolean setHideBottomBar(ArgsBuilder builder, boolean hide) {
                builder.hideBottomBar = hide;
                return hide;
            }

            public static int setMaxSize(ArgsBuilder builder, int maxSize) {
                builder.maxSize = maxSize;
                return maxSize;
            }

            public static int setAspectX(ArgsBuilder builder, int aspectX) {
                builder.aspectX = aspectX;
                return aspectX;
            }

            public static int setAspectY(ArgsBuilder builder, int aspectY) {
                builder.aspectY = aspectY;
                return aspectY;
            }

            public static boolean setShowLoading(ArgsBuilder builder, boolean show) {
                builder.showLoading = show;
                return show;
            }

            public static String[] setMimeTypes(ArgsBuilder builder, String[] types) {
                builder.mimeTypes = types;
                return types;
            }

            public static IntentCallback setCallback(ArgsBuilder builder, IntentCallback callback) {
                builder.callback = callback;
                return callback;
            }

            public static CropCallback setListener(ArgsBuilder builder, CropCallback listener) {
                builder.listener = listener;
                return listener;
            }

            public static int getMaxSize(ArgsBuilder instance) {
                return instance.maxSize;
            }

            public static CropCallback getListener(ArgsBuilder instance) {
                return instance.listener;
            }

            public static IntentCallback getCallback(ArgsBuilder instance) {
                return instance.callback;
            }

            public static String[] getMimeTypes(ArgsBuilder instance) {
                return instance.mimeTypes;
            }

            public static boolean isShowLoading(ArgsBuilder instance) {
                return instance.showLoading;
            }

            public static int getAspectY(ArgsBuilder instance) {
                return instance.aspectY;
            }

            public static int getAspectX(ArgsBuilder instance) {
                return instance.aspectX;
            }

            public static boolean isHideBottomBar(ArgsBuilder instance) {
                return instance.hideBottomBar;
            }

            public static boolean getAllowFreeCrop(ArgsBuilder instance) {
                return instance.allowFreeCrop;
            }

            public static int getRequestMode(ArgsBuilder instance) {
                return instance.requestMode;
            }

            public CropFragment build() {
                CropFragment fragment = CropFragment.newInstance();
                CropFragment.setArgs(fragment, this);
                return fragment;
            }
        }
    }
}

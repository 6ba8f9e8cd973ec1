/*
 * Static helpers for screen metrics, window flags, orientation, unit conversion and screenshots,
 * mostly reading through App.appContext. adaptDensity overwrites the density fields of both the
 * activity's and the application's DisplayMetrics, so dp sizes scale to a design width or height.
 * restoreDensity copies the system values back, and isDensityChanged compares the two sets.
 * Because dpToPx and the other converters read the application's metrics, their results follow the
 * last adaptDensity call. getDensity and getDensityDpi read the unadapted system metrics instead.
 */
package app.util;

import static android.Manifest.permission.WRITE_SETTINGS;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.provider.Settings.System.SCREEN_OFF_TIMEOUT;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.branebex.kuoquan.base.application.App;

import java.lang.reflect.Method;

public class ScreenUtils {

    /**
     * 设置系统休眠时间（超过设置时间，系统自动进入休眠状态）
     * <p>权限：WRITE_SETTINGS {@code <uses-permission android:name="android.permission.WRITE_SETTINGS" />}</p><br>
     *
     * @param milliSeconds 休眠时间 单位毫秒
     * @see #getScreenOffTimeout()
     */
    @RequiresPermission(WRITE_SETTINGS)
    public static void setScreenOffTimeout(int milliSeconds) {
        // Changes the device-wide screen timeout, not just this app's.
        Settings.System.putInt(App.appContext.getContentResolver(), SCREEN_OFF_TIMEOUT, milliSeconds);
    }

    /**
     * 切换全屏/非全屏状态
     *
     * @param activity Activity 上下文环境
     */
    public static void toggleFullScreen(@NonNull final Activity activity) {
        Window window = activity.getWindow();
        // The branch depends only on FLAG_FULLSCREEN, but both branches add or clear
        // FLAG_LAYOUT_NO_LIMITS with it. So a window that has only NO_LIMITS set gains FULLSCREEN
        // when toggled.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * @see #adaptDensity(Activity, int, boolean)
     */
    public static void adaptWidth(Activity activity, final int designWidth) {
        adaptDensity(activity, designWidth, true);
    }

    /**
     * @see #adaptDensity(Activity, int, boolean)
     */
    public static void adaptHeight(Activity activity, final int designHeight) {
        adaptDensity(activity, designHeight, false);
    }

    /**
     * 根据宽(高)基于页面控件dp大小按比例适配多种屏幕
     * <p>
     * 同时修改Activity与Application的显示密度
     *
     * @param activity   Activity 上下文环境
     * @param designSize 设计图宽(高)值 单位dp
     * @param byWidth    {@code true}按照宽度适配，否则按照高度适配
     */
    public static void adaptDensity(Activity activity, final int designSize, final boolean byWidth) {
        // 将系统密度赋予给定值 统一控件大小
        DisplayMetrics systemDm = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics appDm = App.appContext.getResources().getDisplayMetrics();
        DisplayMetrics activityDm = activity.getResources().getDisplayMetrics();
        // Example: widthPixels 1080 with designSize 360 gives density 3.0, so 360 dp spans the
        // full width.
        if (byWidth) {
            activityDm.density = activityDm.widthPixels / (float) designSize;
        } else {
            activityDm.density = activityDm.heightPixels / (float) designSize;
        }
        // Keeps the user's font scale. If the system ratio of scaledDensity to density is 1.15, sp
        // sizes stay 15% larger than dp after adaptation.
        activityDm.scaledDensity = activityDm.density * (systemDm.scaledDensity / systemDm.density);
        // Derives dpi from the 160 dpi baseline where density is 1.0, e.g. density 3.0 gives 480.
        activityDm.densityDpi = (int) (160 * activityDm.density);
        // The DisplayMetrics objects are changed in place. Copying the values into the
        // application's metrics makes code that uses App.appContext resources see the adapted
        // density as well.
        appDm.density = activityDm.density;
        appDm.scaledDensity = activityDm.scaledDensity;
        appDm.densityDpi = activityDm.densityDpi;
    }

    /**
     * 恢复原来的density 比如根据高度统一控件大小后需要恢复 则调用此方法还原原始密度
     *
     * @param activity Activity 上下文环境
     */
    public static void restoreDensity(Activity activity) {
        DisplayMetrics systemDm = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics appDm = App.appContext.getResources().getDisplayMetrics();
        DisplayMetrics activityDm = activity.getResources().getDisplayMetrics();
        // Every field changed by adaptDensity is reset to the system value, for both the activity
        // and the application.
        activityDm.density = systemDm.density;
        activityDm.scaledDensity = systemDm.scaledDensity;
        activityDm.densityDpi = systemDm.densityDpi;
        appDm.density = systemDm.density;
        appDm.scaledDensity = systemDm.scaledDensity;
        appDm.densityDpi = systemDm.densityDpi;
    }


    /**
     * Starts from the framework's config_showNavigationBar boolean, defaulting to false when that
     * resource is absent. The qemu.hw.mainkeys system property then overrides it: "1" gives false,
     * "0" gives true, and anything else keeps the resource value.
     */
    public static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        //判断是否有实体按键，无实体按键表示有底部虚拟导航栏
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigationBar = false;
        if (id > 0) {
            hasNavigationBar = res.getBoolean(id);
        }
        try {
            // android.os.SystemProperties is not in the public SDK, so it is reached by
            // reflection. get is static, so the receiver passed to invoke is ignored. Any
            // reflection failure keeps the resource-based result.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }

    /**
     * 获取底部虚拟导航栏高度，没有导航栏时返回0
     */
    public static int getNavigationBarHeight() {
        // Returns 0 when hasNavigationBar says there is no bar, even if the dimen exists.
        boolean hasNavigationBar = hasNavigationBar(App.appContext);
        if (hasNavigationBar) {
            //底部虚拟导航栏
            int height = App.getInstance().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (height > 0) {
                return App.getInstance().getResources().getDimensionPixelSize(height);
            }
        }
        return 0;
    }
    /**
     * 按名称获取drawable资源ID
     *
     * @param context 上下文
     * @param name    图标名称
     * @return 图片id 如R.drawable.XXX则获取它的id
     */
    public static int getDrawableResId(Context context, String name) {
        // Returns 0 when the app's package has no drawable with that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * 获取屏幕真实高度（包含虚拟按键）
     */
    public static int getRealScreenHeight() {

        WindowManager windowManager = (WindowManager) App.appContext.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        // getRealSize covers the whole display, including areas used by system decorations.
        windowManager.getDefaultDisplay().getRealSize(outSize);

        return outSize.y;
    }
    /**
     * 获取屏幕高度（不包含虚拟按键）
     */
    public static int getScreenHeight() {

        WindowManager windowManager = (WindowManager) App.appContext.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        // getSize gives the area available to the app, which can exclude the navigation bar.
        windowManager.getDefaultDisplay().getSize(outSize);

        return outSize.y;
    }

    /**
     * 获取屏幕宽度（包含虚拟按键）
     */
    public static int getRealScreenWidth() {

        WindowManager windowManager = (WindowManager) App.appContext.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        windowManager.getDefaultDisplay().getRealSize(outSize);

        return outSize.x;
    }

    /**
     * 获取系统休眠时间（超过设置时间，系统自动进入休眠状态）
     *
     * @return 获取系统休眠时间 单位毫秒，读取失败返回-123
     * @see #setScreenOffTimeout(int)
     */

    public static int getScreenOffTimeout() {
        try {
            return Settings.System.getInt(App.appContext.getContentResolver(), SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return -123;
    }


    /**
     * 获取状态栏高度值
     */
    public static int getStatusBarHeight() {

        int result = 0;
        // Returns 0 when the framework has no status_bar_height dimen.
        int resourceId = App.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {

            result = App.getInstance().getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }
    /**
     * 是否全屏
     *
     * @return 是否全屏
     */
    public static boolean isFullScreen(@NonNull final Activity activity) {
        // True only when the FULLSCREEN bit is set in the window's current attribute flags.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * 获取当前设备显示密度
     * <p>屏幕密度（0.75/1.0/1.5/2.0/3.0）</p>
     *
     * @return 设备显示密度
     */
    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 获取当前设备显示密度的dpi
     * <p>屏幕密度DPI（dot per inch）：120 / 160 / 240 / 320</p>
     *
     * @return 设备显示密度
     */
    public static int getDensityDpi() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    /**
     * 获取设备的旋转方向（以设备正向为基准）
     */
    public static int getRotationDegrees(@NonNull final Activity activity) {
        // Any unexpected rotation value falls into the default case shared with ROTATION_0, giving
        // 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {

            case Surface.ROTATION_0:
            default:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
    }


    /**
     * 竖屏：portrait
     */
    public static void setPortrait(@NonNull final Activity activity) {
        activity.setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
    }


    /**
     * 横屏：landscape
     */
    public static void setLandscape(@NonNull final Activity activity) {
        activity.setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 根据给定dp值转换为px
     *
     * @param dpValue dp值
     * @return px值
     */
    public static int dpToPx(final float dpValue) {
        // Truncates toward zero, e.g. 1.5 dp at density 2.75 gives 4.125, returned as 4.
        final float scale = App.appContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

    /**
     * 根据给定px转换为dp值
     *
     * @param pxValue px值
     * @return dp值
     */
    public static int pxToDp(final float pxValue) {
        final float scale = App.appContext.getResources().getDisplayMetrics().density;
        // Truncates, e.g. 100 px at density 3 gives 33.3, returned as 33.
        return (int) (pxValue / scale);
    }

    /**
     * 根据给定sp值转换为px
     *
     * @param spValue sp值
     * @return px值
     */
    public static int spToPx(final float spValue) {
        final float fontScale = App.appContext.getResources().getDisplayMetrics().scaledDensity;
        // Adds 0.5 before the int cast to round to the nearest value, e.g. 14 sp at scaledDensity
        // 2.75 gives 38.5 + 0.5, returned as 39.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 根据给定px转换为sp值
     *
     * @param pxValue px值
     * @return sp值
     */
    public static int pxToSp(final float pxValue) {
        final float fontScale = App.appContext.getResources().getDisplayMetrics().scaledDensity;
        // Rounds the same way, e.g. 40 px at scaledDensity 3 gives 13.33 + 0.5, returned as 13.
        return (int) (pxValue / fontScale + 0.5f);
    }


    /**
     * 锁屏中
     */
    public static boolean isKeyguardLocked() {
        KeyguardManager keyguardManager = (KeyguardManager) App.appContext.getSystemService(Context.KEYGUARD_SERVICE);
        // True while the keyguard restricts input.
        return keyguardManager.inKeyguardRestrictedInputMode();
    }

    /**
     * 截屏核心代码
     *
     * @param activity         Activity 上下文环境
     * @param excludeStatusBar {@code true}不包含状态栏 {@code false}包含状态栏
     */
    public static Bitmap captureScreen(@NonNull final Activity activity, final boolean excludeStatusBar) {
        View decorView = activity.getWindow().getDecorView();
        // Enables the decor view's drawing cache so its current rendering can be read as a bitmap.
        // The method returns null if no cache is produced.
        decorView.setDrawingCacheEnabled(true);
        decorView.setWillNotCacheDrawing(false);
        Bitmap bitmap = decorView.getDrawingCache();
        if (null == bitmap) return null;
        DisplayMetrics dm = new DisplayMetrics();
        // The crop width and height come from the display metrics, not from the cached bitmap's
        // own size.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Bitmap screenshot;
        if (excludeStatusBar) {
            //获取状态栏高度
            Resources resources = activity.getResources();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            // Example: a 63 px status bar on a 2280 px tall display keeps rows 63 through 2279,
            // giving an image 2217 px tall.
            int statusBarHeight = resources.getDimensionPixelSize(resourceId);
            //去掉状态栏,获取不包括状态栏的bitmap
            screenshot = Bitmap.createBitmap(bitmap, 0, statusBarHeight, dm.widthPixels, dm.heightPixels - statusBarHeight);
        } else {
            screenshot = Bitmap.createBitmap(bitmap, 0, 0, dm.widthPixels, dm.heightPixels);
        }
        // The cache is released only after the cropped bitmap has been created from it.
        decorView.destroyDrawingCache();
        return screenshot;
    }

    /**
     * 截屏 默认包含状态栏
     *
     * @param activity Activity 上下文环境
     */
    public static Bitmap captureScreenDefault(@NonNull final Activity activity) {
        return captureScreen(activity, false);
    }

    /**
     * 设置全屏
     * <p>{@link Activity#getWindow()}.addFlags with {@link WindowManager.LayoutParams#FLAG_FULLSCREEN}</p>
     *
     * @param activity Activity 上下文环境
     */
    public static void enableFullScreen(@NonNull final Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void disableFullScreen(@NonNull final Activity activity) {
        // Clears only FULLSCREEN; FLAG_LAYOUT_NO_LIMITS set by toggleFullScreen stays in place.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 判断当前屏幕是否大屏幕
     *
     * @return 是否大屏幕
     */
    public static boolean isLargeScreen() {
        final int screenLayout = App.appContext.getResources().getConfiguration().screenLayout;
        // Masks out the size bits; XLARGE ranks above LARGE, so extra-large screens also count.
        return (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 判断当前屏幕是否是竖屏
     *
     * @return 是否为竖屏
     */
    public static boolean isPortrait() {
        // Square or undefined orientations count as neither portrait nor landscape.
        return App.appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 判断当前屏幕是否是横屏
     *
     * @return 是否为横屏
     */
    public static boolean isLandscape() {
        return App.appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 判断是否适配成功
     * <p>内部实现：实时获取{@link Resources#getSystem()}</p>
     */
    public static boolean isDensityChanged() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics appDm = App.appContext.getResources().getDisplayMetrics();
        // Compares the unadapted system density with the application's. It is true after
        // adaptDensity set a different value, and false after restoreDensity or when the computed
        // density happens to equal the system one.
        return dm.density != appDm.density;
    }


}

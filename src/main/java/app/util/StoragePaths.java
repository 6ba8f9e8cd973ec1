/*
 * Builds and creates the app's storage directories, picking a location by Android version. Most
 * getters call resolveDir or repeat its version check, then call ensureDir so the returned
 * directory exists. From Android 11, paths sit under the app's internal files directory. Below it,
 * resolveDir uses the app-specific external directory, while the download and pictures getters use
 * a folder named after the package on shared external storage.
 */
package app.util;

import android.os.Build;
import android.os.Environment;

import com.branebex.kuoquan.base.application.App;

import java.io.File;

public class StoragePaths {
    public static final String TAG_PREFIX = "PathUtils_";

    // 子目录名称
    public static final String CRASH_DIR = "crash";
    public static final String HTTP_CACHE_DIR = "HttpCache";
    public static final String VOICE_DIR = "voice";
    public static final String GOODS_DIR = "goods";
    public static final String LEVEL_DIR = "level";
    public static final String ATMOSPHERE_DIR = "atmosphere";
    public static final String APK_DIR = "apk";
    public static final String LOG_DIR = "YtLog";

    /**
     * 确保目录存在，不存在则创建
     *
     * @param dirPath 目录路径
     */
    public static void ensureDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent directories.
            dir.mkdirs();
        }
    }

    /**
     * 根据路径名解析出完整路径（智能适配 Android 11）
     *
     * @param pathname 子目录名
     * @return 完整路径
     */
    public static String resolveDir(String pathname) {
        // On Android 11 and later the result is <filesDir>/pathname; below it,
        // getExternalDir(pathname).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return getAppStorageDir(pathname);
        } else {
            return getExternalDir(pathname);
        }
    }

    // ==================== 下载目录 ====================

    /**
     * 获取 Download 目录（参数化实现）
     */
    public static String getDownloadDir() {
        // Calls getAppStorageDir directly, so below Android 11 this is <external
        // root>/<package>/Download when storage is mounted, not the app-specific external
        // directory.
        String downloadDir = getAppStorageDir(Environment.DIRECTORY_DOWNLOADS);
        ensureDir(downloadDir);
        return downloadDir;
    }

    // ==================== 缓存相关目录 ====================

    /**
     * 获取 HttpCache 目录（参数化实现）
     */
    public static String getHttpCacheDir() {
        String httpCacheDir = resolveDir(HTTP_CACHE_DIR);
        ensureDir(httpCacheDir);
        return httpCacheDir;
    }

    /**
     * 获取 APK 目录（参数化实现）
     */
    public static String getApkDir() {
        String apkDir;
        // The same version split as resolveDir, written out inline; getCrashDir and getLogDir
        // repeat it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            apkDir = getAppStorageDir(APK_DIR);
        } else {
            apkDir = getExternalDir(APK_DIR);
        }
        ensureDir(apkDir);
        return apkDir;
    }

    /**
     * 获取气氛效果缓存目录（参数化实现）
     */
    public static String getAtmosphereDir() {
        String atmosphereDir = resolveDir(ATMOSPHERE_DIR);
        ensureDir(atmosphereDir);
        return atmosphereDir;
    }

    /**
     * 获取崩溃日志目录（参数化实现）
     */
    public static String getCrashDir() {
        String crashDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            crashDir = getAppStorageDir(CRASH_DIR);
        } else {
            crashDir = getExternalDir(CRASH_DIR);
        }
        ensureDir(crashDir);
        return crashDir;
    }

    /**
     * 获取商品缓存目录（参数化实现）
     */
    public static String getGoodsDir() {
        String goodsDir = resolveDir(GOODS_DIR);
        ensureDir(goodsDir);
        return goodsDir;
    }

    /**
     * 获取等级缓存目录（参数化实现）
     */
    public static String getLevelDir() {
        String levelDir = resolveDir(LEVEL_DIR);
        ensureDir(levelDir);
        return levelDir;
    }

    // ==================== 媒体类目录 ====================

    /**
     * 获取图片存储目录（参数化实现）
     */
    public static String getPicturesDir() {
        // Like getDownloadDir, this skips resolveDir; getExternalPicturesDir is the variant that
        // always uses the app-specific external directory.
        String picturesDir = getAppStorageDir(Environment.DIRECTORY_PICTURES);
        ensureDir(picturesDir);
        return picturesDir;
    }

    /**
     * 获取外部存储私有图片目录
     */
    public static String getExternalPicturesDir() {
        String picturesDir = getExternalDir(Environment.DIRECTORY_PICTURES);
        ensureDir(picturesDir);
        return picturesDir;
    }

    /**
     * 获取语音文件目录（参数化实现）
     */
    public static String getVoiceDir() {
        String voiceDir = resolveDir(VOICE_DIR);
        ensureDir(voiceDir);
        return voiceDir;
    }

    // ==================== 特殊目录 ====================

    /**
     * 获取私有存储目录（Android 11+ 适用）
     */
    public static String getAppStorageDir(String subDir) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+：使用应用私有 files 目录
            File appStorage = App.appContext.getFilesDir();
            // For example, subDir "voice" gives <filesDir>/voice.
            return new File(appStorage.getAbsolutePath() + File.separator + subDir).getAbsolutePath();
        } else {
            // Android 10 及以下：使用外部存储
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // For example, subDir Download gives <external root>/<package>/Download.
                return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + App.appContext.getPackageName() + File.separator + subDir).getPath();
            } else {
                // When shared storage is not mounted, this falls back to the app-specific external
                // directory.
                return getExternalDir(subDir);
            }
        }
    }

    /**
     * 获取外部存储私有目录（适用于 Android 小于11）
     */
    public static String getExternalDir(String subDir) {
        // getExternalFilesDir creates the subdirectory itself and returns null when shared storage
        // is unavailable.
        File externalFilesDir = App.appContext.getExternalFilesDir(subDir);
        if (externalFilesDir != null) {
            return externalFilesDir.getPath();
        } else {
            // The fallback is the cache directory itself with no subDir appended, so in this case
            // every subDir maps to the same path.
            return App.appContext.getCacheDir().getPath();
        }
    }

    /**
     * 获取分享数据目录
     */
    public static String getShareDataDir() {
        // Always under the internal cache directory, whatever the Android version.
        String shareDir = App.appContext.getCacheDir().getPath()
                + File.separator + "sharedata";
        ensureDir(shareDir);
        return shareDir;
    }

    /**
     * 获取日志存储目录（参数化实现）
     */
    public static String getLogDir() {
        String logDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            logDir = getAppStorageDir(LOG_DIR);
        } else {
            logDir = getExternalDir(LOG_DIR);
        }
        ensureDir(logDir);
        return logDir;
    }

}

/*
 * Installs itself as the process-wide handler for uncaught exceptions; when one arrives it records
 * the app version and the Build fields into a shared map, writes them with the stack trace to a
 * timestamped text file in the crash directory, then exits the app. init must run before any
 * crash, because it stores the Context that collectDeviceInfo needs and keeps the previous default
 * handler. handleException drives the work and calls collectDeviceInfo before saveCrashInfo, so
 * the file includes the map's entries.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";

    /**
     * Previous handler captured by init; it is consulted only when handleException returns false.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    public Context context;
    /**
     * Filled by collectDeviceInfo and read by saveCrashInfo; keys persist across calls and later
     * values replace earlier ones, and since it is a HashMap the order of lines in the report is
     * not fixed.
     */
    public Map<String, String> deviceInfo = new HashMap<>();
    public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    public static CrashHandler INSTANCE = new CrashHandler();

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Must be called before any crash, since uncaughtException and collectDeviceInfo use the
     * stored context.
     */
    public void init(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // handleException returns true for every non-null throwable, so the previous handler runs
        // only when e is null; otherwise the report is written and the app exits.
        if (!handleException(e) && null != defaultHandler) {
            defaultHandler.uncaughtException(thread, e);
        } else {
            AppUtils.exitApp(context);
        }
    }


    public final boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }

        collectDeviceInfo(context);
        saveCrashInfo(ex);

        return true;
    }

    public void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            // If the lookup fails the error is logged and the version keys are left as they were,
            // while the Build fields below are still collected.
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is stored as the literal text "null".
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(TAG, "an error occured when collect package info", e);
        }
        // Reads every declared static field of Build by reflection, with get(null) giving the
        // static value; a field whose value is null throws on toString, which is caught per field,
        // so only that key is skipped.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                Logger.error(TAG, "an error occured when collect crash info", e);
            }
        }
        Logger.info(TAG, deviceInfo.toString());
    }

    /**
     * Writes the device info and the stack trace to a crash file and returns its name,
     * or null if the file could not be written.
     */
    public final String saveCrashInfo(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // printStackTrace already includes the "Caused by" sections; the loop then prints each
        // cause in the chain again as its own trace.
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        Logger.error("Crash", result);
        sb.append(result);

        try {
            long timestamp = System.currentTimeMillis();
            String time = dateFormat.format(new Date());
            // Combines the formatted local time with epoch milliseconds taken in a separate clock
            // read, so two crashes within the same second still get distinct names unless the
            // millisecond also matches.
            String fileName = "crash-" + time + "-" + timestamp + ".txt";
            String crashDir = StoragePaths.getCrashDir();
            File dir = new File(crashDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Opened in append mode; the text is encoded with the platform default charset by
            // getBytes.
            FileOutputStream fos = new FileOutputStream(crashDir + "/" + fileName, true);
            try {
                fos.write(sb.toString().getBytes());
                fos.flush();
            } finally {
                fos.close();
            }
            // Only the bare file name is returned, not the path inside the crash directory.
            return fileName;
        } catch (Exception e) {
            Logger.error(TAG, "an error occured while writing file...", e);
            return null;
        }
    }

}

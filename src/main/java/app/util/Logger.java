package app.util;

import android.util.Log;

/**
 * 日志：调试日志受开关控制；record/event 记录在 init() 之后写出
 */
public class Logger {

    public static final String DEFAULT_TAG = "KuoQuan";

    private static final Logger INSTANCE = new Logger();

    private volatile boolean enabled = true;
    private volatile boolean started;

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Starts the session records: record() and event() lines are written from here on, whatever
     * the debug switch says.
     */
    public static void init() {
        INSTANCE.started = true;
    }

    private static String text(Object msg) {
        return String.valueOf(msg);
    }

    private static void write(int priority, String tag, Object msg) {
        if (!INSTANCE.enabled) {
            return;
        }
        Log.println(priority, tag == null ? DEFAULT_TAG : tag, text(msg));
    }

    /* ==================== 调试日志 ==================== */

    public static void log(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void log(Object msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void logWithTag(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logTag(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void debug(Object msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void logDebug(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void printDebug(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void d(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void print(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void print(Object msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    /** Writes the parts on one line, joined by ", ". */
    public static void printAll(String tag, Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(part);
        }
        write(Log.DEBUG, tag, sb);
    }

    /** Writes name/value pairs: logFields("a", 1, "b", 2) writes "a=1, b=2". */
    public static void logFields(Object... nameValues) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < nameValues.length; i += 2) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(nameValues[i]).append('=');
            sb.append(i + 1 < nameValues.length ? nameValues[i + 1] : "");
        }
        write(Log.DEBUG, DEFAULT_TAG, sb);
    }

    public static void info(String tag, Object msg) {
        write(Log.INFO, tag, msg);
    }

    public static void info(Object msg) {
        write(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void logInfo(String tag, Object msg) {
        write(Log.INFO, tag, msg);
    }

    public static void i(String tag, Object msg) {
        write(Log.INFO, tag, msg);
    }

    /* ==================== 错误日志 ==================== */

    public static void error(String tag, Object msg, Throwable tr) {
        write(Log.ERROR, tag, msg + "\n" + Log.getStackTraceString(tr));
    }

    public static void error(String tag, Object msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void error(Object msg) {
        if (msg instanceof Throwable) {
            logException((Throwable) msg);
        } else {
            write(Log.ERROR, DEFAULT_TAG, msg);
        }
    }

    public static void e(String tag, Object msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void logError(Object msg) {
        error(msg);
    }

    public static void logError(String tag, Object msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void logException(Throwable tr) {
        write(Log.ERROR, DEFAULT_TAG, Log.getStackTraceString(tr));
    }

    /* ==================== 记录 ==================== */

    public static void record(String tag, Object msg) {
        if (INSTANCE.started) {
            Log.println(Log.INFO, tag == null ? DEFAULT_TAG : tag, text(msg));
        }
    }

    public static void event(String tag, Object msg) {
        record(tag, msg);
    }
}

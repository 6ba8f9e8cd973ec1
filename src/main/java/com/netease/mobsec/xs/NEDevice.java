/*
 * Process-wide singleton that initialises a device-security SDK once and then fetches tokens for a
 * 32-character business ID. init runs under the instance lock: it checks the context and the
 * network, runs SdkInitializer, then stores ComplexManager.prepare's result in the volatile ready
 * flag and creates the SecureRequester engine. Every getToken overload requires ready. The
 * synchronous overloads refuse to run on the main thread, while the asynchronous ones run
 * fetchToken on a single background thread and post the Result back to the main thread. fetchToken
 * gathers device info and passes it to the engine with the business ID and the extra text.
 */
package com.netease.mobsec.xs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.mobsec.xs.network.Result;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NEDevice {

    /**
     * Volatile so that getToken calls on other threads see the value written inside init's
     * synchronized block without taking the lock.
     */
    public volatile boolean ready = false;
    public SecureRequester engine;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread, so asynchronous token requests run one at a time in submission
     * order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Holder idiom: INSTANCE is created when get() first touches this class, and JVM class
     * initialisation makes that creation thread-safe.
     */
    public static class InstanceHolder {
        public static final NEDevice INSTANCE = new NEDevice();
    }

    public static NEDevice get() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 获取SDK版本号
     *
     * @return SDK版本号
     */
    public String getSDKVersion() {
        // decodeString turns this char array and mask into the returned version text.
        char[] chars = new char[]{

        };
        String mask = "";
        String real = decodeString(chars, mask);
        return real;
    }

    /**
     * 初始化SDK
     *
     * @param context Context
     * @return 200 初始化成功；1007 传入不合法的参数；1008 环境检查未通过；1010 SDK初始化异常；1011 初始化失败
     */
    public int init(Context context) {
        boolean initialized;
        synchronized (this) {
            if (context == null) {
                return 1007;
            }
            // The network checks come before the ready check, so an already initialised SDK still
            // returns 1008 while the network is unavailable or blocked.
            if (!NetworkUtils.isAvailable(context) || NetworkUtils.isBlocked()) {
                return 1008;
            }
            // Repeat calls after a successful init return 200 without initialising again.
            if (ready) {
                return 200;
            }

            // If SdkInitializer throws, init returns 1010 and ready stays as it was, so a later
            // call can retry.
            try {
                char[] chars = new char[]{

                };
                String mask = "";
                String decoded = decodeString(chars, mask);
                SdkInitializer initializer = new SdkInitializer(new EnvironmentProvider(), new SdkConfig());
                initializer.initialize(context, decoded, null, null);
            } catch (Exception e) {
                return 1010;
            }

            try {
                // Any exception in this block, including one from the SecureRequester constructor,
                // forces ready to false and makes init return 1011.
                ready = ComplexManager.prepare(context);
                char[] chars = new char[]{

                };
                String mask = "";
                String decoded = decodeString(chars, mask);
                engine = new SecureRequester(context.getApplicationContext(), decoded, 5000);
            } catch (Exception e) {
                ready = false;
            }
            // The outcome is copied out so the return code is chosen after the lock is released.
            initialized = ready;
        }

        return initialized ? 200 : 1011;
    }

    /**
     * 同步获取Token，不支持在主线程中调用。
     *
     * @param bizId 传入的业务ID
     * @return 1003 SDK未初始化；1006 不支持在主线程中同步调用；1007 传入不合法的参数；其余结果由请求返回
     */
    public final Result getToken(String bizId) {
        // Delegates with an empty extra string.
        return getToken(bizId, "");
    }

    /**
     * 同步获取Token，不支持在主线程中调用。
     *
     * @param bizId 传入的业务ID
     * @param extra 附加信息
     * @return 1003 SDK未初始化；1006 不支持在主线程中同步调用；1007 传入不合法的参数；其余结果由请求返回
     */
    public final Result getToken(String bizId, String extra) {
        // sdk is not ready
        if (!ready) {
            return Result.fromCode(1003);
        }
        // not support sync call in main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return Result.fromCode(1006);
        }
        // invalid args
        if (TextUtils.isEmpty(bizId) || bizId.length() != 32) {
            return Result.fromCode(1007);
        }

        return fetchToken(bizId, extra);
    }

    /**
     * 异步获取Token，后台请求的结果在主线程中回调。
     *
     * @param bizId    传入的业务ID
     * @param callback 回调的Listener
     */
    public void getToken(String bizId, NECallback callback) {
        getToken(bizId, "", callback);
    }

    /**
     * 异步获取Token，后台请求的结果在主线程中回调。
     *
     * @param bizId    传入的业务ID
     * @param extra    附加信息
     * @param callback 回调的Listener
     */
    public void getToken(String bizId, String extra, NECallback callback) {
        // A null callback throws instead of producing an error code, because there would be no
        // listener to deliver the code to.
        if (callback == null) {
            char[] chars = new char[]{

            };
            String mask = "";
            String message = decodeString(chars, mask);
            throw new NEDeviceErrorException(message);
        }
        int eCode;
        // sdk is not ready
        if (!ready) {
            eCode = 1003;
        } else if (TextUtils.isEmpty(bizId) || bizId.length() != 32) {
            //invalid args
            eCode = 1007;
        } else {
            try {
                // No main-thread check is needed here, because fetchToken runs on the executor
                // thread and only the callback is posted to the main thread.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        final Result result = fetchToken(bizId, extra);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResult(result);
                            }
                        });
                    }
                });
                return;
            } catch (Exception e) {
                // execute throws if the executor cannot accept the task; that case is reported as
                // 1008.
                eCode = 1008;
            }
        }
        // Error results are delivered at once on the caller's thread, not posted to the main
        // thread.
        callback.onResult(Result.fromCode(eCode));
    }

    public final Result fetchToken(String bizId, String extra) {
        // collect runs on every request, before the two getters read device info.
        DeviceInfoHelper.collect();
        String di1 = DeviceInfoHelper.getPrimaryInfo();
        String di2 = DeviceInfoHelper.getSecondaryInfo();
        // A null extra is replaced with "" so the engine never receives null for it.
        if (TextUtils.isEmpty(extra)) {
            extra = "";
        }
        // The trailing flags are fixed here, whereas NTESCSDevice passes values taken from its
        // config.
        return engine.request(di1, di2, bizId, extra, true, false, false, false, false);
    }

    /**
     * Rewrites data in place and returns a String built from it, so the caller's array is changed.
     * A char above 0xff is only XORed with the low byte of its mask char. Any other char passes
     * through 8-bit rotate, add and XOR steps. For example, (c << 7 | c >> 1) & 0xff rotates right
     * by one bit, turning 0x03 into 0x81.
     */
    public static String decodeString(char[] data, String mask) {
        int maskLen = mask.length();
        for (int i = 0; i < data.length; ++i) {
            char c = data[i];
            if (c > 0xff) {
                data[i] = (char) ((c ^ (mask.charAt(i % maskLen) & 0xff)) & 0xffff);
                continue;
            }
            int pos = i;
            c = (char) (((((((c << 0x7) | (c >> 0x1)) & 0xff) + pos) & 0xff) ^ pos) & 0xff);
            c = (char) ((c + 149) & 0xff);
            c = (char) (((((c << 0x7) & 0xff) ^ ((c >> 0x1) & 0xff)) - 107) & 0xff);
            c = (char) (((((c << 0x5) & 0xff) | ((c >> 0x3) & 0xff)) ^ mask.charAt(i % maskLen)) & 0xff);
            data[i] = c;
        }
        return new String(data);
    }

}

/*
 * Process-wide singleton that initialises a device-security SDK with an app key and secret, then
 * fetches tokens with optional caching. The four-argument initV2 does all the work; the other init
 * and initV2 overloads delegate to it with an empty secret or a null config, and the deprecated
 * init methods reduce its code to a boolean. initV2 validates its inputs, picks the endpoint URL,
 * runs SdkInitializer, copies the config into static fields that fetchToken reads, sets the
 * volatile ready flag and builds the SecureRequester engine. getToken returns a token from
 * TokenCache when one is held; otherwise it fetches a new token and caches a successful one for
 * cacheTime minutes.
 */
package com.netease.mobsec.xs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.mobsec.xs.network.Result;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NTESCSDevice {

    /**
     * Token cache lifetime in minutes. initV2 clamps it to 0 to 59, and 0 turns caching off.
     */
    public static volatile int cacheTime = 0;

    /**
     * This and the flags below are written only by initV2 and read by fetchToken, so one
     * successful init configures every later request.
     */
    public static String appKey = "";

    public static String appSecret = "";

    public static boolean devInfoEnabled = true;

    public static boolean overseas = false;

    public static boolean collectWifi = false;

    public static boolean collectLocation = false;

    public static boolean collectGateway = true;

    // 当前调用初始化是否成功
    public volatile boolean ready = false;

    /**
     * Built by initV2 with the chosen base URL and the config's timeout; fetchToken sends every
     * request through it.
     */
    public SecureRequester engine;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static class InstanceHolder {
        public static final NTESCSDevice INSTANCE = new NTESCSDevice();
    }

    public static NTESCSDevice get() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 获取SDK版本号
     *
     * @return SDK版本号
     */
    public String getSDKVersion() {
        char[] chars = new char[]{

        };
        String mask = "";
        String key = decodeString(chars, mask);
        return key;
    }

    /**
     * 初始化SDK
     *
     * @param context Context
     * @param appKey  产品Key
     * @deprecated 使用 {@link #initV2(Context, String)} 替代
     */
    @Deprecated
    public boolean init(Context context, String appKey) {
        // Deprecated wrapper that passes "" as the secret and maps code 200 to true and every
        // other code to false.
        int code = initV2(context, appKey, "");
        return code == 200;
    }

    /**
     * 初始化SDK
     *
     * @param context Context
     * @param appKey  产品Key
     * @return 200 初始化成功；1007 传入不合法的参数；1008 环境检查未通过；1010 SDK初始化异常；1011 初始化失败
     */
    public int initV2(Context context, String appKey) {
        return initV2(context, appKey, "");
    }

    /**
     * 初始化SDK
     *
     * @param context   Context
     * @param appKey    产品Key
     * @param appSecret 产品Secret
     * @deprecated 使用 {@link #initV2(Context, String, String)} 替代
     */
    @Deprecated
    public boolean init(Context context, String appKey, String appSecret) {
        int code = initV2(context, appKey, appSecret);
        return code == 200;
    }

    /**
     * 初始化SDK
     *
     * @param context   Context
     * @param appKey    产品Key
     * @param appSecret 产品Secret
     * @return 200 初始化成功；1007 传入不合法的参数；1008 环境检查未通过；1010 SDK初始化异常；1011 初始化失败
     */
    public int initV2(Context context, String appKey, String appSecret) {
        return initV2(context, appKey, appSecret, null);
    }

    /**
     * 初始化SDK
     *
     * @param context   Context
     * @param appKey    产品Key
     * @param appSecret 产品Secret
     * @param config    配置对象
     * @deprecated 使用 {@link #initV2(Context, String, String, NTESCSConfig)} 替代
     */
    @Deprecated
    public boolean init(Context context, String appKey, String appSecret, NTESCSConfig config) {
        int code = initV2(context, appKey, appSecret, config);
        return code == 200;
    }

    /**
     * 初始化SDK
     *
     * @param context   Context
     * @param appKey    产品Key
     * @param appSecret 产品Secret
     * @param config    配置对象
     * @return 200 初始化成功；1007 传入不合法的参数；1008 环境检查未通过；1009 无效的URL；1010 SDK初始化异常；1011 初始化失败；1012 无效的Host
     */
    public int initV2(Context context, String appKey, String appSecret, NTESCSConfig config) {
        boolean initialized;
        synchronized (this) {
            // invalid args
            if (context == null || TextUtils.isEmpty(appKey) || appKey.length() != 32) {
                return 1007;
            }
            // environment check failed
            if (!NetworkUtils.isAvailable(context) || NetworkUtils.isBlocked()) {
                return 1008;
            }
            // Once ready, later calls return 200 without applying a new key, secret or config.
            if (ready) {
                return 200;
            }

            // A null config is replaced by a default one, so the getters below can always be
            // called.
            if (config == null) {
                config = new NTESCSConfig();
            }

            String baseUrl = "";
            boolean success = false;
            final String host = config.getHost();

            // URL priority: a configured host with a fixed suffix appended is tried first, and if
            // the result is invalid the method returns 1012 without falling back. Otherwise a
            // configured URL is used and must be valid (else 1009). If neither is set, one of two
            // built-in addresses is chosen by isOverseas.
            if (!TextUtils.isEmpty(host)) {
                char[] chars = new char[]{

                };
                String mask = "";
                baseUrl = host + decodeString(chars, mask);
                if (NetworkUtils.isValidUrl(baseUrl)) {
                    success = true;
                } else {
                    return 1012;
                }
            }

            if (!success) {
                baseUrl = config.getUrl();
                if (!TextUtils.isEmpty(baseUrl)) {
                    if (!NetworkUtils.isValidUrl(baseUrl)) {
                        return 1009;
                    }
                } else {
                    if (config.isOverseas()) {
                        char[] chars = new char[]{

                        };
                        String mask = "";
                        baseUrl = decodeString(chars, mask);
                    } else {
                        char[] chars = new char[]{

                        };
                        String mask = "";
                        baseUrl = decodeString(chars, mask);
                    }
                }
            }

            // If SdkInitializer throws, the method returns 1010 before any static field is
            // written.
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
                boolean di = config.isDevInfo();
                boolean o = config.isOverseas();
                boolean w = config.getCollectWifiInfo();
                boolean l = config.getCollectLocationInfo();
                boolean g = config.getCollectGatewayInfo();

                // The statics are assigned before prepare runs, so they keep the new values even
                // if prepare fails or throws and ready ends up false.
                NTESCSDevice.appKey = appKey;
                NTESCSDevice.appSecret = appSecret;
                devInfoEnabled = di;
                overseas = o;
                collectWifi = w;
                collectLocation = l;
                collectGateway = g;

                ready = ComplexManager.prepare(context);
                engine = new SecureRequester(context.getApplicationContext(), baseUrl, config.getTimeout());

                // 缓存时间(分钟)限制在0到59之间
                if (ready) {
                    cacheTime = config.getCacheTime();
                    if (cacheTime <= 0) {
                        cacheTime = 0;
                    } else if (cacheTime >= 59) {
                        cacheTime = 59;
                    }
                }
            } catch (Exception e) {
                ready = false;
            }
            initialized = ready;
        }

        return initialized ? 200 : 1011;
    }

    /**
     * 同步获取Token，不支持在主线程中调用。
     *
     * @return 200 获取成功；1003 SDK未初始化；1006 不支持在主线程中同步调用；其余结果由请求返回
     */
    public final Result getToken() {
        // sdk is not ready
        if (!ready) {
            return Result.fromCode(1003);
        }
        // not support sync call in main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return Result.fromCode(1006);
        }

        // The cache is consulted only after the ready and main-thread checks; a non-empty cached
        // token is returned as 200 without any request.
        String cache = TokenCache.get();
        if (!TextUtils.isEmpty(cache)) {
            return new Result(200, cache);
        }

        Result result = fetchToken();
        // Only code-200 results are cached, and only when cacheTime is above 0. The 1000L keeps
        // the product long, so 10 minutes becomes 600000 ms.
        if (result.getCode() == 200 && cacheTime > 0) {
            long time = cacheTime * 60 * 1000L;
            TokenCache.put(result.getToken(), time);
        }

        return result;
    }

    /**
     * 异步获取Token，后台请求的结果在主线程中回调。
     *
     * @param callback 回调的Listener
     */
    public void getToken(NECallback callback) {
        // A null callback throws, because there would be no listener to report an error code to.
        if (callback == null) {
            char[] chars = new char[]{

            };
            String mask = "";
            String key = decodeString(chars, mask);
            throw new NEDeviceErrorException(key);
        }

        // sdk is not ready
        if (!ready) {
            int eCode = 1003;
            callback.onResult(Result.fromCode(eCode));
            return;
        }

        String cache = TokenCache.get();
        if (!TextUtils.isEmpty(cache)) {
            callback.onResult(new Result(200, cache));
            return;
        }

        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    final Result result = fetchToken();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Caching happens on the main thread inside the posted task, before
                            // the callback runs, so the token is already cached when the listener
                            // receives it.
                            if (result.getCode() == 200 && cacheTime > 0) {
                                long time = cacheTime * 60 * 1000L;
                                TokenCache.put(result.getToken(), time);
                            }
                            callback.onResult(result);
                        }
                    });
                }
            });
        } catch (Exception e) {
            // If the executor rejects the task, the code is 1008, reported on the caller's thread.
            int eCode = 1008;
            callback.onResult(Result.fromCode(eCode));
        }
    }

    public final Result fetchToken() {
        DeviceInfoHelper.collect();
        String di1 = DeviceInfoHelper.getPrimaryInfo();
        String di2 = DeviceInfoHelper.getSecondaryInfo();
        // Every request parameter except the device info comes from the static fields set by
        // initV2.
        return engine.request(di1, di2, appKey, appSecret, devInfoEnabled, overseas, collectWifi, collectLocation, collectGateway);
    }

    /**
     * Follows the same steps as NEDevice.decodeString but adds different constants, so the two
     * methods give different results for the same input.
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
            c = (char) ((c + 130) & 0xff);
            c = (char) (((((c << 0x7) & 0xff) ^ ((c >> 0x1) & 0xff)) - 126) & 0xff);
            c = (char) (((((c << 0x5) & 0xff) | ((c >> 0x3) & 0xff)) ^ mask.charAt(i % maskLen)) & 0xff);
            data[i] = c;
        }
        return new String(data);
    }

}

package com.dormetra.sdk.api.service;

public class ScmyServiceNative {

    public static String get(String key) {
        return native_get(key);
    }

    private static native String native_get(String key);

    public static native String getMac();

    public static native String shellProp();

    public static native String shellTop();

    static {
        // Runs at class load, so every native method below needs the dormetra library present.
        System.loadLibrary("dormetra");
    }
}

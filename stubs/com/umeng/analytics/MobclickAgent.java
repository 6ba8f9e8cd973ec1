// Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics). Plain: records nothing remotely;
// it only keeps the signed-in profile and the open pages, as the SDK's session state.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

public final class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;
    private static boolean catchUncaughtExceptions;
    private static String profileId;
    private static final Deque<String> pages = new ArrayDeque<>();

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

    public static synchronized void onPageStart(String page) {
        pages.push(String.valueOf(page));
    }

    public static synchronized void onPageEnd(String page) {
        pages.remove(String.valueOf(page));
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onProfileSignIn(String puid) {
        profileId = puid;
    }

    public static void onProfileSignOff() {
        profileId = null;
    }
}

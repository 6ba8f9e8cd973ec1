package util;

import app.util.AppUtils;

/**
 * The install channel of this build, read once by App.onCreate (after App.appContext is set).
 */
public class ChannelHelper {
    public static String channel;

    public static String getChannel() {
        return AppUtils.getChannelName();
    }
}

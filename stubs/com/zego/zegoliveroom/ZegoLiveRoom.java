// Stand-in for com.zego.zegoliveroom.ZegoLiveRoom (Zego AudioRoom/LiveRoom SDK; native, not served): process-wide engine settings.
package com.zego.zegoliveroom;

import java.util.HashMap;
import java.util.Map;

public class ZegoLiveRoom {
    private static final Map<String, String> CONFIG = new HashMap<>();

    /** "key=value" settings, kept as given. */
    public static void setConfig(String config) {
        if (config == null) {
            return;
        }
        int eq = config.indexOf('=');
        if (eq > 0) {
            CONFIG.put(config.substring(0, eq), config.substring(eq + 1));
        }
    }

    public static String getConfig(String key) {
        return CONFIG.get(key);
    }
}

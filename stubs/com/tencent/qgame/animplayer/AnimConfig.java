// Stand-in for com.tencent.qgame.animplayer.AnimConfig (Tencent VAP): the "vapc" JSON config of an
// alpha-video MP4.
package com.tencent.qgame.animplayer;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnimConfig {
    public int version;
    public int totalFrames;
    public int width;
    public int height;
    public int videoWidth;
    public int videoHeight;
    public int orien;
    public int fps;
    public boolean isMix;
    public int[] alphaPointRect = new int[4];
    public int[] rgbPointRect = new int[4];
    public JSONObject jsonConfig;

    /** Reads the "info" object of a vapc config; false when it is missing or incomplete. */
    public boolean parse(JSONObject json) {
        JSONObject info = json.optJSONObject("info");
        if (info == null) {
            return false;
        }
        jsonConfig = json;
        version = info.optInt("v");
        totalFrames = info.optInt("f");
        width = info.optInt("w");
        height = info.optInt("h");
        videoWidth = info.optInt("videoW");
        videoHeight = info.optInt("videoH");
        orien = info.optInt("orien");
        fps = info.optInt("fps");
        isMix = info.optInt("isVapx") == 1;
        readRect(info.optJSONArray("aFrame"), alphaPointRect);
        readRect(info.optJSONArray("rgbFrame"), rgbPointRect);
        return totalFrames > 0 && width > 0 && height > 0;
    }

    private static void readRect(JSONArray a, int[] out) {
        for (int i = 0; a != null && i < 4 && i < a.length(); i++) {
            out[i] = a.optInt(i);
        }
    }
}

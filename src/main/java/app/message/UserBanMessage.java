/*
 * Parses a ban notice: the banned user id, the ban time as a long, two flags, and a jump type "jt"
 * and jump name "jn" from the "message_extern" text. The superclass receives the same string
 * first.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserInfoParser;

public class UserBanMessage extends ExternUserInfoParser {

    public static final String KEY_USER_ID = "userId";
    public static final String KEY_BAN_TIME = "banTime";
    public static final String KEY_FIRST = "first";
    public static final String KEY_FIRST_TIPS = "firstTips";
    public static final String KEY_JT = "jt";
    public static final String KEY_JN = "jn";

    public int userId;
    public long banTime;
    public boolean first;
    public boolean firstTips;
    public int jumpType;
    /**
     * Starts as the empty string, and optString never returns null, so jumpName is never null.
     */
    public String jumpName = "";

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;

    public UserBanMessage(String s) {
        super(s);
        try {
            JSONObject json = new JSONObject(s);
            if (json.has(KEY_USER_ID)) {
                this.userId = json.optInt(KEY_USER_ID);
            }
            if (json.has(KEY_BAN_TIME)) {
                // optLong keeps values beyond the int range, and a non-numeric value gives 0.
                this.banTime = json.optLong(KEY_BAN_TIME);
            }
            if (json.has(KEY_FIRST)) {
                this.first = json.optBoolean(KEY_FIRST);
            }
            if (json.has(KEY_FIRST_TIPS)) {
                this.firstTips = json.optBoolean(KEY_FIRST_TIPS);
            }

            // If the extern text is empty or not a JSON object, the JSONException leaves jumpType
            // at 0 and jumpName at "", while the fields read above keep their values.
            if (json.has("message_extern")) {
                String jsonString = json.optString("message_extern");
                JSONObject sonJson = new JSONObject(jsonString);
                if (sonJson.has(KEY_JT)) {
                    this.jumpType = sonJson.optInt(KEY_JT);
                }

                if (sonJson.has(KEY_JN)) {
                    this.jumpName = sonJson.optString(KEY_JN);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

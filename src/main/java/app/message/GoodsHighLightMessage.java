/*
 * Parses a highlight notice for a gift. It reads the goods id, count and worth, the highlight id,
 * level and counts toward others and self, and the names, head images and ids of the receiving and
 * sending users. All of these come from a second JSON object held under the top-level "message"
 * key; the top level is used only to reach it.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsHighLightMessage {
    public static final String KEY_GOODS_ID = "goodsId";
    public static final String KEY_GOODS_NUM = "goodsNum";
    public static final String KEY_GOODS_WORTH = "goodsWorth";

    public static final String KEY_HIGH_LIGHT_COUNT_TO_OTHERS = "highLightCountToOthers";
    public static final String KEY_HIGH_LIGHT_COUNT_TO_SELF = "highLightCountToSelf";

    public static final String KEY_HIGH_LIGHT_ID = "highLightId";
    public static final String KEY_HIGH_LIGHT_LEVEL = "highLightLevel";

    public static final String KEY_RECEIVE_USER_HEAD = "receiveUserHead";
    public static final String KEY_RECEIVE_USER_NAME = "receiveUserName";
    public static final String KEY_RECEIVE_USER_ID = "receiveUserId";

    public static final String KEY_SEND_USER_NAME = "sendUserName";
    public static final String KEY_SEND_USER_HEAD = "sendUserHead";
    public static final String KEY_SEND_USER_ID = "sendUserId";

    public int goodsId;
    public int goodsNum;
    public int goodsWorth;

    public int highLightCountToOthers;
    public int highLightCountToSelf;

    /**
     * Kept as a string because optString converts numbers to their text; for example, 1024 becomes
     * "1024".
     */
    public String highLightId;
    public int highLightLevel;

    public String receiveUserHead;
    public String receiveUserName;
    public int receiveUserId;

    public String sendUserName;
    public String sendUserHead;
    public int sendUserId;

    public GoodsHighLightMessage(String s) {
        try {
            JSONObject json = new JSONObject(s);
            // Throws when "message" is missing or its text is not a JSON object, and then every
            // field is skipped, leaving ints at 0 and strings null. A nested object also works,
            // because getString returns its JSON text.
            JSONObject sonJson = new JSONObject(json.getString("message"));
            // optInt also reads numeric strings, so "5" and 5 both give 5, while a non-numeric
            // value gives 0.
            if (sonJson.has(KEY_GOODS_ID)) {
                this.goodsId = sonJson.optInt(KEY_GOODS_ID);
            }
            if (sonJson.has(KEY_GOODS_NUM)) {
                this.goodsNum = sonJson.optInt(KEY_GOODS_NUM);
            }
            if (sonJson.has(KEY_GOODS_WORTH)) {
                this.goodsWorth = sonJson.optInt(KEY_GOODS_WORTH);
            }

            if (sonJson.has(KEY_HIGH_LIGHT_COUNT_TO_OTHERS)) {
                this.highLightCountToOthers = sonJson.optInt(KEY_HIGH_LIGHT_COUNT_TO_OTHERS);
            }
            if (sonJson.has(KEY_HIGH_LIGHT_COUNT_TO_SELF)) {
                this.highLightCountToSelf = sonJson.optInt(KEY_HIGH_LIGHT_COUNT_TO_SELF);
            }

            if (sonJson.has(KEY_HIGH_LIGHT_ID)) {
                this.highLightId = sonJson.optString(KEY_HIGH_LIGHT_ID);
            }
            if (sonJson.has(KEY_HIGH_LIGHT_LEVEL)) {
                this.highLightLevel = sonJson.optInt(KEY_HIGH_LIGHT_LEVEL);
            }

            if (sonJson.has(KEY_RECEIVE_USER_HEAD)) {
                this.receiveUserHead = sonJson.optString(KEY_RECEIVE_USER_HEAD);
            }
            if (sonJson.has(KEY_RECEIVE_USER_NAME)) {
                this.receiveUserName = sonJson.optString(KEY_RECEIVE_USER_NAME);
            }
            if (sonJson.has(KEY_RECEIVE_USER_ID)) {
                this.receiveUserId = sonJson.optInt(KEY_RECEIVE_USER_ID);
            }

            if (sonJson.has(KEY_SEND_USER_NAME)) {
                this.sendUserName = sonJson.optString(KEY_SEND_USER_NAME);
            }
            if (sonJson.has(KEY_SEND_USER_HEAD)) {
                this.sendUserHead = sonJson.optString(KEY_SEND_USER_HEAD);
            }
            if (sonJson.has(KEY_SEND_USER_ID)) {
                this.sendUserId = sonJson.optInt(KEY_SEND_USER_ID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Parses a message about a dress item sent in a room. Top-level keys give the room id and type,
 * the target user, the item state and a unique goods key. The sender's profile is converted to a
 * UserInfo by JsonUtil. Expiry, goods id, number and type come from a nested goods object. Each
 * field is set only when its key exists, so absent keys leave 0 or null.
 */
package app.message;

import app.util.JsonUtil;

import com.branebex.kuoquan.login.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class DressSendMessage {
    public static final String KEY_ROOM_ID = "roomId";
    public static final String KEY_USER_GOODS_STATE = "userGoodsState";
    public static final String KEY_ROOM_TYPE = "roomType";
    public static final String KEY_TO_USER_ID = "toUserId";
    public static final String KEY_USER_GOODS_UNIQUE = "userGoodsUnique";

    public static final String KEY_SEND_DRESS_USER_INFO = "sendDressUserInfo";

    public static final String KEY_SEND_GOODS_INFO = "sendGoodsInfo";

    public static final String KEY_GOODS_EXPIRE = "goodsExpire";
    public static final String KEY_GOODS_ID = "goodsId";
    public static final String KEY_GOODS_NUM = "goodsNum";
    public static final String KEY_GOODS_TYPE = "goodsType";


    public int roomId;
    public int userGoodsState;
    public int roomType;
    public int toUserId;
    public String userGoodsUnique;

    public UserInfo sendDressUserInfo;

    /**
     * Read with optLong, so values beyond the int range are kept; the sibling goods fields use
     * optInt, which narrows such values.
     */
    public long goodsExpire;
    public int goodsId;
    public int goodsNum;
    public int goodsType;

    public DressSendMessage(String s) {
        try {
            JSONObject json = new JSONObject(s);
            // optInt gives 0 for a value that is not a number, so a present but malformed key
            // looks the same as an absent one.
            if (json.has(KEY_ROOM_ID)) {
                this.roomId = json.optInt(KEY_ROOM_ID);
            }
            if (json.has(KEY_USER_GOODS_STATE)) {
                this.userGoodsState = json.optInt(KEY_USER_GOODS_STATE);
            }
            if (json.has(KEY_ROOM_TYPE)) {
                this.roomType = json.optInt(KEY_ROOM_TYPE);
            }
            if (json.has(KEY_TO_USER_ID)) {
                this.toUserId = json.optInt(KEY_TO_USER_ID);
            }
            if (json.has(KEY_USER_GOODS_UNIQUE)) {
                this.userGoodsUnique = json.optString(KEY_USER_GOODS_UNIQUE);
            }

            if (json.has(KEY_SEND_DRESS_USER_INFO)) {
                // The value is handed to JsonUtil as a string; optString turns a nested object
                // into its JSON text, so either form reaches the converter.
                this.sendDressUserInfo = JsonUtil.fromJson(json.optString(KEY_SEND_DRESS_USER_INFO), UserInfo.class);
            }

            if (json.optJSONObject(KEY_SEND_GOODS_INFO) != null) {
                // sendGoodsInfo is read only when it is a nested object; JSON text or null leaves
                // the goods fields at their defaults.
                JSONObject sonJson = json.optJSONObject(KEY_SEND_GOODS_INFO);
                // optLong also accepts a numeric string; a non-numeric value gives 0 instead of
                // throwing.
                if (sonJson.has(KEY_GOODS_EXPIRE)) {
                    this.goodsExpire = sonJson.optLong(KEY_GOODS_EXPIRE);
                }
                if (sonJson.has(KEY_GOODS_ID)) {
                    this.goodsId = sonJson.optInt(KEY_GOODS_ID);
                }
                if (sonJson.has(KEY_GOODS_NUM)) {
                    this.goodsNum = sonJson.optInt(KEY_GOODS_NUM);
                }
                if (sonJson.has(KEY_GOODS_TYPE)) {
                    this.goodsType = sonJson.optInt(KEY_GOODS_TYPE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

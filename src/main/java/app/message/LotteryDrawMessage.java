/*
 * Parses a lottery draw notice whose keys all sit at the top level. It reads the send type,
 * contract flag, sender and target ids, goods id, type and number, draw index and key, and the
 * send count with its batch id. The superclass constructor receives the same string first. Each
 * key is optional, and a missing one keeps 0 or null.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserListParser;

public class LotteryDrawMessage extends ExternUserListParser {
    public static final String KEY_SEND_TYPE = "sendType";
    public int sendType;
    public static final String KEY_CONTRACT_FLAG = "contractFlag";
    public int contractFlag;

    public static final String KEY_USER_ID = "userId";
    public static final String KEY_GOODS_ID = "goodsId";
    public static final String KEY_GOODS_TYPE = "goodsType";
    public static final String KEY_GOODS_NUM = "goodsNum";
    public static final String KEY_SEND_TIMES = "sendTimes";
    public static final String KEY_SEND_TIMES_ID = "sendTimesId";
    public static final String KEY_INDEX = "index";
    public static final String KEY_DRAW_KEY = "drawKey";
    public static final String KEY_TO_USER_ID = "toUserId";


    public int userId;
    public int toUserId;

    public int goodsId;
    public int goodsType;
    public int goodsNum;
    public int sendTimes;
    /**
     * Read with optLong, so ids past the int range survive; the other numbers use optInt.
     */
    public long sendTimesId;
    public int index;
    public String drawKey;

    public LotteryDrawMessage(String s) {
        super(s);
        try {
            JSONObject json = new JSONObject(s);
            if (json.has(KEY_SEND_TYPE)) {
                this.sendType = json.optInt(KEY_SEND_TYPE);
            }
            if (json.has(KEY_CONTRACT_FLAG)) {
                // Kept as the raw int, unlike BatchGiftMessage, which reduces the same key to a
                // boolean.
                this.contractFlag = json.optInt(KEY_CONTRACT_FLAG);
            }
            if (json.has(KEY_USER_ID)) {
                this.userId = json.optInt(KEY_USER_ID);
            }
            if (json.has(KEY_TO_USER_ID)) {
                this.toUserId = json.optInt(KEY_TO_USER_ID);
            }
            if (json.has(KEY_GOODS_ID)) {
                this.goodsId = json.optInt(KEY_GOODS_ID);
            }
            if (json.has(KEY_GOODS_TYPE)) {
                this.goodsType = json.optInt(KEY_GOODS_TYPE);
            }
            if (json.has(KEY_GOODS_NUM)) {
                this.goodsNum = json.optInt(KEY_GOODS_NUM);
            }
            if (json.has(KEY_INDEX)) {
                this.index = json.optInt(KEY_INDEX);
            }
            if (json.has(KEY_DRAW_KEY)) {
                this.drawKey = json.optString(KEY_DRAW_KEY);
            }

            if (json.has(KEY_SEND_TIMES)) {
                this.sendTimes = json.optInt(KEY_SEND_TIMES);
            }
            // A numeric string is also accepted; a value that is not a number yields 0.
            if (json.has(KEY_SEND_TIMES_ID)) {
                this.sendTimesId = json.optLong(KEY_SEND_TIMES_ID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Parses a lottery result with the same top-level keys as LotteryDrawMessage, except the target
 * user id, which this class neither declares nor reads. Missing keys leave 0 or null. Malformed
 * JSON prints the stack trace and keeps the defaults, after the superclass has already processed
 * the same string.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserListParser;

public class LotteryResultMessage extends ExternUserListParser {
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

    public int userId;
    public int goodsId;
    public int goodsType;
    public int goodsNum;
    public int sendTimes;
    public long sendTimesId;
    public int index;
    public String drawKey;

    public LotteryResultMessage(String s) {
        super(s);
        try {
            JSONObject json = new JSONObject(s);
            if (json.has(KEY_SEND_TYPE)) {
                this.sendType = json.optInt(KEY_SEND_TYPE);
            }
            if (json.has(KEY_CONTRACT_FLAG)) {
                this.contractFlag = json.optInt(KEY_CONTRACT_FLAG);
            }
            if (json.has(KEY_USER_ID)) {
                this.userId = json.optInt(KEY_USER_ID);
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

            // Read with optInt, so a numeric string such as "2" yields 2, and a non-numeric value
            // yields 0 rather than throwing.
            if (json.has(KEY_INDEX)) {
                this.index = json.optInt(KEY_INDEX);
            }
            if (json.has(KEY_DRAW_KEY)) {
                this.drawKey = json.optString(KEY_DRAW_KEY);
            }

            if (json.has(KEY_SEND_TIMES)) {
                this.sendTimes = json.optInt(KEY_SEND_TIMES);
            }
            // optLong keeps ids past the int range; for example, 3000000000 is kept intact, while
            // optInt would narrow it.
            if (json.has(KEY_SEND_TIMES_ID)) {
                this.sendTimesId = json.optLong(KEY_SEND_TIMES_ID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

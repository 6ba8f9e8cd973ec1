/*
 * Parses a gift-send push: after the parent parser sees the extern string, the constructor copies
 * six optional integers from it, namely sender, receiver, seat index, state, type and count. Each
 * absent key leaves its field at 0, and a JSONException is printed and swallowed, so a malformed
 * string leaves all six at 0.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserInfoParser;

/**
 * gift 推送发送
 */
public class GiftSendMessage extends ExternUserInfoParser {

    /**
     * 用户Id
     */
    public static final String KEY_USER_ID = "userId";
    public int userId;
    /**
     * TO 用户Id
     */
    public static final String KEY_TO_USER_ID = "toUserId";
    public int toUserId;
    /**
     * 麦位号
     */
    public static final String KEY_INDEX = "index";
    public int index;
    /**
     * 状态
     */
    public static final String KEY_STATE = "state";
    public int state;
    /**
     * 礼物赠送类型
     */
    public static final String KEY_TYPE = "type";
    public int type;
    /**
     * 礼物的个数
     */
    public static final String KEY_GIFT_NUM = "giftNum";
    public int giftNum;

    /**
     * Plain numeric constants for comparing against state or type; the constructor does not check
     * incoming values against them, so any integer passes through.
     */
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;

    public GiftSendMessage(String messageExtern) {
        super(messageExtern);
        try {
            JSONObject joData = new JSONObject(messageExtern);

            // optInt is guarded by has, so the field keeps its default of 0 when the key is
            // absent; a present but non-numeric value also gives 0.
            if (joData.has(KEY_USER_ID)) {
                userId = joData.optInt(KEY_USER_ID);
            }
            if (joData.has(KEY_TO_USER_ID)) {
                toUserId = joData.optInt(KEY_TO_USER_ID);
            }
            if (joData.has(KEY_INDEX)) {
                index = joData.optInt(KEY_INDEX);
            }
            if (joData.has(KEY_STATE)) {
                state = joData.optInt(KEY_STATE);
            }
            if (joData.has(KEY_TYPE)) {
                type = joData.optInt(KEY_TYPE);
            }
            if (joData.has(KEY_GIFT_NUM)) {
                giftNum = joData.optInt(KEY_GIFT_NUM);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}

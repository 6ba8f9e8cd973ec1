/*
 * Parses a seat state change: after the parent parser sees the extern string, the user id, seat
 * index and state code are copied from integer keys, each left at 0 when absent.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserInfoParser;

/**
 * 麦位状态变更
 */
public class MicrophoneStateMessage extends ExternUserInfoParser {
    /**
     * 用户Id
     */
    public static final String KEY_USER_ID = "userId";
    public int userId;
    /**
     * 麦位号
     */
    public static final String KEY_INDEX = "index";
    public int index;
    /**
     * 麦位号状态
     */
    public static final String KEY_MICROPHONE_STATE = "microphoneState";
    public int microphoneState;

    /**
     * Named values for microphoneState; the constructor stores whatever integer arrives without
     * checking it against them.
     */
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;

    public MicrophoneStateMessage(String messageExtern) {
        super(messageExtern);
        try {
            JSONObject joData = new JSONObject(messageExtern);

            if (joData.has(KEY_USER_ID)) {
                userId = joData.optInt(KEY_USER_ID);
            }
            if (joData.has(KEY_INDEX)) {
                index = joData.optInt(KEY_INDEX);
            }
            if (joData.has(KEY_MICROPHONE_STATE)) {
                // 0 is not among the named values, and it is what the field holds when the key is
                // absent, non-numeric or parsing failed.
                microphoneState = joData.optInt(KEY_MICROPHONE_STATE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}

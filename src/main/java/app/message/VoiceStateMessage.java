/*
 * Parses a voice state change directly from a JSON string, without a parent parser: room id, room
 * type, user id and voice state are copied from integer keys, and each stays 0 when absent.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音所需的Parser model
 */
public class VoiceStateMessage {

    /**
     * 房间Id
     */
    public static final String KEY_ROOM_ID = "roomId";
    public int roomId;

    /**
     * 房间类型
     */
    public static final String KEY_ROOM_TYPE = "roomType";
    public int roomType;

    /**
     * 用户Id
     */
    public static final String KEY_USER_ID = "userId";
    public int userId;

    /**
     * 语音模式
     */
    public static final String KEY_USER_VOICE_STATE = "userVoiceState";
    public int userVoiceState;

    public VoiceStateMessage(String memberJson) {
        try {
            // If the text is not a JSON object this throws JSONException, which is printed and
            // swallowed, so the object is still built with all four fields at 0.
            JSONObject joData = new JSONObject(memberJson);
            if (joData.has(KEY_ROOM_ID)) {
                roomId = joData.optInt(KEY_ROOM_ID);
            }
            if (joData.has(KEY_ROOM_TYPE)) {
                roomType = joData.optInt(KEY_ROOM_TYPE);
            }
            if (joData.has(KEY_USER_ID)) {
                userId = joData.optInt(KEY_USER_ID);
            }
            if (joData.has(KEY_USER_VOICE_STATE)) {
                userVoiceState = joData.optInt(KEY_USER_VOICE_STATE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

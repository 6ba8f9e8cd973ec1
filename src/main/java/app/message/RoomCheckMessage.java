/*
 * Parses a flat JSON message about a room review. It reads the room id and type, the check
 * content, the last editor's id, name and head picture, a recommending user's id and name, and an
 * operation type. Every key is optional: absent keys leave ints at 0 and strings null. Malformed
 * JSON prints its stack trace and leaves every field at its default.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomCheckMessage {
    public static final String KEY_CHECK_CONTENT = "checkContent";
    public static final String KEY_LAST_EDIT_USER_HEAD_PIC = "lastEditUserHeadPic";
    public static final String KEY_LAST_EDIT_USER_ID = "lastEditUserId";
    public static final String KEY_LAST_EDIT_USER_NAME = "lastEditUserName";
    public static final String KEY_RECOMMEND_USER_ID = "recommendUserId";
    public static final String KEY_RECOMMEND_USER_NAME = "recommendUserName";
    /**
     * The key is "OperationType" with a capital O; JSON keys are case sensitive, so
     * "operationType" would not be read.
     */
    public static final String KEY_OPERATION_TYPE = "OperationType";
    public static final String KEY_ROOM_ID = "roomId";
    public static final String KEY_ROOM_TYPE = "roomType";

    public String checkContent;
    public String lastEditUserHeadPic;
    public int lastEditUserId;
    public String lastEditUserName;
    public int recommendUserId;
    public String recommendUserName;
    public int operationType;
    public int roomId;
    public int roomType;

    public RoomCheckMessage(String s) {
        try {
            // Keys are read in a different order from the field declarations; each read is
            // independent, so the order does not change the result.
            JSONObject json = new JSONObject(s);
            if (json.has(KEY_ROOM_ID)) {
                this.roomId = json.optInt(KEY_ROOM_ID);
            }
            if (json.has(KEY_ROOM_TYPE)) {
                this.roomType = json.optInt(KEY_ROOM_TYPE);
            }
            if (json.has(KEY_RECOMMEND_USER_ID)) {
                this.recommendUserId = json.optInt(KEY_RECOMMEND_USER_ID);
            }
            if (json.has(KEY_CHECK_CONTENT)) {
                this.checkContent = json.optString(KEY_CHECK_CONTENT);
            }

            if (json.has(KEY_LAST_EDIT_USER_HEAD_PIC)) {
                this.lastEditUserHeadPic = json.optString(KEY_LAST_EDIT_USER_HEAD_PIC);
            }
            if (json.has(KEY_LAST_EDIT_USER_ID)) {
                this.lastEditUserId = json.optInt(KEY_LAST_EDIT_USER_ID);
            }
            if (json.has(KEY_LAST_EDIT_USER_NAME)) {
                this.lastEditUserName = json.optString(KEY_LAST_EDIT_USER_NAME);
            }
            if (json.has(KEY_RECOMMEND_USER_NAME)) {
                this.recommendUserName = json.optString(KEY_RECOMMEND_USER_NAME);
            }
            if (json.has(KEY_OPERATION_TYPE)) {
                this.operationType = json.optInt(KEY_OPERATION_TYPE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Parses a wall up or down operation from a JSON string without a parent parser, folding the up
 * and down variants of user id and name into one pair of fields.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

public class WallOperationMessage {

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
     * 上墙或下墙用户Id
     */
    public int wallUserId;
    /**
     * 上墙或下墙用户名称
     */
    public String wallUserName;


    /**
     * 操作Id
     */
    public static final String KEY_OPERATION_ID = "operationId";
    public int operationId;

    public WallOperationMessage(String memberJson) {
        try {
            JSONObject joData = new JSONObject(memberJson);

            if (joData.has(KEY_ROOM_ID)) {
                roomId = joData.optInt(KEY_ROOM_ID);
            }
            if (joData.has(KEY_ROOM_TYPE)) {
                roomType = joData.optInt(KEY_ROOM_TYPE);
            }
            // The up id is checked after the down id, so when both are present wallUserId takes
            // the up value.
            if (joData.has("downWallUserId")) {
                wallUserId = joData.optInt("downWallUserId");
            }

            if (joData.has("upWallUserId")) {
                wallUserId = joData.optInt("upWallUserId");
            }
            // For the name the order is reversed: downWallUserName is checked last, so it wins
            // when both names are present.
            if (joData.has("upWallUserName")) {
                wallUserName = joData.optString("upWallUserName");
            }
            if (joData.has("downWallUserName")) {
                wallUserName = joData.optString("downWallUserName");
            }

            // operationId stays 0 when absent.
            if (joData.has(KEY_OPERATION_ID)) {
                operationId = joData.optInt(KEY_OPERATION_ID);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

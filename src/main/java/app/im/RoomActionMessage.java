/*
 * Reads a room id, a room type and an action id from a JSON string; missing keys or invalid JSON
 * leave 0 and null.
 */
package app.im;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomActionMessage {
    public int roomId;
    public int roomType;
    public static final String ROOM_ID = "roomId";
    public static final String ROOM_TYPE = "roomType";

    public String actionId;
    public static final String ACTION_ID = "actionId";

    /**
     * pending is not read from the JSON; it starts false and keeps that value unless code outside
     * the constructor changes it.
     */
    public boolean pending = false;

    public RoomActionMessage(String messageExtern) {
        try {
            JSONObject jsonObject = new JSONObject(messageExtern);
            if (jsonObject.has(ROOM_ID)) {
                this.roomId = jsonObject.optInt(ROOM_ID);
            }
            if (jsonObject.has(ROOM_TYPE)) {
                this.roomType = jsonObject.optInt(ROOM_TYPE);
            }
            if (jsonObject.has(ACTION_ID)) {
                this.actionId = jsonObject.optString(ACTION_ID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

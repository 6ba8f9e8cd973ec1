/*
 * Moves a RoomInfo between JSON forms. The constructor turns the room entry into a RoomInfo
 * through JsonUtil, and toJsonWithRoom writes it back beside a chat message's own fields.
 */
package app.im;

import com.branebex.kuoquan.bussinessModel.api.message.chat.BaseChatMessage;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;

public class RoomInfoMessage {

    public RoomInfo room;


    public RoomInfoMessage(String messageExtern) {
        try {
            JSONObject jsonObject = new JSONObject(messageExtern);
            if (jsonObject.has(ROOM)) {
                this.room = JsonUtil.fromJson(jsonObject.optString(ROOM), RoomInfo.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the room under the same key the constructor reads, so this class can parse the output
     * back. On a JSONException it returns an empty string rather than a partial result.
     */
    public String toJsonWithRoom(BaseChatMessage chatMessage) {
        JSONObject jsonObject = chatMessage.toJsonObject();
        try {
            jsonObject.put(ROOM, JsonUtil.toJson(this.room));
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }


    public static final String ROOM = "room";
}

package app.chat.message;

import app.util.JsonUtil;
import app.util.Logger;
import com.branebex.kuoquan.bussinessModel.api.message.chat.BaseChatMessage;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A room invite (command 100): the room the user is invited to.
 */
public class InviteRoomPayload {

    public RoomInfo roomInfo;

    public InviteRoomPayload() {
    }

    /**
     * Reads the fields from a message body. On invalid JSON the error is only logged and the
     * fields keep their defaults.
     */
    public InviteRoomPayload(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.has("roomInfo")) {
                this.roomInfo = JsonUtil.fromJson(json.optString("roomInfo"), RoomInfo.class);
            }
        } catch (JSONException e) {
            Logger.error("ImSdk", "创建消息失败：" + e.getMessage());
        }
    }

    /**
     * The body of base (its commandId, userId, message_extern, messageId and uuid) with these
     * fields added.
     */
    public String toJson(BaseChatMessage base) {
        JSONObject json = base.toJsonObject();
        try {
            if (roomInfo != null) {
                json.put("roomInfo", JsonUtil.toJson(roomInfo));
            }
        } catch (JSONException e) {
            Logger.error("ImSdk", "消息转换失败：" + e.getMessage());
        }
        return json.toString();
    }
}

/*
 * Parses a room invitation from a JSON string. The nested extern entry becomes a
 * CacheUserSimpleInfo through JsonUtil, and the room id, room type, owner id and joining user id
 * are read as ints.
 */
package app.im;

import com.branebex.kuoquan.bussinessModel.api.bean.CacheUserSimpleInfo;

import org.json.JSONObject;

import app.util.JsonUtil;

public class RoomInviteMessage {
    public CacheUserSimpleInfo userInfo;
    public int roomType;
    public int roomId;
    public int ownerUserId;
    public int joinUserId;


    public RoomInviteMessage(String messageExtern) {
        try {
            JSONObject jsonObject = new JSONObject(messageExtern);
            if (jsonObject.has("message_extern")) {
                // This step runs first, so any Throwable from it, including one thrown inside
                // JsonUtil, is dropped by the empty catch below. In that case all four int fields
                // stay at 0.
                this.userInfo = JsonUtil.fromJson(jsonObject.getString("message_extern"), CacheUserSimpleInfo.class);
            }

            if (jsonObject.has("roomId")) {
                this.roomId = jsonObject.optInt("roomId");
            }

            if (jsonObject.has("roomType")) {
                this.roomType = jsonObject.optInt("roomType");
            }
            if (jsonObject.has("ownerUserId")) {
                this.ownerUserId = jsonObject.optInt("ownerUserId");
            }
            if (jsonObject.has("joinUserId")) {
                this.joinUserId = jsonObject.optInt("joinUserId");
            }

        } catch (Throwable e) {

        }


    }
}

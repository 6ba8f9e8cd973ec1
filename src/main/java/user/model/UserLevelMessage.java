/*
 * Parses a level message from JSON attachment data. Each known key is copied into a field only
 * when present, so absent keys leave zero or null. The nested "user" value is read as text, mapped
 * by JsonUtil to CacheUserSimpleInfo and converted to a UserInfo. A JSONException is printed, and
 * fields set before it keep their values.
 */
package user.model;

import com.branebex.kuoquan.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.branebex.kuoquan.login.bean.UserInfo;

import app.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLevelMessage {
    public static final int CODE_ROOM_LEVEL = 70001;
    public static final int CODE_LEVEL_UP = 70004;
    /**
     * state is declared int, so these short constants are widened when compared with it.
     */
    public static final short STATE_IDLE = 0;
    public static final short STATE_ACTIVE = 1;
    public static final short STATE_CLOSED = 2;
    public UserInfo userInfo;
    public int level;
    public int levelType;
    public int state;
    public int messageType;
    public String uuid;
    public int roomId;
    public int beforeLevel;
    /** 2 also shows the message as a top banner. */
    public int displayType;

    public UserLevelMessage(String jsonAttachData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonAttachData);
            if (jsonObject.has("level")) {
                this.level = jsonObject.optInt("level");
            }

            if (jsonObject.has("levelType")) {
                this.levelType = jsonObject.optInt("levelType");
            }

            if (jsonObject.has("state")) {
                this.state = jsonObject.optInt("state");
            }

            if (jsonObject.has("messageType")) {
                this.messageType = jsonObject.optInt("messageType");
            }

            if (jsonObject.has("uuid")) {
                this.uuid = jsonObject.optString("uuid");
            }

            if (jsonObject.has("roomId")) {
                this.roomId = jsonObject.optInt("roomId");
            }

            if (jsonObject.has("displayType")) {
                this.displayType = jsonObject.optInt("displayType");
            }

            if (jsonObject.has("beforeLevel")) {
                this.beforeLevel = jsonObject.optInt("beforeLevel");
            }

            if (jsonObject.has("user")) {
                // optString returns the nested user object as JSON text for JsonUtil. A null
                // mapping result leaves userInfo null.
                CacheUserSimpleInfo simpleInfo = JsonUtil.fromJson(jsonObject.optString("user"), CacheUserSimpleInfo.class);
                if (simpleInfo != null) {
                    this.userInfo = simpleInfo.toUserInfo();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}

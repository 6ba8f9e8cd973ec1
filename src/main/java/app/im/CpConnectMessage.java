/*
 * Builds a connection notice from an extern JSON string plus a user id supplied by the caller. The
 * nested cpConnectInfo becomes a ConnectCpBean through JsonUtil, and the room id and room type are
 * read as ints.
 */
package app.im;

import com.branebex.kuoquan.main.bean.ConnectCpBean;

import org.json.JSONObject;

import app.util.JsonUtil;

public class CpConnectMessage {

    public ConnectCpBean cpConnectInfo;
    public int roomType;
    public int roomId;
    public int userId;

    public CpConnectMessage(String messageExtern, int userId) {
        try {
            // userId is assigned before any parsing, so it keeps the caller's value even when the
            // JSON is malformed and every other field stays at its default.
            this.userId = userId;
            JSONObject jsonObject = new JSONObject(messageExtern);
            if (jsonObject.has("cpConnectInfo")) {
                cpConnectInfo = JsonUtil.fromJson(jsonObject.getString("cpConnectInfo"), ConnectCpBean.class);
            }

            if (jsonObject.has("roomId")) {
                this.roomId = jsonObject.optInt("roomId");
            }

            if (jsonObject.has("roomType")) {
                this.roomType = jsonObject.optInt("roomType");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}

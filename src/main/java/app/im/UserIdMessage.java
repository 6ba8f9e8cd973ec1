/*
 * Reads one userId from a JSON string; on invalid JSON it logs the parser's error message under
 * the ImSdk tag, and userId stays 0.
 */
package app.im;

import app.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class UserIdMessage {

    public int userId;

    public UserIdMessage(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.has("userId")) {
                this.userId = json.optInt("userId");
            }
        } catch (JSONException e) {
            Logger.error("ImSdk", "创建消息失败：" + e.getMessage());
        }
    }
}

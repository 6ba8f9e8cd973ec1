package fl;

import app.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A system text (command 1024): its code and the text for the helper conversation.
 */
public class SystemTextMessage {
    public int code;
    public String text;

    public SystemTextMessage(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.has("code")) {
                this.code = json.optInt("code");
            }
            if (json.has("text")) {
                this.text = json.optString("text");
            }
        } catch (JSONException e) {
            // On invalid JSON the error is only logged; code stays 0 and text null.
            Logger.error("ImSdk", "创建消息失败：" + e.getMessage());
        }
    }
}

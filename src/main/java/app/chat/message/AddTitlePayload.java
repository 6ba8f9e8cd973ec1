package app.chat.message;

import app.util.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A title granted by a friend (command 10002): the title's name.
 */
public class AddTitlePayload {

    public String title;

    /**
     * Reads the fields from a message body. On invalid JSON the error is only logged and the
     * fields keep their defaults.
     */
    public AddTitlePayload(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.has("title")) {
                this.title = json.optString("title");
            }
        } catch (JSONException e) {
            Logger.error("ImSdk", "创建消息失败：" + e.getMessage());
        }
    }
}

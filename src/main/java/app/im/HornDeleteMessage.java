package app.im;

import app.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A horn (喇叭) message taken down (command 110004): the id of the message to remove.
 */
public class HornDeleteMessage {
    private String messageId;

    public HornDeleteMessage(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.has("messageId")) {
                this.messageId = json.optString("messageId");
            }
        } catch (JSONException e) {
            Logger.error("ImSdk", "创建消息失败：" + e.getMessage());
        }
    }

    public String getMessageId() {
        return messageId;
    }
}

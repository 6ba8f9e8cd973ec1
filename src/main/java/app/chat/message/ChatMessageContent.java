package app.chat.message;

import app.util.Logger;
import com.branebex.kuoquan.bussinessModel.api.message.chat.BaseChatMessage;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A chat text (command 1): the text with its type, item type and state. content is the text as read back.
 */
public class ChatMessageContent {

    public int messageType;
    public int messageItemType;
    public int messageState;
    public String message;
    public String content;

    public ChatMessageContent() {
    }

    /**
     * Reads the fields from a message body. On invalid JSON the error is only logged and the
     * fields keep their defaults.
     */
    public ChatMessageContent(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.has("messageType")) {
                this.messageType = json.optInt("messageType");
            }
            if (json.has("messageItemType")) {
                this.messageItemType = json.optInt("messageItemType");
            }
            if (json.has("messageState")) {
                this.messageState = json.optInt("messageState");
            }
            if (json.has("message")) {
                this.message = json.optString("message");
            }
            if (json.has("message")) {
                this.content = json.optString("message");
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
            json.put("messageType", messageType);
            json.put("messageItemType", messageItemType);
            json.put("messageState", messageState);
            json.put("message", message);
        } catch (JSONException e) {
            Logger.error("ImSdk", "消息转换失败：" + e.getMessage());
        }
        return json.toString();
    }
}

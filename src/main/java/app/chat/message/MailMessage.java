package app.chat.message;

import app.util.Logger;
import com.branebex.kuoquan.bussinessModel.api.message.chat.BaseChatMessage;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A helper/system mail (command 512): title, text, link and the second line, on a mail background.
 */
public class MailMessage {

    public int messageType;
    public int messageItemType;
    public String title;
    public String message;
    public String linkUrl;
    public String secondTitle;
    public String secondDesc;
    public String secondUrl;
    public String mailBackground;

    public MailMessage() {
    }

    /**
     * Reads the fields from a message body. On invalid JSON the error is only logged and the
     * fields keep their defaults.
     */
    public MailMessage(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.has("messageType")) {
                this.messageType = json.optInt("messageType");
            }
            if (json.has("messageItemType")) {
                this.messageItemType = json.optInt("messageItemType");
            }
            if (json.has("title")) {
                this.title = json.optString("title");
            }
            if (json.has("message")) {
                this.message = json.optString("message");
            }
            if (json.has("linkUrl")) {
                this.linkUrl = json.optString("linkUrl");
            }
            if (json.has("secondTitle")) {
                this.secondTitle = json.optString("secondTitle");
            }
            if (json.has("secondDesc")) {
                this.secondDesc = json.optString("secondDesc");
            }
            if (json.has("secondUrl")) {
                this.secondUrl = json.optString("secondUrl");
            }
            if (json.has("mailBackground")) {
                this.mailBackground = json.optString("mailBackground");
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
            json.put("title", title);
            json.put("message", message);
            json.put("linkUrl", linkUrl);
            json.put("secondTitle", secondTitle);
            json.put("secondDesc", secondDesc);
            json.put("secondUrl", secondUrl);
            json.put("mailBackground", mailBackground);
        } catch (JSONException e) {
            Logger.error("ImSdk", "消息转换失败：" + e.getMessage());
        }
        return json.toString();
    }
}

package app.chat.message;

import app.util.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The new-user welfare gift (command 10003): the goods given and the key to claim them.
 */
public class NewUserGiftMessage {

    public int goodsId;
    public String goodsName;
    public String goodsIcon;
    public int goodsNum;
    public String newUserGiftKey;

    /**
     * Reads the fields from a message body. On invalid JSON the error is only logged and the
     * fields keep their defaults.
     */
    public NewUserGiftMessage(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.has("goodsId")) {
                this.goodsId = json.optInt("goodsId");
            }
            if (json.has("goodsName")) {
                this.goodsName = json.optString("goodsName");
            }
            if (json.has("goodsIcon")) {
                this.goodsIcon = json.optString("goodsIcon");
            }
            if (json.has("goodsNum")) {
                this.goodsNum = json.optInt("goodsNum");
            }
            if (json.has("newUserGiftKey")) {
                this.newUserGiftKey = json.optString("newUserGiftKey");
            }
        } catch (JSONException e) {
            Logger.error("ImSdk", "创建消息失败：" + e.getMessage());
        }
    }
}

package app.chat.message;

import app.util.Logger;
import com.branebex.kuoquan.bussinessModel.api.message.chat.BaseChatMessage;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A gift sent in chat (command 2): gift id, gift type, count, total worth and the lucky goods id.
 */
public class ChatMessageJson {

    public int giftId;
    public int gifType;
    public int giftNum;
    public int goodsTotalWorth;
    public int luckGoodsId;

    public ChatMessageJson() {
    }

    /**
     * Reads the fields from a message body. On invalid JSON the error is only logged and the
     * fields keep their defaults.
     */
    public ChatMessageJson(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.has("giftId")) {
                this.giftId = json.optInt("giftId");
            }
            if (json.has("gifType")) {
                this.gifType = json.optInt("gifType");
            }
            if (json.has("giftNum")) {
                this.giftNum = json.optInt("giftNum");
            }
            if (json.has("goodsTotalWorth")) {
                this.goodsTotalWorth = json.optInt("goodsTotalWorth");
            }
            if (json.has("luckGoodsId")) {
                this.luckGoodsId = json.optInt("luckGoodsId");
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
            json.put("giftId", giftId);
            json.put("gifType", gifType);
            json.put("giftNum", giftNum);
            json.put("goodsTotalWorth", goodsTotalWorth);
            json.put("luckGoodsId", luckGoodsId);
        } catch (JSONException e) {
            Logger.error("ImSdk", "消息转换失败：" + e.getMessage());
        }
        return json.toString();
    }
}

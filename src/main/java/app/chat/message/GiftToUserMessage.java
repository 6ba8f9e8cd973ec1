package app.chat.message;

import app.util.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A lucky gift sent to a user (command 7): gift, count, lucky goods and the receiver.
 */
public class GiftToUserMessage {

    public int giftId;
    public int giftNum;
    public int luckGoodsId;
    public int toUserId;

    /**
     * Reads the fields from a message body. On invalid JSON the error is only logged and the
     * fields keep their defaults.
     */
    public GiftToUserMessage(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.has("giftId")) {
                this.giftId = json.optInt("giftId");
            }
            if (json.has("giftNum")) {
                this.giftNum = json.optInt("giftNum");
            }
            if (json.has("luckGoodsId")) {
                this.luckGoodsId = json.optInt("luckGoodsId");
            }
            if (json.has("toUserId")) {
                this.toUserId = json.optInt("toUserId");
            }
        } catch (JSONException e) {
            Logger.error("ImSdk", "创建消息失败：" + e.getMessage());
        }
    }
}

/*
 * Parses a red packet notice (id as a string, room id, balance and level) and can post itself on
 * the default EventBus. The superclass receives the string together with the key "user".
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserInfoParser;
import org.greenrobot.eventbus.EventBus;

public class RedPacketMessage extends ExternUserInfoParser {
    public static final String KEY_RED_ID = "redId";
    public static final String KEY_ROOM_ID = "roomId";
    public static final String KEY_BALANCE = "balance";
    public static final String KEY_RED_GOODS_LEVEL = "redGoodsLevel";

    public String redId;
    public int roomId;
    public int balance;
    /** Red packet level; 2 is the super packet. */
    public int redGoodsLevel;

    public RedPacketMessage(String s) {
        super(s, "user");
        try {
            JSONObject json = new JSONObject(s);
            if (json.has(KEY_RED_ID)) {
                this.redId = json.optString("redId");
            }
            if (json.has(KEY_ROOM_ID)) {
                this.roomId = json.optInt("roomId");
            }
            if (json.has(KEY_BALANCE)) {
                this.balance = json.optInt("balance");
            }
            if (json.has(KEY_RED_GOODS_LEVEL)) {
                this.redGoodsLevel = json.optInt(KEY_RED_GOODS_LEVEL);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivers this object to subscribers of RedPacketMessage on the default bus; each call posts
     * it again.
     */
    public void post() {
        EventBus.getDefault().post(this);
    }
}

/*
 * Parses a red-packet message: the parent parser is given the extern string together with the
 * literal "user", and then the packet id, room id, level and time are read from the same string.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserInfoParser;

/**
 * 红包消息
 */
public class RedPacketMessage2 extends ExternUserInfoParser {
    /**
     * 红包Id
     */
    public static final String KEY_RED_ID = "redId";
    public String redId;
    /**
     * 房间Id
     */
    public static final String KEY_ROOM_ID = "roomId";
    public int roomId;
    /**
     * 红包等级
     */
    public static final String KEY_RED_GOODS_LEVEL = "redGoodsLevel";
    public int redGoodsLevel;

    /**
     * 红包时间
     */
    public static final String KEY_TIME = "time";
    public long time;

    public RedPacketMessage2(String messageExtern) {
        // Uses the parent's two-argument constructor, unlike the sibling messages that pass only
        // the string.
        super(messageExtern, "user");

        try {
            JSONObject joData = new JSONObject(messageExtern);

            if (joData.has(KEY_RED_ID)) {
                redId = joData.optString(KEY_RED_ID);
            }
            if (joData.has(KEY_ROOM_ID)) {
                roomId = joData.optInt(KEY_ROOM_ID);
            }
            if (joData.has(KEY_RED_GOODS_LEVEL)) {
                redGoodsLevel = joData.optInt(KEY_RED_GOODS_LEVEL);
            }
            if (joData.has(KEY_TIME)) {
                // optLong keeps time values beyond the int range; an absent key leaves 0, and an
                // absent redId leaves null.
                time = joData.optLong(KEY_TIME);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}

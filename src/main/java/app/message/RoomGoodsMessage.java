/*
 * Parses a flat JSON message naming a goods id, a user id with a head picture, and a room id and
 * type. Missing keys leave 0 or null, and malformed JSON is printed and leaves every field at its
 * default; there is no superclass.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomGoodsMessage {
    public static final String KEY_GOODS_ID = "goodsId";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_ROOM_ID = "roomId";
    public static final String KEY_ROOM_TYPE = "roomType";
    public static final String KEY_HEAD_PIC = "headPic";


    public int goodsId;
    public int userId;
    public int roomId;
    public int roomType;
    public String headPic;

    public RoomGoodsMessage(String s) {
        try {
            JSONObject json = new JSONObject(s);
            if (json.has(KEY_USER_ID)) {
                this.userId = json.optInt(KEY_USER_ID);
            }
            if (json.has(KEY_GOODS_ID)) {
                this.goodsId = json.optInt(KEY_GOODS_ID);
            }
            if (json.has(KEY_ROOM_ID)) {
                this.roomId = json.optInt(KEY_ROOM_ID);
            }
            if (json.has(KEY_ROOM_TYPE)) {
                this.roomType = json.optInt(KEY_ROOM_TYPE);
            }
            // optString returns string values as they are and converts numbers to text.
            if (json.has(KEY_HEAD_PIC)) {
                this.headPic = json.optString(KEY_HEAD_PIC);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

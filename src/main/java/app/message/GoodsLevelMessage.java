/*
 * Parses a gift level-up notice from a JSON string without any parent parser: room, gift and level
 * numbers come straight from integer keys, while sender and receiver are nested user objects
 * handed to JsonUtil.fromJson. Fields are assigned in source order inside one try block, so a
 * JSONException stops the rest and leaves later fields at 0 or null.
 */
package app.message;

import com.branebex.kuoquan.login.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;

/**
 * 礼物等级提升信息
 */
public class GoodsLevelMessage {
    /**
     * 房间Id
     */
    public static final String KEY_ROOM_ID = "roomId";
    public int roomId;
    /**
     * 房间类型
     */
    public static final String KEY_ROOM_TYPE = "roomType";
    public int roomType;
    /**
     * 礼物id
     */
    public static final String KEY_GOODS_ID = "goodsId";
    public int goodsId;
    /**
     * 当前等级
     */
    public static final String KEY_LOCK_LEVEL = "lockLevel";
    public int lockLevel;
    /**
     * 下一个等级
     */
    public static final String KEY_NEXT_LEVEL = "nextLevel";
    public int nextLevel;
    /**
     * 下一等级需要的礼物个数
     */
    public static final String KEY_NEXT_LEVEL_GOODS_NUM = "nextLevelGoodsNum";
    public int nextLevelGoodsNum;
    /**
     * 送礼者
     */
    public static final String KEY_USER_INFO = "userInfo";
    public UserInfo userInfo;
    /**
     * 接收礼物者
     */
    public static final String KEY_TO_USER_INFO = "toUserInfo";
    public UserInfo toUserInfo;

    /**
     * Not read from the JSON; stays false unless a caller sets it.
     */
    public boolean flag;

    public GoodsLevelMessage(String memberJson) {
        try {
            // Throws JSONException for text that is not a JSON object, which leaves every field at
            // its default.
            JSONObject joData = new JSONObject(memberJson);

            if (joData.has(KEY_ROOM_ID)) {
                roomId = joData.optInt(KEY_ROOM_ID);
            }
            if (joData.has(KEY_ROOM_TYPE)) {
                roomType = joData.optInt(KEY_ROOM_TYPE);
            }

            if (joData.has(KEY_GOODS_ID)) {
                goodsId = joData.optInt(KEY_GOODS_ID);
            }
            if (joData.has(KEY_LOCK_LEVEL)) {
                lockLevel = joData.optInt(KEY_LOCK_LEVEL);
            }
            if (joData.has(KEY_NEXT_LEVEL)) {
                nextLevel = joData.optInt(KEY_NEXT_LEVEL);
            }
            if (joData.has(KEY_NEXT_LEVEL_GOODS_NUM)) {
                nextLevelGoodsNum = joData.optInt(KEY_NEXT_LEVEL_GOODS_NUM);
            }

            if (joData.has(KEY_USER_INFO)) {
                // getString is used here rather than an opt call, so if it throws, the catch is
                // reached and toUserInfo is left null even when its key is present.
                userInfo = JsonUtil.fromJson(joData.getString(KEY_USER_INFO), UserInfo.class);
            }
            if (joData.has(KEY_TO_USER_INFO)) {
                toUserInfo = JsonUtil.fromJson(joData.getString(KEY_TO_USER_INFO), UserInfo.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}

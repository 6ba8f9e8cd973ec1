/*
 * Parses a gift sent to several users at once. Top-level keys give the sender, goods id, type and
 * number, send count, batch id, a contract flag and an "all" flag. The "users" object fills
 * timesByUserId with a count for each receiver id. getTimesForUser looks up one receiver's count,
 * getOtherUsers picks the receivers out of the user list held by the superclass, and getFirstUser
 * picks the sender from that list.
 */
package app.message;

import app.util.ColorUtils;

import com.branebex.kuoquan.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserListParser;

public class BatchGiftMessage extends ExternUserListParser {
    public static final String KEY_CONTRACT_FLAG = "contractFlag";
    /**
     * True only when contractFlag is exactly 1; any other number, such as 2, gives false.
     */
    public boolean needContract;

    public static final String KEY_USER_ID = "userId";
    public static final String KEY_GOODS_ID = "goodsId";
    public static final String KEY_GOODS_TYPE = "goodsType";
    public static final String KEY_GOODS_NUM = "goodsNum";
    public static final String KEY_SEND_TIMES = "sendTimes";
    public static final String KEY_SEND_TIMES_ID = "sendTimesId";
    public static final String KEY_USERS = "users";
    public static final String KEY_ALL = "all";

    public int userId;
    public int goodsId;
    public int goodsType;
    public int goodsNum;
    public int sendTimes;
    public long sendTimesId;

    /**
     * Maps receiver id to its count from "users"; created in the constructor before parsing, so it
     * is never null afterwards.
     */
    public Map<Integer, Integer> timesByUserId;

    public boolean sendToAll;


    public BatchGiftMessage(String s) {
        super(s);
        timesByUserId = new HashMap<>();
        try {
            JSONObject json = new JSONObject(s);
            if (json.has(KEY_CONTRACT_FLAG)) {
                this.needContract = json.optInt(KEY_CONTRACT_FLAG) == 1;
            }
            if (json.has(KEY_USER_ID)) {
                this.userId = json.optInt(KEY_USER_ID);
            }
            if (json.has(KEY_GOODS_ID)) {
                this.goodsId = json.optInt(KEY_GOODS_ID);
            }
            if (json.has(KEY_GOODS_TYPE)) {
                this.goodsType = json.optInt(KEY_GOODS_TYPE);
            }
            if (json.has(KEY_GOODS_NUM)) {
                this.goodsNum = json.optInt(KEY_GOODS_NUM);
            }
            if (json.has(KEY_SEND_TIMES)) {
                this.sendTimes = json.optInt(KEY_SEND_TIMES);
            }
            if (json.has(KEY_SEND_TIMES_ID)) {
                this.sendTimesId = json.optLong(KEY_SEND_TIMES_ID);
            }

            // "users" maps each receiving user id (as a string key) to a count
            if (json.has(KEY_USERS)) {
                // users is read only when it is a non-empty object: optJSONObject gives null for
                // other types and names() gives null for {}, so those cases add no entries and
                // parsing goes on to "all".
                JSONObject jsonObject = json.optJSONObject(KEY_USERS);
                for (int i = 0; jsonObject != null && jsonObject.names() != null && i < jsonObject.names().length(); i++) {
                    String key = jsonObject.names().getString(i);
                    // getInt throws on a non-numeric count. That ends the loop and skips "all",
                    // leaving sendToAll false.
                    int count = jsonObject.getInt(key);
                    // Example: {"users":{"7":3,"9":1}} gives the entries 7→3 and 9→1.
                    timesByUserId.put(ColorUtils.parseInt(key), count);
                }
            }

            if (json.has(KEY_ALL)) {
                this.sendToAll = json.optBoolean(KEY_ALL);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 for an id absent from "users", so an absent receiver and one with a count of 0
     * look the same. Example: with {7=3}, getTimesForUser(7) is 3 and getTimesForUser(8) is 0.
     */
    public int getTimesForUser(int userId) {
        if (timesByUserId.containsKey(userId)) {
            return timesByUserId.get(userId);
        } else {
            return 0;
        }
    }

    /**
     * Order follows HashMap key iteration, not the message. Receivers with no entry in the
     * inherited list are left out, and only the first matching entry per id is added.
     */
    @Override
    public List<UserInfo> getOtherUsers() {
        List<UserInfo> userInfos = new ArrayList<>();
        for (int id : timesByUserId.keySet()) {
            // this.userInfos is the superclass list; the local userInfos of the same name is the
            // result being built.
            for (UserInfo userInfo : this.userInfos) {
                if (userInfo.getUserId() == id) {
                    userInfos.add(userInfo);
                    break;
                }
            }
        }
        return userInfos;
    }

    @Override
    public UserInfo getFirstUser() {
        for (UserInfo userInfo : this.userInfos) {
            if (userInfo.getUserId() == userId) {
                return userInfo;
            }
        }
        return null;
    }

}

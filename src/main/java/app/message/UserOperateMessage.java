/*
 * Parses a user-to-user operation: the constructor copies the acting and target user ids,
 * operation type, display status and time from the extern string, and two lookups then find the
 * matching entries in the inherited userInfos list. getFirstUser resolves userId and getToUserInfo
 * resolves toUserId.
 */
package app.message;

import com.branebex.kuoquan.login.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserListParser;

public class UserOperateMessage extends ExternUserListParser {
    /**
     * 用户Id
     */
    public static final String KEY_USER_ID = "userId";
    public int userId;
    /**
     * TO 用户Id
     */
    public static final String KEY_TO_USER_ID = "toUserId";
    public int toUserId;
    /**
     * 用户操作类型
     */
    public static final String KEY_OPERATE_TYPE = "operateType";
    public int operateType;

    /**
     * Named values for operateType; the constructor does not check incoming numbers against them.
     */
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    /**
     * 展示状态
     */
    public static final String KEY_DISPLAY_STATUS = "displayStatus";
    public int displayStatus;

    /**
     * 时间
     */
    public static final String KEY_TIME = "time";
    public long time;

    public UserOperateMessage(String messageExtern) {
        super(messageExtern);
        try {
            JSONObject joData = new JSONObject(messageExtern);
            if (joData.has(KEY_USER_ID)) {
                userId = joData.optInt(KEY_USER_ID);
            }
            if (joData.has(KEY_TO_USER_ID)) {
                toUserId = joData.optInt(KEY_TO_USER_ID);
            }
            if (joData.has(KEY_OPERATE_TYPE)) {
                operateType = joData.optInt(KEY_OPERATE_TYPE);
            }
            if (joData.has(KEY_DISPLAY_STATUS)) {
                displayStatus = joData.optInt(KEY_DISPLAY_STATUS);
            }
            if (joData.has(KEY_TIME)) {
                time = joData.optLong(KEY_TIME);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search returning the first entry whose id equals userId, or null when none matches.
     */
    @Override
    public UserInfo getFirstUser() {
        for (UserInfo u : userInfos) {
            if (u.getUserId() == userId) {
                return u;
            }
        }

        return null;
    }

    /**
     * Same search for toUserId; when both ids are equal, both lookups return the same entry, and a
     * missing key leaves the id at 0, so it matches only a user whose id is 0.
     */
    public UserInfo getToUserInfo() {
        for (UserInfo u : userInfos) {
            if (u.getUserId() == toUserId) {
                return u;
            }
        }

        return null;
    }
}

package jsonutil;

import com.branebex.kuoquan.login.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserInfoParser;

/**
 * A user as the JSON object that ExternUserInfoParser reads back (same keys).
 */
public class UserInfoJson {
    public static JSONObject toJson(UserInfo info) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(ExternUserInfoParser.KEY_USER_ID, info.getUserId());
        json.put(ExternUserInfoParser.KEY_NICK_NAME, info.getNickName());
        json.put(ExternUserInfoParser.KEY_HEAD_PIC, info.getHeadPic());
        json.put(ExternUserInfoParser.KEY_SEX, info.getSex());
        return json;
    }
}

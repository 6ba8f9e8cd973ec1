/*
 * Parses one IM message from its JSON text into public fields, including a list of mentioned users
 * read from a nested JSON string. All work happens in the constructor. Any JSONException is logged
 * rather than thrown, so the object keeps whatever was parsed before the failure, and callers must
 * allow for null or zero fields.
 */
package app.im;

import android.text.TextUtils;

import com.branebex.kuoquan.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.branebex.kuoquan.lantaren.bean.AtUser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.Logger;

public class ImMessage {
    public static final String POSITION = "position";
    public static final String LEN = "len";
    public static final String USER_ID = "userId";
    public static final String AT_USERS = "atUsers";
    public static final String MESSAGE_EXTERN = "message_extern";
    /**
     * Starts empty and is never null; it is filled only from message_extern.
     */
    public ArrayList<AtUser> atUsers = new ArrayList<>();
    public String content;
    public int commandId;
    /**
     * Boxed, so it stays null when the key is absent, while commandId and hornMessageIndex stay 0.
     */
    public Long createTime;
    public String messageId;
    public CacheUserSimpleInfo sendUserInfo;
    public int hornMessageIndex;
    public String hornMessageExtend;

    public ImMessage(String message) {

        try {
            JSONObject messageJson = new JSONObject(message);
            // Each field is assigned only when its key exists. optString on a non-string value
            // returns that value's JSON text, which is how a nested sendUserInfo object reaches
            // JsonUtil.fromJson as a string.
            if (messageJson.has("commandId"))
                commandId = messageJson.optInt("commandId");
            if (messageJson.has("content"))
                content = messageJson.optString("content");
            if (messageJson.has("createTime"))
                createTime = messageJson.optLong("createTime");
            if (messageJson.has("messageId"))
                messageId = messageJson.optString("messageId");
            if (messageJson.has("sendUserInfo"))
                sendUserInfo = JsonUtil.fromJson(messageJson.optString("sendUserInfo"), CacheUserSimpleInfo.class);
            if (messageJson.has("hornMessageIndex"))
                hornMessageIndex = messageJson.optInt("hornMessageIndex");
            if (messageJson.has("hornMessageExtend"))
                hornMessageExtend = messageJson.optString("hornMessageExtend");

            // message_extern may be a JSON string or an object; optString yields text in both
            // cases, which is then parsed again. An empty value skips the mention parsing.
            if (messageJson.has(MESSAGE_EXTERN)) {
                String messageComplimentString = messageJson.optString(MESSAGE_EXTERN);
                if (!TextUtils.isEmpty(messageComplimentString)) {
                    JSONObject complimentJson = new JSONObject(messageComplimentString);
                    if (complimentJson.has(AT_USERS)) {
                        String atUsersJsonString = complimentJson.optString(AT_USERS);
                        if (!TextUtils.isEmpty(atUsersJsonString)) {
                            // atUsers is likewise read as text and parsed. Each element must be an
                            // object whose position, len and userId are integers. Otherwise
                            // getJSONObject or getInt throws and the catch ends the loop, keeping
                            // the users added so far.
                            JSONArray atUsersJsonArray = new JSONArray(atUsersJsonString);
                            for (int i = 0; i < atUsersJsonArray.length(); i++) {
                                AtUser atUser = new AtUser();
                                JSONObject atUsers = atUsersJsonArray.getJSONObject(i);
                                if (atUsers.has(POSITION))
                                    atUser.position = atUsers.getInt(POSITION);
                                if (atUsers.has(LEN))
                                    atUser.len = atUsers.getInt(LEN);
                                if (atUsers.has(USER_ID))
                                    atUser.userId = atUsers.getInt(USER_ID);
                                this.atUsers.add(atUser);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Logs the failure under the ImSdk tag instead of rethrowing, so a malformed message
            // still produces an instance with default fields.
            Logger.error("ImSdk", "创建消息失败：" + e.getMessage());
        }
    }

}

/*
 * Parses a chat message that carries mentioned users. Top-level keys give the sender, target,
 * message type and text. A "message_extern" value supplies an "atUsers" array, where each element
 * has a position, a length and a user id. The same value also holds a "c" object whose "t", "n"
 * and "h" keys fill contentType, contentName and contentHead. The superclass processes the same
 * string first, and a JSONException stops parsing at that point, keeping whatever was already
 * filled.
 */
package app.message;

import android.text.TextUtils;

import com.branebex.kuoquan.lantaren.bean.AtUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserInfoParser;

public class AtMessage extends ExternUserInfoParser {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    public static final int TYPE_123 = 123;
    public static final int TYPE_124 = 124;
    public static final int TYPE_125 = 125;
    public static final int TYPE_126 = 126;
    public static final int TYPE_127 = 127;
    public static final int TYPE_120 = 120;
    public static final int TYPE_121 = 121;
    public static final int TYPE_122 = 122;
    public static final int TYPE_119 = 119;
    public static final int TYPE_118 = 118;

    public static final String KEY_USER_ID = "userId";
    public static final String KEY_TO_USER_ID = "toUserId";
    public static final String KEY_MESSAGE_TYPE = "messageType";
    public static final String KEY_MESSAGE = "message";

    public static final String KEY_AT_USERS = "atUsers";
    public static final String KEY_POSITION = "position";
    public static final String KEY_LEN = "len";
    public static final String KEY_AT_USER_ID = "userId";

    public static final String KEY_CONTENT = "c";
    public static final String KEY_TYPE = "t";
    public static final String KEY_NAME = "n";
    public static final String KEY_HEAD = "h";


    public int userId;
    public int toUserId;
    public int messageType;
    public String message;

    public int contentType;
    public String contentName;
    public String contentHead;

    public List<AtUser> atUsers;

    public AtMessage(String s) {
        super(s);
        // Created before the try block, so atUsers is never null after construction, even when
        // parsing fails.
        atUsers = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(s);

            if (jsonObject.has(KEY_USER_ID)) {
                this.userId = jsonObject.optInt(KEY_USER_ID);
            }
            if (jsonObject.has(KEY_TO_USER_ID)) {
                this.toUserId = jsonObject.optInt(KEY_TO_USER_ID);
            }
            if (jsonObject.has(KEY_MESSAGE_TYPE)) {
                this.messageType = jsonObject.optInt(KEY_MESSAGE_TYPE);
            }
            if (jsonObject.has(KEY_MESSAGE)) {
                this.message = jsonObject.optString(KEY_MESSAGE);
            }

            // The value is read as text and parsed again; optString also turns a nested object
            // into its JSON text, so both a nested object and a JSON string parse.
            if (jsonObject.has("message_extern")) {
                String json = jsonObject.optString("message_extern");
                // Empty text skips all extern parsing, so atUsers stays empty and the content
                // fields keep their defaults.
                if (!TextUtils.isEmpty(json)) {
                    JSONObject messageJson = new JSONObject(json);
                    if (messageJson.has(KEY_AT_USERS)) {
                        json = messageJson.optString(KEY_AT_USERS);
                        if (!TextUtils.isEmpty(json)) {
                            // atUsers may likewise be an array or its text. Each element must be
                            // an object, and getInt throws on a non-numeric value. Either failure
                            // ends the loop, dropping later users and the "c" block.
                            JSONArray usersArray = new JSONArray(json);
                            for (int i = 0; i < usersArray.length(); i++) {
                                // Example: {"position":3,"len":5,"userId":42} gives an AtUser with
                                // position 3, len 5 and userId 42; any missing key leaves that
                                // field at its default.
                                AtUser atUser = new AtUser();
                                JSONObject userObject = usersArray.getJSONObject(i);
                                if (userObject.has(KEY_POSITION)) {
                                    atUser.position = userObject.getInt(KEY_POSITION);
                                }
                                if (userObject.has(KEY_LEN)) {
                                    atUser.len = userObject.getInt(KEY_LEN);
                                }
                                if (userObject.has(KEY_AT_USER_ID)) {
                                    atUser.userId = userObject.getInt(KEY_AT_USER_ID);
                                }
                                // Users are appended in array order, so atUsers follows the order
                                // in the message.
                                atUsers.add(atUser);
                            }
                        }
                    }
                    // Read after the users array, so a failure there means the content fields are
                    // never read.
                    if (messageJson.has(KEY_CONTENT)) {
                        json = messageJson.optString(KEY_CONTENT);
                        if (!TextUtils.isEmpty(json)) {
                            // The "c" value is also text that is parsed again as an object.
                            JSONObject contentJson = new JSONObject(json);
                            if (contentJson.has(KEY_TYPE)) {
                                this.contentType = contentJson.optInt(KEY_TYPE);
                            }
                            if (contentJson.has(KEY_NAME)) {
                                this.contentName = contentJson.optString(KEY_NAME);
                            }
                            if (contentJson.has(KEY_HEAD)) {
                                this.contentHead = contentJson.optString(KEY_HEAD);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Reads a single user id from the extern string after the parent parser has seen it; userId stays
 * 0 when the key is missing or the text is not valid JSON.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserInfoParser;

public class UserMessage extends ExternUserInfoParser {
    /**
     * 用户Id
     */
    public static final String KEY_USER_ID = "userId";
    public int userId;

    public UserMessage(String messageExtern) {
        super(messageExtern);
        try {
            JSONObject joData = new JSONObject(messageExtern);
            if (joData.has(KEY_USER_ID)) {
                userId = joData.optInt(KEY_USER_ID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

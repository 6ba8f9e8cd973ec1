/*
 * Reads one status string from the extern string after the parent parser has seen it; statusStr
 * stays null when the key is absent or the JSON is invalid.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserInfoParser;

public class StatusMessage extends ExternUserInfoParser {
    /**
     * 状态
     */
    public static final String KEY_STATUS_STR = "statusStr";
    public String statusStr;

    public StatusMessage(String messageExtern) {
        super(messageExtern);
        try {
            JSONObject joData = new JSONObject(messageExtern);
            if (joData.has(KEY_STATUS_STR)) {
                statusStr = joData.optString(KEY_STATUS_STR);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

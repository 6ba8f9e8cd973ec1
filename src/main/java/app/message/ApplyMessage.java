/*
 * Reads an apply or cancel-apply event: the parent parser sees the extern string first, then the
 * applicant id and the apply flag are picked out of the same string.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserInfoParser;

/**
 * 申请
 */
public class ApplyMessage extends ExternUserInfoParser {
    /**
     * 申请者
     */
    public static final String KEY_USER_ID = "userId";
    public int userId;
    /**
     * true:申请 false:取消申请
     */
    public static final String KEY_APPLY = "apply";
    /**
     * Stays false when the key is absent or parsing fails, so a missing flag reads the same as a
     * cancel.
     */
    public boolean apply;

    public ApplyMessage(String messageExtern) {
        super(messageExtern);
        try {
            JSONObject joData = new JSONObject(messageExtern);
            if (joData.has(KEY_USER_ID)) {
                userId = joData.optInt(KEY_USER_ID);
            }
            if (joData.has(KEY_APPLY)) {
                apply = joData.optBoolean(KEY_APPLY);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

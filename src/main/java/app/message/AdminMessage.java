/*
 * Parses a JSON message giving a sender id, a target id and an admin flag, after the
 * ExternUserInfoParser superclass has processed the same string. Absent keys leave fields at 0 or
 * false, and invalid JSON prints its trace and leaves every field at its default.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserInfoParser;

public class AdminMessage extends ExternUserInfoParser {
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_TO_USER_ID = "toUserId";
    public static final String KEY_ADMIN = "admin";

    public int toUserId;
    public int userId;
    public boolean admin;

    public AdminMessage(String s) {
        super(s);

        try {
            JSONObject json = new JSONObject(s);
            if (json.has(KEY_USER_ID)) {
                this.userId = json.optInt(KEY_USER_ID);
            }
            if (json.has(KEY_TO_USER_ID)) {
                this.toUserId = json.optInt(KEY_TO_USER_ID);
            }
            if (json.has(KEY_ADMIN)) {
                this.admin = json.optBoolean(KEY_ADMIN);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Parses a user module message. ExternUserInfoParser receives the string first, then userId,
 * module and time are copied from top-level keys, with time read as a long. An absent key or
 * invalid JSON leaves the value at 0.
 */
package app.im;

import user.model.ExternUserInfoParser;

import org.json.JSONException;
import org.json.JSONObject;

public class UserModuleMessage extends ExternUserInfoParser {
    public UserModuleMessage(String externInfo) {
        super(externInfo);
        try {
            JSONObject jsonObject = new JSONObject(externInfo);
            if (jsonObject.has(USER_ID)) {
                this.userId = jsonObject.optInt(USER_ID);
            }
            if (jsonObject.has(MODULE)) {
                this.module = jsonObject.optInt(MODULE);
            }
            if (jsonObject.has(TIME)) {
                this.time = jsonObject.optLong(TIME);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final String USER_ID = "userId";
    public int userId;

    public static final String MODULE = "module";
    public int module;

    public static final String TIME = "time";
    public long time;
}

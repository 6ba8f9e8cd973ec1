/*
 * Reads just a sender id and a target id from a JSON message; a missing key stays 0, and invalid
 * JSON leaves both at 0 after printing the trace.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPairMessage {
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_TO_USER_ID = "toUserId";

    public int userId;
    public int toUserId;

    public UserPairMessage(String s) {
        try {
            JSONObject json = new JSONObject(s);
            if (json.has(KEY_USER_ID)) {
                this.userId = json.optInt(KEY_USER_ID);
            }
            if (json.has(KEY_TO_USER_ID)) {
                this.toUserId = json.optInt(KEY_TO_USER_ID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Reads a single long expireTime from a JSON string; if the key is missing or the string is not
 * valid JSON, expireTime stays 0.
 */
package app.im;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpireMessage {
    public long expireTime;

    public ExpireMessage(String messageExtern) {
        try {
            JSONObject jsonObject = new JSONObject(messageExtern);
            if (jsonObject.has(EXPIRE_TIME)) {
                this.expireTime = jsonObject.optLong(EXPIRE_TIME);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final String EXPIRE_TIME = "expireTime";
}

/*
 * Pulls the nested "message_extern" text out of an outer JSON string; messageExtern stays null
 * when the key is missing or the outer text is not valid JSON.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

public class ExternMessage {
    public static final String KEY_MESSAGE_EXTERN = "message_extern";
    public String messageExtern;

    public ExternMessage(String extern) {
        try {
            JSONObject joData = new JSONObject(extern);

            if (joData.has(KEY_MESSAGE_EXTERN)) {
                messageExtern = joData.optString(KEY_MESSAGE_EXTERN);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

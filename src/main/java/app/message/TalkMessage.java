/*
 * Parses a topic message with an integer id and a name, after the ExternUserInfoParser superclass
 * has handled the same string; absent keys leave 0 and null.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserInfoParser;

public class TalkMessage extends ExternUserInfoParser {
    public static final String KEY_ID = "id";
    public static final String KEY_TALK_NAME = "talkName";

    public int id;
    public String talkName;

    public TalkMessage(String s) {
        super(s);

        try {
            JSONObject json = new JSONObject(s);
            // A non-numeric "id" gives 0 through optInt rather than an exception.
            if (json.has(KEY_ID)) {
                this.id = json.optInt(KEY_ID);
            }
            if (json.has(KEY_TALK_NAME)) {
                this.talkName = json.optString(KEY_TALK_NAME);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Reads an id and a topic name from a notice's JSON, after the same string has been handed to
 * ExternUserInfoParser. It matches TalkMessage field for field; invalid JSON prints a trace and
 * keeps 0 and null.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserInfoParser;

public class TalkNoticeMessage extends ExternUserInfoParser {
    public static final String KEY_ID = "id";
    public static final String KEY_TALK_NAME = "talkName";

    public int id;
    public String talkName;

    public TalkNoticeMessage(String s) {
        super(s);
        try {
            JSONObject json = new JSONObject(s);
            if (json.has(KEY_ID)) {
                this.id = json.optInt(KEY_ID);
            }

            // A number stored under "talkName" comes back as its text.
            if (json.has(KEY_TALK_NAME)) {
                this.talkName = json.optString(KEY_TALK_NAME);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

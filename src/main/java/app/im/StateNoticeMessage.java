/*
 * Parses a state notice. ExternUserInfoParser receives the string first, then type, state, handle
 * time, a refresh flag and a contents string are copied from top-level keys. The fields are
 * declared after the constructor but have no initializers, so nothing overwrites the values set
 * here.
 */
package app.im;

import user.model.ExternUserInfoParser;

import org.json.JSONException;
import org.json.JSONObject;

public class StateNoticeMessage extends ExternUserInfoParser {

    public StateNoticeMessage(String data) {
        super(data);
        try {
            JSONObject json = new JSONObject(data);
            if (json.has(TYPE)) {
                this.type = json.optInt(TYPE);
            }

            if (json.has(STATE)) {
                this.state = json.optInt(STATE);
            }

            if (json.has(HANDLE_TIME)) {
                this.handleTime = json.optLong(HANDLE_TIME);
            }

            if (json.has(REFRESH)) {
                // optBoolean accepts a boolean or the strings "true" and "false"; any other value
                // gives false.
                this.refresh = json.optBoolean(REFRESH);
            }

            if (json.has(CONTENTS)) {
                this.contents = json.optString(CONTENTS);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final String TYPE = "type";
    public static final String STATE = "state";
    public static final String HANDLE_TIME = "handleTime";
    public static final String REFRESH = "refresh";
    public static final String CONTENTS = "contents";

    public int type;
    public int state;
    public long handleTime;
    public boolean refresh;
    public String contents;


}

/*
 * Reads a seat index and a time value from the extern string after the parent parser has seen it.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserInfoParser;

/**
 * extern
 * {"index":-1,"time":48098}
 */
public class IndexTimeMessage extends ExternUserInfoParser {
    /**
     * 下标
     */
    public static final String KEY_INDEX = "index";
    public int index;
    /**
     * 时间
     */
    public static final String KEY_TIME = "time";
    public long time;


    public IndexTimeMessage(String messageExtern) {
        super(messageExtern);
        try {
            JSONObject joData = new JSONObject(messageExtern);
            if (joData.has(KEY_INDEX)) {
                index = joData.optInt(KEY_INDEX);
            }
            if (joData.has(KEY_TIME)) {
                // optLong keeps values beyond the int range; for the sample in the class comment,
                // index becomes -1 and time 48098.
                time = joData.optLong(KEY_TIME);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

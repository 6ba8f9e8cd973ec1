/*
 * Reads one seat number from the extern string after the parent parser has seen it;
 * microphoneIndex stays 0 when the key is absent or the text is not valid JSON.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserInfoParser;

public class MicrophoneIndexMessage extends ExternUserInfoParser {
    /**
     * 麦位号
     */
    public static final String KEY_MICROPHONE_INDEX = "microphoneIndex";
    public int microphoneIndex;

    public MicrophoneIndexMessage(String messageExtern) {
        super(messageExtern);
        try {
            JSONObject joData = new JSONObject(messageExtern);
            if (joData.has(KEY_MICROPHONE_INDEX)) {
                microphoneIndex = joData.optInt(KEY_MICROPHONE_INDEX);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

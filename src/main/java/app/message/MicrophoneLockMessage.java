/*
 * Reads the seat number of a lock or unlock event from the extern string after the parent parser
 * has seen it; an absent key or invalid JSON leaves microphoneIndex at 0.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserInfoParser;

/**
 * 加锁解锁麦
 */
public class MicrophoneLockMessage extends ExternUserInfoParser {
    /**
     * 麦位号
     */
    public static final String KEY_MICROPHONE_INDEX = "microphoneIndex";
    public int microphoneIndex;

    public MicrophoneLockMessage(String messageExtern) {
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

/*
 * Parses a push envelope from a JSON string into its text, sender id, room id, push type and a
 * nested extern payload. Absent keys leave ints at 0 and strings null, and a string that is not
 * valid JSON has the same result.
 */
package app.im;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessage {
    public String context;
    public static final String CONTEXT = "context";
    public String messageExtern;
    public static final String MESSAGE_EXTERN = "message_extern";
    public int fromUserId;
    public static final String FROM_USER_ID = "fromUserId";
    public int roomId;
    public static final String ROOM_ID = "roomId";
    public int pushType;
    public static final String PUSH_TYPE = "pushType";

    public PushMessage(String messageExtern) {
        try {
            JSONObject jsonObject = new JSONObject(messageExtern);
            if (jsonObject.has(CONTEXT)) {
                this.context = jsonObject.optString(CONTEXT);
            }

            // The nested payload is kept unparsed. If it is an embedded object, optString returns
            // its JSON text, so the result can be fed to a constructor that takes a JSON string.
            if (jsonObject.has(MESSAGE_EXTERN)) {
                this.messageExtern = jsonObject.optString(MESSAGE_EXTERN);
            }

            if (jsonObject.has(FROM_USER_ID)) {
                this.fromUserId = jsonObject.optInt(FROM_USER_ID);
            }

            if (jsonObject.has(ROOM_ID)) {
                this.roomId = jsonObject.optInt(ROOM_ID);
            }
            if (jsonObject.has(PUSH_TYPE)) {
                this.pushType = jsonObject.optInt(PUSH_TYPE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

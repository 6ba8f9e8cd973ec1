/*
 * Parses a user picture message from a JSON string. The user id, picture URL, message id and
 * validation state come from top-level keys, and an index comes from a nested object.
 */
package app.im;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPicMessage {
    public static final String USER_ID = "userId";
    public static final String PIC_URL = "picUrl";
    public static final String MESSAGE_ID = "messageId";
    public static final String VALIDATE_STATE = "validateState";
    public int userId;
    public String picUrl;
    public String messageId;
    public int validateState;
    /**
     * index has no key constant and is filled only from the nested object; it stays 0 when that
     * object or its key is missing.
     */
    public int index;


    public UserPicMessage(String messageExtern) {
        try {
            JSONObject jsonObject = new JSONObject(messageExtern);

            if (jsonObject.has(USER_ID)) {
                this.userId = jsonObject.optInt(USER_ID);
            }

            if (jsonObject.has(PIC_URL)) {
                this.picUrl = jsonObject.optString(PIC_URL);
            }

            if (jsonObject.has(MESSAGE_ID)) {
                this.messageId = jsonObject.optString(MESSAGE_ID);
            }

            if (jsonObject.has(VALIDATE_STATE)) {
                this.validateState = jsonObject.optInt(VALIDATE_STATE);
            }

            String messageExtern2 = null;
            // The nested key here is camel-case messageExtern, unlike the message_extern key read
            // by the other parsers; its text is parsed but not stored.
            if (jsonObject.has("messageExtern")) {
                messageExtern2 = jsonObject.optString("messageExtern");
                JSONObject jObj = new JSONObject(messageExtern2);
                if (jObj.has("index")) {
                    this.index = jObj.optInt("index");
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}

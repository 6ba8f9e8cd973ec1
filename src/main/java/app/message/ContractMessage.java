/*
 * Parses a contract message: contract type, sender and target ids at top level, and two display
 * names, "n" and "tn", from the "message_extern" value. Fields missing from the JSON keep their
 * defaults of 0 or null.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractMessage {
    public static final String KEY_CONTRACT_TYPE = "contractType";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_TO_USER_ID = "toUserId";
    public static final String KEY_MESSAGE_EXTERN = "message_extern";
    public static final String KEY_NAME = "n";
    public static final String KEY_TARGET_NAME = "tn";


    public int contractType;
    public int userId;
    public int toUserId;
    public String name;
    public String targetName;

    public ContractMessage(String s) {
        try {
            JSONObject json = new JSONObject(s);
            if (json.has(KEY_CONTRACT_TYPE)) {
                this.contractType = json.optInt(KEY_CONTRACT_TYPE);
            }
            if (json.has(KEY_USER_ID)) {
                this.userId = json.optInt(KEY_USER_ID);
            }
            if (json.has(KEY_TO_USER_ID)) {
                this.toUserId = json.optInt(KEY_TO_USER_ID);
            }

            // The extern value is parsed again from its string form. If it is empty or not a JSON
            // object, the JSONException skips both names, while the ids read above stay set.
            if (json.has("message_extern")) {
                JSONObject msgJson = new JSONObject(json.optString("message_extern"));
                if (msgJson.has(KEY_NAME)) {
                    this.name = msgJson.optString(KEY_NAME);
                }
                if (msgJson.has(KEY_TARGET_NAME)) {
                    this.targetName = msgJson.optString(KEY_TARGET_NAME);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}

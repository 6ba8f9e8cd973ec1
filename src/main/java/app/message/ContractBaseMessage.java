/*
 * Parses a flat JSON message with contract level, score and type plus a sender and a target user
 * id. Each key is read only when present, so an absent key leaves its int at 0. Malformed JSON
 * prints the stack trace and leaves all fields at 0. Unlike several other messages in this
 * package, it has no superclass and reads no user list.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractBaseMessage {
    public static final String KEY_CONTRACT_LEVEL = "contractLevel";
    public static final String KEY_CONTRACT_SCORE = "contractScore";
    public static final String KEY_CONTRACT_TYPE = "contractType";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_TO_USER_ID = "toUserId";

    public int contractLevel;
    public int contractScore;
    public int contractType;
    public int userId;
    public int toUserId;

    public ContractBaseMessage(String s) {
        try {
            JSONObject json = new JSONObject(s);

            if (json.has(KEY_CONTRACT_LEVEL)) {
                this.contractLevel = json.optInt(KEY_CONTRACT_LEVEL);
            }

            if (json.has(KEY_CONTRACT_SCORE)) {
                this.contractScore = json.optInt(KEY_CONTRACT_SCORE);
            }

            if (json.has(KEY_CONTRACT_TYPE)) {
                this.contractType = json.optInt(KEY_CONTRACT_TYPE);
            }

            if (json.has(KEY_USER_ID)) {
                this.userId = json.optInt(KEY_USER_ID);
            }

            if (json.has(KEY_TO_USER_ID)) {
                this.toUserId = json.optInt(KEY_TO_USER_ID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

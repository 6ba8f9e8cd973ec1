package app.message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notice that a contract was rejected; nickName is the user who rejected it.
 */
public class ContractRejectMessage {
    public static final String KEY_NICK_NAME = "nickName";

    public String nickName;

    public ContractRejectMessage(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            nickName = jsonObject.optString(KEY_NICK_NAME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

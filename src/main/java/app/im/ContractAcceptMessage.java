package app.im;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notice that a contract gift was accepted: who offered it, who accepted it and the contract type.
 */
public class ContractAcceptMessage {
    public static final String CONTRACT_TYPE = "contractType";
    public static final String FROM_USER_ID = "fromUserId";
    public static final String FROM_NICK_NAME = "fromNickName";
    public static final String TO_USER_ID = "toUserId";
    public static final String TO_NICK_NAME = "toNickName";

    public int contractType;
    public int fromUserId;
    public String fromNickName;
    public int toUserId;
    public String toNickName;

    public ContractAcceptMessage(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            contractType = jsonObject.optInt(CONTRACT_TYPE);
            fromUserId = jsonObject.optInt(FROM_USER_ID);
            fromNickName = jsonObject.optString(FROM_NICK_NAME);
            toUserId = jsonObject.optInt(TO_USER_ID);
            toNickName = jsonObject.optString(TO_NICK_NAME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

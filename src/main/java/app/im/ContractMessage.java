/*
 * Parses a contract message from a JSON string into public fields. The contract type, the two user
 * ids and the reverse type come from top-level keys. A display name and a second name come from a
 * nested object stored under the extern key. Each field is set only when its key is present, so an
 * absent key leaves an int at 0 and a string null.
 */
package app.im;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractMessage {
    public int contractType;
    public int userId;
    public int toUserId;
    public int reverseContractType;
    public String name;
    public String tnName;

    public ContractMessage(String contract) {
        try {
            JSONObject jsonObject = new JSONObject(contract);
            if (jsonObject.has(CONTRACT_TYPE)) {
                this.contractType = jsonObject.optInt(CONTRACT_TYPE);
            }
            if (jsonObject.has(USER_ID)) {
                this.userId = jsonObject.optInt(USER_ID);
            }

            if (jsonObject.has(TO_USER_ID)) {
                this.toUserId = jsonObject.optInt(TO_USER_ID);
            }

            if (jsonObject.has(REVERSE_CONTRACT_TYPE)) {
                this.reverseContractType = jsonObject.optInt(REVERSE_CONTRACT_TYPE);
            }

            // The nested value is read with optString and parsed again, which accepts either an
            // embedded object or a string holding JSON. A malformed nested value throws, and the
            // catch below handles it. That leaves name and tnName null but keeps the top-level
            // fields already set.
            if (jsonObject.has(MESSAGE_EXTERN)) {
                JSONObject jsonObject2 = new JSONObject(jsonObject.optString(MESSAGE_EXTERN));
                if (jsonObject2.has(NAME_KEY)) {
                    this.name = jsonObject2.optString(NAME_KEY);
                }

                if (jsonObject2.has(TN_KEY)) {
                    this.tnName = jsonObject2.optString(TN_KEY);
                }

            }
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
    }

    public static final String CONTRACT_TYPE = "contractType";
    public static final String USER_ID = "userId";
    public static final String TO_USER_ID = "toUserId";
    public static final String REVERSE_CONTRACT_TYPE = "reverseContractType";

    public static final String NAME_KEY = "n";
    public static final String TN_KEY = "tn";

    public static final String MESSAGE_EXTERN = "message_extern";
}

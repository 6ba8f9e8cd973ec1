/*
 * Parses a friend-request message. The ExternUserInfoParser constructor receives the same string
 * first. This constructor then reads the friend state, the request text and the target user id,
 * and the two predicates interpret the state code.
 */
package app.im;

import android.text.TextUtils;

import user.model.ExternUserInfoParser;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendApplyMessage extends ExternUserInfoParser {

    public short friendState;
    public static final String FRIEND_STATE = "friendState";
    public long timestamp;
    public String applyMessage;
    public static final String APPLY_MESSAGE = "applyMessage";
    public int toUserId;
    public static final String TO_USER_ID = "toUserId";

    public FriendApplyMessage(String externInfo) {
        super(externInfo);
        try {
            JSONObject jsonObject = new JSONObject(externInfo);
            if (jsonObject.has(FRIEND_STATE)) {
                // optInt is narrowed to short, so only the low 16 bits are kept; 1 and 2 are the
                // values the predicates below test for.
                this.friendState =(short)jsonObject.optInt(FRIEND_STATE);
            }
            if (jsonObject.has(APPLY_MESSAGE)) {
                this.applyMessage = jsonObject.optString(APPLY_MESSAGE);
            }
            if (jsonObject.has(TO_USER_ID)) {
                this.toUserId = jsonObject.optInt(TO_USER_ID);
            }
            // Falls back to a nested extern object when the top-level text is absent or empty; for
            // example {"message_extern":{"applyMessage":"hi"}} gives applyMessage "hi".
            if (TextUtils.isEmpty(applyMessage) && jsonObject.has("message_extern")) {
                String messageExtern = jsonObject.optString("message_extern");
                JSONObject jObj = new JSONObject(messageExtern);
                if (jObj.has(APPLY_MESSAGE)) {
                    this.applyMessage = jObj.optString(APPLY_MESSAGE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isAccepted() {
        return 1 == friendState;
    }

    public boolean isRejected() {
        return 2 == friendState;
    }
}

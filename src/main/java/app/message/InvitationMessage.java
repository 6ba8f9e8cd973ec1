/*
 * Parses an invitation message: the parent parser handles the extern string first, then four
 * optional fields are copied from literal keys, since this class defines no KEY_ constants.
 */
package app.message;

import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserInfoParser;

public class InvitationMessage extends ExternUserInfoParser {
    /**
     * 性别
     */
    public int sex;
    /**
     * 用户ID
     */
    public int userId;
    /**
     * 所邀请用户的ID
     */
    public int invitationUserId;
    /**
     * 昵称
     */
    public String nickName;

    public InvitationMessage(String messageExtern) {
        super(messageExtern);
        try {
            JSONObject joData = new JSONObject(messageExtern);

            if (joData.has("sex")) {
                sex = joData.optInt("sex");
            }
            if (joData.has("userId")) {
                userId = joData.optInt("userId");
            }
            if (joData.has("invitationUserId")) {
                invitationUserId = joData.optInt("invitationUserId");
            }
            if (joData.has("nickName")) {
                // nickName stays null when the key is absent, while the three integers default to
                // 0; a JSONException leaves everything not yet assigned at those defaults.
                nickName = joData.optString("nickName");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}

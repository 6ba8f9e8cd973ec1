/*
 * Reads a user id, a head picture and a nick name from a JSON string, dropping any failure
 * silently.
 */
package app.im;

import org.json.JSONObject;

public class UserSimpleInfo {
    public int userId;
    /**
     * headPic starts as an empty string, so unlike nickName it is not null when the key is absent
     * or parsing fails.
     */
    public String headPic = "";
    public String nickName;

    public UserSimpleInfo(String messageExtern) {
        try {
            JSONObject jsonObject = new JSONObject(messageExtern);

            if (jsonObject.has("userId")) {
                // getInt throws for a non-numeric id, which skips headPic and nickName.
                this.userId = jsonObject.getInt("userId");
            }
            if (jsonObject.has("headPic")) {
                this.headPic = jsonObject.optString("headPic");
            }

            if (jsonObject.has("nickName")) {
                this.nickName = jsonObject.optString("nickName");
            }

        } catch (Throwable e) {

        }

    }

}

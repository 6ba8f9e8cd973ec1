/*
 * Parses a goods command from an extern JSON string after ExternUserListParser has received the
 * same string. It copies nine flat top-level keys into fields of the same names. Each key is
 * optional: a missing key leaves its int at 0, createTime at 0 and uuid null. A string that is not
 * valid JSON leaves all of them at those defaults.
 */
package app.im;

import user.model.ExternUserListParser;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsCommandMessage extends ExternUserListParser {
    public int commandId;
    public long createTime;
    public int goodsId;
    public int goodsNum;
    public int goodsType;
    public int userId;
    public int toUserId;
    public int validateState;
    public String uuid;

    public GoodsCommandMessage(String messageExtern) {
        super(messageExtern);
        try {
            JSONObject jsonObject = new JSONObject(messageExtern);
            if (jsonObject.has("commandId")) {
                this.commandId = jsonObject.optInt("commandId");
            }
            if (jsonObject.has("createTime")) {
                // createTime is read as a long, unlike the int ids, so values beyond the int range
                // are kept whole.
                this.createTime = jsonObject.optLong("createTime");
            }
            if (jsonObject.has("goodsId")) {
                this.goodsId = jsonObject.optInt("goodsId");
            }
            if (jsonObject.has("goodsNum")) {
                this.goodsNum = jsonObject.optInt("goodsNum");
            }
            if (jsonObject.has("goodsType")) {
                this.goodsType = jsonObject.optInt("goodsType");
            }
            if (jsonObject.has("userId")) {
                this.userId = jsonObject.optInt("userId");
            }
            if (jsonObject.has("toUserId")) {
                this.toUserId = jsonObject.optInt("toUserId");
            }
            if (jsonObject.has("validateState")) {
                this.validateState = jsonObject.optInt("validateState");
            }
            if (jsonObject.has("uuid")) {
                // uuid is the only text field here; optString turns a numeric value into its text
                // form rather than failing.
                this.uuid = jsonObject.optString("uuid");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

package app.message;

import com.branebex.kuoquan.login.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import user.model.ExternUserInfoParser;

/**
 * 契约申请: a user asks to establish a contract with the given goods.
 */
public class ContractApplyMessage extends ExternUserInfoParser {
    public static final String KEY_APPLY_ID = "applyId";
    public String applyId;
    public static final String KEY_GOODS_ID = "goodsId";
    public int goodsId;

    public ContractApplyMessage(String messageExtern) {
        super(messageExtern);
        try {
            JSONObject joData = new JSONObject(messageExtern);
            applyId = joData.optString(KEY_APPLY_ID);
            goodsId = joData.optInt(KEY_GOODS_ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The applicant.
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }
}

/*
 * Parses a goods message. ExternUserInfoParser receives the string first, then goodsId, goodsNum
 * and goodsType are copied from top-level keys when present. They stay 0 when a key is absent or
 * the string is not valid JSON. optInt also accepts numeric strings such as "3".
 */
package app.im;

import user.model.ExternUserInfoParser;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsMessage extends ExternUserInfoParser {
    public int goodsId;
    public int goodsNum;
    public int goodsType;
    public static final String GOODS_ID = "goodsId";
    public static final String GOODS_NUM = "goodsNum";
    public static final String GOODS_TYPE = "goodsType";

    public GoodsMessage(String goods) {
        super(goods);
        try {
            JSONObject jsonObject = new JSONObject(goods);
            if (jsonObject.has(GOODS_ID)) {
                this.goodsId = jsonObject.optInt(GOODS_ID);
            }
            if (jsonObject.has(GOODS_NUM)) {
                this.goodsNum = jsonObject.optInt(GOODS_NUM);
            }
            if (jsonObject.has(GOODS_TYPE)) {
                this.goodsType = jsonObject.optInt(GOODS_TYPE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

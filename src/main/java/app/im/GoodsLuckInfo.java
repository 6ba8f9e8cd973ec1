/*
 * Parses a goods record from a JSON string. Flat goods attributes come from top-level keys, and a
 * second goods id comes from a nested extend object. A nested user object is copied key by key
 * into a new UserInfo. Parsing runs top to bottom inside one try block, so a JSONException stops
 * it at that point. Fields already set keep their values, and the rest stay at 0 or null.
 */
package app.im;

import android.text.TextUtils;

import com.branebex.kuoquan.login.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsLuckInfo {

    public int goodsId;
    public int goodsNum;
    public int goodsType;
    public String goodsPic;
    public String goodsName;
    public int luckType;
    public int sendGoodsType;
    public int goodsGrade;
    public int goodsWorth;
    public int whereabouts;
    public UserInfo user;
    /**
     * Holds the id read from the nested extend object, kept apart from the top-level goodsId.
     */
    public int extendGoodsId;

    public static final String GOODS_ID = "goodsId";
    public static final String GOODS_NUM = "goodsNum";
    public static final String GOODS_TYPE = "goodsType";
    public static final String GOODS_PIC = "goodsPic";
    public static final String GOODS_NAME = "goodsName";
    public static final String LUCK_TYPE = "luckType";
    public static final String SEND_GOODS_TYPE = "sendGoodsType";
    public static final String GOODS_GRADE = "goodsGrade";
    public static final String GOODS_WORTH = "goodsWorth";
    public static final String WHEREABOUTS = "whereabouts";
    public static final String USER = "user";
    public static final String EXTEND = "extend";
    /**
     * Same key text as GOODS_ID, but it is looked up only inside the extend object.
     */
    public static final String EXTEND_GOODS_ID = "goodsId";
    /**
     * The keys from HEAD_PIC through SURFING are looked up inside the nested user object, not at
     * the top level.
     */
    public static final String HEAD_PIC = "headPic";
    public static final String NICK_NAME = "nickName";
    public static final String USER_ID = "userId";
    public static final String SEX = "sex";
    public static final String SURFING = "surfing";

    public GoodsLuckInfo(String goods) {
        try {
            JSONObject jsonObject = new JSONObject(goods);
            if (jsonObject.has(GOODS_ID)) {
                this.goodsId = jsonObject.optInt(GOODS_ID);
            }
            if (jsonObject.has(GOODS_GRADE)) {
                this.goodsGrade = jsonObject.optInt(GOODS_GRADE);
            }
            if (jsonObject.has(GOODS_NUM)) {
                this.goodsNum = jsonObject.optInt(GOODS_NUM);
            }
            if (jsonObject.has(GOODS_TYPE)) {
                this.goodsType = jsonObject.optInt(GOODS_TYPE);
            }

            if (jsonObject.has(GOODS_NAME)) {
                this.goodsName = jsonObject.optString(GOODS_NAME);
            }

            if (jsonObject.has(GOODS_PIC)) {
                this.goodsPic = jsonObject.optString(GOODS_PIC);
            }

            if (jsonObject.has(LUCK_TYPE)) {
                this.luckType = jsonObject.optInt(LUCK_TYPE);
            }
            if (jsonObject.has(SEND_GOODS_TYPE)) {
                this.sendGoodsType = jsonObject.optInt(SEND_GOODS_TYPE);
            }
            if (jsonObject.has(GOODS_WORTH)) {
                this.goodsWorth = jsonObject.optInt(GOODS_WORTH);
            }
            if (jsonObject.has(WHEREABOUTS)) {
                this.whereabouts = jsonObject.optInt(WHEREABOUTS);
            }
            if (jsonObject.has(EXTEND)) {
                String extend = jsonObject.optString(EXTEND);
                // An absent or empty extend string is skipped, because parsing it would throw and
                // abort the user block below. A non-empty one must be valid JSON.
                if (!TextUtils.isEmpty(extend)) {
                    JSONObject jExtend = new JSONObject(extend);
                    if (jExtend.has(EXTEND_GOODS_ID)) {
                        // getInt, unlike the optInt calls elsewhere, throws when the value is not
                        // numeric. That exception ends parsing before the user block, so user
                        // stays null.
                        this.extendGoodsId = jExtend.getInt(EXTEND_GOODS_ID);
                    }
                }
            }
            if (jsonObject.has(USER)) {
                String user = jsonObject.optString(USER);
                JSONObject jObj = new JSONObject(user);
                // A UserInfo is created only when the user key exists, and each setter runs only
                // for keys present. For example, {"user":{"nickName":"a"}} gives a UserInfo whose
                // only value set here is the nick name.
                this.user = new UserInfo();
                if (jObj.has(HEAD_PIC)) {
                    this.user.setHeadPic(jObj.optString(HEAD_PIC));
                }
                if (jObj.has(NICK_NAME)) {
                    this.user.setNickName(jObj.optString(NICK_NAME));
                }

                if (jObj.has(USER_ID)) {
                    this.user.setUserId(jObj.optInt(USER_ID));
                }

                if (jObj.has(SEX)) {
                    this.user.setSex(jObj.optInt(SEX));
                }

                if (jObj.has(SURFING)) {
                    this.user.setSurfing(jObj.optInt(SURFING));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

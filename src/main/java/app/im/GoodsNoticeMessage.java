/*
 * Parses a goods broadcast notice from a JSON string into flat numeric fields, a notice text, and
 * two UserInfo objects built from the user and toUser entries. The nested entries go through
 * parseUserInfo, which uses throwing getters. A bad nested value therefore raises a JSONException,
 * which the constructor catches. Because keys are read in a fixed order, every field after the
 * failure point keeps its default.
 */
package app.im;

import banner.BannerMessage;

import com.branebex.kuoquan.login.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsNoticeMessage implements BannerMessage {
    public int goodsId;
    public String globalNoticeMessage;
    public int goodsNum;
    public int bagId;
    public int goodsType;
    public int roomId;
    public int sceneType;
    public int goodsWorth;
    public UserInfo toUser;
    public int noticeType;
    public UserInfo user;
    public int highLightType;
    public int highLightLevel;


    public GoodsNoticeMessage(String noticeMessage) {
        try {
            JSONObject jsonObject = new JSONObject(noticeMessage);

            if (jsonObject.has("goodsId")) {
                this.goodsId = jsonObject.optInt("goodsId");
            }
            if (jsonObject.has("globalNoticeMessage")) {
                this.globalNoticeMessage = jsonObject.optString("globalNoticeMessage");
            }
            if (jsonObject.has("goodsNum")) {
                this.goodsNum = jsonObject.optInt("goodsNum");
            }
            if (jsonObject.has("bagId")) {
                this.bagId = jsonObject.optInt("bagId");
            }
            if (jsonObject.has("goodsType")) {
                this.goodsType = jsonObject.optInt("goodsType");
            }
            if (jsonObject.has("roomId")) {
                this.roomId = jsonObject.optInt("roomId");
            }
            if (jsonObject.has("sceneType")) {
                this.sceneType = jsonObject.optInt("sceneType");
            }
            if (jsonObject.has("goodsWorth")) {
                this.goodsWorth = jsonObject.optInt("goodsWorth");
            }
            if (jsonObject.has("toUser")) {
                // toUser is parsed before noticeType, user and the highlight fields, so a failure
                // inside this parseUserInfo call leaves all of those at 0 or null.
                UserInfo toUser = parseUserInfo(jsonObject.getString("toUser"));
                this.toUser = toUser;
            }
            if (jsonObject.has("noticeType")) {
                this.noticeType = jsonObject.optInt("noticeType");
            }
            if (jsonObject.has("user")) {
                UserInfo user = parseUserInfo(jsonObject.getString("user"));
                this.user = user;
            }
            if (jsonObject.has("highLightType")) {
                // getInt throws for a present but non-numeric value, unlike the optInt calls
                // above; the exception ends parsing and leaves highLightLevel at 0.
                this.highLightType = jsonObject.getInt("highLightType");
            }
            if (jsonObject.has("highLightLevel")) {
                this.highLightLevel = jsonObject.getInt("highLightLevel");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a UserInfo from a JSON object string, calling each setter only for keys present,
     * including headgearId, which the other parsers do not read. A missing key leaves the value
     * the UserInfo constructor gave it. Numeric keys use getInt, so for example {"sex":"x"} throws
     * a JSONException to the caller instead of defaulting to 0.
     */
    public final UserInfo parseUserInfo(String userInfo) throws JSONException {
        UserInfo userInfo1 = new UserInfo();
        JSONObject subJsonObject = new JSONObject(userInfo);
        if (subJsonObject.has("headPic")) {
            userInfo1.setHeadPic(subJsonObject.getString("headPic"));
        }
        if (subJsonObject.has("nickName")) {
            userInfo1.setNickName(subJsonObject.getString("nickName"));
        }
        if (subJsonObject.has("sex")) {
            userInfo1.setSex(subJsonObject.getInt("sex"));
        }
        if (subJsonObject.has("surfing")) {
            userInfo1.setSurfing(subJsonObject.getInt("surfing"));
        }
        if (subJsonObject.has("userId")) {
            userInfo1.setUserId(subJsonObject.getInt("userId"));
        }
        if (subJsonObject.has("headgearId")) {
            userInfo1.setHeadgearId(subJsonObject.getInt("headgearId"));
        }
        return userInfo1;
    }
}

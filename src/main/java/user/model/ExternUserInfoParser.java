/*
 * Builds one UserInfo from a JSON message in which a single key holds the user's data as nested
 * JSON. The constructor parses the outer object, reads the key's value as a string and parses it
 * again. It then copies each known field onto a new UserInfo, but only when the field is present,
 * and also builds a contract list from "cl". Parse errors are caught inside the constructor, so
 * callers check userInfo for null and vipMessageType for -1. The public key constants name the
 * JSON keys, which the code spells out as literals.
 */
package user.model;

import android.text.TextUtils;

import com.branebex.kuoquan.bussinessModel.api.bean.CacheUserContractInfo;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.login.bean.UserLevelBean;

import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExternUserInfoParser {
    /**
     * Stays null when the key is missing or its value is empty. It is non-null once the key has a
     * non-empty value, even if the nested JSON then fails to parse.
     */
    public UserInfo userInfo;
    public static final String KEY_WEIGHT = "weight";
    public static final String KEY_LABELS = "labels";
    public static final String KEY_MESSAGE_BAN_TIME = "messageBanTime";
    public static final String KEY_VIP_STATE = "vipState";
    public static final String KEY_VIP_TYPE = "vipType";
    public static final String KEY_VIP_MESSAGE_TYPE = "vipMessage_type";
    public static final String KEY_VIP_MESSAGE_DES = "vipMessage_des";
    public static final String KEY_VIP_MESSAGE_PRODUCT_TYPE = "vipMessage_productType";
    public static final String KEY_VIP_MESSAGE_NUM = "vipMessage_num";
    public static final String KEY_MESSAGE_EXTERN = "message_extern";
    public static final String KEY_CURRENT_INTO_VOICE_TIPS = "currentIntoVoiceTips";
    public static final String KEY_USER_DESC = "userDesc";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_SURFING = "surfing";
    public static final String KEY_NICK_NAME = "nickName";
    public static final String KEY_HEAD_PIC = "headPic";
    public static final String KEY_PASS_LEVEL_LIST = "passLevelList";
    public static final String KEY_BIRTHDAY = "birthday";
    public static final String KEY_SEX = "sex";
    public static final String KEY_CAR_ID = "carId";
    public static final String KEY_INTRO = "intro";
    public static final String KEY_USER_TYPE = "userType";
    public static final String KEY_HEADGEAR_ID = "headgearId";
    public static final String KEY_CHAT_BUBBLE_ID = "chatBubbleId";
    public static final String KEY_NICK_PENDANT_ID = "nickPendantId";
    public static final String KEY_VOICE_CARD_ID = "voiceCardId";
    public static final String KEY_GOODS_SEND_BANNER_ID = "goodsSendBannerId";
    public static final String KEY_NEW_USER = "newUser";
    public static final String KEY_CONTRACT_LIST = "cl";
    public static final String KEY_CONTRACT_TYPE = "t";
    public static final String KEY_CONTRACT_LEVEL = "l";
    public static final String KEY_TO_USER_ID = "uid";
    public static final String KEY_CREATE_TIME = "ct";
    public static final String KEY_GIF_TYPE = "gifType";
    public static final String KEY_HEIGHT = "height";
    /**
     * Set to -1 before parsing, so -1 means "vipMessage_type" was absent or parsing stopped before
     * reaching it. Unlike the other fields, it is kept on the parser rather than on userInfo.
     */
    public int vipMessageType;

    /**
     * Uses "message_extern" as the key that holds the user data.
     */
    public ExternUserInfoParser(String textMessage) {
        this(textMessage, "message_extern");
    }

    public ExternUserInfoParser(String textMessage, String key) {
        this.vipMessageType = -1;

        try {
            JSONObject jsonObject = new JSONObject(textMessage);
            if (jsonObject.has(key)) {
                // optString returns the value as text whether it is a JSON string or a nested
                // object, so both forms reach the second parse below.
                String userString = jsonObject.optString(key);
                if (TextUtils.isEmpty(userString)) {
                    return;
                }

                // userInfo is created before the nested parse. If that parse throws, the catch
                // leaves a UserInfo with only default values.
                this.userInfo = new UserInfo();
                JSONObject userJsonObject = new JSONObject(userString);
                // Each field is copied only when its key exists, so absent keys leave UserInfo's
                // own defaults. optInt converts numeric strings, so "12" gives 12, and gives 0 for
                // a value it cannot convert.
                if (userJsonObject.has("userId")) {
                    this.userInfo.setUserId(userJsonObject.optInt("userId"));
                }

                if (userJsonObject.has("surfing")) {
                    this.userInfo.setSurfing(userJsonObject.optInt("surfing"));
                }

                if (userJsonObject.has("height")) {
                    this.userInfo.setHeight(userJsonObject.optString("height"));
                }

                if (userJsonObject.has("userDesc")) {
                    this.userInfo.setUserDesc(userJsonObject.optString("userDesc"));
                }

                if (userJsonObject.has("weight")) {
                    this.userInfo.setWeight(userJsonObject.optString("weight"));
                }

                if (userJsonObject.has("labels")) {
                    this.userInfo.setLabels(userJsonObject.optString("labels"));
                }

                if (userJsonObject.has("nickName")) {
                    this.userInfo.setNickName(userJsonObject.optString("nickName"));
                }

                if (userJsonObject.has("headPic")) {
                    this.userInfo.setHeadPic(userJsonObject.optString("headPic"));
                }

                // The level list comes as JSON text and is turned into a list by JsonUtil. An
                // empty string leaves the list unset.
                if (userJsonObject.has("passLevelList")) {
                    String passLevel = userJsonObject.optString("passLevelList");
                    if (!TextUtils.isEmpty(passLevel)) {
                        this.userInfo.setLevelList(JsonUtil.jsonToArrayList(passLevel, UserLevelBean.class));
                    }
                }

                if (userJsonObject.has("birthday")) {
                    // optLong accepts numbers or numeric strings. The value is stored without any
                    // unit conversion.
                    long birthday = userJsonObject.optLong("birthday");
                    this.userInfo.setBirthday(birthday);
                }

                if (userJsonObject.has("vipState")) {
                    // optBoolean also accepts the strings "true" and "false". Other values give
                    // false.
                    this.userInfo.setVipState(userJsonObject.optBoolean("vipState"));
                }

                if (userJsonObject.has("vipType")) {
                    this.userInfo.setVipType(userJsonObject.optInt("vipType"));
                }

                if (userJsonObject.has("sex")) {
                    this.userInfo.setSex(userJsonObject.optInt("sex"));
                }

                if (userJsonObject.has("chatBubbleId")) {
                    this.userInfo.setChatBubbleId(userJsonObject.optInt("chatBubbleId"));
                }

                if (userJsonObject.has("nickPendantId")) {
                    this.userInfo.setNickPendantId(userJsonObject.optInt("nickPendantId"));
                }

                if (userJsonObject.has("carId")) {
                    this.userInfo.setCarId(userJsonObject.optInt("carId"));
                }

                if (userJsonObject.has("gifType")) {
                    this.userInfo.setGifType(userJsonObject.optInt("gifType"));
                }

                if (userJsonObject.has("intro")) {
                    this.userInfo.setIntro(userJsonObject.optString("intro"));
                }

                if (userJsonObject.has("userType")) {
                    this.userInfo.setUserType(userJsonObject.optInt("userType"));
                }

                if (userJsonObject.has("headgearId")) {
                    this.userInfo.setHeadgearId(userJsonObject.optInt("headgearId"));
                }

                if (userJsonObject.has("newUser")) {
                    this.userInfo.setNewUser(userJsonObject.optBoolean("newUser"));
                }

                if (userJsonObject.has("voiceCardId")) {
                    this.userInfo.setVoiceCardId(userJsonObject.optInt("voiceCardId"));
                }

                if (userJsonObject.has("goodsSendBannerId")) {
                    this.userInfo.setGoodsSendBannerId(userJsonObject.optInt("goodsSendBannerId"));
                }

                if (userJsonObject.has("messageBanTime")) {
                    long time = userJsonObject.optLong("messageBanTime");
                    this.userInfo.setMessageBanTime(time);
                }

                if (userJsonObject.has("currentIntoVoiceTips")) {
                    String tips = userJsonObject.optString("currentIntoVoiceTips");
                    this.userInfo.setCurrentIntoVoiceTips(tips);
                }

                // The only nested key that is not copied onto userInfo; it goes into
                // vipMessageType instead.
                if (userJsonObject.has("vipMessage_type")) {
                    this.vipMessageType = userJsonObject.optInt("vipMessage_type");
                }

                // Each element of "cl" becomes one CacheUserContractInfo. Its keys are short: "ct"
                // is the create time, "l" the level, "t" the type and "uid" the other user.
                if (userJsonObject.has("cl")) {
                    List<CacheUserContractInfo> infoList = new ArrayList();
                    String contractInfos = userJsonObject.optString("cl");
                    if (!TextUtils.isEmpty(contractInfos)) {
                        JSONArray contractArray = new JSONArray(contractInfos);

                        for(int i = 0; i < contractArray.length(); ++i) {
                            // Elements are read as text and parsed again. A missing or non-object
                            // element throws a JSONException, which is caught at the end, so no
                            // contract list is set even though the fields parsed earlier remain.
                            JSONObject contractJsonObject = new JSONObject(contractArray.optString(i));
                            CacheUserContractInfo cacheUserContractInfo = new CacheUserContractInfo();
                            if (contractJsonObject.has("ct")) {
                                cacheUserContractInfo.setCreatTime(contractJsonObject.optLong("ct"));
                            }

                            if (contractJsonObject.has("l")) {
                                cacheUserContractInfo.setContractLevel(contractJsonObject.optInt("l"));
                            }

                            if (contractJsonObject.has("t")) {
                                cacheUserContractInfo.setContractType(contractJsonObject.optInt("t"));
                            }

                            if (contractJsonObject.has("uid")) {
                                cacheUserContractInfo.setToUserId(contractJsonObject.optInt("uid"));
                            }

                            // Copies the owner's id from userInfo. This depends on "userId" having
                            // been read earlier in this constructor; without it the UserInfo
                            // default is used.
                            cacheUserContractInfo.setUserId(this.userInfo.getUserId());
                            infoList.add(cacheUserContractInfo);
                        }

                        // Set only when "cl" is non-empty. An empty "cl" leaves the contract list
                        // unset, not set to an empty list.
                        this.userInfo.setContractList(infoList);
                    }
                }
            }
        } catch (JSONException | IllegalStateException e) {
            e.printStackTrace();
        }

    }
}

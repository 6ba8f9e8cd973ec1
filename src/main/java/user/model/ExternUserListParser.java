/*
 * Builds a list of UserInfo from the "message_extern" value of a JSON message. That value may be
 * an array of users or a single user object. Each user's known fields are copied only when
 * present, and an optional "c" object becomes contract info through RoomMessageManager.
 * getFirstUser and getOtherUsers split the result into the first user and the rest. Parse errors
 * are caught, so callers must handle a null or partly filled list.
 */
package user.model;

import android.text.TextUtils;

import app.gift.RoomMessageManager;

import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.login.bean.UserLevelBean;

import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExternUserListParser {
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_SURFING = "surfing";
    public static final String KEY_NICK_NAME = "nickName";
    public static final String KEY_HEAD_PIC = "headPic";
    public static final String KEY_PASS_LEVEL_LIST = "passLevelList";
    public static final String KEY_BIRTHDAY = "birthday";
    public static final String KEY_SEX = "sex";
    public static final String KEY_CAR_ID = "carId";
    public static final String KEY_HEADGEAR_ID = "headgearId";
    public static final String KEY_CHAT_BUBBLE_ID = "chatBubbleId";
    public static final String KEY_NICK_PENDANT_ID = "nickPendantId";
    public static final String KEY_INTRO = "intro";
    public static final String KEY_NEW_USER = "newUser";
    public static final String KEY_VIP_STATE = "vipState";
    public static final String KEY_VIP_TYPE = "vipType";
    public static final String KEY_CONTRACT_INFO = "c";
    public static final String KEY_CONTRACT_TYPE = "t";
    public static final String KEY_CONTRACT_NAME = "n";
    public static final String KEY_CONTRACT_HEAD = "h";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_WEIGHT = "weight";
    public static final String KEY_LABELS = "labels";
    public static final String KEY_MESSAGE_EXTERN = "message_extern";
    public static final String KEY_GOODS_SEND_BANNER_ID = "goodsSendBannerId";
    /**
     * Null when "message_extern" is missing or empty, or when the payload cannot be parsed as an
     * array or an object. Otherwise it holds the users in payload order.
     */
    public List<UserInfo> userInfos;

    public ExternUserListParser(String textMessage) {
        try {
            JSONObject jsonObject = new JSONObject(textMessage);
            if (jsonObject.has("message_extern")) {
                String userString = jsonObject.optString("message_extern");
                if (TextUtils.isEmpty(userString)) {
                    return;
                }

                // The payload is either an array of users or a single user object.
                JSONArray userList;
                // Any failure to parse as an array falls back to parsing a single object, which is
                // wrapped in a one-element array. If that parse also fails, its JSONException
                // reaches the outer catch and userInfos stays null.
                try {
                    userList = new JSONArray(userString);
                } catch (Throwable e) {
                    JSONObject userEntry = new JSONObject(userString);
                    userList = new JSONArray();
                    userList.put(userEntry);
                }

                // The list is created only after the payload has parsed. An error while reading
                // users leaves the list holding the users completed before it.
                this.userInfos = new ArrayList();

                for(int i = 0; i < userList.length(); ++i) {
                    // getJSONObject throws if an element is not an object. The outer catch then
                    // ends the loop, and that user and all later ones are dropped.
                    JSONObject userJsonObject = userList.getJSONObject(i);
                    UserInfo userInfo = new UserInfo();
                    if (userJsonObject.has("userId")) {
                        userInfo.setUserId(userJsonObject.optInt("userId"));
                    }

                    if (userJsonObject.has("surfing")) {
                        userInfo.setSurfing(userJsonObject.optInt("surfing"));
                    }

                    if (userJsonObject.has("height")) {
                        userInfo.setHeight(userJsonObject.optString("height"));
                    }

                    if (userJsonObject.has("weight")) {
                        userInfo.setWeight(userJsonObject.optString("weight"));
                    }

                    if (userJsonObject.has("labels")) {
                        userInfo.setLabels(userJsonObject.optString("labels"));
                    }

                    if (userJsonObject.has("nickName")) {
                        userInfo.setNickName(userJsonObject.optString("nickName"));
                    }

                    if (userJsonObject.has("chatBubbleId")) {
                        userInfo.setChatBubbleId(userJsonObject.optInt("chatBubbleId"));
                    }

                    if (userJsonObject.has("vipType")) {
                        userInfo.setVipType(userJsonObject.optInt("vipType"));
                    }

                    if (userJsonObject.has("vipState")) {
                        userInfo.setVipState(userJsonObject.optBoolean("vipState"));
                    }

                    if (userJsonObject.has("nickPendantId")) {
                        userInfo.setNickPendantId(userJsonObject.optInt("nickPendantId"));
                    }

                    if (userJsonObject.has("headPic")) {
                        userInfo.setHeadPic(userJsonObject.optString("headPic"));
                    }

                    if (userJsonObject.has("passLevelList")) {
                        String passLevel = userJsonObject.optString("passLevelList");
                        if (!TextUtils.isEmpty(passLevel)) {
                            userInfo.setLevelList(JsonUtil.jsonToArrayList(passLevel, UserLevelBean.class));
                        }
                    }

                    if (userJsonObject.has("birthday")) {
                        long birthday = userJsonObject.optLong("birthday");
                        userInfo.setBirthday(birthday);
                    }

                    if (userJsonObject.has("sex")) {
                        userInfo.setSex(userJsonObject.optInt("sex"));
                    }

                    if (userJsonObject.has("carId")) {
                        userInfo.setCarId(userJsonObject.optInt("carId"));
                    }

                    if (userJsonObject.has("headgearId")) {
                        userInfo.setHeadgearId(userJsonObject.optInt("headgearId"));
                    }

                    if (userJsonObject.has("intro")) {
                        userInfo.setIntro(userJsonObject.optString("intro"));
                    }

                    if (userJsonObject.has("newUser")) {
                        userInfo.setNewUser(userJsonObject.optBoolean("newUser"));
                    }

                    if (userJsonObject.has("goodsSendBannerId")) {
                        userInfo.setGoodsSendBannerId(userJsonObject.optInt("goodsSendBannerId"));
                    }

                    // "c" holds one contract object whose short keys are "t" for type, "n" for
                    // name and "h" for head picture. A missing type gives 0, and a missing name or
                    // head gives null. This step runs after every other field, so
                    // buildContractInfo receives a fully filled userInfo.
                    if (userJsonObject.has("c")) {
                        String contractStr = userJsonObject.optString("c");
                        if (!TextUtils.isEmpty(contractStr)) {
                            JSONObject contract = new JSONObject(contractStr);
                            int type = contract.has("t") ? contract.optInt("t") : 0;
                            String name = contract.has("n") ? contract.optString("n") : null;
                            String avatar = contract.has("h") ? contract.optString("h") : null;
                            userInfo.setContractInfo(RoomMessageManager.buildContractInfo(userInfo, type, name, avatar));
                        }
                    }

                    this.userInfos.add(userInfo);
                }
            }

        } catch (JSONException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a subList view backed by userInfos, starting at index 1. One user gives an empty
     * list, and no users or a null list gives null. For example, three users give a view of users
     * 2 and 3.
     */
    public List<UserInfo> getOtherUsers() {
        return this.userInfos != null && this.userInfos.size() != 0 ? this.userInfos.subList(1, this.userInfos.size()) : null;
    }

    /**
     * Returns the first user, or null when the list is null or empty.
     */
    public UserInfo getFirstUser() {
        return this.userInfos != null && this.userInfos.size() != 0 ? this.userInfos.get(0) : null;
    }
}

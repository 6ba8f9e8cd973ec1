/*
 * Parses a lucky-gift win message and resolves its users: the constructor reads the winner id, bag
 * data and a list of win entries, and the two overrides match these ids against the inherited
 * userInfos list. getFirstUser finds the winner by userId, while getOtherUsers walks goodsList in
 * order, so both give results only after the constructor has parsed those fields.
 */
package app.message;

import com.branebex.kuoquan.bussinessModel.api.bean.LuckResultMessageBean;
import com.branebex.kuoquan.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;
import user.model.ExternUserListParser;

/**
 * 幸运礼物中奖
 */
public class LuckResultMessage extends ExternUserListParser {
    public static final String KEY_CONTRACT_FLAG = "contractFlag";
    public int contractFlag;
    /**
     * 中奖用户 Id
     */
    public static final String KEY_USER_ID = "userId";
    public int userId;
    /**
     * 中奖信息
     */
    public static final String KEY_GOODS_INFO = "goodsInfo";
    public List<LuckResultMessageBean> goodsList;

    /**
     * 布袋 id
     */
    public static final String KEY_BAG_ID = "bagId";
    public int bagId;
    /**
     * 布袋下标
     */
    public static final String KEY_INDEX = "index";
    public int index;

    /**
     * 赠送次数 id
     */
    public static final String KEY_SEND_TIMES_ID = "sendTimesId";
    public long sendTimesId;

    public LuckResultMessage(String messageExtern) {
        super(messageExtern);
        try {
            JSONObject joData = new JSONObject(messageExtern);
            if (joData.has(KEY_CONTRACT_FLAG)) {
                this.contractFlag = joData.optInt(KEY_CONTRACT_FLAG);
            }

            if (joData.has(KEY_USER_ID)) {
                userId = joData.optInt(KEY_USER_ID);
            }
            if (joData.has(KEY_GOODS_INFO)) {
                String noticeJson = joData.optString(KEY_GOODS_INFO);
                // The value is read as text and handed to JsonUtil.jsonToArrayList; goodsList
                // stays null when the key is absent.
                goodsList = JsonUtil.jsonToArrayList(noticeJson, LuckResultMessageBean.class);
            }
            if (joData.has(KEY_BAG_ID)) {
                bagId = joData.optInt(KEY_BAG_ID);
            }
            if (joData.has(KEY_INDEX)) {
                index = joData.optInt(KEY_INDEX);
            }
            if (joData.has(KEY_SEND_TIMES_ID)) {
                sendTimesId = joData.optLong(KEY_SEND_TIMES_ID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * For each win entry, adds the first userInfos entry with the same user id and skips entries
     * with no match; duplicates are kept, so entries for ids 7, 9, 7 with users 7 and 9 give users
     * 7, 9, 7. Returns an empty list when goodsList is null.
     */
    @Override
    public List<UserInfo> getOtherUsers() {
        List<UserInfo> userList = new ArrayList<>();
        if (goodsList == null) {
            return userList;
        }
        for (LuckResultMessageBean message : goodsList) {
            for (UserInfo u : userInfos) {
                if (u.getUserId() == message.getUserId()) {
                    userList.add(u);
                    break;
                }
            }
        }
        return userList;
    }

    /**
     * Returns the first user whose id equals userId, or null when none matches.
     */
    @Override
    public UserInfo getFirstUser() {
        for (UserInfo u : userInfos) {
            if (u.getUserId() == userId) {
                return u;
            }
        }

        return null;
    }
}

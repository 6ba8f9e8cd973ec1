/*
 * Sends gift, dress-up and goods requests through the shared API service from HttpManager. Every
 * method is static, shares no state and returns at once, with the outcome going to the caller's
 * ResultObserver. Each call first reads an endpoint URL from ConfigUtils by key, then maps the
 * response through HttpManager.DataUnwrapper and applies the IoMainSchedulers transformer before
 * subscribing. An isPresent or presentType flag above zero switches to the "vip_" form of the key.
 * Voice-room calls also send a JSON array built by buildExtraJsonArray, with the sending user
 * first and the recipients after.
 */
package app.api;

import app.config2.ConfigUtils;
import app.config2.HttpManager;
import app.gift.RoomUserCache;
import app.rx.IoMainSchedulers;
import observer.ResultObserver;

import com.branebex.kuoquan.bussinessModel.api.bean.GiftSendRespBean;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class GiftSender {
    /**
     * Sends a confession gift to one user, posting that user's id, the price, the message and an
     * empty string as the last argument; user must be non-null because getUserId is read from it.
     */
    public static void sendUserConfessionGift(UserInfo user, int giftPrice, String msg, ResultObserver<GoodsNumInfoBean> resultObserver) {
        String url = ConfigUtils.getConfigValue("user_confession_gift");
        HttpManager.getInstance()
                .getApiService()
                .userConfessionGift(url,
                        user.getUserId(),
                        giftPrice,
                        msg,
                        "")
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(resultObserver);
    }

    /**
     * Chooses between a dress-up request and a plain gift request by bean.isDressUp(), so bean
     * must be non-null; allAppUserWithVip is passed through unchanged on both paths.
     */
    public static void sendUserGift(String userId, BaseGiftPanelBean bean, int price, int goodsId, int goodsType, int goodsNum, String allAppUserWithVip, int isPresent, ResultObserver<GoodsNumInfoBean> resultObserver) {
        String url;
        // Any isPresent above zero picks the vip key, while zero or a negative value picks the
        // plain key; the chosen url only matters on the plain gift path below.
        if (isPresent > 0) {
            url = ConfigUtils.getConfigValue("vip_user_gift");
        } else {
            url = ConfigUtils.getConfigValue("user_gift");
        }
        // Dress-up items go to the user_dress endpoint, which takes the bean's shop id and user
        // goods id in place of price.
        if (bean.isDressUp()) {
            String url1 = ConfigUtils.getConfigValue("user_dress");
            HttpManager.getInstance()
                    .getApiService()
                    .userDress(url1,
                            userId,
                            bean.getGoodsShopId(),
                            bean.getUserGoodsId(),
                            goodsId,
                            goodsType,
                            goodsNum,
                            allAppUserWithVip)
                    .map(new HttpManager.DataUnwrapper<>())
                    .compose(IoMainSchedulers.getTransformer())
                    .subscribe(resultObserver);
        } else {
            // Plain gift path: sends price rather than the bean's shop ids, to the url chosen
            // above.
            HttpManager.getInstance()
                    .getApiService()
                    .userGift(url,
                            userId,
                            price,
                            goodsId,
                            goodsType,
                            goodsNum,
                            allAppUserWithVip)
                    .map(new HttpManager.DataUnwrapper<>())
                    .compose(IoMainSchedulers.getTransformer())
                    .subscribe(resultObserver);
        }
    }

    /**
     * Builds one JSON entry per user, in array order, from toExtraJson with a null first argument;
     * callers rely on that order by putting the sender at index 0. An empty array yields "[]", and
     * a null element fails at go.toExtraJson.
     */
    public static String buildExtraJsonArray(UserInfo[] users) {
        // 拼接特殊的点礼物json格式
        JSONArray jsonArr = new JSONArray();
        for (UserInfo go : users) {
            // The top contract is looked up in RoomUserCache for each user id separately and
            // passed as the second toExtraJson argument.
            jsonArr.put(go.toExtraJson(null, RoomUserCache.getInstance().getTopContract(go.getUserId())));
        }
        return jsonArr.toString();
    }




    /**
     * Picks one of three requests: dress-up when bean is non-null and isDressUp, single recipient
     * when there is exactly one recipient and sender is not 1, and the multi-recipient request
     * otherwise. The dress-up request does not carry giftMoney or luckId.
     */
    public static void sendVoiceGift(int roomId, int goodsId, BaseGiftPanelBean bean, UserInfo userInfo, UserInfo[] allAppUser,
                                       int giftMoney, int giftNum, long luckId, int giftTab, int touXiangAccountId, int sender, boolean isSendShardCard, int goodsSendSource, int shardCardUserId, int isPresent, ResultObserver<GiftSendRespBean> resultObserver) {
        JSONObject jsonObject = new JSONObject();
        // Any exception from put is caught and ignored, so the object may then lack one or both
        // fields; it is only sent on the dress-up and shard-card paths.
        try {
            jsonObject.put("goodsSendSource", goodsSendSource);
            jsonObject.put("shardCardUserId", shardCardUserId);
        } catch (Throwable throwable) {
        }

        // A null bean skips dress-up and falls through to the normal gift paths.
        if (bean != null && bean.isDressUp()) {
            String url;
            url = ConfigUtils.getConfigValue("voice_dress_send");
            StringBuffer stringBuffer = new StringBuffer();
            // The array is one longer than the recipient list, so the sender fits at index 0; for
            // example, two recipients give length 3 with userInfo first.
            UserInfo[] allAppUserWithSelf = new UserInfo[allAppUser.length + 1];
            allAppUserWithSelf[0] = userInfo;
            int index = 1;
            for (UserInfo user : allAppUser) {
                stringBuffer.append(user.getUserId() + ",");
                allAppUserWithSelf[index] = user;
                index++;
            }
            // Strips the trailing comma: ids 12 and 34 build "12,34," and become "12,34".
            // allAppUser must hold at least one user, since with none the length is 0 and
            // substring(0, -1) throws.
            String allAppUserWithVip = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
            HttpManager.getInstance()
                    .getApiService()
                    .voiceDressSend(url,
                            roomId,
                            goodsId,
                            allAppUserWithVip,
                            giftNum,
                            giftTab,
                            sender,
                            touXiangAccountId,
                            buildExtraJsonArray(allAppUserWithSelf),
                            isSendShardCard,
                            jsonObject.toString(),
                            bean.getGoodsShopId(),
                            bean.getUserGoodsId())
                    .map(new HttpManager.DataUnwrapper<>())
                    .compose(IoMainSchedulers.getTransformer())
                    .subscribe(resultObserver);
        } else {
            // A sender value of 1 forces the multi-recipient endpoint even for a single recipient;
            // for example, one recipient with sender 0 takes this branch.
            if (allAppUser.length == 1 && sender != 1) {
                // 送one人
                String url;
                // Same vip switch as elsewhere, using the singular voice gift keys.
                if (isPresent > 0) {
                    url = ConfigUtils.getConfigValue("vip_voice_gift");
                } else {
                    url = ConfigUtils.getConfigValue("voice_gift");
                }

                // The shard-card variant sends everything the plain variant sends, plus a literal
                // true and the jsonObject string with source and card user id.
                if (isSendShardCard) {
                    HttpManager.getInstance()
                            .getApiService()
                            .voiceGiftWithShardCard(url,
                                    roomId,
                                    goodsId,
                                    allAppUser[0].getUserId(),
                                    giftMoney,
                                    giftNum,
                                    luckId,
                                    giftTab,
                                    touXiangAccountId,
                                    buildExtraJsonArray(new UserInfo[]{userInfo, allAppUser[0]}),
                                    true,
                                    jsonObject.toString()
                            )
                            .map(new HttpManager.DataUnwrapper<>())
                            .compose(IoMainSchedulers.getTransformer())
                            .subscribe(resultObserver);
                } else {
                    // Plain single-recipient request: it sends the recipient's id directly, and
                    // its extra array holds only the sender and that recipient.
                    HttpManager.getInstance()
                            .getApiService()
                            .voiceGift(url,
                                    roomId,
                                    goodsId,
                                    allAppUser[0].getUserId(),
                                    giftMoney,
                                    giftNum,
                                    luckId,
                                    giftTab,
                                    touXiangAccountId,
                                    buildExtraJsonArray(new UserInfo[]{userInfo, allAppUser[0]})
                            )
                            .map(new HttpManager.DataUnwrapper<>())
                            .compose(IoMainSchedulers.getTransformer())
                            .subscribe(resultObserver);
                }
            } else {
                // 送多人
                String url;
                // Multi-recipient requests use the plural keys, with the vip form again chosen
                // when isPresent is above zero.
                if (isPresent > 0) {
                    url = ConfigUtils.getConfigValue("vip_voice_gifts");
                } else {
                    url = ConfigUtils.getConfigValue("voice_gifts");
                }
                // Joins recipient ids and builds the sender-first array in the same way as the
                // dress-up path, so the same non-empty requirement holds.
                StringBuffer stringBuffer = new StringBuffer();
                UserInfo[] allAppUserWithSelf = new UserInfo[allAppUser.length + 1];
                allAppUserWithSelf[0] = userInfo;
                int index = 1;
                for (UserInfo user : allAppUser) {
                    stringBuffer.append(user.getUserId() + ",");
                    allAppUserWithSelf[index] = user;
                    index++;
                }
                String allAppUserWithVip = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
                // Unlike the single-recipient calls, this request also passes sender to the
                // server.
                HttpManager.getInstance()
                        .getApiService()
                        .voiceGifts(url,
                                roomId,
                                goodsId,
                                allAppUserWithVip,
                                giftMoney,
                                giftNum,
                                luckId,
                                giftTab,
                                touXiangAccountId,
                                sender,
                                buildExtraJsonArray(allAppUserWithSelf)
                        )
                        .map(new HttpManager.DataUnwrapper<>())
                        .compose(IoMainSchedulers.getTransformer())
                        .subscribe(resultObserver);
            }
        }
    }

    /**
     * Sends a hand-painted gift to all listed recipients, passing paintedData through unchanged;
     * the sender is not a parameter here but comes from UserInfo.buildSelf().
     */
    public static void sendHandPaintedGifts(int roomId, int goodsId, UserInfo[] allAppUser,
                                              int giftMoney, int giftNum, String paintedData, int presentType, ResultObserver<GiftSendRespBean> resultObserver) {
        String url;
        // presentType above zero selects the vip hand-painted key.
        if (presentType > 0) {
            url = ConfigUtils.getConfigValue("vip_hand_painted_gifts");
        } else {
            url = ConfigUtils.getConfigValue("hand_painted_gifts");
        }
        StringBuffer stringBuffer = new StringBuffer();
        UserInfo[] allAppUserWithSelf = new UserInfo[allAppUser.length + 1];
        // Index 0 holds the current user from buildSelf, matching the sender-first order expected
        // by buildExtraJsonArray.
        allAppUserWithSelf[0] = UserInfo.buildSelf();
        int index = 1;
        for (UserInfo user : allAppUser) {
            stringBuffer.append(user.getUserId() + ",");
            allAppUserWithSelf[index] = user;
            index++;
        }
        // Removes the trailing comma as in sendVoiceGift, so allAppUser must not be empty.
        String allAppUserWithVip = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
        HttpManager.getInstance()
                .getApiService()
                .handPaintedGifts(url,
                        roomId,
                        goodsId,
                        allAppUserWithVip,
                        giftMoney,
                        giftNum,
                        paintedData,
                        buildExtraJsonArray(allAppUserWithSelf))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(resultObserver);
    }


    /**
     * Same two-way choice as sendUserGift, but the non-dress-up request is sent to the goods_send
     * or vip_goods_send key; note that presentType comes before allAppUserWithVip in this
     * signature.
     */
    public static void sendGoods(String userId, BaseGiftPanelBean bean, int price, int goodsId, int goodsType, int goodsNum,int presentType, String allAppUserWithVip, ResultObserver<GoodsNumInfoBean> resultObserver) {
        String url;
        if (presentType > 0) {
            url = ConfigUtils.getConfigValue("vip_goods_send");
        } else {
            url = ConfigUtils.getConfigValue("goods_send");
        }
        // Dress-up goods ignore the goods url and use the user_dress endpoint with the bean's shop
        // ids.
        if (bean.isDressUp()) {
            String url1 = ConfigUtils.getConfigValue("user_dress");
            HttpManager.getInstance()
                    .getApiService()
                    .userDress(url1,
                            userId,
                            bean.getGoodsShopId(),
                            bean.getUserGoodsId(),
                            goodsId,
                            goodsType,
                            goodsNum,
                            allAppUserWithVip)
                    .map(new HttpManager.DataUnwrapper<>())
                    .compose(IoMainSchedulers.getTransformer())
                    .subscribe(resultObserver);
        } else {
            // Goods are posted through the same userGift API method, with only the url differing
            // from sendUserGift.
            HttpManager.getInstance()
                    .getApiService()
                    .userGift(url,
                            userId,
                            price,
                            goodsId,
                            goodsType,
                            goodsNum,
                            allAppUserWithVip)
                    .map(new HttpManager.DataUnwrapper<>())
                    .compose(IoMainSchedulers.getTransformer())
                    .subscribe(resultObserver);
        }
    }

    /**
     * Sends a confession gift inside a voice room to one user, adding the given account id and
     * group id; the extra array is always the current user from buildSelf followed by user.
     */
    public static void sendVoiceConfessionGift(int roomId, int goodsId, UserInfo user, int touXiangAccountId, String touXiangGroupId, ResultObserver<GoodsNumInfoBean> resultObserver) {
        String url;
        url = ConfigUtils.getConfigValue("voice_confession_gift");
        HttpManager.getInstance()
                .getApiService()
                .voiceConfessionGift(url,
                        roomId,
                        goodsId,
                        user.getUserId(),
                        touXiangAccountId,
                        touXiangGroupId,
                        buildExtraJsonArray(new UserInfo[]{UserInfo.buildSelf(), user}))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(resultObserver);
    }

}

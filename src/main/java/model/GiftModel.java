package model;

import com.branebex.kuoquan.chat.bean.CurrentRoomInfo;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import app.api.ChatApi;
import app.api.GiftSender;
import contract2.MibeVik;
import observer.ResultObserver;

/**
 * Requests of the private chat's gift panel: the goods draw, the friend integral state, the room
 * the chat partner is in, his voice state, and sending a gift to him.
 */
public class GiftModel implements MibeVik.GiftSender {
    @Override
    public void loadGiftCount(String roomId, ResultObserver observer) {
        ChatApi.drawGoods(roomId, observer);
    }

    @Override
    public void loadGiftList(int state, ResultObserver observer) {
        ChatApi.updateFriendIntegralState(state, observer);
    }

    @Override
    public void loadRoomInfo(String userId, ResultObserver<CurrentRoomInfo> observer) {
        ChatApi.getCacheVoiceUserInfo(userId, observer);
    }

    @Override
    public void loadBalance(String userId, ResultObserver<Integer> observer) {
        ChatApi.getCacheUserVoice(userId, observer);
    }

    /**
     * Sends the gift to the chat partner: sendCount is the goods id, selected the count, toUserId
     * the goods type, mulId the price, sendType the VIP level (above 0 the VIP endpoint) and mask
     * the sender's user JSON.
     */
    @Override
    public void sendGift(String roomId, BaseGiftPanelBean giftInfo, int sendCount, int selected, int toUserId,
                         int mulId, int sendType, String mask, ResultObserver<GoodsNumInfoBean> observer) {
        GiftSender.sendUserGift(roomId, giftInfo, mulId, sendCount, toUserId, selected, mask, sendType, observer);
    }
}

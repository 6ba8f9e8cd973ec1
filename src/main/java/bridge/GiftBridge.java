package bridge;

import com.branebex.kuoquan.bussinessModel.api.bean.GiftSendRespBean;
import com.branebex.kuoquan.login.bean.UserInfo;

import app.api.GiftSender;
import contract.CountdownContract;
import observer.ResultObserver;

/**
 * Sends a combo gift again through GiftSender.sendVoiceGift: the same goods, count and receivers,
 * the send mode as the sender flag and the scene as the gift tab.
 */
public class GiftBridge implements CountdownContract.Model {
    @Override
    public void sendGift(int roomId, int roomType, int goodsId, int count, int sendMode, int sceneType, UserInfo sender, UserInfo[] receivers,
                         long price, int comboCount, boolean batchFlag, int luckId, int touXiangAccountId, int isPresent,
                         ResultObserver<GiftSendRespBean> observer) {
        GiftSender.sendVoiceGift(roomId, goodsId, null, sender, receivers, (int) price, count, luckId, sceneType, touXiangAccountId,
                sendMode, false, 0, 0, isPresent, observer);
    }
}

package app.bridge;

import app.api.GiftSender;
import app.contract3.GiftSendContract;
import com.branebex.kuoquan.bussinessModel.api.bean.GiftSendRespBean;
import com.branebex.kuoquan.login.bean.UserInfo;

import observer.ResultObserver;

/**
 * GiftSendBridge: sends a hand-painted (graffiti) gift through GiftSender; a positive flag (the
 * sender's vip level) selects the vip endpoint.
 */
public class GiftSendBridge implements GiftSendContract.GiftSendCall {

    @Override
    public void sendGift(int roomId, int goodsId, UserInfo[] users, int giftMoney, int giftNum, String paintedData, int flag,
                         ResultObserver<GiftSendRespBean> callback) {
        GiftSender.sendHandPaintedGifts(roomId, goodsId, users, giftMoney, giftNum, paintedData, flag, callback);
    }
}

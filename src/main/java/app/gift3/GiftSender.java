package app.gift3;

import com.branebex.kuoquan.bussinessModel.api.bean.GiftSendRespBean;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.login.bean.UserInfo;

import mibevik.GiftSendContract;
import observer.ResultObserver;

/**
 * Delegates straight to app.api.GiftSender.sendVoiceGift, which takes its arguments in a different order
 * from this method.
 */
public class GiftSender implements GiftSendContract.GiftSendDataSource {
    @Override
    public void sendGift(int version, int roomId, BaseGiftPanelBean mBeans, int tagUserId, int quantity, int sendType, int boxCount, UserInfo userInfo, UserInfo[] userInfoArray, int bluetooth, boolean bluetoothFan, int digs, int status, int likeStatus, ResultObserver<GiftSendRespBean> observer) {
        // userInfo and userInfoArray go before tagUserId, and a fixed 0L sits between quantity and
        // sendType. Recheck every position if either signature changes. The callers hand the room
        // type second and the gift's id fourth (GiftSendPresenter); sendVoiceGift takes the goods id
        // second and the gift's price as gift money.
        app.api.GiftSender.sendVoiceGift(version, tagUserId, mBeans, userInfo, userInfoArray, mBeans.getGoodsPrice(), quantity, 0L, sendType, boxCount, bluetooth, bluetoothFan, digs, status, likeStatus, observer);
    }
}

/*
 * Declares the gift-sending contract. A presenter sends gifts to an array of target users with a
 * count and a send type; sendGifts also takes a scene, and sendGiftsQuick omits it. The presenter
 * also tracks the selected position and the combo count. The view receives per-gift and batch
 * results, and the data source sends one gift with its full parameter set and returns a
 * GiftSendRespBean through a ResultObserver.
 */
package mibevik;

import app.base.BaseView;

import com.branebex.kuoquan.bussinessModel.api.bean.GiftSendRespBean;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.login.bean.UserInfo;

import observer.ResultObserver;

public interface GiftSendContract {

    interface GiftSendPresenter extends BaseView {
        void sendGifts(UserInfo[] targetUids, BaseGiftPanelBean bean, int giftNum, int sendType, int scene);

        void sendGiftsQuick(UserInfo[] targetUids, BaseGiftPanelBean bean, int giftNum, int sendType);

        void onSelectPosition(int specialId, int positionId);

        void onComboChanged(int comboCount, int arg1);
    }

    interface GiftSendView {
        void onGiftSent(int specialId, int giftId, BaseGiftPanelBean bean, int sendUid, int targetUid, UserInfo[] isSelf, int scene, int state, boolean giftNum, int sendType, boolean success, int instruct, int count);

        void onGiftSentBatch(int specialId, int giftId, BaseGiftPanelBean bean, int sendUid, int targetUid, UserInfo[] isSelf, int scene, boolean state, int giftNum, int sendType);
    }

    interface GiftSendDataSource {
        /**
         * The response arrives only through the callback; the method itself returns nothing.
         */
        void sendGift(int giftId, int targetUid, BaseGiftPanelBean bean,
                      int sendContent, int giftType, int receiver, int specialid,
                      UserInfo selectUid, UserInfo[] sort, int count, boolean walletType, int state,
                      int crossRoomMasterID, int index, ResultObserver<GiftSendRespBean> callback);
    }
}

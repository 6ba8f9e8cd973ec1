package contract;

import com.branebex.kuoquan.bussinessModel.api.bean.GiftSendRespBean;
import com.branebex.kuoquan.login.bean.UserInfo;

import observer.ResultObserver;

public interface CountdownContract {

    /**
     * The combo countdown strip of the room.
     */
    interface View extends app.base.BaseView {

        void startCountdown();


        void stopCountdown();


        void onError(int code, int sendMode);
    }

    interface Presenter {

        /**
         * Sends the same gift once more while the combo countdown runs.
         */
        void sendCombo();
    }

    interface Model {

        void sendGift(int roomId, int roomType, int goodsId, int count, int sendMode, int sceneType, UserInfo sender, UserInfo[] receivers,
                      long price, int comboCount, boolean batchFlag, int luckId, int touXiangAccountId, int isPresent,
                      ResultObserver<GiftSendRespBean> observer);
    }
}

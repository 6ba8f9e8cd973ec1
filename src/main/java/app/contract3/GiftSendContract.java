/*
 * Declares gift sending. GiftSendCall sends one gift to an array of users with a count, scene type
 * and flag, and answers with a GiftSendRespBean. GiftSendView gets either an error code or that
 * response with its GraffitiBean items. GraffitiSendCall sends a gift together with a GraffitiBean
 * list and has no callback.
 */
package app.contract3;

import com.branebex.kuoquan.bussinessModel.api.bean.GiftSendRespBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.view.graffiti.GraffitiBean;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

public interface GiftSendContract {
    interface GiftSendCall {

        void sendGift(int roomId, int userId, UserInfo[] users, int count, int giftId, String sceneType, int flag, ResultObserver<GiftSendRespBean> callback);
    }

    interface GiftSendView extends BaseView {

        void onSendError(int errorCode);

        void onGiftSent(GiftSendRespBean gift, List<GraffitiBean> graffitis, boolean update);
    }

    interface GraffitiSendCall {

        void sendGraffiti(int flag, int userId, UserInfo[] users, int count, int giftId, List<GraffitiBean> items, int action);
    }
}

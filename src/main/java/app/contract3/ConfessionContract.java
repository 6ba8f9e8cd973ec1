package app.contract3;

import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Confession gifts: sent to a user privately, or in the voice room (slot = room id, position =
 * room type). The result carries the goods left, when the server gives it.
 */
public interface ConfessionContract {

    interface Model {
        void sendConfession(UserInfo receiver, int goodsId, String confessionContent,
                            ResultObserver<GoodsNumInfoBean> callback);

        void sendConfessionWithSlot(int slot, int position, UserInfo receiver, int goodsId,
                                    String confessionContent, ResultObserver<GoodsNumInfoBean> callback);
    }

    interface Presenter {
        void sendConfession(UserInfo receiver, BaseGiftPanelBean packageInfo, String confessionContent);

        void sendConfessionWithSlot(int slot, int position, UserInfo receiver, BaseGiftPanelBean packageInfo,
                                    String confessionContent);
    }

    interface View extends BaseView {
        void showError(int code);

        /**
         * The private confession was sent; goodsNum is the count left.
         */
        void sendConfessionGift(String confessionContent, UserInfo receiver, BaseGiftPanelBean packageInfo,
                                int count, int goodsNum);

        /**
         * The room confession was sent; goodsNum is the count left.
         */
        void sendGift(String confessionContent, UserInfo receiver, BaseGiftPanelBean packageInfo,
                      int count, int goodsNum);
    }
}

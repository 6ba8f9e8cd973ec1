package contract2;

import com.branebex.kuoquan.chat.bean.CurrentRoomInfo;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import app.base.BaseView;

import observer.ResultObserver;

/**
 * 礼物发送功能的契约定义，包含模块间通信接口
 *
 * @see GiftView 视图接口
 * @see GiftActions 用户行为接口
 * @see GiftSender 礼物发送接口
 */
public interface MibeVik {
    interface GiftView extends BaseView {
        void showRoomEntry(int viewIndex);

        void showGiftNum(int comboNum);

        void showGiftCount(int count);

        void showLoading(int state);

        void hideLoading();

        /***
         * 显示房间内信息
         * @param currentRoomInfo 当前房间内
         */
        void showRoomInfo(CurrentRoomInfo currentRoomInfo);

        void showBalance(int balance);

        void showProgress(int position, int selected);

        void showEmpty();

        /**
         * 显示礼物发送结果
         *
         * @param giftInfo 礼物详情
         * @param sendCount 礼物发送数量
         * @param goodsNumInfoBean 当前礼物的拥有情况
         */
        void showGiftResult(BaseGiftPanelBean giftInfo, int sendCount, boolean selected,
                            GoodsNumInfoBean goodsNumInfoBean, int sendType);

        /**
         * 显示礼物数目
         *
         * @param sendCount 选择礼物的数量
         * @param goodInfo 当前选择礼物的信息
         */
        void showGoodsNum(BaseGiftPanelBean goodInfo, int sendCount, boolean selected, GoodsNumInfoBean goodsNumInfoBean);
    }

    /**
     * sendGiftBatch takes sendType before toUserId and mulId, while GiftSender.sendGift takes it
     * after them. All are ints, so swapped arguments still compile.
     */
    interface GiftActions {
        /**
         * @param roomId 房间id
         */
        void requestGiftList(String roomId);

        void loadGiftInfo(String giftId);

        /**
         * @param giftInfo 礼物信息
         * @param sendCount 礼物数量
         */
        void sendGiftWithCount(String roomId, BaseGiftPanelBean giftInfo, int sendCount, int selected, String mask);

        void cancelGift(String orderId);

        void selectGiftPosition(int index);

        /**
         * @param goodsInfoBean 礼物信息
         * @param sendCount 礼物数量
         */
        void sendGiftBatch(String roomId, BaseGiftPanelBean goodsInfoBean, int sendCount, int sendType,
                           int toUserId, int mulId, String mask);
    }

    /**
     * Observers passed here get onSuccess(null) when the request ends with an ApiException of code
     * 0, so result handlers must accept null.
     */
    interface GiftSender {
        /**
         * Raw ResultObserver: onSuccess receives an untyped Object that the caller must cast.
         */
        void loadGiftCount(String getGiftMaskNum, ResultObserver observer);

        /**
         * Raw observer as well; isSingle is an int flag, not a boolean.
         */
        void loadGiftList(int isSingle, ResultObserver observer);

        void loadRoomInfo(String roomId, ResultObserver<CurrentRoomInfo> observer);

        /**
         * The Integer balance can arrive as null on the code 0 path and must not be unboxed
         * unchecked.
         */
        void loadBalance(String facDispositionGiftPanel, ResultObserver<Integer> observer);

        /**
         * 发起发送礼物
         *
         * @param roomId 房间id
         * @param giftInfo 礼物信息
         * @param sendCount 发送数量
         * @param observer 礼物发送结果回调
         */
        void sendGift(String roomId, BaseGiftPanelBean giftInfo, int sendCount, int selected, int toUserId,
                      int mulId, int sendType, String mask, ResultObserver<GoodsNumInfoBean> observer);
    }
}

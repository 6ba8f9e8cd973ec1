/*
 * Forwards gift-related view actions to GiftModel, one request per action, and passes each result
 * or API error code to a view method. Both send methods call sendGift but fill its arguments
 * differently. Only the batch send reports its outcome to GiftEvents.
 */
package app.presenter6;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.chat.bean.CurrentRoomInfo;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import app.stats.GiftEvents;

import observer.ResultObserver;

import contract2.MibeVik;

import model.GiftModel;

/**
 * 送礼物
 */
public class GiftPresenter extends BasePresenter2<MibeVik.GiftView> implements MibeVik.GiftActions {

    public MibeVik.GiftSender giftModel;

    public GiftPresenter(MibeVik.GiftView view) {
        super(view);
        giftModel = new GiftModel();
    }

    @Override
    public void sendGiftWithCount(String roomId, BaseGiftPanelBean gift, int giftCount, int giftNum, String toName) {
        // The goods id from the gift is passed as the third value, a fixed 2 follows, and 0 sits
        // where the batch send passes the gift's VIP level. The same 2 goes to showProgress on
        // failure, while sendGiftBatch uses 1 in both places.
        giftModel.sendGift(roomId, gift, gift.getGoodsId(), giftCount, 2, giftNum, 0, toName, new ResultObserver<GoodsNumInfoBean>() {
            @Override
            public void onSuccess(GoodsNumInfoBean resultBean) {
                runOnView(view -> view.showGoodsNum(gift, giftCount, false, resultBean));
            }

            @Override
            public void onApiError(ApiException exception) {
                runOnView(view -> view.showProgress(exception.getCode(), 2));
            }
        });
    }

    @Override
    public void cancelGift(String userId) {
        // Requests room info for the given user id; the room info goes to showRoomInfo and an
        // error code to showBalance.
        giftModel.loadRoomInfo(userId, new ResultObserver<CurrentRoomInfo>() {
            @Override
            public void onSuccess(CurrentRoomInfo resultBean) {
                runOnView(view -> view.showRoomInfo(resultBean));
            }

            @Override
            public void onApiError(ApiException exception) {
                runOnView(view -> view.showBalance(exception.getCode()));
            }
        });
    }


    @Override
    public void loadGiftInfo(String roomId) {
        // The success result is not read; success only calls showEmpty.
        giftModel.loadGiftCount(roomId, new ResultObserver() {
            @Override
            public void onSuccess(Object resultBean) {
                runOnView(view -> view.showEmpty());
            }

            @Override
            public void onApiError(ApiException exception) {
                runOnView(view -> view.showRoomEntry(exception.getCode()));
            }
        });
    }

    @Override
    public void requestGiftList(String giftType) {
        // The Integer result from loadBalance goes straight to showLoading, and an error code goes
        // to showGiftCount.
        giftModel.loadBalance(giftType, new ResultObserver<Integer>() {
            @Override
            public void onSuccess(Integer resultBean) {
                runOnView(view -> view.showLoading(resultBean));
            }

            @Override
            public void onApiError(ApiException exception) {
                runOnView(view -> view.showGiftCount(exception.getCode()));
            }
        });
    }

    @Override
    public void sendGiftBatch(String roomId, BaseGiftPanelBean gift, int giftCount, int giftNum, int giftId, int level, String toName) {
        // The third value here is the caller's level rather than the goods id. giftId is not sent
        // and is only forwarded to showGiftResult.
        giftModel.sendGift(roomId, gift, level, giftCount, 1, giftNum, gift.getVipUseLevel(), toName, new ResultObserver<GoodsNumInfoBean>() {
            @Override
            public void onSuccess(GoodsNumInfoBean resultBean) {
                // Success reports code "0" with an empty message. A failure below reports the
                // error code as a string together with the exception message.
                GiftEvents.INSTANCE.reportRequestResult("0","");
                runOnView(view -> view.showGiftResult(gift, giftCount, false, resultBean, giftId));
            }

            @Override
            public void onApiError(ApiException exception) {
                GiftEvents.INSTANCE.reportRequestResult(String.valueOf(exception.getCode()),  exception.getMessage());
                runOnView(view -> view.showProgress(exception.getCode(), 1));
            }
        });
    }

    @Override
    public void selectGiftPosition(int index) {
        // Success ignores the result and calls hideLoading. A failure sends its code to
        // showGiftNum.
        giftModel.loadGiftList(index, new ResultObserver() {
            @Override
            public void onSuccess(Object resultBean) {

                runOnView(view -> view.hideLoading());
            }

            @Override
            public void onApiError(ApiException exception) {
                runOnView(view -> view.showGiftNum(exception.getCode()));
            }
        });
    }
}

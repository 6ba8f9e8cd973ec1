/*
 * Handles the mic seats of a voice room: it animates gifts over the seats of the users who
 * received them, and it saves which seats are shown. Gift and lottery messages arrive through
 * EventBus, which the constructor registers for and onDestroy leaves. Each receiver's seat is
 * looked up through the ConfigBridge model. Saving seat display states joins each mic's state into
 * one string, sends it, and echoes it back to the view on success. Every view update goes through
 * runAction from the base class.
 */
package app.presenter2;

import android.util.SparseArray;

import app.base.presenter.BasePresenter2;

import app.gift.GoodsManager;
import app.gift.LantaRenManager;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.MicInfo;

import app.bridge.ConfigBridge;

import app.util.EventBusUtils;

import app.message.LotteryResultMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event2.GiftSendEvent;

import app.session.SessionManager;

import app.contract3.MicContract.MicActions;
import app.contract3.MicContract.MicCall;
import app.contract3.MicContract.MicView;

import observer.ResultObserver;
import app.presenter5.ViewAction;

/**
 * 语音厅presenter2
 */
public class LantaRenPresenter extends BasePresenter2<MicView> implements MicActions {

    public MicCall model;

    public LantaRenPresenter(MicView view) {
        super(view);
        model = new ConfigBridge();
        EventBusUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSendEvent event) {
        // Gifts whose goods type is 10 produce no animation at all.
        if (event.goods.goodsType == 10) {
            return;
        }
        for (UserInfo user : event.receivers) {
            int micId = model.findMicIdByUser(user.getUserId());
            // A seat id of 0 is treated as the user not being on a mic.
            if (micId != 0) {
                runAction(view -> notifyUserInRoom(micId, event, view));
            } else if (user.getUserId() == LantaRenManager.getInstance().getRoomInfo().getUserId()) {
                runAction(view -> notifySelfInRoom(event, view));
            }
        }
    }

    private static void notifyUserInRoom(int micId, GiftSendEvent event, MicView view) {
        view.animateGift(micId, event.goods, event.count);
    }

    private static void notifySelfInRoom(GiftSendEvent event, MicView view) {
        view.animateGift(-1, event.goods, event.count);
    }

    @Override
    public void updateMicShowState(final int roomId, SparseArray<MicInfo> datas) {
        StringBuilder states = new StringBuilder();
        // SparseArray iterates keys in ascending order, so the string follows mic order; for
        // example, states 1, 0 and 1 give "101". An empty array sends an empty string.
        for (int index = 0; index < datas.size(); index++) {
            MicInfo mic = datas.get(datas.keyAt(index));
            states.append(mic.getMicShowEditState());
        }
        model.setMicrophoneDisplayStatus(roomId, states.toString(), new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                postSuccess(LantaRenPresenter.this, view -> applySuccess(states, view));
            }

            @Override
            public void onApiError(ApiException e) {
                postError(LantaRenPresenter.this, view -> applyError(e, view));
            }
        });
    }

    private static void postSuccess(LantaRenPresenter presenter, ViewAction<MicView> action) {
        presenter.runAction(action);
    }

    private static void postError(LantaRenPresenter presenter, ViewAction<MicView> action) {
        presenter.runAction(action);
    }

    private static void applyError(ApiException e, MicView view) {
        view.onRequestFailed(e.getCode());
    }

    private static void applySuccess(StringBuilder states, MicView view) {
        // The joined state string built before the request is what the view receives, through its
        // onPasswordFailed callback.
        view.onPasswordFailed(states.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LotteryResultMessage message) {
        // Lottery results won by this client's own user are skipped.
        if (message.userId == SessionManager.getInstance().getSelfUser().userId) {
            return;
        }
        GoodsItemBean goods = GoodsManager.getInstance().getGoods(message.goodsType, message.goodsId);
        // If GoodsManager does not know the goods type and id, nothing is animated.
        if (goods == null) {
            return;
        }
        for (UserInfo user : message.userInfos) {
            int micId = model.findMicIdByUser(user.getUserId());
            // Unlike gift events, receivers without a seat are skipped here, with no -1 fallback.
            if (micId != 0) {
                runAction(view -> notifyGoodsSent(micId, goods, message, view));
            }
        }
    }

    private static void notifyGoodsSent(int micId, GoodsItemBean goods, LotteryResultMessage message, MicView view) {
        view.animateGift(micId, goods, message.goodsNum);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
    }
}
